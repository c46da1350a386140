/*
 * Pairs a base64 string with a file name in a plain, non-reactive object.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PreparedUploadImage (
    @JsonNotNull
    var base64: String,
    @JsonNotNull
    var fileName: String,
): UTSObject()
