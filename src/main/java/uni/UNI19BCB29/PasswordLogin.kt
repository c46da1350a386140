/*
 * Signs in with a phone number and password, sending the device id and API_VERSION with the
 * credentials, and returns the parsed auth result.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts._uO
import io.dcloud.uts.wrapUTSPromise

val loginPassword = fun(phoneNumber: String, password: String): UTSPromise<AuthResult> {
    return wrapUTSPromise(suspend w@{
        var payload = _uO()
        payload["phoneNumber"] = phoneNumber
        payload["password"] = password
        payload["deviceId"] = getDeviceId()
        payload["clientVersion"] = API_VERSION
        val result = parseAuthResult(await(rawRequest("auth.loginPassword", payload, MobileRequestOptions())))
        // The session is saved only after the request and parsing both succeed, so an exception
        // skips this save.
        saveAuthSession(result)
        return@w result
    })
}
