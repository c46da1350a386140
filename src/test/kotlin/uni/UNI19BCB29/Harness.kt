package uni.UNI19BCB29

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.jupiter.api.Assertions.assertEquals
import standin.Driver
import standin.Launcher
import standin.server.BackendServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.file.Files
import java.time.Instant

/**
 * The backend stand-in on a free port with fresh folders, and apps started against it the way the
 * console host runs them. The SMS codes the backend prints are read back from standard output.
 */
class Harness(private vararg val settings: Pair<String, String>) : AutoCloseable {
    val dir: File = Files.createTempDirectory("xiaoman-test").toFile()
    var server: BackendServer = startServer(0)

    init {
        SmsLog.install()
        System.setProperty("app.dataDir", File(dir, "app").path)
        System.setProperty("server.port", server.port.toString())
    }

    /** The backend on port over this harness's data folder, made with its settings (e.g.
     *  "server.smsCooldown" to "0"; the backend reads them when it is made). */
    fun startServer(port: Int): BackendServer {
        val old = settings.map { it.first to System.getProperty(it.first) }
        settings.forEach { System.setProperty(it.first, it.second) }
        try {
            return BackendServer(port, File(dir, "server")).also { it.start() }
        } finally {
            old.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
        }
    }

    fun app(): Driver = Launcher.start()

    fun smsCode(phone: String): String = SmsLog.codes.lastOrNull { it.first == phone }?.second ?: throw AssertionError("no code sent to $phone")

    override fun close() {
        server.stop()
        dir.deleteRecursively()
    }
}

/** Taps the first element with a handler that shows text. */
fun Driver.tap(text: String): String = command("tap ${number(text)}")

/** Types text into the input whose value or placeholder shows hint. */
fun Driver.type(hint: String, text: String): String = command("input ${number(hint)} $text")

/** Creates a blank fixed-task branch from the library's create menu; lands on home. */
fun createBranch(d: Driver, name: String, task: String): String {
    d.tap("模板")
    d.tap("创建")
    d.tap("创建支线")
    d.type("给它起个名字", name)
    d.type("每天都做的那件小事", task)
    return d.tap("开启支线")
}

/** A started app that has accepted the privacy terms (the first start asks for them). */
fun Harness.consentedApp(): Driver = app().also { it.tap("同意并继续") }

/** Logs in with an SMS code from the home page of a started app; lands on the home page again. */
fun Harness.loginBySms(d: Driver, phone: String): String {
    d.tap("登录")
    d.tap("验证码登录")
    d.type("请输入手机号", phone)
    d.tap("获取验证码")
    d.type("短信验证码", smsCode(phone))
    val out = d.tap("验证并登录")
    return if (out.contains("游客数据提醒")) out + d.command("ok") else out
}

object SmsLog {
    val codes = java.util.concurrent.CopyOnWriteArrayList<Pair<String, String>>()
    private var installed = false

    @Synchronized
    fun install() {
        if (installed) return
        installed = true
        val original = System.out
        val line = ByteArrayOutputStream()
        System.setOut(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) = synchronized(line) {
                line.write(b)
                if (b == '\n'.code) {
                    val text = line.toString(Charsets.UTF_8)
                    original.print(text)
                    line.reset()
                    Regex("""\[sms] (\d+) code (\d+)""").find(text)?.let { codes.add(it.groupValues[1] to it.groupValues[2]) }
                }
            }
        }, true, "UTF-8"))
    }
}

/** The number of the first numbered screen line that shows `what` (a tag, class or id) and text. */
fun Driver.numberAt(what: String, text: String = ""): Int {
    val line = screen().lines().firstOrNull { it.contains(what) && it.contains(" [") && it.contains(text) }
        ?: throw AssertionError("no numbered line shows $what $text in\n${screen()}")
    return Regex("""\[(\d+)]""").find(line)!!.groupValues[1].toInt()
}

/** The backend's data file as JSON. */
fun Harness.serverData(): JsonObject = JsonParser.parseString(File(dir, "server/server.json").readText()).asJsonObject

fun jsonOf(vararg pairs: Pair<String, Any?>) = JsonObject().apply { for ((k, v) in pairs) add(k, com.google.gson.Gson().toJsonTree(v)) }

/** Posts one action to the backend stand-in as another client would; its data, or its error when expectError. */
fun Harness.backendCall(action: String, body: JsonObject, token: String = "", expectError: Boolean = false): JsonObject {
    body.addProperty("action", action)
    val request = HttpRequest.newBuilder(URI("http://127.0.0.1:${server.port}/mobileApi")).header("Content-Type", "application/json")
        .apply { if (token.isNotEmpty()) header("Authorization", "Bearer $token") }
        .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build()
    val reply = JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).asJsonObject
    assertEquals(!expectError, reply.get("success").asBoolean, reply.toString())
    return reply.getAsJsonObject(if (expectError) "error" else "data")
}

/** Signs in over HTTP with an SMS code, as another device would; the access token. */
fun Harness.signInOverHttp(phone: String): String {
    val challenge = backendCall("auth.sendCode", jsonOf("phoneNumber" to phone, "scene" to "login")).get("challengeId").asString
    return backendCall("auth.loginSms", jsonOf("phoneNumber" to phone, "challengeId" to challenge, "code" to smsCode(phone), "deviceId" to "other-device"))
        .get("accessToken").asString
}

/** Pushes one upsert per (collection, data) to the user's stores over HTTP. */
fun Harness.pushOverHttp(token: String, vararg changes: Pair<String, JsonObject>) {
    val operations = JsonArray()
    changes.forEachIndexed { i, (collection, data) ->
        operations.add(jsonOf("operationId" to "op-seed-$i", "collection" to collection, "type" to "upsert", "data" to data, "updatedAt" to Instant.now().toString()))
    }
    val result = backendCall("sync.pushBatch", jsonOf("clientRevision" to 0, "operations" to operations), token)
    assertEquals(changes.size, result.getAsJsonArray("accepted").size(), result.toString())
}

/** Signs phone in on the backend as another device of the user would and upserts items there, each a
 *  sync collection and the item's JSON. The app can sign in with a code after it only if the backend
 *  was made with server.smsCooldown 0. */
fun Harness.pushAsOtherDevice(phone: String, vararg items: Pair<String, String>) =
    pushOverHttp(signInOverHttp(phone), *items.map { it.first to JsonParser.parseString(it.second).asJsonObject }.toTypedArray())


/** Test-only, and the only way anything here becomes paid (no payment completes in the stand-ins):
 *  the backend is stopped, its data file edited, and it starts again on the same port. */
fun Harness.editServerData(edit: (JsonObject) -> Unit) {
    val port = server.port
    server.stop()
    val file = File(dir, "server/server.json")
    val data = JsonParser.parseString(file.readText()).asJsonObject
    edit(data)
    file.writeText(data.toString())
    server = startServer(port)
}

private fun userOf(data: JsonObject, phone: String) =
    data.getAsJsonArray("users").map { it.asJsonObject }.single { it.get("phoneNumber").asString == phone }

/** Makes the user of phone a member of the given type, status and expiry date on the backend. */
fun Harness.setMembership(phone: String, type: String, status: String, expireAt: String) = editServerData { data ->
    userOf(data, phone).apply {
        addProperty("membershipType", type)
        addProperty("membershipStatus", status)
        addProperty("membershipExpireAt", expireAt)
    }
}

/** Marks the orders of phone's user paid, at their creation time. */
fun Harness.markOrdersPaid(phone: String) = editServerData { data ->
    val userId = userOf(data, phone).get("userId").asString
    data.getAsJsonArray("orders").map { it.asJsonObject }.filter { it.get("userId").asString == userId }.forEach {
        it.addProperty("status", "paid")
        it.add("paidAt", it.get("createdAt"))
    }
}

/** The backend's record of the user with this phone number. */
fun Harness.serverUser(phone: String): JsonObject = userOf(serverData(), phone)
