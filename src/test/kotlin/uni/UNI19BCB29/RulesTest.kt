/*
 * Tests date and version rules: the preset ranges on the 日迹 page, the 31-day cap on a custom
 * range, a month grid that starts on Sunday and wraps into the previous year, compareVersions, and
 * the daily limit on AI task refreshes. labels builds the expected day labels newest first with
 * dayLabel, and they are compared with d.days(). Every expectation is computed from today, so the
 * tests hold on any run date.
 */
package uni.UNI19BCB29

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import standin.Driver
import java.time.DayOfWeek
import java.time.LocalDate

class RulesTest {
    private val phone = "13800000106"
    private val today = LocalDate.now()

    /** The labels from newest to oldest day of the range start..end. */
    private fun labels(start: LocalDate, end: LocalDate) = generateSequence(end) { it.minusDays(1) }.takeWhile { !it.isBefore(start) }.map(::dayLabel).toList()

    @Test
    fun presetDateRanges() {
        syncHarness().use { h ->
            h.seedThreeBranches(phone)
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                d.tap("日迹")
                // with(MONDAY) gives the Monday of the current ISO week, or today itself if today
                // is a Monday.
                val monday = today.with(DayOfWeek.MONDAY)
                assertEquals(labels(monday, today), d.days(), "本周")
                d.pickRange(1)
                assertEquals(labels(monday.minusDays(7), monday.minusDays(1)), d.days(), "上周")
                d.pickRange(3)
                assertEquals(labels(today.withDayOfMonth(1), today), d.days(), "本月")
                d.pickRange(4)
                val lastMonth = today.minusMonths(1)
                // Last month runs from its first day to its last, with lengthOfMonth accounting
                // for its length.
                assertEquals(labels(lastMonth.withDayOfMonth(1), lastMonth.withDayOfMonth(lastMonth.lengthOfMonth())), d.days(), "上月")
            }
        }
    }

    /** The custom range drawer's start (0) or end (1) date picker. */
    private fun Driver.datePicker(i: Int) = Regex("""picker \[(\d+)] mode=date""").findAll(screen()).toList()[i].groupValues[1]

    @Test
    fun aCustomRangeIsCappedAt31Days() {
        syncHarness().use { h ->
            h.seedThreeBranches(phone)
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                d.tap("日迹")
                d.pickRange(5)
                // an end before the start pulls the start along
                val pulled = d.command("input ${d.datePicker(1)} ${today.minusDays(100)}")
                // An end set 100 days back drags the start to the same date, so both pickers show
                // it.
                assertEquals(2, Regex("mode=date value=${today.minusDays(100)}").findAll(pulled).count(), pulled)
                // an end more than 30 days after the start pulls the start up to 30 days before it
                val out = d.command("input ${d.datePicker(1)} ${today.minusDays(40)}")
                // The start was 100 days back and the end is now 40, a 60-day gap, so the start
                // moves up to 70 days back; 70 to 40 inclusive is 31 days.
                assertTrue(out.contains("value=${today.minusDays(70)}") && out.contains("value=${today.minusDays(40)}"), out)
                d.command("tap ${d.numberAt("range-drawer-confirm")}")
                assertEquals(labels(today.minusDays(70), today.minusDays(40)), d.days())
            }
        }
    }

    @Test
    fun monthCellsStartOnSundayAndWrapTheYear() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                d.tap("我的")
                // Tapping ‹ once per month number lands on December of last year; in March, for
                // example, three taps do it.
                repeat(today.monthValue) { d.command("tap ${d.numberAt("calendar-nav", "‹")}") }
                val december = LocalDate.of(today.year - 1, 12, 1)
                val screen = d.screen()
                assertTrue(screen.contains(monthTitle(december)), screen)
                val cells = Regex("""text\.calendar-day(\.calendar-day-muted)? "(\d+)"""").findAll(screen).map { it.groupValues[2].toInt() to it.groupValues[1].isEmpty() }.toList()
                // dayOfWeek.value % 7 maps Sunday to 0 and Monday to 1, so if the 1st falls on a
                // Wednesday (3), the grid starts three days earlier, on Sunday.
                val first = december.minusDays((december.dayOfWeek.value % 7).toLong())
                // The 42 cells cover six weeks; days outside December carry the muted class, so an
                // empty group 1 means the day is in December.
                assertEquals((0L until 42L).map { first.plusDays(it) }.map { it.dayOfMonth to (it.month == december.month) }, cells)
            }
        }
    }

    @Test
    fun compareVersions() {
        // Parts compare as numbers, so 10 beats 9, and a missing part counts as 0, which makes 1.0
        // equal to 1.
        assertEquals(1, compareVersions("0.1.10", "0.1.9").toInt())
        assertEquals(0, compareVersions("1.0", "1").toInt())
        assertEquals(-1, compareVersions("1.2", "1.10").toInt())
        assertEquals(1, compareVersions("2.0.0", "1.9.9").toInt())
        // a part that is not a number counts as 0
        assertEquals(0, compareVersions("1.x", "1.0").toInt())
    }

    @Test
    fun anAiTaskIsMadeAtMostThreeTimesADay() {
        syncHarness().use { h ->
            h.pushAsOtherDevice(phone, "sidequest_instances" to branchJson("b4", "写作", "in_progress", "ai", "写三百字", "写完一本小说"))
            h.setMembership(phone, "lifetime", "active", "")
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                // the task made on show is the first of three
                repeat(2) { assertTrue(d.command("tap ${d.numberAt("refresh-mark")}").contains("toast: 任务已更新")) }
                val last = d.titles("task-content").single()
                assertTrue(d.command("tap ${d.numberAt("refresh-mark")}").contains("toast: 今日刷新次数已用完"))
                assertEquals(last, d.titles("task-content").single())
            }
        }
    }
}
