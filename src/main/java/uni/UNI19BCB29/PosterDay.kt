/*
 * Groups one day's PosterTask list with its date key, date and weekday labels, task counts and an
 * expanded flag. __v_create hands this instance to a PosterDayReactiveObject together with the
 * readonly, shallow and skip flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class PosterDay : UTSReactiveObject {
    @JsonNotNull
    open var dateKey: String;
    @JsonNotNull
    open var dateLabel: String;
    @JsonNotNull
    open var weekdayLabel: String;
    @JsonNotNull
    open var tasks: UTSArray<PosterTask>;
    @JsonNotNull
    open var taskCount: Number;
    @JsonNotNull
    open var completedCount: Number;
    @JsonNotNull
    open var isExpanded: Boolean;
    /**
     * taskCount and completedCount are stored as given and not derived from tasks, so the caller
     * must keep them consistent with the list. isExpanded starts false unless it is passed.
     */
    constructor(dateKey: String, dateLabel: String, weekdayLabel: String, tasks: UTSArray<PosterTask>, taskCount: Number, completedCount: Number, isExpanded: Boolean = false) : super() {
        this.dateKey = dateKey;
        this.dateLabel = dateLabel;
        this.weekdayLabel = weekdayLabel;
        this.tasks = tasks;
        this.taskCount = taskCount;
        this.completedCount = completedCount;
        this.isExpanded = isExpanded;
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PosterDayReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
