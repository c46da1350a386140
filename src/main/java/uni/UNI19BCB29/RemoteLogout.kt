/*
 * Logs out by clearing the local session first and then, if there was one, calling the server with
 * its access token and a new request id.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts._uO
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise

val logoutRemote = fun(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{
        val session = getAuthSession()
        // Clearing before the request keeps the local logout even if the server call fails. That
        // failure is only logged and never rethrown.
        clearAuthSession()
        if (session == null) return@w
        try {
            await(
                rawRequest(
                    "auth.logout",
                    _uO(),
                    MobileRequestOptions(session.accessToken, makeRequestId(), 5000)
                )
            )
        } catch (e: Throwable) {
            console.warn("[mobile-api] remote logout failed")
        }
    })
}
