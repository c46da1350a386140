package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.Date
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.wrapUTSPromise

// The refresh that is running, if any. The backend spends a refresh token on its first answer, so
// a caller that needs a refresh meanwhile (the session check on start and the requests onShow
// sends) waits for this one instead of sending the spent token again.
private var refreshInFlight: UTSPromise<AuthSession>? = null

internal class RefreshAccessTokenLambda {
	suspend fun invoke(): AuthSession {
		refreshInFlight?.let { return await(it) }
		var settled = false
		val next = wrapUTSPromise(suspend {
			try {
				refresh()
			} finally {
				settled = true
				refreshInFlight = null
			}
		})
		// A refresh that failed at once (no session) is not kept.
		if (!settled) {
			refreshInFlight = next
		}
		return await(next)
	}

	private suspend fun refresh(): AuthSession {
		val session = getAuthSession() ?: throw makeApiError("UNAUTHORIZED", "请先登录")
		// Captured before the request so the check after the await can spot a session that was
		// replaced or cleared meanwhile.
		val generation = authSessionGeneration
		val response = await(rawRequest("auth.refresh", _uO(
			"refreshToken" to session.refreshToken
		), MobileRequestOptions()))
		// The session was replaced or cleared while the refresh was in flight
		if (!numberEquals(generation, authSessionGeneration)) {
			throw makeApiError("UNAUTHORIZED", "请先登录")
		}
		val accessToken = response.getString("accessToken") ?: ""
		val refreshToken = response.getString("refreshToken") ?: ""
		// A reply missing either token clears the stored session instead of keeping half of it.
		if (accessToken.length === 0 || refreshToken.length === 0) {
			clearAuthSession()
			throw makeApiError("INVALID_RESPONSE", "登录状态刷新失败")
		}
		// expiresIn is in seconds, with 7200 as the default: 7200 * 1000 ms puts expiresAt two
		// hours after now.
		val expiresIn = response.getNumber("expiresIn") ?: 7200
		val renewed = AuthSession(accessToken = accessToken, refreshToken = refreshToken, expiresAt = Date.now() + expiresIn * 1000, userId = session.userId)
		setStorageSync(AUTH_STORAGE_KEY, renewed)
		return renewed
	}
}
