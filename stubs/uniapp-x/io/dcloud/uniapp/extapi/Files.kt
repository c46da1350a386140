// Stand-in for the runtime's file system entry points: the manager works on real paths, and the
// user data folder is "user" in app.dataDir.
package io.dcloud.uniapp.extapi

import uts.sdk.modules.DCloudUniFileSystemManager.FileSystemManager
import java.io.File

object env {
    val USER_DATA_PATH: String
        get() = File(ExtapiStandin.dataDir(), "user").apply { mkdirs() }.absolutePath
}

fun getFileSystemManager(): FileSystemManager = FileSystemManager()
