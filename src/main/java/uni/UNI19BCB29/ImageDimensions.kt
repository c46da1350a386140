/*
 * Holds a width and height as a UTSObject, both marked @JsonNotNull.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ImageDimensions(
  @JsonNotNull
  open var width: Number,
  @JsonNotNull
  open var height: Number
) : UTSObject()
