/*
 * Drives the app and checks its screen text step by step: consent is asked on a first start and
 * kept on the next, the network-error toast shows once the backend is stopped, and deep links open
 * their pages. Each test opens its own Harness and closes it, and every app started from it,
 * through use.
 */
package uni.UNI19BCB29

import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {
    @Test
    fun firstStartAsksForConsentAndTheNextStartKeepsIt() {
        Harness().use { h ->
            h.app().use { d ->
                val first = d.screen()
                // These asserts tell which page is showing from the "== route ==" header that the
                // screen text starts with.
                assertTrue(first.startsWith("== pages/index/index =="), first)
                assertTrue(first.contains("服务协议与隐私政策"), first)
                d.tap("同意并继续")
                assertFalse(d.screen().contains("服务协议与隐私政策"))
                assertTrue(d.tap("模板").startsWith("== pages/library/index =="))
            }
            h.app().use { d ->
                val again = d.screen()
                assertFalse(again.contains("服务协议与隐私政策"), again)
                // Nobody signed in during the first start, so the second start shows guest mode
                // (游客模式) and no consent text.
                assertTrue(again.contains("游客模式"), again)
            }
        }
    }

    @Test
    fun aRequestThatCannotReachTheBackendShowsTheNetworkError() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                h.server.stop()
                d.tap("登录")
                d.tap("验证码登录")
                d.type("请输入手机号", "13800000009")
                val out = d.tap("获取验证码")
                assertTrue(out.contains("toast: 网络连接失败，请稍后重试"), out)
            }
        }
    }

    @Test
    fun aUniversalLinkOpensItsPageAndTheRedirectSchemeGoesHome() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                assertTrue(d.command("link https://links.app.example/ulink?url=%2Fpages%2Fme%2Findex").startsWith("== pages/me/index =="))
                assertTrue(d.command("link sides://redirect/pages/index/index").startsWith("== pages/index/index =="))
                // The same scheme on a later show does not send the user home again.
                d.tap("模板")
                assertTrue(d.command("link sides://redirect/pages/index/index").startsWith("== pages/library/index =="))
            }
        }
    }
}
