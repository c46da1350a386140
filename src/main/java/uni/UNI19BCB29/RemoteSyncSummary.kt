/*
 * Holds a userLoaded flag, false by default, and counts of templates, instances, records, roles
 * and failures, all required.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class RemoteSyncSummary (
	@JsonNotNull
	var userLoaded: Boolean = false,
	@JsonNotNull
	var templateCount: Number,
	@JsonNotNull
	var instanceCount: Number,
	@JsonNotNull
	var recordCount: Number,
	@JsonNotNull
	var roleCount: Number,
	@JsonNotNull
	var failureCount: Number
): UTSObject()
