/*
 * Has the same three-number shape as AiReplyQuota (limit, used, remaining), with no checks between
 * them.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AiTaskQuota (
    @JsonNotNull
    open var limit: Number,
    @JsonNotNull
    open var used: Number,
    @JsonNotNull
    open var remaining: Number
) : UTSObject()
