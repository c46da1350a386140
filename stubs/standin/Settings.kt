// Part of the stand-ins: their settings, read from stubs/standin.properties, each overridable with -Dkey=value.
package standin

import java.io.File
import java.util.Properties

/**
 * Stand-in settings: stubs/standin.properties (or the file named by -Dstandin.settings), each key
 * overridable by a system property of the same name, read anew on every call so that tests can
 * point a fresh app or server at their own folders and ports.
 */
object Settings {
    private val file: Properties by lazy {
        val props = Properties()
        val path = System.getProperty("standin.settings") ?: "stubs/standin.properties"
        val f = File(path)
        if (f.isFile) {
            f.reader(Charsets.UTF_8).use { props.load(it) }
        } else {
            Settings::class.java.getResourceAsStream("/standin.properties")?.reader(Charsets.UTF_8)?.use { props.load(it) }
        }
        props
    }

    fun get(key: String): String = getOrNull(key) ?: throw IllegalStateException("setting $key is not set")

    fun getOrNull(key: String): String? {
        val raw = System.getProperty(key) ?: file.getProperty(key) ?: return null
        return Regex("\\$\\{([^}]+)}").replace(raw) { get(it.groupValues[1]) }
    }

    fun int(key: String): Int = get(key).trim().toInt()

    fun dir(key: String): File = File(get(key)).also { it.mkdirs() }
}
