/*
 * Holds JSON items, a hasMore flag defaulting to false and a nextCursor string, without
 * PullResult's revision and resource.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class QueryResult (
	@JsonNotNull
	var items: UTSArray<UTSJSONObject>,
	@JsonNotNull
	var hasMore: Boolean = false,
	@JsonNotNull
	var nextCursor: String
): UTSObject()
