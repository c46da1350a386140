// Shared plumbing of the runtime's service stand-ins: data dir, temp files, host map, I/O.
package io.dcloud.uniapp.extapi

import io.dcloud.uts.UTSEventLoop
import standin.Settings
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

internal object ExtapiStandin {
    private val seq = AtomicInteger()

    fun dataDir(): File = Settings.dir("app.dataDir")

    /** A new file name in the data dir's temp folder for kind (choose, compress, download). */
    fun tempFile(kind: String, suffix: String): File {
        val dir = File(dataDir(), "tmp/$kind").apply { mkdirs() }
        return File(dir, "${System.currentTimeMillis()}-${seq.incrementAndGet()}$suffix")
    }

    fun localFile(path: String) = File(path.removePrefix("file://"))

    /** Rewrites url by the longest matching prefix of the app.hostMap setting ("prefix=replacement,..."). */
    fun mapUrl(url: String): String {
        val rule = (Settings.getOrNull("app.hostMap") ?: "").split(",")
            .map { it.trim().split("=", limit = 2) }
            .filter { it.size == 2 && url.startsWith(it[0]) }
            .maxByOrNull { it[0].length } ?: return url
        return rule[1] + url.substring(rule[0].length)
    }

    /** Runs work on an I/O thread; ok or fail (with the first message in the error's causes) run on the event loop. */
    fun <T> io(work: () -> T, ok: (T) -> Unit, fail: (String) -> Unit) = UTSEventLoop.io(work) { r ->
        r.fold(ok) { e -> fail(generateSequence(e) { it.cause }.firstNotNullOfOrNull { it.message } ?: e.javaClass.simpleName) }
    }
}
