package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One status chip on the trace page: the status key and its label.
 */
open class TraceFilterItem(
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var label: String
) : UTSObject()
