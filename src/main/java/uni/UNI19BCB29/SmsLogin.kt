/*
 * Signs in with an SMS code tied to a challenge id, sending the device id and API_VERSION, and
 * returns the parsed auth result.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts._uO
import io.dcloud.uts.wrapUTSPromise

val loginSms = fun(phoneNumber: String, challengeId: String, code: String): UTSPromise<AuthResult> {
    return wrapUTSPromise(suspend w@{
        var payload = _uO()
        payload["phoneNumber"] = phoneNumber
        payload["challengeId"] = challengeId
        payload["code"] = code
        payload["deviceId"] = getDeviceId()
        payload["clientVersion"] = API_VERSION
        val result = parseAuthResult(await(rawRequest("auth.loginSms", payload, MobileRequestOptions())))
        // Saving runs only when the request and parsing succeed. An exception skips it and
        // propagates to the caller.
        saveAuthSession(result)
        return@w result
    })
}
