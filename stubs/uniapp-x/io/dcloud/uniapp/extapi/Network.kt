// Stand-in for the runtime's request and downloadFile: real HTTP (java.net.http) to the URL after
// app.hostMap.
package io.dcloud.uniapp.extapi

import com.google.gson.JsonParser
import io.dcloud.uts.JSON
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

private val http: HttpClient by lazy {
    HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).connectTimeout(Duration.ofSeconds(15)).build()
}

private fun jsonEntries(value: Any) = JsonParser.parseString(JSON.stringify(value)).asJsonObject.entrySet()
    .map { (k, v) -> k to if (v.isJsonPrimitive) v.asString else v.toString() }

/** Sends the request; success gets the body parsed as JSON (or the text) and the status, fail gets errMsg. */
@Suppress("UNCHECKED_CAST")
fun <T> request(options: RequestOptions<T>) {
    val method = (options.method ?: "GET").uppercase()
    var url = ExtapiStandin.mapUrl(options.url)
    val data = options.data
    var body: String? = null
    if (data != null && method == "GET") {
        val query = if (data is String) data else jsonEntries(data).joinToString("&") { (k, v) ->
            URLEncoder.encode(k, Charsets.UTF_8) + "=" + URLEncoder.encode(v, Charsets.UTF_8)
        }
        url += (if ('?' in url) "&" else "?") + query
    } else if (data != null) {
        body = if (data is String) data else JSON.stringify(data)
    }
    val headers = options.header?.let { jsonEntries(it) } ?: emptyList()
    val timeout = Duration.ofMillis((options.timeout ?: 60000).toLong())
    ExtapiStandin.io({
        val req = HttpRequest.newBuilder(URI(url)).timeout(timeout)
            .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
        if (body != null && headers.none { it.first.equals("content-type", true) }) req.header("Content-Type", "application/json")
        headers.forEach { (k, v) -> req.header(k, v) }
        http.send(req.build(), HttpResponse.BodyHandlers.ofString())
    }, { res ->
        val text = res.body()
        // Success gets only data and statusCode; the runtime's result also has header and cookies.
        // A body that parses as JSON always becomes an object here, whatever dataType the options
        // ask for.
        options.success?.invoke(RequestSuccess((JSON.parse(text) ?: text) as T?, res.statusCode()))
    }, { options.fail?.invoke(RequestFail("request:fail $it")) })
}

/** Downloads to filePath (or a temp file of the data dir); a body is saved only with a 2xx status. */
fun downloadFile(options: DownloadFileOptions) {
    val url = ExtapiStandin.mapUrl(options.url)
    ExtapiStandin.io({
        // The timeout is fixed at 120 seconds, and any timeout in options is not read, unlike the
        // runtime's downloadFile.
        val req = HttpRequest.newBuilder(URI(url)).timeout(Duration.ofSeconds(120)).GET().build()
        val res = http.send(req, HttpResponse.BodyHandlers.ofByteArray())
        var path = ""
        if (res.statusCode() in 200..299) {
            val name = (URI(url).path ?: "").substringAfterLast('/')
            val file = options.filePath?.let { ExtapiStandin.localFile(it) }
                ?: ExtapiStandin.tempFile("download", if ('.' in name) "." + name.substringAfterLast('.') else "")
            file.absoluteFile.parentFile.mkdirs()
            file.writeBytes(res.body())
            path = options.filePath ?: file.path
        }
        DownloadFileSuccess(path, res.statusCode())
    }, { options.success?.invoke(it) }, { options.fail?.invoke(DownloadFileFail("downloadFile:fail $it")) })
}
