/*
 * Holds counts from a recovery run: the total, how many were restored and how many failed.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AppleRecoveryResult (
    @JsonNotNull
    open var totalCount: Number,
    @JsonNotNull
    open var restoredCount: Number,
    @JsonNotNull
    open var failedCount: Number
) : UTSObject()
