/*
 * Checks the share posters for the home page and the 日迹 page, and that saving writes one readable
 * PNG into the app's album directory. seededApp pushes two fixed-task branches and three task
 * records from another device, then opens and logs in. The records are walk today and yesterday,
 * and read yesterday, so today one of two is done. day turns a day offset into the ISO date text
 * the poster prints.
 */
package uni.UNI19BCB29

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import standin.Driver
import java.io.File
import java.time.LocalDate
import javax.imageio.ImageIO

class SharePosterTest {
    private val phone = "13800000010"
    private val today = LocalDate.now()
    private fun day(offset: Long) = today.plusDays(offset).toString()

    /**
     * Two fixed-task branches, walked today and yesterday, read yesterday, pushed to the backend by
     * another device of the user; the app pulls them when the user logs in.
     */
    private fun seededApp(h: Harness): Driver {
        h.pushAsOtherDevice(phone, "sidequest_instances" to branchJson("walk", "散步", "in_progress", "fixed", "散步十分钟"),
            "sidequest_instances" to branchJson("read", "读书", "in_progress", "fixed", "读书二十页"),
            "daily_task_records" to recordJson("walk", today, "散步十分钟"), "daily_task_records" to recordJson("walk", today.minusDays(1), "散步十分钟"),
            "daily_task_records" to recordJson("read", today.minusDays(1), "读书二十页"))
        // Login comes after the app opens, and that is when the pushed data is pulled in.
        return h.consentedApp().also { h.loginBySms(it, phone) }
    }

    /** The one image in the album, which must be a readable PNG. */
    private fun albumImage(h: Harness) = File(h.dir, "app/album").listFiles()!!.single().let { assertTrue(it.name.endsWith(".png")); ImageIO.read(it)!! }

    @Test
    fun homePosterShowsTodayAndSavesAnImage() {
        syncHarness().use { h ->
            seededApp(h).use { d ->
                d.tap("分享")
                // The share action sheet entry at index 1 opens the poster page.
                val poster = d.command("sheet 1")
                assertTrue(poster.startsWith("== pages/share-poster/index"), poster)
                // 1 / 2 is today's progress, with walk done and read not, and 2 天 matches walk's
                // two days of records.
                assertTrue(poster.contains("\"1 / 2\"") && poster.contains("\"2 天\"") && poster.contains("User 0010"), poster)
                assertTrue(poster.contains("\"散步\"") && poster.contains("\"散步十分钟\"") && poster.contains("\"读书二十页\""), poster)
                val saved = d.tap("保存到相册")
                assertTrue(saved.contains("album: saved") && saved.contains("toast: 海报已保存到相册"), saved)
                val image = albumImage(h)
                // The saved image is at most 375 wide and taller than it is wide.
                assertTrue(image.width in 1..375 && image.height > image.width, "${image.width}x${image.height}")
            }
        }
    }

    @Test
    fun daytracePosterKeepsRangeAndCollapsedDays() {
        syncHarness().use { h ->
            seededApp(h).use { d ->
                d.tap("日迹")
                d.type("本周", "2")
                d.tap(dayLabel(today.minusDays(1)))
                val poster = d.tap("分享")
                assertTrue(poster.startsWith("== pages/share-poster/index"), poster)
                // Over 7 days, 2 branches give 14 tasks, and the 3 records make 3 done.
                assertTrue(poster.contains("最近7天 · ${day(-6)} 至 ${day(0)}") && poster.contains("完成 3 / 14 个任务"), poster)
                // Yesterday, tapped on the 日迹 page, appears collapsed with both tasks done, while
                // today shows 1 / 2.
                assertTrue(poster.contains("2 / 2 · 已收起") && poster.contains("\"1 / 2\""), poster)
                // The six days not collapsed each list both branches, giving 12 lines.
                assertEquals(2 * 6, Regex("读书 · 读书二十页|散步 · 散步十分钟").findAll(poster).count(), poster)
                assertTrue(d.tap("保存到相册").contains("toast: 海报已保存到相册"))
                albumImage(h)
            }
        }
    }
}
