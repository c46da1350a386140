/*
 * Pairs a Branch with its TaskRecord list; a plain UTSObject with no reactive wrapper.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class PosterSource (
    @JsonNotNull
    var branch: Branch,
    @JsonNotNull
    var records: UTSArray<TaskRecord>,
): UTSObject()
