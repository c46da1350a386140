// Stand-in for the JS Date of UTS: a time value in ms since the epoch (NaN when invalid), calendar
// fields in the local time zone, month and day overflow as in JS (day 0 is the last day of the
// month before), ISO strings parsed as JS does (a bare date is UTC, a date-time without zone local).
// Dates compare by time value, as JS relational operators do.
package io.dcloud.uts

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

open class Date : Comparable<Date> {
    private var time: Double

    constructor() {
        time = System.currentTimeMillis().toDouble()
    }

    constructor(ms: Number) {
        time = ms.toDouble()
    }

    constructor(text: String) {
        time = parse(text)
    }

    constructor(other: Date) {
        time = other.time
    }

    /**
     * Years 0 to 99 are used as they are, whereas the JS multi-argument constructor maps them to
     * 1900 to 1999.
     */
    constructor(year: Number, month: Number, day: Number = 1, hours: Number = 0, minutes: Number = 0, seconds: Number = 0, ms: Number = 0) {
        time = local(year, month, day, hours, minutes, seconds, ms)
    }

    private fun zoned(): ZonedDateTime = Instant.ofEpochMilli(time.toLong()).atZone(ZoneId.systemDefault())

    private inline fun field(f: (ZonedDateTime) -> Int): Number = if (time.isNaN()) Double.NaN else f(zoned())

    fun getFullYear(): Number = field { it.year }
    fun getMonth(): Number = field { it.monthValue - 1 }
    fun getDate(): Number = field { it.dayOfMonth }
    fun getDay(): Number = field { it.dayOfWeek.value % 7 }
    fun getHours(): Number = field { it.hour }
    fun getMinutes(): Number = field { it.minute }
    fun getSeconds(): Number = field { it.second }
    fun getMilliseconds(): Number = field { it.nano / 1_000_000 }
    fun getTime(): Number = num(time)

    /**
     * Two invalid dates compare as equal here, and an invalid date sorts above every valid one,
     * because Double.compareTo orders NaN last. In JS, every relational comparison with an invalid
     * date is false.
     */
    override fun compareTo(other: Date): Int = time.compareTo(other.time)

    /**
     * This returns nothing, whereas JS setDate returns the new time value.
     */
    fun setDate(day: Number) {
        if (time.isNaN()) return
        val z = zoned()
        time = local(z.year, z.monthValue - 1, day, z.hour, z.minute, z.second, z.nano / 1_000_000)
    }

    fun toISOString(): String {
        if (time.isNaN()) throw UTSError("Invalid time value")
        return ISO_OUT.format(Instant.ofEpochMilli(time.toLong()))
    }

    override fun toString(): String = if (time.isNaN()) "Invalid Date" else LOCAL_OUT.format(zoned())

    companion object {
        private val ISO_OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
        private val LOCAL_OUT = DateTimeFormatter.ofPattern("EEE MMM dd yyyy HH:mm:ss 'GMT'xx", java.util.Locale.US)
        private val TEXT = Regex("""(\d{4})(?:([-/])(\d{1,2})(?:[-/](\d{1,2}))?)?(?:[T ](\d{1,2}):(\d{2})(?::(\d{2})(?:\.(\d+))?)?)?\s*(Z|[+-]\d{2}:?\d{2})?""")

        fun now(): Long = System.currentTimeMillis()

        private fun local(vararg parts: Number): Double {
            val v = parts.map { it.toDouble() }
            if (v.any { it.isNaN() || it.isInfinite() }) return Double.NaN
            val t = LocalDateTime.of(v[0].toInt(), 1, 1, 0, 0).plusMonths(v[1].toLong()).plusDays(v[2].toLong() - 1)
                .plusHours(v[3].toLong()).plusMinutes(v[4].toLong()).plusSeconds(v[5].toLong()).plus(v[6].toLong(), ChronoUnit.MILLIS)
            return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli().toDouble()
        }

        private fun parse(text: String): Double {
            val g = TEXT.matchEntire(text.trim())?.groupValues ?: return Double.NaN
            fun part(i: Int, default: Int) = if (g[i].isEmpty()) default else g[i].toInt()
            val t = try {
                LocalDateTime.of(g[1].toInt(), part(3, 1), part(4, 1), part(5, 0), part(6, 0), part(7, 0), g[8].padEnd(3, '0').take(3).toInt() * 1_000_000)
            } catch (e: java.time.DateTimeException) {
                return Double.NaN
            }
            val zone = when {
                g[9] == "Z" -> ZoneOffset.UTC
                g[9].isNotEmpty() -> ZoneOffset.of(if (g[9].length == 5) g[9].substring(0, 3) + ":" + g[9].substring(3) else g[9])
                g[5].isEmpty() && g[2] != "/" -> ZoneOffset.UTC
                else -> null
            }
            return (if (zone != null) t.toInstant(zone) else t.atZone(ZoneId.systemDefault()).toInstant()).toEpochMilli().toDouble()
        }
    }
}
