/*
 * Reports whether an action changed anything and whether a limit was hit, both defaulting to
 * false, plus a required AiTaskQuota.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AiTaskActionResult (
    @JsonNotNull
    open var changed: Boolean = false,
    @JsonNotNull
    open var limitReached: Boolean = false,
    @JsonNotNull
    open var quota: AiTaskQuota
) : UTSObject()
