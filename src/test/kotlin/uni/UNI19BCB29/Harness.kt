package uni.UNI19BCB29

import standin.Driver
import standin.Launcher
import standin.server.BackendServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files

/**
 * The backend stand-in on a free port with fresh folders, and apps started against it the way the
 * console host runs them. The SMS codes the backend prints are read back from standard output.
 */
class Harness : AutoCloseable {
    val dir: File = Files.createTempDirectory("xiaoman-test").toFile()
    val server: BackendServer

    init {
        SmsLog.install()
        System.setProperty("app.dataDir", File(dir, "app").path)
        server = BackendServer(0, File(dir, "server"))
        server.start()
        System.setProperty("server.port", server.port.toString())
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
