/*
 * Syncs the signed-in user's profile and then their membership state from the backend into local
 * state. After each await, the code checks that the same user is still authenticated, so a late
 * result is dropped after a logout or account switch. A failing getMe is only logged and
 * membership is still fetched, while errors from getMembershipState propagate to the caller.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSError
import io.dcloud.uts.await
import io.dcloud.uts.console

internal class RefreshMembershipStateLambda {
	suspend fun invoke() {
		val userId = ensureState().user.userId
		if (!authenticatedUserMatches(userId)) {
			return
		}
		try {
			val fresh = await(getMe())
			if (!authenticatedUserMatches(userId)) {
				return
			}
			applyApiUser(fresh, false)
		} catch (e: Throwable) {
			if (!authenticatedUserMatches(userId)) {
				return
			}
			console.warn("[app-sync] getMe during membership refresh failed: " + apiErrorMessage(e as UTSError))
		}
		if (!authenticatedUserMatches(userId)) {
			return
		}
		// Read after getMe is applied so the fallbacks below start from the refreshed profile.
		val user = ensureState().user
		val response = await(getMembershipState())
		if (!authenticatedUserMatches(userId)) {
			return
		}
		val json = response.getJSON("membership") ?: return
		val type = json.getString("type") ?: ""
		val status = json.getString("status") ?: ""
		val expireAt = json.getString("expireAt") ?: ""
		// A missing or empty field keeps the current value, for example type "" keeps
		// user.membershipType.
		val membershipType = if (type.length > 0) type else user.membershipType
		val membershipStatus = if (status.length > 0) status else user.membershipStatus
		val membershipExpireAt = if (expireAt.length > 0) expireAt else user.membershipExpireAt
		val isVipValue = json.getBoolean("isVip") ?: user.isVip
		// The status label is "VIP" when isVipValue is true and the free-trial text otherwise.
		updateAuthenticatedUser(user.userId, user.phoneNumber, user.nickname, user.avatar, if (isVipValue) "VIP" else "免费体验中", membershipType, membershipStatus, membershipExpireAt, isVipValue, user.passwordSet)
	}
}
