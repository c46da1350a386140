/*
 * Reloads the current user through getMe and applies it, but only while the same user stays signed
 * in before and after the request.
 */
package uni.UNI19BCB29

import io.dcloud.uts.await

internal class RefreshCurrentUserLambda {
	suspend fun invoke() {
		val userId = ensureState().user.userId
		if (!authenticatedUserMatches(userId)) {
			return
		}
		val user = await(getMe())
		if (!authenticatedUserMatches(userId)) {
			return
		}
		applyApiUser(user, false)
	}
}
