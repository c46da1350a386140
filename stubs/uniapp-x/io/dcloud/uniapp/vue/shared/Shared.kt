// Stand-in for the uni-app x Vue shared helpers the render functions call: text, class and style
// normalising and v-if truthiness.
package io.dcloud.uniapp.vue.shared

import io.dcloud.uniapp.vue.camelize
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString
import io.dcloud.uts.Map as UMap

/** toDisplayString: null is empty, numbers print as JS prints them, objects as JSON. */
fun _tD(v: Any?): String = when (v) {
    null -> ""
    is String -> v
    is Number -> v.toString(10)
    is UTSJSONObject, is List<*>, is Map<*, *> -> JSON.stringify(v)
    else -> v.toString()
}

/** normalizeClass: a string, a list of strings, or a map of class -> condition. */
fun _nC(v: Any?): String = when (v) {
    null -> ""
    is String -> v.trim()
    is List<*> -> v.map { _nC(it) }.filter { it.isNotEmpty() }.joinToString(" ")
    is Map<*, *> -> v.filter { truthy(it.value) }.keys.joinToString(" ")
    else -> v.toString()
}

/** normalizeStyle: a map of declarations, a "k: v; ..." string or a list of either, as one map. */
fun _nS(v: Any?): Any {
    val out = UMap<String, Any?>()
    when (v) {
        is String -> for (decl in v.split(";")) {
            val i = decl.indexOf(':')
            if (i > 0) out.put(camelize(decl.substring(0, i).trim()), decl.substring(i + 1).trim())
        }
        is List<*> -> v.forEach { @Suppress("UNCHECKED_CAST") out.putAll(_nS(it) as Map<String, Any?>) }
        is Map<*, *> -> v.forEach { (k, x) -> out.put(k.toString(), x) }
    }
    return out
}

fun isTrue(v: Any?): Boolean = truthy(v)

private fun truthy(v: Any?): Boolean = when (v) {
    null -> false
    is Boolean -> v
    is Number -> v.toDouble().let { it != 0.0 && !it.isNaN() }
    is String -> v.isNotEmpty()
    else -> true
}
