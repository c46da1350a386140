/*
 * Requests one page of 100 instances and applies it. Returns the item count, 0 if the sync context
 * changed meanwhile, or -1 on failure.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSError
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console

internal suspend fun pullInstancesBody(generation: Number, expectedUserId: String): Number {
	try {
		val filters = _uO()
		filters.set("pageSize", 100)
		val result = await(pull("instances", filters))
		if (!syncContextActive(generation, expectedUserId)) {
			return 0
		}
		if (!applyRemoteInstances(result.items, expectedUserId)) {
			return -1
		}
		return result.items.length
	} catch (error: Throwable) {
		// A stale context takes precedence over the error, so a superseded sync returns 0 without
		// logging.
		if (!syncContextActive(generation, expectedUserId)) {
			return 0
		}
		console.warn("[app-sync] instances pull failed: ".plus(apiErrorMessage(error as UTSError)))
		return -1
	}
}
