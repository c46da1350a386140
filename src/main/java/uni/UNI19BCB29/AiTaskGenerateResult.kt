/*
 * Holds a generated task and its purpose, with the provider and model strings; all four are
 * non-null.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AiTaskGenerateResult (
    @JsonNotNull
    open var task: String,
    @JsonNotNull
    open var purpose: String,
    @JsonNotNull
    open var provider: String,
    @JsonNotNull
    open var model: String
) : UTSObject()
