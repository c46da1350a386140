/*
 * Waits for prepareUploadImage, then sends its file name, a content type derived from that name,
 * the purpose and its base64 data as file.upload, and returns cloudFileId of the response.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.await

suspend fun uploadImageToSidesCloudRequest(filePath: String, fileName: String, purpose: String): String {
    val prepared = await<PreparedUploadImage>(prepareUploadImage(filePath, fileName));
    val payload = _uO();
    payload.set("fileName", prepared.fileName);
    payload.set("contentType", imageContentType(prepared.fileName));
    payload.set("purpose", purpose);
    payload.set("fileBase64", prepared.base64);
    val response = await<UTSJSONObject>(authorizedRequest("file.upload", payload, "", 60000));
    return cloudFileId(response);
}
