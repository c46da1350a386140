/*
 * Wraps a PosterDay so that every property read and write goes through the uni-app reactivity
 * helpers. Each getter hands the raw value to _tRG with the readonly and shallow flags, and each
 * setter first asks __v_canSet, then writes to the raw object and passes the old and new value to
 * _tRS. All seven properties live on __v_raw, which clones share.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The superclass constructor only receives a copy of the raw values; the overridden accessors
 * below never use those inherited fields and go to __v_raw instead.
 */
class PosterDayReactiveObject(__v_raw: PosterDay, __v_isReadonly:Boolean, __v_isShallow:Boolean, __v_skip:Boolean, ): PosterDay(__v_raw.dateKey, __v_raw.dateLabel, __v_raw.weekdayLabel, __v_raw.tasks, __v_raw.taskCount, __v_raw.completedCount, __v_raw.isExpanded, ), IUTSReactive<PosterDay> {
    /**
     * The PosterDay that holds the real state; changes made through this wrapper or any of its
     * clones land here.
     */
    override var __v_raw:PosterDay = __v_raw;
    override var __v_isReadonly:Boolean = __v_isReadonly;
    override var __v_isShallow:Boolean = __v_isShallow;
    override var __v_skip:Boolean = __v_skip;
    /**
     * Builds a new wrapper over the same raw object with other flags, so a readonly clone and this
     * wrapper still share one PosterDay.
     */
    override fun __v_clone(__v_isReadonly:Boolean, __v_isShallow:Boolean, __v_skip:Boolean):PosterDayReactiveObject {
        return PosterDayReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var dateKey:String
        get() {
            return _tRG(this.__v_raw, "dateKey", this.__v_raw.dateKey, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            // When __v_canSet refuses, the assignment is dropped without an error and nothing is
            // passed to _tRS.
            if (!this.__v_canSet("dateKey")) {
                return;
            }
            // The old value must be read before the raw field is overwritten, because _tRS
            // receives both values after the write.
            val oldValue = this.__v_raw.dateKey;
            this.__v_raw.dateKey = newValue;
            _tRS(this.__v_raw, "dateKey", oldValue, newValue);
        }
    override var dateLabel:String
        get() {
            return _tRG(this.__v_raw, "dateLabel", this.__v_raw.dateLabel, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!this.__v_canSet("dateLabel")) {
                return;
            }
            val oldValue = this.__v_raw.dateLabel;
            this.__v_raw.dateLabel = newValue;
            _tRS(this.__v_raw, "dateLabel", oldValue, newValue);
        }
    override var weekdayLabel:String
        get() {
            return _tRG(this.__v_raw, "weekdayLabel", this.__v_raw.weekdayLabel, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!this.__v_canSet("weekdayLabel")) {
                return;
            }
            val oldValue = this.__v_raw.weekdayLabel;
            this.__v_raw.weekdayLabel = newValue;
            _tRS(this.__v_raw, "weekdayLabel", oldValue, newValue);
        }
    override var tasks:UTSArray<PosterTask>
        get() {
            // Only replacing the whole array goes through the setter below; pushing to or editing
            // the returned array does not call it.
            return _tRG(this.__v_raw, "tasks", this.__v_raw.tasks, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!this.__v_canSet("tasks")) {
                return;
            }
            val oldValue = this.__v_raw.tasks;
            this.__v_raw.tasks = newValue;
            _tRS(this.__v_raw, "tasks", oldValue, newValue);
        }
    /**
     * taskCount and completedCount are stored apart from tasks, and nothing in this wrapper
     * recomputes them when tasks changes.
     */
    override var taskCount:Number
        get() {
            return _tRG(this.__v_raw, "taskCount", this.__v_raw.taskCount, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!this.__v_canSet("taskCount")) {
                return;
            }
            val oldValue = this.__v_raw.taskCount;
            this.__v_raw.taskCount = newValue;
            _tRS(this.__v_raw, "taskCount", oldValue, newValue);
        }
    override var completedCount:Number
        get() {
            return _tRG(this.__v_raw, "completedCount", this.__v_raw.completedCount, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!this.__v_canSet("completedCount")) {
                return;
            }
            val oldValue = this.__v_raw.completedCount;
            this.__v_raw.completedCount = newValue;
            _tRS(this.__v_raw, "completedCount", oldValue, newValue);
        }
    override var isExpanded:Boolean
        get() {
            return _tRG(this.__v_raw, "isExpanded", this.__v_raw.isExpanded, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!this.__v_canSet("isExpanded")) {
                return;
            }
            val oldValue = this.__v_raw.isExpanded;
            this.__v_raw.isExpanded = newValue;
            _tRS(this.__v_raw, "isExpanded", oldValue, newValue);
        }
}
