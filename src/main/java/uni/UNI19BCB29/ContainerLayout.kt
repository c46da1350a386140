package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Where the drag cell's container sits on the page.
 */
open class ContainerLayout(
    @JsonNotNull
    open var left: Number,
    @JsonNotNull
    open var pageTop: Number,
    @JsonNotNull
    open var width: Number,
    @JsonNotNull
    open var height: Number
) : UTSObject()
