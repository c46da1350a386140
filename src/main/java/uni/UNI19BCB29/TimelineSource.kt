/*
 * Pairs a Branch with its TaskRecord array, both fields marked @JsonNotNull.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class TimelineSource (
    @JsonNotNull
    open var branch: Branch,
    @JsonNotNull
    open var records: UTSArray<TaskRecord>,
) : UTSObject() {
}
