package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * A completed branch on a calendar day, drawn in the branch colour.
 */
open class CalendarDot(
    @JsonNotNull
    open var color: String
) : UTSObject()
