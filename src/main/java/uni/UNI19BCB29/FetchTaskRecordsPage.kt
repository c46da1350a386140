/*
 * Requests one page of task records through authorizedRequest and maps the response into a
 * QueryResult, defaulting to no items, no more pages and an empty cursor.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import io.dcloud.uts.utsArrayOf

// 拉取一页任务记录。
suspend fun fetchTaskRecordsPage(filters: UTSJSONObject): QueryResult {
	val response = await(authorizedRequest("taskRecords.query", filters, ""))
	val itemsValue = response.resolveKeyPath("items")
	var items: UTSArray<UTSJSONObject> = utsArrayOf()
	if (itemsValue is UTSArray<*>) {
		// Items are kept only if every element is an object, so one non-object entry, as in [obj,
		// 5], leaves the whole page empty.
		if (itemsValue.find({ item -> !(item is UTSJSONObject) }) == null) {
			items = itemsValue as UTSArray<UTSJSONObject>
		}
	}
	return QueryResult(
		items = items,
		hasMore = response.getBoolean("hasMore") ?: false,
		nextCursor = response.getString("nextCursor") ?: ""
	)
}
