/*
 * Decides whether the stored login session is still usable, and refreshes the access token when it
 * is close to expiry.
 */
package uni.UNI19BCB29

import io.dcloud.uts.Date
import io.dcloud.uts.UTSError
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus

// 本地登录态校验。
suspend fun checkSessionValid(): Boolean {
    val authSession = getAuthSession();
    if (authSession == null) {
        return false;
    }
    // Requires more than 30 seconds of validity left; a session expiring in 20 seconds goes on to
    // refresh.
    if (authSession.expiresAt > Date.now() + 30000) {
        return true;
    }
    try {
        refreshAccessToken().await();
        return true;
    }
    catch (e: Throwable) {
        // When the refresh fails, the session is cleared and notifySessionExpired is called before
        // returning false.
        clearAuthSession();
        notifySessionExpired(e as UTSError);
        return false;
    }
}
