/*
 * Holds items pulled for a resource, with the server revision, a hasMore flag that is false by
 * default, and a nextCursor string.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class PullResult (
	@JsonNotNull
	var serverRevision: Number,
	@JsonNotNull
	var resource: String,
	@JsonNotNull
	var items: UTSArray<UTSJSONObject>,
	@JsonNotNull
	var hasMore: Boolean = false,
	@JsonNotNull
	var nextCursor: String
): UTSObject()
