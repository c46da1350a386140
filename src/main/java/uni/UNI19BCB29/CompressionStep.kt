package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One upload compression attempt: the JPEG quality and the longest side in pixels.
 */
open class CompressionStep(
    @JsonNotNull
    open var quality: Number,
    @JsonNotNull
    open var maxSide: Number
) : UTSObject()
