/*
 * Holds a generated reply text with the provider and model strings; all three are non-null.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AiReplyGenerateResult (
    @JsonNotNull
    open var reply: String,
    @JsonNotNull
    open var provider: String,
    @JsonNotNull
    open var model: String
) : UTSObject()
