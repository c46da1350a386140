/*
 * Wraps a TimelineDay so that every property read and write passes through the reactive helpers,
 * while the wrapped object keeps the actual data. Each getter hands _tRG the raw object, the
 * property name, the raw value and the readonly and shallow flags, and returns whatever _tRG gives
 * back. Each setter first asks __v_canSet, then writes to the raw object, then reports the old and
 * new value to _tRS. __v_clone makes another wrapper over the same raw object, so all wrappers of
 * one day share a single TimelineDay.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The superclass constructor receives copies of the raw fields, but all eight properties are
 * overridden below to read and write __v_raw instead. The values copied into the superclass are
 * therefore never read through this wrapper.
 */
class TimelineDayReactiveObject(override var __v_raw: TimelineDay, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean): TimelineDay(__v_raw.dateKey, __v_raw.dateLabel, __v_raw.weekdayLabel, __v_raw.isToday, __v_raw.tasks, __v_raw.taskCount, __v_raw.completedCount, __v_raw.isExpanded), IUTSReactive<TimelineDay> {
    override var dateKey: String
        get() {
            return _tRG(this.__v_raw, "dateKey", this.__v_raw.dateKey, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses the key, the setter returns without touching the raw object
            // or calling _tRS, so a rejected write is silent. The same pattern holds for every
            // setter in this class.
            if (!this.__v_canSet("dateKey")) {
                return;
            }
            // The old value must be read before the assignment below, otherwise _tRS would receive
            // the new value twice.
            var old_dateKey = this.__v_raw.dateKey;
            this.__v_raw.dateKey = value;
            _tRS(this.__v_raw, "dateKey", old_dateKey, value);
        }
    override var dateLabel: String
        get() {
            return _tRG(this.__v_raw, "dateLabel", this.__v_raw.dateLabel, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("dateLabel")) {
                return;
            }
            var old_dateLabel = this.__v_raw.dateLabel;
            this.__v_raw.dateLabel = value;
            _tRS(this.__v_raw, "dateLabel", old_dateLabel, value);
        }
    override var weekdayLabel: String
        get() {
            return _tRG(this.__v_raw, "weekdayLabel", this.__v_raw.weekdayLabel, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("weekdayLabel")) {
                return;
            }
            var old_weekdayLabel = this.__v_raw.weekdayLabel;
            this.__v_raw.weekdayLabel = value;
            _tRS(this.__v_raw, "weekdayLabel", old_weekdayLabel, value);
        }
    override var isToday: Boolean
        get() {
            return _tRG(this.__v_raw, "isToday", this.__v_raw.isToday, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("isToday")) {
                return;
            }
            var old_isToday = this.__v_raw.isToday;
            this.__v_raw.isToday = value;
            _tRS(this.__v_raw, "isToday", old_isToday, value);
        }
    override var tasks: UTSArray<TimelineTask>
        get() {
            // The getter returns the array through _tRG with the shallow flag. Changing elements
            // of the returned array does not run the setter below; only assigning a whole new
            // array does.
            return _tRG(this.__v_raw, "tasks", this.__v_raw.tasks, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("tasks")) {
                return;
            }
            var old_tasks = this.__v_raw.tasks;
            this.__v_raw.tasks = value;
            _tRS(this.__v_raw, "tasks", old_tasks, value);
        }
    override var taskCount: Number
        get() {
            return _tRG(this.__v_raw, "taskCount", this.__v_raw.taskCount, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("taskCount")) {
                return;
            }
            var old_taskCount = this.__v_raw.taskCount;
            this.__v_raw.taskCount = value;
            _tRS(this.__v_raw, "taskCount", old_taskCount, value);
        }
    override var completedCount: Number
        get() {
            return _tRG(this.__v_raw, "completedCount", this.__v_raw.completedCount, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("completedCount")) {
                return;
            }
            // Example: with completedCount at 2, setting 3 stores 3 on the raw day and calls _tRS
            // with old 2 and new 3. Nothing here checks completedCount against taskCount or the
            // tasks array.
            var old_completedCount = this.__v_raw.completedCount;
            this.__v_raw.completedCount = value;
            _tRS(this.__v_raw, "completedCount", old_completedCount, value);
        }
    override var isExpanded: Boolean
        get() {
            return _tRG(this.__v_raw, "isExpanded", this.__v_raw.isExpanded, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("isExpanded")) {
                return;
            }
            var old_isExpanded = this.__v_raw.isExpanded;
            this.__v_raw.isExpanded = value;
            _tRS(this.__v_raw, "isExpanded", old_isExpanded, value);
        }
    /**
     * Only the flags change; the clone keeps the same __v_raw. A write that __v_canSet allows
     * through any clone is therefore seen by every other wrapper of that day.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TimelineDayReactiveObject {
        return TimelineDayReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
