package uni.UNI19BCB29

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import standin.Driver
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO

class SharePosterTest {
    private val phone = "13800000010"
    private val today = LocalDate.now()
    private fun day(offset: Long) = today.plusDays(offset).toString()
    private fun label(offset: Long) = today.plusDays(offset).format(DateTimeFormatter.ofPattern("MM月dd日"))

    /**
     * Two fixed-task branches opened ten days ago, walked today and yesterday, read yesterday: the
     * user logs in once, the data is pushed to the backend with the app's own token (sync.pushBatch),
     * and a fresh app pulls it on launch.
     */
    private fun seededApp(h: Harness): Driver {
        h.consentedApp().use { h.loginBySms(it, phone) }
        val auth = JsonParser.parseString(File(h.dir, "app/storage.json").readText()).asJsonObject["sides-app-auth-v1"].asJsonObject
        fun branch(id: String, title: String, task: String, color: String) = mapOf("instanceId" to id, "templateId" to "own", "title" to title,
            "summary" to "", "goal" to "", "status" to "in_progress", "taskMode" to "fixed", "color" to color, "coverImage" to "", "iconImage" to "",
            "openedAt" to day(-10), "closedAt" to "", "fixedTask" to task, "todayTask" to task)
        fun record(id: String, date: String, content: String) = mapOf("recordId" to "record-$id-$date", "instanceId" to id, "taskDate" to date,
            "content" to content, "userInput" to "", "status" to "completed")
        val items = listOf("sidequest_instances" to branch("walk", "散步", "散步十分钟", "#D89986"), "sidequest_instances" to branch("read", "读书", "读书二十页", "#A7B974"),
            "daily_task_records" to record("walk", day(0), "散步十分钟"), "daily_task_records" to record("walk", day(-1), "散步十分钟"),
            "daily_task_records" to record("read", day(-1), "读书二十页"))
        val ops = items.mapIndexed { i, (collection, data) -> mapOf("operationId" to "op_seed_$i", "collection" to collection, "type" to "upsert", "data" to data, "updatedAt" to "${day(0)}T00:00:00Z") }
        val body = Gson().toJson(mapOf("action" to "sync.pushBatch", "clientRevision" to 0, "operations" to ops))
        val request = HttpRequest.newBuilder(URI("http://127.0.0.1:${h.server.port}/mobileApi")).header("Content-Type", "application/json")
            .header("Authorization", "Bearer " + auth["accessToken"].asString).POST(HttpRequest.BodyPublishers.ofString(body)).build()
        val reply = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()
        assertEquals(5, JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["accepted"].asJsonArray.size(), reply)
        return h.app()
    }

    /** The one image in the album, which must be a readable PNG. */
    private fun albumImage(h: Harness) = File(h.dir, "app/album").listFiles()!!.single().let { assertTrue(it.name.endsWith(".png")); ImageIO.read(it)!! }

    @Test
    fun homePosterShowsTodayAndSavesAnImage() {
        Harness().use { h ->
            seededApp(h).use { d ->
                d.tap("分享")
                val poster = d.command("sheet 1")
                assertTrue(poster.startsWith("== pages/share-poster/index"), poster)
                assertTrue(poster.contains("\"1 / 2\"") && poster.contains("\"2 天\"") && poster.contains("User 0010"), poster)
                assertTrue(poster.contains("\"散步\"") && poster.contains("\"散步十分钟\"") && poster.contains("\"读书二十页\""), poster)
                val saved = d.tap("保存到相册")
                assertTrue(saved.contains("album: saved") && saved.contains("toast: 海报已保存到相册"), saved)
                val image = albumImage(h)
                assertTrue(image.width in 1..375 && image.height > image.width, "${image.width}x${image.height}")
            }
        }
    }

    @Test
    fun daytracePosterKeepsRangeAndCollapsedDays() {
        Harness().use { h ->
            seededApp(h).use { d ->
                d.tap("日迹")
                d.type("本周", "2")
                d.tap(label(-1))
                val poster = d.tap("分享")
                assertTrue(poster.startsWith("== pages/share-poster/index"), poster)
                assertTrue(poster.contains("最近7天 · ${day(-6)} 至 ${day(0)}") && poster.contains("完成 3 / 14 个任务"), poster)
                assertTrue(poster.contains("2 / 2 · 已收起") && poster.contains("\"1 / 2\""), poster)
                assertEquals(2 * 6, Regex("读书 · 读书二十页|散步 · 散步十分钟").findAll(poster).count(), poster)
                assertTrue(d.tap("保存到相册").contains("toast: 海报已保存到相册"))
                albumImage(h)
            }
        }
    }
}
