/*
 * Tests the home page: the greeting and day stats, branch cards with today's task, the status
 * filter, drag reordering and its sync, AI task refreshes gated by membership, the free limit, and
 * the guest and privacy entries. branchJson and recordJson build sync items as JSON strings;
 * seedThreeBranches pushes three branches and two check-ins for b1 from another device. titles
 * pulls the quoted texts of a class out of the screen with a regex, then removes backslash
 * escapes. syncHarness sets the SMS cooldown to zero, so the app can still ask for a code after
 * that push.
 */
package uni.UNI19BCB29

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import standin.Driver
import java.io.File
import java.time.LocalDate
import java.time.LocalTime

/** A branch as the backend keeps it (a sync item of sidequest_instances). */
fun branchJson(id: String, title: String, status: String, taskMode: String, task: String, goal: String = "", closedAt: String = "") =
    """{"instanceId":"$id","templateId":"jobless-001","title":"$title","summary":"$title 的小目标","goal":"$goal","status":"$status","taskMode":"$taskMode","color":"#9BA68B","openedAt":"${LocalDate.now().minusDays(400)}","closedAt":"$closedAt","fixedTask":"${if (taskMode == "fixed") task else ""}","todayTask":"$task"}"""

/** A completed task of a day as the backend keeps it (a sync item of daily_task_records). */
fun recordJson(instanceId: String, date: LocalDate, content: String) =
    """{"recordId":"record-$instanceId-$date","instanceId":"$instanceId","taskDate":"$date","content":"$content","userInput":"","status":"completed","taskSource":"fixed"}"""

/** A backend that lets the app ask for a login code right after another device did. */
fun syncHarness(vararg settings: Pair<String, String>) = Harness("server.smsCooldown" to "0", *settings)

/** Three branches (in progress and done today and yesterday, paused with an AI task, closed), pushed by another device. */
fun Harness.seedThreeBranches(phone: String) = pushAsOtherDevice(phone,
    "sidequest_instances" to branchJson("b1", "晨跑", "in_progress", "fixed", "慢跑三公里", "跑完半马"),
    "sidequest_instances" to branchJson("b2", "读书", "paused", "ai", "读二十页", "读完十本书"),
    "sidequest_instances" to branchJson("b3", "学琴", "closed", "fixed", "练琴", "弹一首曲子", closedAt = LocalDate.now().minusDays(30).toString()),
    "daily_task_records" to recordJson("b1", LocalDate.now(), "慢跑三公里"),
    "daily_task_records" to recordJson("b1", LocalDate.now().minusDays(1), "慢跑三公里"))

/** The texts of the class on the screen (branch titles by default), top to bottom. */
fun Driver.titles(cls: String = "branch-title"): List<String> =
    Regex("""text\.$cls(?:\.\S+)? "((?:[^"\\]|\\.)*)"""").findAll(screen()).map { it.groupValues[1].replace(Regex("""\\(.)"""), "$1") }.toList()

class HomeTest {
    private val phone = "13800000101"

    @Test
    fun greetingAndTodayStats() {
        syncHarness().use { h ->
            h.seedThreeBranches(phone)
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                val screen = d.screen()
                // The greeting depends on the current hour; at 14, for example, it is 午安.
                val hello = when (LocalTime.now().hour) { in 0..11 -> "早安"; in 12..17 -> "午安"; else -> "晚安" }
                assertTrue(screen.contains("text.home-title \"$hello，User 0101\""), screen)
                // done today of the branches in progress, branches in progress, days in a row with a check-in
                assertTrue(screen.contains("text.stat-value \"1/ 1\""), screen)
                // Only b1 counts as in progress, since b2 is paused and b3 closed.
                assertTrue(screen.contains("text.stat-value \"1条\""), screen)
                // Records for today and yesterday make a streak of two days.
                assertTrue(screen.contains("text.stat-value \"2天\""), screen)
            }
        }
    }

    @Test
    fun branchesWithTodaysTask() {
        syncHarness().use { h ->
            h.seedThreeBranches(phone)
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                // The closed branch is left out; the paused one is listed before 晨跑.
                assertEquals(listOf("读书", "晨跑"), d.titles())
                // Cutting from the title to the next drag-cell-item keeps only this card's text.
                val card = d.screen().substringAfter("\"晨跑\"").substringBefore("drag-cell-item")
                assertTrue(card.contains("今日任务 · 固定任务") && card.contains("task-check.checked") && card.contains("\"慢跑三公里\""), card)
                // The total counts both seeded records of b1.
                assertTrue(card.contains("text.total-number \"2\""), card)
                val ai = d.screen().substringAfter("\"读书\"").substringBefore("drag-cell-item")
                assertTrue(ai.contains("已暂停") && ai.contains("今日任务 · AI 定制") && ai.contains("\"读二十页\"") && ai.contains("↻"), ai)
            }
        }
    }

    @Test
    fun statusFilterNarrowsTheList() {
        syncHarness().use { h ->
            h.seedThreeBranches(phone)
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                // The filter is opened through the element with this id.
                d.command("tap ${d.numberAt("#branch-filter-pill")}")
                val out = d.command("tap ${d.numberAt("filter-option", "暂停")}")
                assertEquals(listOf("读书"), d.titles(), out)
                assertTrue(out.contains("text.filter-label \"暂停\""), out)
            }
        }
    }

    @Test
    fun reorderByLongPressDragIsSavedAndSynced() {
        syncHarness().use { h ->
            h.seedThreeBranches(phone)
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                assertEquals(listOf("读书", "晨跑"), d.titles())
                // Dragging the first card by 300 moves it below the second.
                d.command("drag ${d.numberAt("drag-cell-item")} 300")
                assertEquals(listOf("晨跑", "读书"), d.titles())
            }
            // A restart over the same app data keeps the new order.
            h.app().use { d -> assertEquals(listOf("晨跑", "读书"), d.titles()) }
            // A new device of the same user gets the order from the backend.
            File(h.dir, "app").deleteRecursively()
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                assertEquals(listOf("晨跑", "读书"), d.titles())
            }
        }
    }

    @Test
    fun refreshingAnAiTaskNeedsMembership() {
        syncHarness().use { h ->
            h.pushAsOtherDevice(phone, "sidequest_instances" to branchJson("b4", "写作", "in_progress", "ai", "写三百字", "写完一本小说"))
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                val out = d.command("tap ${d.numberAt("refresh-mark")}")
                assertTrue(out.contains("? modal: 开通VIP会员") && out.contains("AI 定制会根据你的现状"), out)
                // Confirming the modal opens the membership page.
                assertTrue(d.command("ok").startsWith("== pages/membership/index =="))
            }
        }
    }

    @Test
    fun aMemberRefreshesTheAiTask() {
        syncHarness().use { h ->
            h.pushAsOtherDevice(phone, "sidequest_instances" to branchJson("b4", "写作", "in_progress", "ai", "写三百字", "写完一本小说"))
            // Membership is set before any app starts, because setMembership restarts the backend.
            h.setMembership(phone, "lifetime", "active", "")
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                val before = d.titles("task-content").single()
                val out = d.command("tap ${d.numberAt("refresh-mark")}")
                assertTrue(out.contains("toast: 任务已更新"), out)
                val after = d.titles("task-content").single()
                // The new task differs from the old one and mentions the branch's goal.
                assertTrue(after != before && after.contains("写完一本小说"), after)
                // The backend keys today's record as record-instanceId-date, the same shape
                // recordJson uses.
                val record = h.serverData().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("records").getAsJsonObject("record-b4-${LocalDate.now()}")
                assertEquals(after, record.get("content").asString)
            }
        }
    }

    @Test
    fun todaysAiTasksAreMadeWhenHomeShows() {
        syncHarness().use { h ->
            h.pushAsOtherDevice(phone, "sidequest_instances" to branchJson("b4", "写作", "in_progress", "ai", "写三百字", "写完一本小说"))
            h.setMembership(phone, "lifetime", "active", "")
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                // With no tap on refresh, a member's AI task for today already exists on home.
                val task = d.titles("task-content").single()
                assertTrue(task.contains("写完一本小说"), d.screen())
                val record = h.serverData().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("records").getAsJsonObject("record-b4-${LocalDate.now()}")
                assertEquals(task, record.get("content").asString)
            }
        }
    }

    @Test
    fun aNewBranchAtTheFreeLimitMeetsTheMembershipGate() {
        syncHarness().use { h ->
            h.pushAsOtherDevice(phone, *(1..5).map { "sidequest_instances" to branchJson("b$it", "支线$it", "in_progress", "fixed", "任务$it") }.toTypedArray())
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                val out = d.tap("新增")
                assertTrue(out.contains("? modal: 开通VIP会员") && out.contains("\u975e\u4f1a\u5458\u7528\u6237\u6700\u591a\u540c\u65f6\u5f00\u542f 5 \u6761\u652f\u7ebf"), out)
                d.command("cancel")
                // The backend restarts while this app stays open.
                h.setMembership(phone, "yearly", "active", LocalDate.now().plusDays(30).toString())
                d.command("link sides://resume")
                // After the resume link, the same tap opens the blank branch form.
                assertTrue(d.tap("新增").startsWith("== pages/copy-detail/index?createType=branch =="))
            }
        }
    }

    @Test
    fun theEmptyStateLeadsToTheLibrary() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                assertTrue(d.screen().contains("还没有开启支线"))
                assertTrue(d.tap("选一个模板去创建").startsWith("== pages/library/index =="))
            }
        }
    }

    @Test
    fun aGuestGoesToLogin() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                assertTrue(d.tap("游客模式").startsWith("== pages/auth/login =="))
                d.command("back")
                // The reminder banner is a second way for a guest to reach login.
                assertTrue(d.command("tap ${d.numberAt("guest-reminder-login")}").startsWith("== pages/auth/login =="))
            }
        }
    }

    @Test
    fun rejectingThePrivacyTermsExitsAndTheTermsCanBeRead() {
        Harness().use { h ->
            h.app().use { d ->
                assertTrue(d.tap("服务协议").startsWith("== pages/legal/index?kind=terms =="))
                assertTrue(d.command("back").contains("服务协议与隐私政策"))
                val out = d.tap("不同意并退出")
                // Rejecting the terms resets the authorization, and the driver reports that the
                // app would exit.
                assertTrue(out.contains("privacy: authorization reset") && out.contains("exit: the app would close now"), out)
            }
        }
    }
}
