/*
 * Describes one poster task with key, template name, text, colour and done flag, and can wrap
 * itself reactively.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * completed is the only parameter with a default, so callers may leave it out and the task starts
 * as not done.
 */
open class PosterTask (
    @JsonNotNull
    open var taskKey: String,
    @JsonNotNull
    open var templateName: String,
    @JsonNotNull
    open var content: String,
    @JsonNotNull
    open var completed: Boolean = false,
    @JsonNotNull
    open var mainColor: String,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PosterTaskReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
