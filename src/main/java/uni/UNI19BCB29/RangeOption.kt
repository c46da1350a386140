package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One preset of the daytrace range picker: the range key and its label.
 */
open class RangeOption(
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var label: String
) : UTSObject()
