// Stand-in for the runtime's uniCloud client: a cloud-object call POSTs {object, method, args} as
// JSON to the endpoint of the first space in the app's UniCloudConfig (through app.hostMap), with
// the app's access token as a Bearer header, and resolves with the JSON reply.
package uts.sdk.modules.DCloudUniCloudClient

import com.google.gson.JsonParser
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.request
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import standin.Settings
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import java.lang.reflect.Type

open class InternalUniCloudConfig {
    open var isDev: Boolean = false
    open var spaceList: String = "[]"
    open var debuggerInfo: String? = null
    open var secureNetworkEnable: Boolean = false
    open var secureNetworkConfig: String? = null
}

/** customUI: the stand-in shows no loading or error UI for a call in any case. */
class UniCloudImportObjectOptions(val customUI: Boolean? = null)

class InternalUniCloudCloudObject(val name: String) {
    fun callMethod0(method: String, args: Any?): UTSPromise<UTSJSONObject> = call(method, args) { it }

    /** The reply parsed into type (a UTSPromise of it). */
    fun _callMethod(method: String, args: Any?, type: Type): Any =
        call(method, args) { JSON.parseType(JSON.stringify(it), type) ?: throw UTSError("uniCloud: $name.$method reply does not fit $type") }

    private fun endpoint(): String {
        val config = Class.forName(Settings.get("app.package") + ".UniCloudConfig").getDeclaredConstructor().newInstance() as InternalUniCloudConfig
        val space = JsonParser.parseString(config.spaceList).asJsonArray.firstOrNull()?.asJsonObject
        return space?.get("endpoint")?.asString ?: throw UTSError("uniCloud: no space with an endpoint in spaceList")
    }

    private fun <T> call(method: String, args: Any?, convert: (UTSJSONObject) -> T): UTSPromise<T> = UTSPromise { resolve, reject ->
        val header = _uO("Content-Type" to "application/json")
        val token = (getStorageSync("sides-app-auth-v1") as? UTSJSONObject)?.getString("accessToken") ?: ""
        if (token.isNotEmpty()) header["Authorization"] = "Bearer $token"
        request(RequestOptions<Any>(
            url = endpoint(), method = "POST", header = header,
            data = _uO("object" to name, "method" to method, "args" to args),
            success = { res ->
                val reply = res.data as? UTSJSONObject
                if (reply == null) reject(UTSError("uniCloud: $name.$method answered HTTP ${res.statusCode}"))
                else try { resolve(convert(reply)) } catch (e: Throwable) { reject(e) }
            },
            fail = { reject(UTSError("uniCloud: $name.$method failed: ${it.errMsg}")) }
        ))
    }
}

open class InternalUniCloudCloudObjectCaller(private val obj: InternalUniCloudCloudObject) {
    fun get_obj(): InternalUniCloudCloudObject = obj

    /** The call's arguments as one JSON array. */
    fun _getArgs(vararg args: Any): Any? = _uA(*args)
}
