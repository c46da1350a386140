/*
 * Pulls one page of up to 100 templates and applies them for the expected user; returns the count,
 * 0 if the sync context went stale, or -1 if applying or the request fails.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSError
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console

suspend fun pullTemplatesRemote(generation: Number, expectedUserId: String): Number {
	try {
		val result = await(pull("templates", _uO(
			"pageSize" to 100
		)))
		if (!(syncContextActive(generation, expectedUserId))) {
			return 0
		}
		if (!(applyRemoteTemplates(result.items, expectedUserId))) {
			return -1
		}
		return result.items.length
	}
	catch (error: Throwable){
		if (!(syncContextActive(generation, expectedUserId))) {
			return 0
		}
		console.warn("[app-sync] templates pull failed: " + apiErrorMessage(error as UTSError))
		return -1
	}
}
