/*
 * Sends the new password and its confirmation as an authorized user.updatePassword request and
 * returns the JSON response.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.await

internal suspend fun updatePasswordBody(password: String, confirmPassword: String): UTSJSONObject {
    val payload = _uO()
    payload.set("password", password)
    payload.set("confirmPassword", confirmPassword)
    return await(authorizedRequest("user.updatePassword", payload, ""))
}
