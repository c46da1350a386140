/*
 * Pairs two required strings, idle and active, in one UTSObject.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class DeleteBarLocale(
    @JsonNotNull
    open var idle: String,
    @JsonNotNull
    open var active: String
) : UTSObject() {
}
