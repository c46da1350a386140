/*
 * Sends an authorized request for the given action and payload and parses the user it returns.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

val parseUpdatedUser = fun(action: String, payload: UTSJSONObject): UTSPromise<ApiUser> {
    return wrapUTSPromise(suspend w@{
        val response = await(authorizedRequest(action, payload, ""))
        // When the response has no user object, the whole response is parsed as the user.
        return@w parseUser(response.getJSON("user") ?: response)
    })
}
