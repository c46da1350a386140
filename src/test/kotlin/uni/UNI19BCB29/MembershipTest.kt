/*
 * Covers the membership page: plan and price display, a purchase that creates an order whose
 * payment never completes, restore on Android and in iOS mode, paged purchase records, and a
 * network failure while ordering. Tests change server state directly with setMembership,
 * markOrdersPaid and editServerData. They read it back through serverData to check orders,
 * payments and users. openMembership is the entry route, and most steps after it assert on the
 * screen text a tap returns.
 */
package uni.UNI19BCB29

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import standin.Driver

class MembershipTest {
    /** Me → the membership button (its text changes with the membership). */
    private fun Driver.openMembership(): String {
        tap("我的")
        return command("tap " + Regex("profile-action-button \\[(\\d+)]").find(screen())!!.groupValues[1])
    }

    @Test
    fun plansPricesAndTheCurrentMembershipShow() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                h.loginBySms(d, "13800000001")
                val page = d.openMembership()
                assertTrue(page.startsWith("== pages/membership/index =="), page)
                // A non-member sees all three plans with prices and terms, and the pay button
                // starts on Lifetime.
                for (text in listOf("Lifetime", "¥198", "永久有效", "Yearly", "¥98", "有效期 1 年", "Monthly", "¥12", "有效期 1 个月", "支付宝购买 Lifetime · ¥198")) {
                    assertTrue(page.contains(text), text)
                }
                assertFalse(page.contains("当前套餐"), page)
                // After membership is set on the server, going to the records page and back makes
                // the page render again with the current plan.
                h.setMembership("13800000001", "lifetime", "active", "")
                d.tap("查看购买记录")
                val member = d.command("back")
                for (text in listOf("当前会员权益已生效", "当前套餐", "已开通终身会员")) assertTrue(member.contains(text), text)
                assertTrue(d.tap("已开通终身会员").contains("toast: 你已开通终身会员"))
            }
        }
    }

    @Test
    fun buyingCreatesTheBusinessOrderButThePaymentNeverCompletes() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                h.loginBySms(d, "13800000002")
                // A yearly membership with an expiry date appears in the page's status line.
                h.setMembership("13800000002", "yearly", "active", "2099-12-31")
                assertTrue(d.openMembership().contains("当前会员有效至 2099-12-31"))
                // Paying is refused with a toast until the agreement is ticked.
                assertTrue(d.tap("支付宝购买").contains("toast: 请先阅读并同意相关协议"))
                d.tap("我已阅读并同意")
                assertTrue(d.tap("支付宝购买").contains("? modal: 确认购买终身卡"))
                d.command("cancel")
                // Cancelling the confirm modal creates no order.
                assertEquals(0, h.serverData().getAsJsonArray("orders").size())

                d.tap("支付宝购买")
                // Confirming creates the order, but payment fails with code 503, and the pay
                // button comes back with its label.
                val failed = d.command("ok")
                assertTrue(failed.contains("toast: The payment cannot be completed here: no payment provider is available（错误码 503）"), failed)
                assertTrue(failed.contains("支付宝购买 Lifetime · ¥198"), failed)
                val data = h.serverData()
                val order = data.getAsJsonArray("orders").single().asJsonObject
                // The order stays unpaid for Alipay, and totalFee 19800 is ¥198 counted in
                // hundredths.
                assertEquals(listOf("lifetime", "alipay", "unpaid", "19800"), listOf("planId", "provider", "status", "totalFee").map { order.get(it).asString })
                val payment = data.getAsJsonArray("payments").single().asJsonObject
                assertEquals(order.get("orderId"), payment.get("orderId"))
                assertEquals("not_completed", payment.get("status").asString)
                // The failed payment leaves the user's yearly membership unchanged.
                assertEquals("yearly", data.getAsJsonArray("users").single().asJsonObject.get("membershipType").asString)
            }
        }
    }

    @Test
    fun restoreIsNotOfferedOnAndroid() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                h.loginBySms(d, "13800000003")
                val page = d.openMembership()
                assertTrue(page.contains("支付宝购买说明"), page)
                assertFalse(page.contains("恢复购买"), page)
            }
        }
    }

    @Test
    fun restoreInIosModeFindsNothingToRestore() {
        // The platform property switches the app into iOS mode, and the finally block clears it so
        // later tests run as Android.
        System.setProperty("app.platform", "ios")
        try {
            Harness().use { h ->
                h.consentedApp().use { d ->
                    h.loginBySms(d, "13800000006")
                    // An Apple IAP order is created straight through the backend with the app's
                    // access token and marked paid; the membership is read before restore so it
                    // can be compared afterwards.
                    h.backendCall("payment.createOrder", jsonOf("planId" to "yearly", "provider" to "appleiap"), h.appSession().get("accessToken").asString)
                    h.markOrdersPaid("13800000006")
                    val membership = h.serverUser("13800000006").get("membershipType")
                    d.openMembership()
                    val out = d.tap("恢复购买")
                    // The escaped toast is the nothing-to-restore message, and the page must still
                    // show no current plan.
                    assertTrue(out.contains("toast: \u6ca1\u6709\u53ef\u6062\u590d\u7684\u8d2d\u4e70") && !out.contains("当前套餐"), out)
                    assertEquals(membership, h.serverUser("13800000006").get("membershipType"))
                }
            }
        } finally {
            System.clearProperty("app.platform")
        }
    }

    @Test
    fun purchaseRecordsListPaidOrdersPageByPage() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                h.loginBySms(d, "13800000004")
                d.openMembership()
                // With no purchases, the records page shows its escaped empty-state text.
                assertTrue(d.tap("查看购买记录").contains("\u8fd8\u6ca1\u6709\u8d2d\u4e70\u8bb0\u5f55"))
                d.command("back")
                d.tap("我已阅读并同意")
                // Each of the 21 taps creates an unpaid order, because the payment fails, and
                // markOrdersPaid then marks all of them paid.
                repeat(21) { d.tap("支付宝购买") }
                h.markOrdersPaid("13800000004")
                // The latest order was paid at an earlier price than the plan's current one.
                h.editServerData { it.getAsJsonArray("orders").last().asJsonObject.addProperty("totalFee", 8800) }
                val first = d.tap("查看购买记录")
                // The first page holds 20 order cards out of 21.
                assertEquals(20, Regex("view\\.order-card").findAll(first).count(), first)
                assertTrue(first.contains("\u8d2d\u4e70\u6e20\u9053\uff1aAlipay") && first.contains("¥198") && first.contains("\"¥88\""), first)
                // Tapping the escaped load-more label brings in the 21st card, and the label then
                // disappears because nothing is left to load.
                val all = d.tap("\u52a0\u8f7d\u66f4\u591a")
                assertEquals(21, Regex("view\\.order-card").findAll(all).count(), all)
                assertFalse(all.contains("\u52a0\u8f7d\u66f4\u591a"), all)
            }
        }
    }

    @Test
    fun anOrderThatCannotBeCreatedUnlocksThePageWithTheNetworkError() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                h.loginBySms(d, "13800000005")
                d.openMembership()
                d.tap("我已阅读并同意")
                // Stopping the server makes createOrder fail at the network level.
                h.server.stop()
                val out = d.tap("支付宝购买")
                assertTrue(out.contains("toast: 网络连接失败，请稍后重试"), out)
                // The pay button is back with its full label, so the page is no longer locked
                // after the failure.
                assertTrue(out.contains("view.pay-button [") && out.contains("支付宝购买 Lifetime · ¥198"), out)
            }
        }
    }
}
