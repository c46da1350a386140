// Stand-in for UTSJSONObject: a JS object with ordered string keys. Fields declared by a subclass
// (`object : UTSJSONObject() { var x = 1 }`) are properties too. Reads report the key to
// UTSReactiveHooks.track, writes to trigger.
package io.dcloud.uts

import java.lang.reflect.Field

open class UTSJSONObject() {
    private val entries = LinkedHashMap<String, Any?>()

    private fun declared(key: String): Field? = JSON.fields(javaClass).firstOrNull { it.name == key }

    operator fun get(key: String): Any? {
        UTSReactiveHooks.track?.invoke(this, key)
        return if (entries.containsKey(key)) entries[key] else declared(key)?.get(this)
    }

    operator fun set(key: String, value: Any?) {
        val f = declared(key)
        if (f != null) f.set(this, value) else entries[key] = value
        UTSReactiveHooks.trigger?.invoke(this, key)
    }

    internal fun put(key: String, value: Any?) {
        entries[key] = value
    }

    internal fun has(key: String): Boolean = entries.containsKey(key) || declared(key) != null

    fun getString(key: String): String? = get(key) as? String
    fun getNumber(key: String): Number? = get(key) as? Number
    fun getBoolean(key: String): Boolean? = get(key) as? Boolean
    fun getJSON(key: String): UTSJSONObject? = get(key) as? UTSJSONObject

    @Suppress("UNCHECKED_CAST")
    fun <T> getArray(key: String): UTSArray<T>? = when (val v = get(key)) {
        is UTSArray<*> -> v as UTSArray<T>
        is Iterable<*> -> UTSArray.from(v) as UTSArray<T>
        else -> null
    }

    /** Follows a path such as "a.b[0].c" through objects, maps and arrays; null where it breaks. */
    fun resolveKeyPath(keyPath: String): Any? {
        var cur: Any? = this
        for (part in keyPath.split('.', '[', ']').filter { it.isNotEmpty() }) {
            cur = when (val c = cur) {
                is UTSJSONObject -> c[part]
                is kotlin.collections.Map<*, *> -> c[part]
                is List<*> -> part.toIntOrNull()?.let { c.getOrNull(it) }
                else -> return null
            }
        }
        return cur
    }

    /** The properties in order: declared fields first, then the keys set at run time. */
    fun toMap(): kotlin.collections.Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        for (f in JSON.fields(javaClass)) out[f.name] = f.get(this)
        out.putAll(entries)
        UTSReactiveHooks.track?.let { t -> out.keys.forEach { t(this, it) } }
        return out
    }

    override fun toString(): String = JSON.stringify(this)
}
