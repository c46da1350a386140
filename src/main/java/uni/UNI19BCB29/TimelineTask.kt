/*
 * Holds the data of one timeline task, with every field marked non-null for JSON, and supplies the
 * reactive wrapper built over it.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class TimelineTask (
    @JsonNotNull
    open var taskKey: String,
    @JsonNotNull
    open var instanceId: String,
    @JsonNotNull
    open var templateName: String,
    @JsonNotNull
    open var content: String,
    @JsonNotNull
    open var completed: Boolean = false,
    @JsonNotNull
    open var mainColor: String,
): UTSReactiveObject() {
    /**
     * Passes this same instance, not a copy, so writes through the wrapper change this task.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TimelineTaskReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
