/*
 * Drives the app end to end through the template library and the branch trace page, asserting on
 * the screen text the driver returns after each step. Each test builds a Harness, using
 * syncHarness where data must reach the app from the backend, and seeds data with
 * pushAsOtherDevice or seedThreeBranches before the app opens. It then logs in by SMS and taps
 * either by label or by the element number that numberAt finds. The membership gates follow a
 * fixed order: hit the modal, cancel it, grant membership on the server, send the resume link,
 * then retry.
 */
package uni.UNI19BCB29

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LibraryTraceTest {
    /**
     * The account every test in this class logs in with and seeds data for.
     */
    private val phone = "13800000102"

    @Test
    fun templatesByCategory() {
        syncHarness().use { h ->
            h.pushAsOtherDevice(phone, "templates" to """{"templateId":"user-template-1","name":"早睡计划","category":"健康习惯","summary":"十一点前睡","tasks":["十点放下手机"],"taskMode":"fixed"}""")
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                d.tap("模板")
                // The category pill has no fixed label, so it is found by selector and tapped by
                // its number to open the category options.
                d.command("tap ${d.numberAt("#template-category-pill")}")
                d.command("tap ${d.numberAt("category-option", "学习成长")}")
                val categories = d.titles("library-card-category")
                // Four cards are expected, each tagged 学习成长, and the seeded template must not be
                // among them.
                assertEquals(4, categories.size)
                assertTrue(categories.all { it == "学习成长" }, categories.toString())
                d.command("tap ${d.numberAt("#template-category-pill")}")
                // The output of this tap is kept so the source label on the card can be checked
                // against it.
                val mine = d.command("tap ${d.numberAt("category-option", "我的模板")}")
                assertEquals(listOf("早睡计划"), d.titles("library-card-title"), mine)
                assertTrue(mine.contains("text.library-card-source \"我的模板\""), mine)
            }
        }
    }

    @Test
    fun openATemplate() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                d.tap("模板")
                // Opening a library template needs no login and lands on copy-detail with that
                // template's id.
                assertTrue(d.tap("失业重启").startsWith("== pages/copy-detail/index?templateId=jobless-001 =="))
            }
        }
    }

    @Test
    fun aCustomTemplateIsForMembersOnly() {
        syncHarness().use { h ->
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                d.tap("模板")
                d.tap("创建")
                val out = d.tap("创建模板")
                // A logged-in non-member gets the membership modal with the refusal text rather
                // than the editor.
                assertTrue(out.contains("? modal: 开通VIP会员") && out.contains("非会员和游客不能创建或保存自定义模板。"), out)
                d.command("cancel")
                // Lifetime membership is granted directly on the server with an empty expiry
                // string.
                h.setMembership(phone, "lifetime", "active", "")
                // The resume link comes before the retry, so the app holds the new membership when
                // 创建 is tapped again.
                d.command("link sides://resume")
                d.tap("创建")
                assertTrue(d.tap("创建模板").startsWith("== pages/copy-detail/index?createType=template =="))
            }
        }
    }

    @Test
    fun createABranchWithoutATemplateUpToTheLimit() {
        syncHarness().use { h ->
            h.pushAsOtherDevice(phone, *(1..5).map { "sidequest_instances" to branchJson("b$it", "支线$it", "paused", "fixed", "任务$it") }.toTypedArray())
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                d.tap("模板")
                d.tap("创建")
                val out = d.tap("创建支线")
                // The escaped text is the limit message, and it must appear together with the
                // modal title.
                assertTrue(out.contains("? modal: 开通VIP会员") && out.contains("\u975e\u4f1a\u5458\u7528\u6237\u6700\u591a\u540c\u65f6\u5f00\u542f 5 \u6761\u652f\u7ebf"), out)
                d.command("cancel")
                h.setMembership(phone, "lifetime", "active", "")
                d.command("link sides://resume")
                d.tap("创建")
                assertTrue(d.tap("创建支线").startsWith("== pages/copy-detail/index?createType=branch =="))
            }
        }
    }

    @Test
    fun traceListsAllBranchesIncludingClosedOnes() {
        syncHarness().use { h ->
            h.seedThreeBranches(phone)
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                val out = d.tap("支线")
                assertTrue(out.contains("text.history-note \"3 条\""), out)
                // All three seeded branches are listed, the closed one included, and the statuses
                // line up with the titles by position.
                assertEquals(listOf("学琴", "读书", "晨跑"), d.titles("trace-title"))
                assertEquals(listOf("已关闭", "已暂停", "进行中"), d.titles("trace-status"))
                // The in-progress branch's card shows its goal under the 目标 label along with a
                // start line.
                assertTrue(out.contains("\"目标\"") && out.contains("text.trace-goal \"跑完半马\"") && out.contains("支线开始 · "), out)
            }
        }
    }

    @Test
    fun traceStatusFilter() {
        syncHarness().use { h ->
            h.seedThreeBranches(phone)
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                d.tap("支线")
                // With the 已关闭 filter on, the count note drops to 1 and only the closed branch
                // remains.
                val out = d.command("tap ${d.numberAt("trace-filter", "已关闭")}")
                assertTrue(out.contains("text.history-note \"1 条\""), out)
                assertEquals(listOf("学琴"), d.titles("trace-title"))
            }
        }
    }

    @Test
    fun traceOpensABranch() {
        syncHarness().use { h ->
            h.seedThreeBranches(phone)
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                d.tap("支线")
                val out = d.command("tap ${d.numberAt("trace-card")}")
                // The first card, 学琴, opens copy-detail for id b3.
                assertTrue(out.startsWith("== pages/copy-detail/index?id=b3 =="), out)
                assertTrue(out.contains("学琴"), out)
            }
        }
    }
}
