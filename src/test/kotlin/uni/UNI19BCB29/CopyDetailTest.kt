/*
 * Tests the branch detail page: opening branches from a template or from blank, the limit for
 * non-members, check-ins and their history, AI tasks gated by membership, backfilling, editing and
 * closing, and members' custom templates. Membership can only be given by Harness.setMembership,
 * which stops the backend, edits its data file and restarts it. memberApp therefore logs in first
 * so the user exists, then sets membership, then starts a new app. Some tests check results
 * directly in the backend's data file, or rewrite the app's storage file between app starts.
 */
package uni.UNI19BCB29

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import standin.Driver
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import javax.imageio.ImageIO

/** The branch detail page (pages/copy-detail/index), reached from home and the library. */
class CopyDetailTest {
    private val aiMode = "AI \u5b9a\u5236"

    /** A started app whose user has logged in and is a lifetime member on the backend. */
    private fun Harness.memberApp(phone: String): Driver {
        // This app is closed once the login is done, so the backend holds a user record for this
        // phone; userOf in setMembership needs exactly one match.
        consentedApp().use { loginBySms(it, phone) }
        // The backend restarts here with no app running, and the returned app is started only
        // after that.
        setMembership(phone, "lifetime", "active", "")
        return app()
    }

    /**
     * Each test has a fresh Harness with a single logged-in user, so the first user entry is that
     * user.
     */
    private fun serverUser(h: Harness): JsonObject = h.serverData().getAsJsonArray("users")[0].asJsonObject

    @Test
    fun createsABranchFromATemplateAndFromBlank() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                d.tap("模板")
                val template = d.tap("失业重启")
                // The route header printed by the driver carries the template's id.
                assertTrue(template.contains("== pages/copy-detail/index?templateId=jobless-001 =="), template)
                assertTrue(template.contains("\"系统模板\"") && template.contains("更新一段核心简历强化岗位匹配度"), template)
                val form = d.tap("用这个模板开启")
                // The form is prefilled with the template's name.
                assertTrue(form.contains("value=\"失业重启\""), form)
                // Members' covers stay locked for a guest.
                d.tap("更换封面")
                d.tap("会员色调")
                val locked = d.tap("VIP")
                assertTrue(locked.contains("? modal: 开通VIP会员") && locked.contains("会员可使用全部封面和图标"), locked)
                // Cancelling the modal keeps the guest in the cover picker with the cover
                // unchanged.
                d.command("cancel")
                d.tap("完成")
                val home = d.tap("开启支线")
                // Opening the branch lands on home with a success toast and the new branch listed.
                assertTrue(home.startsWith("== pages/index/index ==") && home.contains("toast: 支线已开启"), home)
                assertTrue(home.contains("\"失业重启\""), home)

                d.tap("新增")
                // The name is checked before the daily task, so each empty field gets its own
                // toast in turn.
                assertTrue(d.tap("开启支线").contains("toast: 请填写支线名称"))
                d.type("给它起个名字", "晨跑")
                assertTrue(d.tap("开启支线").contains("toast: 请填写每日任务"))
                d.type("每天都做的那件小事", "跑 2 公里")
                val after = d.tap("开启支线")
                assertTrue(after.contains("\"晨跑\"") && after.contains("\"跑 2 公里\""), after)
            }
        }
    }

    @Test
    fun nonMembersCannotOpenMoreThanFiveBranches() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                for (i in 1..5) createBranch(d, "支线$i", "小事$i")
                d.tap("模板")
                d.tap("失业重启")
                val out = d.tap("用这个模板开启")
                // A sixth, opened from a template, meets the membership modal instead of the form.
                assertTrue(out.contains("? modal: 开通VIP会员") && out.contains(membershipInstanceLimitNotice), out)
                d.command("cancel")
                // After the cancel the app stays on the template detail.
                assertTrue(d.screen().contains("\"模板详情\""))
            }
        }
    }

    @Test
    fun checksInTodayWithANoteAndShowsItInTheHistory() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                createBranch(d, "晨跑", "跑 2 公里")
                val detail = d.tap("晨跑")
                assertTrue(detail.contains("今日任务 · \u56fa\u5b9a\u4efb\u52a1") && detail.contains("\"跑 2 公里\""), detail)
                // A new branch starts at zero days, both for the month and in total.
                assertTrue(detail.contains("本月完成 0 天") && detail.contains("累计完成 0 天"), detail)
                d.type("写下今天做了什么", "跑完了，有点累")
                val done = d.tap("完成打卡")
                assertTrue(done.contains("toast: 任务已完成"), done)
                // One check-in raises both counts to one, and the button turns to updating the
                // entry.
                assertTrue(done.contains("本月完成 1 天") && done.contains("累计完成 1 天") && done.contains("更新完成情况"), done)
                val history = d.tap("历史")
                // History rows are labelled with today's date in the app's short format.
                val day = formatShortDate(LocalDate.now().toString())
                assertTrue(history.contains("$day · 已完成") && history.contains("记录：跑完了，有点累"), history)
                // The day trace opens the same branch on its history.
                d.command("back")
                d.tap("日迹")
                val fromDaytrace = d.tap("晨跑 · 跑 2 公里")
                // Arriving from the day trace opens the page in edit mode with the history chip
                // already selected.
                assertTrue(fromDaytrace.contains("mode=edit") && fromDaytrace.contains("text.chip.chip-active [3] \"历史\""), fromDaytrace)
            }
        }
    }

    @Test
    fun aiModeNeedsMembershipToCheckInOrChangeTheTask() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                d.tap("模板")
                d.tap("失业重启")
                d.tap("用这个模板开启")
                // The guest opens this template branch with aiMode tapped; each AI action after
                // that meets the modal.
                d.tap(aiMode)
                d.tap("开启支线")
                d.tap("失业重启")
                val refresh = d.tap("换一个任务")
                assertTrue(refresh.contains("? modal: 开通VIP会员") && refresh.contains("AI 定制会根据你的现状"), refresh)
                d.command("cancel")
                val save = d.tap("完成打卡")
                assertTrue(save.contains("? modal: 开通VIP会员"), save)
                d.command("cancel")
                // Cancelling the modal on save leaves no check-in recorded.
                assertTrue(d.screen().contains("累计完成 0 天"))
            }
        }
    }

    @Test
    fun aMemberChangesTheAiTaskWithinItsQuotaAndGetsAnAiReply() {
        Harness().use { h ->
            h.memberApp("13800000001").use { d ->
                d.tap("模板")
                d.tap("失业重启")
                d.tap("用这个模板开启")
                d.tap("开启支线")
                val detail = d.tap("失业重启")
                // The member starts the day with two task changes left.
                assertTrue(detail.contains("Step for 失业重启") && detail.contains("今日还可换 2 次"), detail)
                assertTrue(d.tap("换一个任务").contains("toast: 任务已更新"))
                // Two changes use up the quota.
                assertTrue(d.tap("换一个任务").contains("今日还可换 0 次"))
                // A third change is refused by a toast, not by the membership modal.
                assertTrue(d.tap("换一个任务").contains("toast: 今日刷新次数已用完"))
                d.type("写下今天做了什么", "改了简历")
                val done = d.tap("完成打卡")
                assertTrue(done.contains("toast: 任务已完成") && done.contains("AI 回复今日还剩 2 次"), done)
                // The reply quotes the note, and its quotes appear escaped in the driver's output.
                assertTrue(done.contains("You noted \\\"改了简历\\\""), done)
                // single() also checks that exactly one record reached the backend.
                val record = serverUser(h).getAsJsonObject("records").entrySet().single().value.asJsonObject
                assertEquals("completed", record.get("status").asString)
                assertTrue(record.get("aiReply").asString.contains("改了简历"))
            }
        }
    }

    @Test
    fun backfillsOnlyTheDaysFromTheOpeningDayToYesterday() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                createBranch(d, "晨跑", "跑 2 公里")
                d.tap("晨跑")
                // A branch opened today has no earlier day that can be backfilled.
                assertTrue(d.tap("补打卡").contains("toast: 今天才开启，还没有可以补的日子"))
            }
            // The branch was opened three days ago.
            val storage = File(h.dir, "app/storage.json")
            val all = JsonParser.parseString(storage.readText()).asJsonObject
            // The app is closed at this point, so the next start reads the changed openedAt.
            all.getAsJsonObject(STORAGE_KEY).getAsJsonArray("instances")[0].asJsonObject.addProperty("openedAt", LocalDate.now().minusDays(3).toString())
            storage.writeText(all.toString())
            h.app().use { d ->
                d.tap("晨跑")
                val yesterday = LocalDate.now().minusDays(1).toString()
                // The backfill date picker starts on yesterday.
                assertTrue(d.tap("补打卡").contains("mode=date value=$yesterday"))
                // Four days ago falls before the opening day, three days back, and today is not
                // before today, so both dates are refused.
                for (date in listOf(LocalDate.now().minusDays(4), LocalDate.now())) {
                    // The date field is found by the value it currently shows.
                    d.command("input ${d.number(yesterday)} $date")
                    assertTrue(d.tap("保存补卡").contains("toast: 只能补开启之后、今天之前的日子"))
                    // The field is reset to yesterday for the next round and for the final save.
                    d.command("input ${d.number(date.toString())} $yesterday")
                }
                d.type("那天完成得怎么样", "补上了")
                val saved = d.tap("保存补卡")
                // The backfilled day counts toward the total.
                assertTrue(saved.contains("toast: 已补打卡") && saved.contains("累计完成 1 天"), saved)
                val history = d.tap("历史")
                assertTrue(history.contains(formatShortDate(yesterday) + " · 已补卡") && history.contains("记录：补上了"), history)
            }
        }
    }

    @Test
    fun editsPausesResumesAndClosesABranch() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                createBranch(d, "晨跑", "跑 2 公里")
                d.tap("晨跑")
                d.tap("设置")
                d.type("晨跑", "夜跑")
                val ask = d.command("back")
                // Leaving with an unsaved name asks before discarding; cancelling keeps the edit
                // so it can be saved.
                assertTrue(ask.contains("? modal: 放弃修改？"), ask)
                d.command("cancel")
                val saved = d.tap("保存修改")
                // The title bar follows the new name.
                assertTrue(saved.contains("toast: 已保存") && saved.contains("app-topbar-title \"夜跑\""), saved)
                val paused = d.tap("暂停支线")
                assertTrue(paused.contains("toast: 支线已暂停") && paused.contains("\"已暂停\"") && paused.contains("恢复支线"), paused)
                d.tap("今日")
                // A paused branch refuses check-ins on the today tab.
                assertTrue(d.screen().contains("支线已暂停，恢复后才能打卡"))
                d.tap("设置")
                assertTrue(d.tap("恢复支线").contains("toast: 支线已恢复"))
                assertTrue(d.tap("关闭支线").contains("? modal: 关闭支线"))
                val home = d.command("ok")
                // Confirming the close returns home, and the branch is no longer listed there.
                assertTrue(home.startsWith("== pages/index/index ==") && !home.contains("夜跑"), home)
            }
        }
    }

    @Test
    fun aMemberCreatesEditsAndDeletesACustomTemplate() {
        Harness().use { h ->
            val image = File(h.dir, "cover.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
            h.memberApp("13800000002").use { d ->
                d.tap("模板")
                d.tap("创建")
                d.tap("创建模板")
                d.type("给它起个名字", "早睡计划")
                d.tap("健康习惯")
                d.tap("更换封面")
                d.tap("上传图片")
                // Picking from the album stops at a choose prompt, which the choose command
                // answers with a file path.
                assertTrue(d.tap("从相册选择").contains("? choose:"))
                d.command("choose ${image.path}")
                d.tap("完成")
                val library = d.tap("保存模板")
                assertTrue(library.contains("toast: 模板已保存") && library.startsWith("== pages/library/index ==") && library.contains("早睡计划"), library)
                val stored = serverUser(h).getAsJsonObject("templates").entrySet().single().value.asJsonObject
                assertTrue(stored.get("coverImage").asString.startsWith("cloud://"), stored.toString())
                assertEquals("健康习惯", stored.get("category").asString)

                d.tap("早睡计划")
                d.tap("编辑模板")
                // The name field is found by its current value.
                d.type("早睡计划", "早起计划")
                val view = d.tap("保存模板")
                assertTrue(view.contains("\"模板详情\"") && view.contains("\"早起计划\"") && view.contains("\"我的模板\""), view)
                d.tap("删除模板")
                val gone = d.command("ok")
                assertTrue(gone.startsWith("== pages/library/index ==") && !gone.contains("早起计划"), gone)
                // Deleting removes the template from the library and from the backend.
                assertTrue(serverUser(h).getAsJsonObject("templates").entrySet().isEmpty())
            }
        }
    }
}
