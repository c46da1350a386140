// Stand-in for the UTS global functions the compiled app calls: array/map/object literals,
// typeof, truthiness, for-of iteration and console.
package io.dcloud.uts

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray.from(items.asList())

fun <T> utsArrayOf(vararg items: T): UTSArray<T> = UTSArray.from(items.asList())

fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> {
    val m = Map<K, V>()
    for ((k, v) in pairs) m[k] = v
    return m
}

fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject {
    val o = UTSJSONObject()
    for ((k, v) in pairs) o.put(k, v)
    return o
}

/** for-of over an array: UTSArray iterates its live contents already. */
fun <T> resolveUTSValueIterator(v: Iterable<T>): Iterable<T> = v

fun `typeof`(v: Any?): String = when (v) {
    null -> "object"
    is String, is Char -> "string"
    is Number -> "number"
    is Boolean -> "boolean"
    is Function<*> -> "function"
    is Unit -> "undefined"
    else -> "object"
}

/** JS truthiness: null, false, 0, NaN and "" are false. */
fun isTruthy(v: Any?): Boolean = when (v) {
    null, is Unit -> false
    is Boolean -> v
    is Number -> v.toDouble().let { it != 0.0 && !it.isNaN() }
    is String -> v.isNotEmpty()
    else -> true
}

/** JS String(v) for join and sort. */
internal fun jsString(v: Any?): String = if (v is Number) formatNumber(v) else v.toString()

/** How console and error messages show a value: strings as they are, other values as JSON. */
internal fun display(v: Any?): String = when (v) {
    is String -> v
    is Number -> formatNumber(v)
    is Throwable -> v.toString()
    is Function<*> -> "function"
    else -> JSON.stringify(v)
}

object console {
    fun log(vararg args: Any?) = print("log", args)
    fun warn(vararg args: Any?) = print("warn", args)
    fun error(vararg args: Any?) = print("error", args)

    private fun print(level: String, args: Array<out Any?>) {
        System.err.println("[console.$level] " + args.joinToString(" ") { display(it) })
    }
}
