package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * A measured rectangle in page coordinates. right and bottom may be missing, and readers then
 * derive them from left + width and top + height.
 */
open class QueryRect(
    @JsonNotNull
    open var left: Number,
    @JsonNotNull
    open var top: Number,
    @JsonNotNull
    open var width: Number,
    @JsonNotNull
    open var height: Number,
    open var right: Number? = null,
    open var bottom: Number? = null
) : UTSObject()
