/*
 * Runs account flows end to end. Each test opens a Harness or syncHarness and closes it with use.
 * The app is driven through a Driver whose tap, type and command calls return the resulting screen
 * as text. Tests check that text, the backend's records (serverUser, serverData, backendCall) and
 * the session kept in app/storage.json. Backend state is seeded over HTTP or set on the harness
 * before or while the app runs. The helpers at the end read and replace that stored session under
 * AUTH_STORAGE_KEY.
 */
package uni.UNI19BCB29

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import standin.Driver
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import java.util.Random
import java.util.concurrent.CountDownLatch
import javax.imageio.ImageIO
import kotlin.concurrent.thread

/**
 * Each test uses its own phone number, from 13800000001 to 13800000012, so accounts and their
 * default nicknames ("User " plus the last four digits) never collide.
 */
class AccountsTest {
    @Test
    fun smsLoginPullsWhatTheBackendHoldsForTheUserAndRelaunchesHome() {
        // No resend cooldown, so that the app can ask for a code right after the other device did.
        syncHarness().use { h ->
            val today = LocalDate.now().toString()
            // The account is created and seeded over HTTP first, so the SMS login below finds data
            // already on the backend for the same number.
            val token = h.signInOverHttp("13800000001")
            h.pushOverHttp(token,
                "templates" to jsonOf("templateId" to "user-template-seed", "name" to "Evening reading", "userCreated" to true, "tasks" to listOf("Read 10 pages")),
                "sidequest_instances" to jsonOf("instanceId" to "instance-seed", "templateId" to "user-template-seed", "title" to "Morning run",
                    "status" to "in_progress", "taskMode" to "fixed", "fixedTask" to "Run 3 km", "openedAt" to today),
                "daily_task_records" to jsonOf("recordId" to "record-seed", "instanceId" to "instance-seed", "taskDate" to today,
                    "content" to "Run 3 km", "userInput" to "Done before work", "status" to "completed"),
                "role_profiles" to jsonOf("age" to "28", "gender" to "", "occupation" to "Designer", "identityTag" to "", "currentStatus" to "", "supplement" to ""))
            h.consentedApp().use { d ->
                d.tap("登录")
                d.tap("验证码登录")
                d.type("请输入手机号", "13800000001")
                assertTrue(d.tap("获取验证码").contains("toast: 验证码已发送"))
                d.type("短信验证码", h.smsCode("13800000001"))
                val asked = d.tap("验证并登录")
                // Before logging in, the app asks about guest data with this modal; the following
                // "ok" confirms it and the login completes.
                assertTrue(asked.contains("? modal: 游客数据提醒"), asked)
                val home = d.command("ok")
                assertTrue(home.startsWith("== pages/index/index ==") && home.contains("toast: 登录成功"), home)
                // The seeded instance and its completed record for today must both be pulled; "1/
                // 1" is matched with its exact quoting and spacing.
                assertTrue(home.contains("User 0001") && home.contains("Morning run") && home.contains("\"1/ 1\""), home)
                assertFalse(home.contains("游客模式"), home)
                assertTrue(d.tap("模板").contains("Evening reading"))
                d.tap("今日")
                d.tap("我的")
                // The role profile's occupation comes back as the input's value on the settings
                // page.
                assertTrue(d.tap("我的设定").contains("value=\"Designer\""))
            }
        }
    }

    @Test
    fun passwordLoginTellsAWrongPasswordFromAMissingOneAndLogsIn() {
        Harness().use { h ->
            val token = h.signInOverHttp("13800000002")
            // Only 13800000002 gets a password; 13800000003 below has none, which is the "not set"
            // case.
            h.backendCall("user.updatePassword", jsonOf("password" to "secret12", "confirmPassword" to "secret12"), token)
            h.consentedApp().use { d ->
                d.tap("登录")
                d.type("请输入手机号", "13800000003")
                d.type("请输入密码", "secret12")
                assertTrue(d.tapLoginButton().contains("? modal: 游客数据提醒"))
                val unset = d.command("ok")
                // With no password on the account, the app tells the user to use a code and
                // switches the active tab to code login, the element at index 3.
                assertTrue(unset.contains("toast: 该账号尚未设置密码，请使用验证码登录"), unset)
                assertTrue(unset.contains("text.login-tab.active [3] \"验证码登录\""), unset)
                d.tap("密码登录")
                d.type("请输入手机号", "13800000002")
                d.type("请输入密码", "secret13")
                d.tapLoginButton()
                val wrong = d.command("ok")
                // A wrong password keeps the app on the login page.
                assertTrue(wrong.contains("toast: 手机号或密码不正确") && wrong.startsWith("== pages/auth/login =="), wrong)
                d.type("请输入密码", "secret12")
                d.tapLoginButton()
                val home = d.command("ok")
                assertTrue(home.startsWith("== pages/index/index ==") && home.contains("toast: 登录成功") && home.contains("User 0002"), home)
            }
        }
    }

    @Test
    fun browsingOnLeavesTheLoginPageAsAGuest() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                d.tap("登录")
                val home = d.tap("先逛逛")
                assertTrue(home.startsWith("== pages/index/index ==") && home.contains("游客模式"), home)
            }
        }
    }

    @Test
    fun aSavedSessionStartsLoggedInRefreshedSyncedAndPushesTodaysAiTask() {
        Harness().use { h ->
            h.consentedApp().use { d -> h.loginBySms(d, "13800000004") }
            // Meanwhile the account became a member and got a branch on another device.
            h.setMembership("13800000004", "lifetime", "active", "")
            val session = h.appSession()
            h.pushOverHttp(session.get("accessToken").asString,
                "sidequest_instances" to jsonOf("instanceId" to "instance-walk", "title" to "Evening walk", "status" to "in_progress",
                    "taskMode" to "ai", "goal" to "Sleep better", "openedAt" to LocalDate.now().toString()))
            // The access token is about to expire when the app starts again.
            h.setAppSession(session.apply { addProperty("expiresAt", System.currentTimeMillis() + 10_000) })
            h.app().use { d ->
                val home = d.screen()
                assertTrue(home.contains("User 0004") && home.contains("Evening walk"), home)
                assertNotEquals(session.get("refreshToken").asString, h.appSession().get("refreshToken").asString)
                // The record key joins the instance id with today's ISO date, for example
                // record-instance-walk-yyyy-MM-dd.
                val record = h.serverUser("13800000004").getAsJsonObject("records").getAsJsonObject("record-instance-walk-${LocalDate.now()}")
                assertEquals("standin", record.get("taskSource").asString)
                assertTrue(record.get("content").asString.startsWith("Step for Evening walk"), record.toString())
                // The home page drawn at start predates today's task; the next visit shows it.
                d.tap("模板")
                assertTrue(d.tap("今日").contains("Step for Evening walk"))
            }
        }
    }

    @Test
    fun aSessionTheBackendNoLongerKnowsStartsAsAGuest() {
        syncHarness().use { h ->
            h.pushAsOtherDevice("13800000005", "sidequest_instances" to """{"instanceId":"instance-old","title":"Morning run","status":"in_progress","taskMode":"fixed","fixedTask":"Run 3 km","openedAt":"${LocalDate.now()}"}""")
            h.consentedApp().use { d -> assertTrue(h.loginBySms(d, "13800000005").contains("Morning run")) }
            // The session was logged out on another device; its access token is still in date.
            h.backendCall("auth.logout", JsonObject(), h.appSession().get("accessToken").asString)
            // The refusal comes back after home has drawn and reloaded, as from a backend in another
            // process: the backend answers nothing for its first 600 ms (it answers under its own lock).
            val held = CountDownLatch(1)
            // The latch is counted down inside the lock, so the await below returns only once the
            // server is held, and the app's first calls are held up behind it.
            thread { synchronized(h.server) { held.countDown(); Thread.sleep(600) } }
            held.await()
            h.app().use { d ->
                val home = d.screen()
                // The refused session leaves no user name and none of the pulled data on screen.
                assertTrue(home.contains("游客模式") && !home.contains("User 0005") && !home.contains("Morning run"), home)
            }
        }
    }

    @Test
    fun theMePageShowsTheAccountAndItsMembershipAfterTheRefresh() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                h.loginBySms(d, "13800000006")
                val free = d.tap("我的")
                assertTrue(free.contains("User 0006") && free.contains("开通VIP解锁AI功能") && !free.contains("\"VIP\""), free)
                // Membership changes on the backend while the app runs; switching tabs and back
                // redraws the page with it.
                h.setMembership("13800000006", "yearly", "active", "2099-12-31")
                d.tap("今日")
                val vip = d.tap("我的")
                assertTrue(vip.contains("\"VIP\"") && vip.contains("会员到期时间：2099-12-31") && vip.contains("续费"), vip)
            }
        }
    }

    @Test
    fun aLargeAvatarIsCompressedUploadedAndShownFromTheBackend() {
        Harness().use { h ->
            val photo = File(h.dir, "photo.png")
            val random = Random(7)
            // A fixed seed makes the noise reproducible; random pixels keep the PNG too large to
            // upload as one piece, which forces compression.
            ImageIO.write(BufferedImage(1024, 1024, BufferedImage.TYPE_INT_RGB).apply {
                for (y in 0 until height) for (x in 0 until width) setRGB(x, y, random.nextInt(0x1000000))
            }, "png", photo)
            h.consentedApp().use { d ->
                openProfile(h, d, "13800000007")
                assertTrue(d.tap("头像").contains("? choose:"))
                val out = d.command("choose ${photo.path}")
                assertTrue(out.contains("toast: 头像已更新"), out)
                val avatar = h.serverUser("13800000007").get("avatar").asString
                assertTrue(avatar.startsWith("cloud://standin-env/users/"), avatar)
                val stored = File(h.dir, "server/assets/" + avatar.substringAfter("standin-env/"))
                val picked = File(h.dir, "app/tmp/choose").listFiles()!!.single()
                // Multiplying bytes by 4/3 estimates the base64 length: a 3,000,000-byte file
                // becomes about 4,000,000 characters. The picked file must exceed the limit and
                // the stored one must fit within it.
                assertTrue(picked.length() * 4 / 3 > MAX_SINGLE_UPLOAD_BASE64_LENGTH.toInt() && stored.length() * 4 / 3 <= MAX_SINGLE_UPLOAD_BASE64_LENGTH.toInt())
                // The screen lists the avatar image's src path; matching its bytes to the stored
                // asset proves that the picture shown is the one uploaded.
                val shown = Regex("""image\.setting-avatar src=(\S+)""").find(d.screen())!!.groupValues[1]
                assertTrue(File(shown).readBytes().contentEquals(stored.readBytes()), shown)
            }
        }
    }

    @Test
    fun theNicknameIsChangedOnTheBackendAndShown() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                openProfile(h, d, "13800000008")
                d.tap("昵称")
                d.type("请输入昵称", "Xiaoman")
                val saved = d.tap("保存昵称")
                assertTrue(saved.contains("toast: 昵称已更新"), saved)
                assertTrue(d.screen().startsWith("== pages/profile/index ==") && d.screen().contains("Xiaoman"))
                assertEquals("Xiaoman", h.serverUser("13800000008").get("nickname").asString)
            }
        }
    }

    @Test
    fun thePhoneNumberIsChangedWithACodeSentToTheNewNumber() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                openProfile(h, d, "13800000009")
                // The row shows the number masked as the first three digits, four asterisks and
                // the last four.
                d.tap("138****0009")
                d.type("请输入新手机号", "13900000009")
                assertTrue(d.tap("获取验证码").contains("toast: 验证码已发送"))
                d.type("短信验证码", h.smsCode("13900000009"))
                val saved = d.tap("验证并修改")
                assertTrue(saved.contains("toast: 手机号已更新"), saved)
                assertTrue(d.screen().contains("139****0009"))
                // The user is looked up by the new number, so the backend record was moved as well
                // as updated.
                assertEquals("13900000009", h.serverUser("13900000009").get("phoneNumber").asString)
            }
        }
    }

    @Test
    fun aNewPasswordIsSetAndThenLogsIn() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                openProfile(h, d, "13800000010")
                d.tap("未设置")
                d.type("请输入新密码", "secret12")
                d.type("请再次输入新密码", "secret12")
                val saved = d.tap("保存密码")
                assertTrue(saved.contains("toast: 密码已更新"), saved)
                assertTrue(d.screen().contains("已设置"))
            }
            // Another device, where the account logs in with the new password.
            File(h.dir, "app/storage.json").delete()
            h.consentedApp().use { d ->
                d.tap("登录")
                d.type("请输入手机号", "13800000010")
                d.type("请输入密码", "secret12")
                d.tapLoginButton()
                val home = d.command("ok")
                assertTrue(home.contains("toast: 登录成功") && home.contains("User 0010"), home)
            }
        }
    }

    @Test
    fun loggingOutFromTheProfileLeavesAGuestHomeAndEndsTheSession() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                openProfile(h, d, "13800000011")
                val token = h.appSession().get("accessToken").asString
                assertTrue(d.tap("退出登录").contains("? modal: 退出登录"))
                d.command("ok")
                // The screen is read after a 2000 ms wait so that the logout and relaunch to home
                // have finished.
                val home = d.command("wait 2000")
                assertTrue(home.startsWith("== pages/index/index ==") && home.contains("游客模式"), home)
                // The token read before logout is now refused.
                assertEquals("UNAUTHORIZED", h.backendCall("user.getMe", JsonObject(), token, expectError = true).get("code").asString)
            }
        }
    }

    @Test
    fun deletingTheAccountNeedsTwoConfirmationsAndRemovesItEverywhere() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                openProfile(h, d, "13800000012")
                assertTrue(d.tap("注销账号").contains("? modal: 注销账号"))
                assertTrue(d.command("ok").contains("? modal: 最后确认"))
                val home = d.command("ok")
                assertTrue(home.contains("toast: 账号已注销") && home.startsWith("== pages/index/index ==") && home.contains("游客模式"), home)
                // Only this test's account existed, so an empty users array means it was removed.
                assertTrue(h.serverData().getAsJsonArray("users").isEmpty)
                assertTrue(h.appSession().entrySet().isEmpty())
            }
        }
    }

    /**
     * Logs in, opens the Me tab, then taps the default nickname, for example 13800000007 gives
     * "User 0007", which leads to the profile page.
     */
    private fun openProfile(h: Harness, d: Driver, phone: String) {
        h.loginBySms(d, phone)
        d.tap("我的")
        d.tap("User " + phone.takeLast(4))
    }
}


/** Taps the login page's submit button (its text is also part of the tab names). */
internal fun Driver.tapLoginButton(): String =
    command("tap " + Regex("""view\.button-primary\.login-button \[(\d+)]""").find(screen())!!.groupValues[1])

/** The session the app keeps in its storage. */
internal fun Harness.appSession(): JsonObject =
    JsonParser.parseString(File(dir, "app/storage.json").readText()).asJsonObject.getAsJsonObject(AUTH_STORAGE_KEY)

/** Replaces the session in the app's storage (the app reads it anew for every request). */
internal fun Harness.setAppSession(session: JsonObject) {
    // The whole storage file is parsed and written back with only the session key replaced, so
    // other stored keys survive.
    val file = File(dir, "app/storage.json")
    file.writeText(JsonParser.parseString(file.readText()).asJsonObject.apply { add(AUTH_STORAGE_KEY, session) }.toString())
}
