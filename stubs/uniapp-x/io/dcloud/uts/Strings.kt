// Stand-in for the JS String methods of UTS (substring, split, replace, padStart, charCodeAt,
// toLowerCase) and for decodeURIComponent, with JS semantics.
package io.dcloud.uts

import java.nio.ByteBuffer

/** JS substring: clamps both ends to [0, length] and swaps them when start > end. */
fun String.substring(start: Number, end: Number? = null): String {
    fun clamp(x: Number): Int = x.toDouble().let { if (it.isNaN()) 0 else it.coerceIn(0.0, length.toDouble()).toInt() }
    val a = clamp(start)
    val b = if (end == null) length else clamp(end)
    return subSequence(minOf(a, b), maxOf(a, b)).toString()
}

fun String.split(separator: String): UTSArray<String> {
    val out = UTSArray<String>()
    if (separator.isEmpty()) {
        forEach { out.add(it.toString()) }
        return out
    }
    var from = 0
    while (true) {
        val i = indexOf(separator, from)
        if (i < 0) break
        out.add(subSequence(from, i).toString())
        from = i + separator.length
    }
    out.add(subSequence(from, length).toString())
    return out
}

/** JS replace with a string pattern: only the first occurrence. */
fun String.replace(search: String, replacement: String): String {
    val i = indexOf(search)
    return if (i < 0) this else StringBuilder(this).replace(i, i + search.length, replacement).toString()
}

/** JS replace with a RegExp: every match with flag g, else the first; $&, $1.. and $$ work. */
fun String.replace(re: UTSRegExp, replacement: String): String {
    val repl = StringBuilder()
    var i = 0
    while (i < replacement.length) {
        val c = replacement[i]
        val n = replacement.getOrNull(i + 1)
        when {
            c == '\\' -> repl.append("\\\\")
            c == '$' && n == '&' -> { repl.append("$0"); i++ }
            c == '$' && n != null && n.isDigit() -> { repl.append('$').append(n); i++ }
            c == '$' && n == '$' -> { repl.append("\\$"); i++ }
            c == '$' -> repl.append("\\$")
            else -> repl.append(c)
        }
        i++
    }
    val m = re.regex.matcher(this)
    return if (re.global) m.replaceAll(repl.toString()) else m.replaceFirst(repl.toString())
}

fun String.padStart(targetLength: Number, padString: String = " "): String {
    val missing = targetLength.toInt() - length
    if (missing <= 0 || padString.isEmpty()) return this
    return padString.repeat(missing / padString.length + 1).take(missing) + this
}

/** The UTF-16 code unit at index, or null outside the string. */
fun String.charCodeAt(index: Number): Number? = index.toInt().let { if (it in indices) this[it].code else null }

fun String.toLowerCase(): String = lowercase()

/** JS decodeURIComponent: throws UTSError on a malformed escape or invalid UTF-8. */
fun decodeURIComponent(s: String): String? {
    val out = StringBuilder()
    var i = 0
    while (i < s.length) {
        if (s[i] != '%') {
            out.append(s[i++])
            continue
        }
        val bytes = java.io.ByteArrayOutputStream()
        while (i < s.length && s[i] == '%') {
            val hi = Character.digit(s.getOrElse(i + 1) { 'x' }, 16)
            val lo = Character.digit(s.getOrElse(i + 2) { 'x' }, 16)
            if (hi < 0 || lo < 0) throw UTSError("URI malformed")
            bytes.write(hi * 16 + lo)
            i += 3
        }
        try {
            out.append(Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes.toByteArray())))
        } catch (e: java.nio.charset.CharacterCodingException) {
            throw UTSError("URI malformed")
        }
    }
    return out.toString()
}
