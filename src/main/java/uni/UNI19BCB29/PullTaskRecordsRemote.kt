/*
 * Collects task records page by page and applies them in one batch for the expected user. It
 * returns the count, 0 if the sync context went stale, or -1 on failure.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.plus

suspend fun pullTaskRecordsRemote(generation: Number, expectedUserId: String): Number {
	try {
		val items = UTSArray<UTSJSONObject>()
		var page: Number = 0
		var cursor = ""
		var hasMore = true
		// At most 10 pages of 100 are fetched, so one pull covers up to 1000 records and later
		// pages are not requested.
		while(hasMore && page < 10){
			val payload = _uO(
				"pageSize" to 100
			)
			if (cursor.length > 0) {
				payload["cursor"] = cursor
			}
			val result = await(queryTaskRecords(payload))
			if (!(syncContextActive(generation, expectedUserId))) {
				return 0
			}
			for (item in result.items) {
				items.push(item)
			}
			cursor = result.nextCursor
			// An empty cursor ends the loop even when hasMore is true, because a request without a
			// cursor would fetch the first page again.
			hasMore = result.hasMore && cursor.length > 0
			page = page + 1
		}
		if (!(applyRemoteRecords(items, expectedUserId))) {
			return -1
		}
		return items.length
	}
	catch (error: Throwable){
		if (!(syncContextActive(generation, expectedUserId))) {
			return 0
		}
		console.warn("[app-sync] task records pull failed: " + apiErrorMessage(error as UTSError))
		return -1
	}
}
