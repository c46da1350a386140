/*
 * Checks the 我的 page: the month calendar and its navigation, the update check against the server's
 * Android version, and the links to the profile, login, legal, role, feedback and membership
 * pages. Expected month titles are built from LocalDate.now(), so they follow the month in which
 * the suite runs. monthTitle renders the exact title line the calendar shows, and RulesTest
 * matches against it too.
 */
package uni.UNI19BCB29

import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.time.LocalDate

/** The calendar title for a month, e.g. "2026年3月". */
fun monthTitle(date: LocalDate) = "text.section-title \"${date.year}年${date.monthValue}月\""

class MeTest {
    /**
     * The account that linksToProfileRoleFeedbackLegalAndMembership logs in with.
     */
    private val phone = "13800000104"

    @Test
    fun monthCalendar() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                val today = LocalDate.now()
                // A branch is created and checked in today, so both the home card and the calendar
                // have a done mark for today.
                createBranch(d, "晨跑", "跑 2 公里")
                d.tap("晨跑")
                d.tap("完成打卡")
                // Home's card shows today's square done in the branch's colour; the calendar's dot for today has it too.
                val home = d.command("back")
                // The colour is read off the home card rather than fixed, so the calendar dot can
                // be compared with whatever colour the branch was given.
                val color = Regex("text\\.month-square\\.done bg=(#\\w+)").find(home)?.groupValues?.get(1)
                assertTrue(color != null, home)
                val out = d.tap("我的")
                assertTrue(out.contains(monthTitle(today)), out)
                // The match relies on the rendered tree's indentation: the today cell holds its
                // day number, then a dots view containing one dot in the branch's colour.
                assertTrue(out.contains("view.calendar-cell.calendar-today\n            text.calendar-day \"${today.dayOfMonth}\"\n" +
                    "            view.calendar-dots\n              text.calendar-dot bg=$color\n"), out)
                // ‹ moves back one month and 本月 returns to the current one before ›.
                assertTrue(d.command("tap ${d.numberAt("calendar-nav", "‹")}").contains(monthTitle(today.minusMonths(1))))
                d.tap("本月")
                val next = d.command("tap ${d.numberAt("calendar-nav", "›")}")
                // The next month has no cell marked as today.
                assertTrue(next.contains(monthTitle(today.plusMonths(1))) && !next.contains("calendar-today"), next)
                assertTrue(d.tap("本月").contains(monthTitle(today)))
            }
        }
    }

    @Test
    fun checkForUpdateFindsANewVersionAndInstallsIt() {
        // The server reports 0.2.0 for Android, which the check treats as a newer version and
        // answers with the update modal.
        Harness("server.version.android" to "0.2.0").use { h ->
            h.consentedApp().use { d ->
                d.tap("我的")
                val out = d.tap("检查更新")
                assertTrue(out.contains("? modal: \u53d1\u73b0\u65b0\u7248\u672c") && out.contains("最新版本：v0.2.0") && out.contains("\u7acb\u5373\u66f4\u65b0"), out)
                // Confirming the modal runs the install step, which the output reports, followed
                // by a second modal.
                val installed = d.command("ok")
                assertTrue(installed.contains("installApk: the system installer would open") && installed.contains("? modal: \u5b89\u88c5\u5305\u5df2\u51c6\u5907\u597d"), installed)
            }
        }
    }

    @Test
    fun checkForUpdateSaysWhenThisIsTheLatest() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                d.tap("我的")
                val out = d.tap("检查更新")
                // With the default server version there is only a toast and no modal.
                assertTrue(out.contains("toast: 已是最新版本") && !out.contains("? modal"), out)
            }
        }
    }

    @Test
    fun linksToProfileRoleFeedbackLegalAndMembership() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                d.tap("我的")
                // Before login, the profile header leads to the login page, and it leads to the
                // profile page once logged in.
                assertTrue(d.command("tap ${d.numberAt("profile-main")}").startsWith("== pages/auth/login =="))
                d.command("back")
                h.loginBySms(d, phone)
                d.tap("我的")
                assertTrue(d.command("tap ${d.numberAt("profile-main")}").startsWith("== pages/profile/index =="))
                assertTrue(d.tap("服务协议").startsWith("== pages/legal/index?kind=terms =="))
                d.command("back")
                // Two backs are needed, from legal to profile and from profile to 我的, before 去设置
                // can be tapped.
                d.command("back")
                assertTrue(d.tap("去设置").startsWith("== pages/role/index =="))
                assertTrue(d.command("tap ${d.numberAt("app-topbar-back")}").startsWith("== pages/me/index =="))
                assertTrue(d.tap("反馈").startsWith("== pages/feedback/index =="))
                d.command("tap ${d.numberAt("app-topbar-back")}")
                assertTrue(d.command("tap ${d.numberAt("profile-action-button")}").startsWith("== pages/membership/index =="))
            }
        }
    }
}
