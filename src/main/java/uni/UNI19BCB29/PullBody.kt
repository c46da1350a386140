/*
 * Sends a sync.pull request and fills a default for each field missing from the response.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await

internal suspend fun pullBody(filters: UTSJSONObject, resource: String): PullResult {
	// This mutates the caller's filters object. The resource name also becomes the fallback when
	// the response omits it.
	filters.set("resource", resource)
	val result = await(authorizedRequest("sync.pull", filters, ""))
	return PullResult(
		serverRevision = result.getNumber("serverRevision") ?: 0,
		resource = result.getString("resource") ?: resource,
		items = result.getArray<UTSJSONObject>("items") ?: UTSArray<UTSJSONObject>(),
		hasMore = result.getBoolean("hasMore") ?: false,
		nextCursor = result.getString("nextCursor") ?: ""
	)
}
