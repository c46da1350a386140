/*
 * Holds one timeline day: its date key and labels, its tasks with a task count and a completed
 * count, and today and expanded flags that both default to false.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class TimelineDay (
    @JsonNotNull
    open var dateKey: String,
    @JsonNotNull
    open var dateLabel: String,
    @JsonNotNull
    open var weekdayLabel: String,
    @JsonNotNull
    open var isToday: Boolean = false,
    @JsonNotNull
    open var tasks: UTSArray<TimelineTask>,
    @JsonNotNull
    open var taskCount: Number,
    @JsonNotNull
    open var completedCount: Number,
    @JsonNotNull
    open var isExpanded: Boolean = false,
) : UTSReactiveObject() {
    /**
     * Returns a new TimelineDayReactiveObject that wraps this instance with the requested flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TimelineDayReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
