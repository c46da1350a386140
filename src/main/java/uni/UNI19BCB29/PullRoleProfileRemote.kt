/*
 * Pulls the role profile, applies it for the expected user and returns the item count, 0 if the
 * sync context went stale, or -1 on failure.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSError
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console

suspend fun pullRoleProfileRemote(generation: Number, expectedUserId: String): Number {
	try {
		val result = await(pull("roleProfile", _uO(
			
		)))
		if (!(syncContextActive(generation, expectedUserId))) {
			return 0
		}
		applyRemoteRole(result.items, expectedUserId)
		return result.items.length
	}
	catch (error: Throwable){
		// A stale context returns 0 without logging, so failures of a superseded sync stay silent.
		if (!(syncContextActive(generation, expectedUserId))) {
			return 0
		}
		console.warn("[app-sync] role profile pull failed: " + apiErrorMessage(error as UTSError))
		return -1
	}
}
