// Stand-in for the runtime's network module: the options and results of request and downloadFile.
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uts.UTSJSONObject

class RequestOptions<T>(
    val url: String,
    val data: Any? = null,
    val header: UTSJSONObject? = null,
    val method: String? = null,
    val timeout: Number? = null,
    val success: ((RequestSuccess<T>) -> Unit)? = null,
    val fail: ((RequestFail) -> Unit)? = null
)

/**
 * The runtime's result also has header and cookies; this stub omits them.
 */
class RequestSuccess<T>(val data: T?, val statusCode: Number)

class RequestFail(val errMsg: String)

class DownloadFileOptions(
    val url: String,
    val filePath: String? = null,
    val success: ((DownloadFileSuccess) -> Unit)? = null,
    val fail: ((DownloadFileFail) -> Unit)? = null
)

class DownloadFileSuccess(val tempFilePath: String, val statusCode: Number)

class DownloadFileFail(val errMsg: String)
