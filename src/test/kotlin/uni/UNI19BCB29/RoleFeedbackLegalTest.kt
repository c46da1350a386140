/*
 * Tests the role settings form, its custom tag check, feedback submission with images, and the
 * legal texts for each kind. Role values are typed into fields found by their placeholders, then
 * read back both from the server's user record and from a fresh app start. image writes a
 * solid-colour PNG into the harness directory, and its path is fed to the choose command. Server
 * state is checked after the app closes, through serverData.
 */
package uni.UNI19BCB29

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class RoleFeedbackLegalTest {
    /**
     * The account used for the role and feedback tests.
     */
    private val phone = "13800000105"

    @Test
    fun roleSettingsAreSavedHereAndOnTheBackend() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                d.tap("我的")
                d.tap("去设置")
                // type finds each field by its placeholder, and chips are tapped by their number
                // under text.chip.
                d.type("例如 28", "28")
                d.command("tap ${d.numberAt("text.chip", "女")}")
                d.type("例如 产品经理", "设计师")
                d.command("tap ${d.numberAt("text.chip", "打工人")}")
                d.type("例如 刚毕业", "正在转行")
                d.type("补充一点", "晚上容易焦虑")
                assertTrue(d.tap("保存角色").contains("toast: 已保存"))
            }
            // The first user record holds the role, with all six fields stored as strings.
            val role = h.serverData().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("role")
            assertEquals(mapOf("age" to "28", "gender" to "女", "occupation" to "设计师", "identityTag" to "打工人", "currentStatus" to "正在转行", "supplement" to "晚上容易焦虑"),
                role.keySet().associateWith { role.get(it).asString })
            // A second app start shows the saved values in the form fields.
            h.app().use { d ->
                d.tap("我的")
                val out = d.tap("去设置")
                assertTrue(listOf("value=\"28\"", "value=\"设计师\"", "value=\"正在转行\"", "value=\"晚上容易焦虑\"").all { out.contains(it) }, out)
            }
        }
    }

    @Test
    fun anEmptyCustomTagIsRefused() {
        Harness().use { h ->
            h.consentedApp().use { d ->
                d.tap("我的")
                d.tap("去设置")
                d.tap("自定义")
                // A tag made only of spaces is refused as empty.
                d.type("输入自定义标签", "   ")
                assertTrue(d.tap("确认").contains("toast: 请输入标签"))
            }
        }
    }

    private fun image(h: Harness, name: String, color: Color): String {
        // A 64 by 48 RGB image is filled with a single colour.
        val img = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { this.color = color; fillRect(0, 0, 64, 48); dispose() }
        // The returned path is what the choose command takes.
        return File(h.dir, name).also { ImageIO.write(img, "png", it) }.path
    }

    @Test
    fun feedbackWithThreeImagesIsUploadedAndSubmitted() {
        Harness().use { h ->
            val files = listOf(image(h, "a.png", Color.RED), image(h, "b.png", Color.GREEN), image(h, "c.png", Color.BLUE))
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                d.tap("我的")
                d.tap("反馈")
                val typing = d.type("请描述你遇到的问题", "希望能 ")
                // The counter counts the trailing space, so "希望能 " gives 4 out of 100.
                assertTrue(typing.contains("text.feedback-counter \"4 / 100\""), typing)
                d.type("希望能", "希望能 按周查看打卡")
                for (f in files) {
                    // Each 添加图片 tap opens a file choice, which choose answers with a path.
                    assertTrue(d.tap("添加图片").contains("? choose:"))
                    d.command("choose $f")
                }
                val out = d.tap("提交反馈")
                // After a successful submit, the image counter resets to 0 / 3.
                assertTrue(out.contains("toast: 提交成功") && out.contains("text.feedback-counter \"0 / 3\""), out)
            }
            val feedback = h.serverData().getAsJsonArray("feedback").single().asJsonObject
            assertEquals("希望能 按周查看打卡", feedback.get("content").asString)
            val images = feedback.getAsJsonArray("images").map { it.asString }
            assertEquals(3, images.size)
            // Each stored image name, with the storage prefix removed, must exist as a file under
            // server/assets.
            assertTrue(images.all { File(h.dir, "server/assets/" + it.substringAfter("cloud://standin-env/")).isFile }, images.toString())
        }
    }

    @Test
    fun feedbackNeedsContentAndTakesAtMostThreeImages() {
        Harness().use { h ->
            val file = image(h, "a.png", Color.RED)
            h.consentedApp().use { d ->
                h.loginBySms(d, phone)
                d.tap("我的")
                d.tap("反馈")
                repeat(3) {
                    d.tap("添加图片")
                    d.command("choose $file")
                }
                val full = d.screen()
                // At three images the counter reads 3 / 3 and the add button is gone.
                assertTrue(full.contains("text.feedback-counter \"3 / 3\"") && !full.contains("添加图片"), full)
                assertTrue(d.tap("提交反馈").contains("toast: 请先填写反馈内容"))
            }
            // Submitting without content stores no feedback on the server.
            assertEquals(0, h.serverData().getAsJsonArray("feedback").size())
        }
    }

    @Test
    fun legalTextsByKind() {
        Harness().use { h ->
            h.app().use { d ->
                val terms = d.tap("服务协议")
                assertTrue(terms.contains("text.legal-heading \"服务协议\"") && terms.contains("一、协议说明"), terms)
                d.tap("‹")
                val privacy = d.tap("隐私政策")
                assertTrue(privacy.startsWith("== pages/legal/index?kind=privacy ==") && privacy.contains("一、我们如何保护你的信息"), privacy)
                d.tap("‹")
                d.tap("同意并继续")
                h.loginBySms(d, phone)
                d.tap("我的")
                d.command("tap ${d.numberAt("profile-action-button")}")
                val membership = d.tap("《会员服务协议》")
                // The membership agreement opens from the membership page under its own kind.
                assertTrue(membership.startsWith("== pages/legal/index?kind=membership ==") && membership.contains("text.legal-title \"会员服务协议\"") && membership.contains("一、服务说明"), membership)
                // Its text differs from the terms of service.
                assertFalse(membership.contains("一、协议说明"), membership)
            }
        }
    }
}
