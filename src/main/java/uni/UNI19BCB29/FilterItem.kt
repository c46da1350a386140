package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One entry of the home status filter menu: the status key and its label.
 */
open class FilterItem(
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var label: String
) : UTSObject()
