/*
 * Tests the day trace timeline: preset and custom ranges, folding a day, opening a branch's
 * history, and the empty state. Most tests seed three branches and two check-ins for one phone
 * from another device, then log the app in. syncHarness sets the SMS cooldown to zero, which
 * allows this second code. The helpers here are shared across files: dayLabel formats a date the
 * way the timeline does, days reads the headers, and pickRange sets the range picker by option
 * index.
 */
package uni.UNI19BCB29

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import standin.Driver
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A day's header as the timeline shows it, e.g. "03月05日". */
fun dayLabel(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("MM月dd日"))

/** The day headers of the timeline, newest first. */
fun Driver.days(): List<String> = titles("timeline-date")

/** Picks a range in the daytrace picker by its option index (0 本周 ... 5 其他时间). */
fun Driver.pickRange(index: Int): String = command("input ${numberAt("range-picker-wrap")} $index")

class DaytraceTest {
    private val phone = "13800000103"
    // Fixed when the test class is built; every expected label is derived from it.
    private val today = LocalDate.now()

    @Test
    fun presetRange() {
        syncHarness().use { h ->
            h.seedThreeBranches(phone)
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                d.tap("日迹")
                val out = d.pickRange(2)
                assertTrue(out.contains("text.range-picker-label \"最近7天\""), out)
                // Option 2 lists the last seven days, newest first, from today back to six days
                // ago.
                assertEquals((0L..6L).map { dayLabel(today.minusDays(it)) }, d.days())
                // today: 晨跑 done, 读书 (paused) not; 学琴 was closed before this range
                val first = out.substringAfter(dayLabel(today)).substringBefore("view.timeline-day.")
                assertTrue(first.contains("text.timeline-day-count \"1 / 2\"") && first.contains("\"晨跑 · 慢跑三公里\""), first)
                // 学琴 was closed 30 days ago, so it is absent from this range.
                assertFalse(out.contains("学琴"), out)
            }
        }
    }

    @Test
    fun customRangeOfUpTo31Days() {
        syncHarness().use { h ->
            h.seedThreeBranches(phone)
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                d.tap("日迹")
                // Option 5 opens the drawer for a custom range.
                val drawer = d.pickRange(5)
                assertTrue(drawer.contains("选择时间段") && drawer.contains("时间跨度最多31天"), drawer)
                val start = today.minusDays(90)
                // The start field is found by its default of 30 days ago, then set to 90 days ago.
                val out = d.command("input ${d.numberAt("picker", today.minusDays(30).toString())} $start")
                // The end moves to the start plus 30 days, keeping 31 days inclusive; with a start
                // 90 days back, the end is 60 days back.
                assertTrue(out.contains("value=${start.plusDays(30)}"), out)
                d.command("tap ${d.numberAt("range-drawer-confirm")}")
                // The timeline shows 31 headers, newest first.
                assertEquals((30L downTo 0L).map { dayLabel(start.plusDays(it)) }, d.days())
                // The label joins the two dates as MM.dd-MM.dd, cut from the yyyy-MM-dd ISO form
                // with dashes swapped for dots.
                assertTrue(d.screen().contains("text.range-picker-label \"${start.toString().substring(5).replace('-', '.')}-${start.plusDays(30).toString().substring(5).replace('-', '.')}\""))
                // 学琴 was open during this range, from 400 days ago until 30 days ago, so it shows.
                assertTrue(d.screen().contains("学琴"))
            }
        }
    }

    @Test
    fun collapseAndExpandADay() {
        syncHarness().use { h ->
            h.seedThreeBranches(phone)
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                d.tap("日迹")
                d.pickRange(2)
                // The first timeline-head is today's header; tapping it folds today and hides its
                // entries.
                val collapsed = d.command("tap ${d.numberAt("timeline-head")}")
                val day = collapsed.substringAfter("timeline-day.timeline-collapsed").substringBefore("timeline-day.")
                assertTrue(day.contains(dayLabel(today)) && !day.contains("晨跑 · 慢跑三公里"), collapsed)
                val expanded = d.command("tap ${d.numberAt("timeline-head")}")
                // A second tap unfolds it, and no folded day remains.
                assertFalse(expanded.contains("timeline-collapsed"), expanded)
                assertTrue(expanded.substringAfter(dayLabel(today)).substringBefore("timeline-day.").contains("晨跑 · 慢跑三公里"))
            }
        }
    }

    @Test
    fun openABranchHistory() {
        syncHarness().use { h ->
            h.seedThreeBranches(phone)
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                d.tap("日迹")
                val out = d.tap("晨跑 · 慢跑三公里")
                // The route carries the branch id b1 and opens on the history view.
                assertTrue(out.startsWith("== pages/copy-detail/index?mode=edit&instanceId=b1&view=history =="), out)
                assertTrue(out.contains("晨跑"), out)
            }
        }
    }

    @Test
    fun theEmptyStateLeadsToTheLibrary() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                val out = d.tap("日迹")
                // A fresh user with no branches sees the empty state.
                assertTrue(out.contains("还没有日迹"), out)
                assertTrue(d.tap("去选一个模板").startsWith("== pages/library/index =="))
            }
        }
    }
}
