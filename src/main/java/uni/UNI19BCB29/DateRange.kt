package uni.UNI19BCB29

import io.dcloud.uts.Date
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * A span of whole days, start and end both included.
 */
open class DateRange(
    @JsonNotNull
    open var start: Date,
    @JsonNotNull
    open var end: Date
) : UTSObject()
