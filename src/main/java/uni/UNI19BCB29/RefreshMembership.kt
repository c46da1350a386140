/*
 * Refreshes membership in two independent steps: the server is first asked to refresh the state,
 * then the state is read back into currentMembership. Each step logs its own failure, so a failed
 * refresh still lets the read run, and updateMembershipSummary runs after both.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSError
import io.dcloud.uts.await
import io.dcloud.uts.console

public suspend fun refreshMembership(
	currentMembership: Ref<CurrentMembership>,
	updateMembershipSummary: () -> Unit
) {
	try {
		await(refreshMembershipState())
	} catch (error: Throwable) {
		val refreshError = error as UTSError
		console.warn("[membership] refresh failed: " + apiErrorMessage(refreshError))
	}
	try {
		val result = await(getMembershipState())
		val membership = result.getJSON("membership")
		// A missing membership object keeps the previous value; missing fields default to empty,
		// status to none and isVip to false.
		if (membership != null) {
			currentMembership.value = CurrentMembership(
				`type` = membership.getString("type") ?: "",
				status = membership.getString("status") ?: "none",
				provider = membership.getString("provider") ?: "",
				appleStatus = membership.getString("appleStatus") ?: "",
				appleProductId = membership.getString("appleProductId") ?: "",
				appleAutoRenewStatus = membership.getNumber("appleAutoRenewStatus"),
				isVip = membership.getBoolean("isVip") ?: false
			)
		}
	} catch (error: Throwable) {
		val refreshError = error as UTSError
		console.warn("[membership] details refresh failed: " + apiErrorMessage(refreshError))
	}
	updateMembershipSummary()
}
