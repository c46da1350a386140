/*
 * Data object carrying an action type and a task id, both marked @JsonNotNull.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WidgetAction (
    @JsonNotNull
    open var type: String,
    @JsonNotNull
    open var taskId: String,
) : UTSObject()
