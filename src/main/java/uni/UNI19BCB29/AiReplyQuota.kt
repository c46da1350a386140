/*
 * Holds three numeric counts (limit, used and remaining); nothing here checks how they relate.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AiReplyQuota (
    @JsonNotNull
    open var limit: Number,
    @JsonNotNull
    open var used: Number,
    @JsonNotNull
    open var remaining: Number
) : UTSObject()
