package uni.UNI19BCB29

import com.google.gson.JsonObject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AuthRulesTest {
    @Test
    fun theLoginPageChecksThePhoneTheCodeAndThePasswordBeforeSending() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                d.tap("登录")
                // This number is refused, while 13800000021 typed next is accepted.
                d.type("请输入手机号", "12800000000")
                assertTrue(d.tapLoginButton().contains("toast: 请输入中国大陆手机号"))
                d.type("请输入手机号", "13800000021")
                d.type("请输入密码", "  abc  ")
                // Three letters padded with spaces must still fail the six-character rule.
                assertTrue(d.tapLoginButton().contains("toast: 密码至少 6 位"))
                d.tap("验证码登录")
                // A ten-digit number is refused before any code is asked for.
                d.type("请输入手机号", "1380000002")
                assertTrue(d.tap("获取验证码").contains("toast: 请输入中国大陆手机号"))
                d.type("请输入手机号", "13800000021")
                d.type("短信验证码", "123456")
                // A well-formed six-digit code is still refused while no code has been requested
                // for this number.
                assertTrue(d.tapLoginButton().contains("toast: 请先获取验证码"))
                assertTrue(d.tap("获取验证码").contains("60s 后重发"))
                // The countdown blocks a second code.
                val counting = d.command("wait 2000")
                // After two seconds the label must read between 50 and 59 seconds, which leaves
                // slack around the 60-second start.
                assertTrue(Regex("5[0-9]s 后重发").containsMatchIn(counting), counting)
                d.tap("s 后重发")
                // SmsLog records every "[sms] phone code" line the backend prints, so a single
                // entry shows the tap on the countdown sent nothing.
                assertEquals(1, SmsLog.codes.count { it.first == "13800000021" })
                d.type("短信验证码", "12345")
                assertTrue(d.tapLoginButton().contains("toast: 请输入 6 位验证码"))
                // A code asked for one number is not sent with another.
                d.type("请输入手机号", "13800000022")
                d.type("短信验证码", h.smsCode("13800000021"))
                assertTrue(d.tapLoginButton().contains("toast: 请先获取验证码"))
            }
        }
    }

    @Test
    fun anAccessTokenTheBackendRefusesAsExpiredIsRefreshedAndTheRequestSentAgain() {
        // Access tokens live three seconds on the backend, while the app is made to take its token
        // for good for an hour.
        Harness("server.tokenLifetime" to "3").use { h ->
            h.consentedApp().use { d ->
                h.loginBySms(d, "13800000023")
                d.tap("我的")
                d.tap("User 0023")
                d.tap("昵称")
                // Waits just past the three-second lifetime, so the backend already refuses the
                // access token.
                Thread.sleep(3100)
                val session = h.appSession()
                h.setAppSession(session.apply { addProperty("expiresAt", System.currentTimeMillis() + 3_600_000) })
                d.type("请输入昵称", "Past expiry")
                assertTrue(d.tap("保存昵称").contains("toast: 昵称已更新"))
                // Read from the backend's data file, this proves that the retried request reached
                // the backend.
                assertEquals("Past expiry", h.serverUser("13800000023").get("nickname").asString)
                // A new refresh token shows that a refresh happened, rather than the old token
                // being accepted.
                assertNotEquals(session.get("refreshToken").asString, h.appSession().get("refreshToken").asString)
            }
        }
    }

    @Test
    fun aSessionEndedOnTheBackendResetsTheAppToAGuest() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                h.loginBySms(d, "13800000024")
                d.tap("我的")
                // Signed out everywhere: neither the access nor the refresh token works any more.
                h.backendCall("auth.logout", JsonObject(), h.appSession().get("accessToken").asString)
                val out = d.tap("User 0024")
                // The first tap after the logout must report the lost session.
                assertTrue(out.contains("toast: 登录状态已失效，请重新登录"), out)
                d.command("back")
                val me = d.screen()
                // Going back shows the profile page in its guest state.
                assertTrue(me.contains("未登录") && me.contains("登录后可同步打卡数据"), me)
            }
        }
    }
}
