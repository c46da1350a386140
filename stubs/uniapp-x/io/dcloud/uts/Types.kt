// Stand-in for the basic UTS types of the uni-app x runtime: number/string aliases, the JSON
// annotation, the object and error base classes, regular expressions and the Android helper object.
package io.dcloud.uts

import java.util.regex.Pattern

typealias Number = kotlin.Number
typealias number = kotlin.Number
typealias string = kotlin.String

/** Marks a non-null field of a data class: JSON.parse gives null when the text leaves it out. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNotNull

/** Base of the app's plain data classes (a JS object with declared fields). */
open class UTSObject()

/** A JS Error: the message is never null. */
open class UTSError(override val message: String) : Exception(message) {
    override fun toString(): String = "UTSError: $message"
}

/** A JS RegExp; flags g (global, for String.replace), i, m and s. */
open class UTSRegExp(pattern: String, flags: String = "") {
    internal val global = 'g' in flags
    internal val regex: Pattern = Pattern.compile(
        pattern,
        (if ('i' in flags) Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE else 0) or
            (if ('m' in flags) Pattern.MULTILINE else 0) or (if ('s' in flags) Pattern.DOTALL else 0)
    )

    fun test(s: String): Boolean = regex.matcher(s).find()
}

object UTSAndroid {
    fun `typeof`(v: Any?): String = io.dcloud.uts.`typeof`(v)

    /** There is no Android context on the JVM. */
    fun getAppContext(): Any? = null
}

/**
 * Set by the vue layer: reads and writes of UTSArray / UTSJSONObject report here so that computed
 * and watch re-run. UTSArray reports key "length" for reads of its elements or length and
 * triggers "length" on every mutation; UTSJSONObject tracks/triggers the key it reads/writes.
 */
object UTSReactiveHooks {
    @JvmField var track: ((target: Any, key: String) -> Unit)? = null
    @JvmField var trigger: ((target: Any, key: String) -> Unit)? = null
}
