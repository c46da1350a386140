// Stand-in for the global event bus uni.$on / uni.$off / uni.$emit (synchronous, like the runtime's).
package io.dcloud.uniapp.extapi

private val listeners = LinkedHashMap<String, MutableList<Function<*>>>()

fun `$on`(eventName: String, callback: Function<*>) {
    listeners.getOrPut(eventName) { ArrayList() }.add(callback)
}

/** Removes callback (every listener of eventName when callback is null). */
fun `$off`(eventName: String, callback: Function<*>? = null) {
    if (callback == null) listeners.remove(eventName) else listeners[eventName]?.remove(callback)
}

fun `$emit`(eventName: String, args: Any? = null) {
    for (cb in listeners[eventName].orEmpty().toList()) {
        @Suppress("UNCHECKED_CAST")
        when (cb) {
            is Function0<*> -> cb()
            is Function1<*, *> -> (cb as (Any?) -> Any?)(args)
        }
    }
}
