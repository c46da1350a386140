// Stand-in for the runtime's file system manager: real files; work runs on an I/O thread and the
// callbacks on the event loop.
package uts.sdk.modules.DCloudUniFileSystemManager

import io.dcloud.uniapp.extapi.ExtapiStandin
import java.util.Base64

/**
 * The runtime's manager also offers writeFile, access, readdir and more; this stub has only
 * readFile, mkdir and getFileInfo.
 */
class FileSystemManager {
    private fun <T> run(name: String, success: ((T) -> Unit)?, fail: ((FileSystemManagerFail) -> Unit)?, work: () -> T) =
        ExtapiStandin.io(work, { success?.invoke(it) }, { fail?.invoke(FileSystemManagerFail("$name:fail $it")) })

    /** data is the base64 or UTF-8 text for those encodings, else the bytes. */
    fun readFile(options: ReadFileOptions) = run("readFile", options.success, options.fail) {
        val bytes = ExtapiStandin.localFile(options.filePath).readBytes()
        ReadFileSuccessResult(when (options.encoding?.lowercase()) {
            null -> bytes
            "base64" -> Base64.getEncoder().encodeToString(bytes)
            "utf-8", "utf8" -> String(bytes, Charsets.UTF_8)
            else -> error("unsupported encoding ${options.encoding}")
        })
    }

    fun mkdir(options: MkDirOptions) = run("mkdir", options.success, options.fail) {
        val dir = ExtapiStandin.localFile(options.dirPath)
        if (dir.exists()) error("file already exists ${options.dirPath}")
        if (!(if (options.recursive) dir.mkdirs() else dir.mkdir())) error("no such file or directory ${options.dirPath}")
        FileManagerSuccessResult("mkdir:ok")
    }

    fun getFileInfo(options: GetFileInfoOptions) = run("getFileInfo", options.success, options.fail) {
        val file = ExtapiStandin.localFile(options.filePath)
        if (!file.isFile) error("no such file or directory ${options.filePath}")
        // Only size is set here; the runtime's result also has a digest, chosen by a
        // digestAlgorithm option this stub lacks.
        GetFileInfoSuccessResult(file.length())
    }
}

class ReadFileOptions(
    val encoding: String? = null,
    val filePath: String,
    val success: ((ReadFileSuccessResult) -> Unit)? = null,
    val fail: ((FileSystemManagerFail) -> Unit)? = null
)

class ReadFileSuccessResult(val data: Any)

class MkDirOptions(
    val dirPath: String,
    val recursive: Boolean = false,
    val success: ((FileManagerSuccessResult) -> Unit)? = null,
    val fail: ((FileSystemManagerFail) -> Unit)? = null
)

class GetFileInfoOptions(
    val filePath: String,
    val success: ((GetFileInfoSuccessResult) -> Unit)? = null,
    val fail: ((FileSystemManagerFail) -> Unit)? = null
)

class FileManagerSuccessResult(val errMsg: String)

class GetFileInfoSuccessResult(val size: Number)

class FileSystemManagerFail(val errMsg: String)
