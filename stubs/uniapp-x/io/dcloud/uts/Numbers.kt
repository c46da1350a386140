// Stand-in for UTS number semantics on kotlin.Number: JS arithmetic, 32-bit bit operators, JS
// formatting, parseInt/isNaN and the Math object. Results are Int when integral and within Int,
// else Long when integral and within Long, else Double.
package io.dcloud.uts

import java.math.BigDecimal
import java.math.BigInteger

internal fun isIntegral(n: Number) = n is Int || n is Long || n is Short || n is Byte

internal fun num(l: Long): Number = if (l >= Int.MIN_VALUE && l <= Int.MAX_VALUE) l.toInt() else l

internal fun num(d: Double): Number = when {
    d.isNaN() || d.isInfinite() || d != kotlin.math.floor(d) -> d
    d >= Int.MIN_VALUE && d <= Int.MAX_VALUE -> d.toInt()
    kotlin.math.abs(d) < 9.2e18 -> d.toLong()
    else -> d
}

private inline fun arith(a: Number, b: Number, exact: (Long, Long) -> Long, real: (Double, Double) -> Double): Number {
    if (isIntegral(a) && isIntegral(b)) {
        try {
            return num(exact(a.toLong(), b.toLong()))
        } catch (_: ArithmeticException) {
        }
    }
    return num(real(a.toDouble(), b.toDouble()))
}

operator fun Number.plus(other: Number): Number = arith(this, other, { x, y -> java.lang.Math.addExact(x, y) }, { x, y -> x + y })
operator fun Number.minus(other: Number): Number = arith(this, other, { x, y -> java.lang.Math.subtractExact(x, y) }, { x, y -> x - y })
operator fun Number.times(other: Number): Number = arith(this, other, { x, y -> java.lang.Math.multiplyExact(x, y) }, { x, y -> x * y })
operator fun Number.div(other: Number): Number =
    arith(this, other, { x, y -> if (y != 0L && x % y == 0L) x / y else throw ArithmeticException() }, { x, y -> x / y })
operator fun Number.rem(other: Number): Number =
    arith(this, other, { x, y -> if (y != 0L) x % y else throw ArithmeticException() }, { x, y -> x % y })
operator fun Number.inc(): Number = this + 1

/**
 * NaN compares above every number and equal to itself, because Double.compareTo orders it last. In
 * JS, every relational comparison with NaN is false.
 */
operator fun Number.compareTo(other: Number): Int =
    if (isIntegral(this) && isIntegral(other)) toLong().compareTo(other.toLong()) else toDouble().compareTo(other.toDouble())

/** JS ToInt32. */
internal fun toInt32(n: Number): Int {
    if (isIntegral(n)) return n.toLong().toInt()
    val d = n.toDouble()
    return if (d.isNaN() || d.isInfinite()) 0 else (d % 4294967296.0).toLong().toInt()
}

infix fun Number.xor(other: Number): Number = toInt32(this) xor toInt32(other)
infix fun Number.shl(other: Number): Number = toInt32(this) shl (toInt32(other) and 31)
infix fun Number.ushr(other: Number): Number = num((toInt32(this).toLong() and 0xFFFFFFFFL) ushr (toInt32(other) and 31))

/** JS Number.prototype.toString: integral values print without ".0". */
fun Number.toString(radix: Number = 10): String = formatNumber(this, radix.toInt())

fun Any.toString(radix: Number): String = if (this is Number) formatNumber(this, radix.toInt()) else toString()

internal fun formatNumber(n: Number, radix: Int = 10): String {
    if (isIntegral(n)) return java.lang.Long.toString(n.toLong(), radix)
    val d = n.toDouble()
    if (d.isNaN()) return "NaN"
    if (d.isInfinite()) return if (d > 0) "Infinity" else "-Infinity"
    if (d == 0.0) return "0"
    // Any fraction is dropped in other radixes, so 2.5 with radix 2 gives 10, where JS gives 10.1.
    if (radix != 10) return BigDecimal(d).toBigInteger().toString(radix)
    val abs = kotlin.math.abs(d)
    val exact = BigDecimal(d.toString()).stripTrailingZeros()
    if (abs >= 1e-6 && abs < 1e21) return exact.toPlainString()
    val digits = exact.unscaledValue().abs().toString()
    val exp = digits.length - 1 - exact.scale()
    val mantissa = if (digits.length > 1) digits[0] + "." + digits.drop(1) else digits
    return (if (d < 0) "-" else "") + mantissa + "e" + (if (exp >= 0) "+" else "-") + kotlin.math.abs(exp)
}

/** Compares two numbers as JS does (as doubles); other values with ==. */
fun numberEquals(a: Any?, b: Any?): Boolean = if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

fun isNaN(n: Number): Boolean = (n is Double && n.isNaN()) || (n is Float && n.isNaN())

/** JS parseInt: the longest run of digits after optional space, sign and 0x prefix; NaN if none. */
fun parseInt(s: String, radix: Number? = null): Number {
    var t = s.trim()
    var negative = false
    if (t.startsWith("-") || t.startsWith("+")) {
        negative = t[0] == '-'
        t = t.drop(1)
    }
    var r = radix?.toInt() ?: 0
    if ((r == 0 || r == 16) && (t.startsWith("0x") || t.startsWith("0X"))) {
        t = t.drop(2)
        r = 16
    }
    if (r == 0) r = 10
    if (r !in 2..36) return Double.NaN
    val digits = t.takeWhile { it.code < 128 && Character.digit(it, r) >= 0 }
    if (digits.isEmpty()) return Double.NaN
    val v = BigInteger(digits, r).toDouble()
    return num(if (negative) -v else v)
}

object Math {
    fun floor(x: Number): Number = if (isIntegral(x)) x else num(kotlin.math.floor(x.toDouble()))
    fun ceil(x: Number): Number = if (isIntegral(x)) x else num(kotlin.math.ceil(x.toDouble()))
    /**
     * floor(x + 0.5) rounds 0.49999999999999994 to 1, because the addition rounds up to 1.0 in
     * double arithmetic, whereas JS Math.round gives 0.
     */
    fun round(x: Number): Number = if (isIntegral(x)) x else num(kotlin.math.floor(x.toDouble() + 0.5))
    fun abs(x: Number): Number = if (isIntegral(x)) num(kotlin.math.abs(x.toLong())) else num(kotlin.math.abs(x.toDouble()))
    fun max(vararg values: Number): Number = pick(values, Double.NEGATIVE_INFINITY) { a, b -> a > b }
    fun min(vararg values: Number): Number = pick(values, Double.POSITIVE_INFINITY) { a, b -> a < b }
    fun random(): Number = java.lang.Math.random()

    private inline fun pick(values: Array<out Number>, empty: Double, better: (Double, Double) -> Boolean): Number {
        var best: Number = empty
        for (v in values) {
            if (v.toDouble().isNaN()) return Double.NaN
            if (better(v.toDouble(), best.toDouble())) best = v
        }
        return best
    }
}
