// Stand-in for the runtime's key-value storage: every key lives in one JSON file, storage.json in
// app.dataDir.
package io.dcloud.uniapp.extapi

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.dcloud.uts.JSON
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption

private val storageLock = Any()

private fun storageFile() = File(ExtapiStandin.dataDir(), "storage.json")

private fun readStorage(): JsonObject {
    val f = storageFile()
    return if (f.isFile) JsonParser.parseString(f.readText()).asJsonObject else JsonObject()
}

private fun writeStorage(all: JsonObject) {
    val f = storageFile()
    val tmp = File(f.path + ".tmp")
    tmp.writeText(all.toString())
    Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
}

/** The stored value (a fresh copy: UTSJSONObject, UTSArray, String, Number or Boolean), or null if the key is absent. */
fun getStorageSync(key: String): Any? = synchronized(storageLock) { readStorage().get(key) }?.let { JSON.parse(it.toString()) }

fun setStorageSync(key: String, data: Any?) {
    val value = JsonParser.parseString(JSON.stringify(data))
    synchronized(storageLock) { writeStorage(readStorage().apply { add(key, value) }) }
}

fun removeStorageSync(key: String) {
    synchronized(storageLock) { writeStorage(readStorage().apply { remove(key) }) }
}
