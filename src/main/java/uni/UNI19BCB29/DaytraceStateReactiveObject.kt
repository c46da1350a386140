/*
 * Wraps a DaytraceState so that every property read and write goes through the reactive helpers
 * instead of plain fields. The wrapper keeps the wrapped object in __v_raw together with three
 * flags. Each getter passes the key name, the current raw value and the readonly and shallow flags
 * to _tRG and returns its result. Each setter first asks __v_canSet, then writes the raw field and
 * passes the old and new value to _tRS. Clones made by __v_clone share the same raw object, so a
 * write through any one wrapper shows up in all of them.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The values handed to the DaytraceState constructor only satisfy its parameters. Every property
 * is overridden below, so reads and writes never touch those inherited copies and use __v_raw
 * instead.
 */
class DaytraceStateReactiveObject (
    __v_raw: DaytraceState,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) :
    DaytraceState(
        __v_raw.days,
        __v_raw.selectedRangeIndex,
        __v_raw.selectedRangeKey,
        __v_raw.collapsedDates,
        __v_raw.showRangeDrawer,
        __v_raw.draftStartDate,
        __v_raw.draftEndDate,
        __v_raw.customStartDate,
        __v_raw.customEndDate,
        __v_raw.minDate,
        __v_raw.maxDate
    ),
    IUTSReactive<DaytraceState> {
    /**
     * All accessors delegate to this object, so reassigning it sends every later read and write of
     * this wrapper to the new state.
     */
    override var __v_raw: DaytraceState = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Explicitly picks the IUTSReactive implementation for serialization and for the two log
     * methods that follow.
     */
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * Keeps the same __v_raw and changes only the flags. For example, a readonly view made with
     * __v_clone(true, false, false) reads the same days array that the original wrapper writes.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DaytraceStateReactiveObject {
        return DaytraceStateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var days: UTSArray<TimelineDay>
        get() {
            // The raw value is read here and passed along, so the getter returns whatever _tRG
            // returns for it rather than the field itself.
            return _tRG(__v_raw, "days", __v_raw.days, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the assignment is silently dropped: there is no exception,
            // no raw write and no _tRS call.
            if (!__v_canSet("days")) {
                return
            }
            // The old value has to be captured before the write, because afterwards __v_raw.days
            // already holds the new one. _tRS runs only after the raw object is updated.
            val oldValue = __v_raw.days
            __v_raw.days = value
            _tRS(__v_raw, "days", oldValue, value)
        }
    /**
     * The remaining properties follow the same pattern as days. Each key string must match its
     * property name exactly, so a rename has to update all three strings.
     */
    override var selectedRangeIndex: Number
        get() {
            return _tRG(__v_raw, "selectedRangeIndex", __v_raw.selectedRangeIndex, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("selectedRangeIndex")) {
                return
            }
            val oldValue = __v_raw.selectedRangeIndex
            __v_raw.selectedRangeIndex = value
            _tRS(__v_raw, "selectedRangeIndex", oldValue, value)
        }
    override var selectedRangeKey: String
        get() {
            return _tRG(__v_raw, "selectedRangeKey", __v_raw.selectedRangeKey, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("selectedRangeKey")) {
                return
            }
            val oldValue = __v_raw.selectedRangeKey
            __v_raw.selectedRangeKey = value
            _tRS(__v_raw, "selectedRangeKey", oldValue, value)
        }
    /**
     * Assigning a new array runs the setter below, but changing elements of the array in place
     * does not pass through this setter.
     */
    override var collapsedDates: UTSArray<String>
        get() {
            return _tRG(__v_raw, "collapsedDates", __v_raw.collapsedDates, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("collapsedDates")) {
                return
            }
            val oldValue = __v_raw.collapsedDates
            __v_raw.collapsedDates = value
            _tRS(__v_raw, "collapsedDates", oldValue, value)
        }
    override var showRangeDrawer: Boolean
        get() {
            return _tRG(__v_raw, "showRangeDrawer", __v_raw.showRangeDrawer, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("showRangeDrawer")) {
                return
            }
            val oldValue = __v_raw.showRangeDrawer
            __v_raw.showRangeDrawer = value
            _tRS(__v_raw, "showRangeDrawer", oldValue, value)
        }
    override var draftStartDate: String
        get() {
            return _tRG(__v_raw, "draftStartDate", __v_raw.draftStartDate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("draftStartDate")) {
                return
            }
            val oldValue = __v_raw.draftStartDate
            __v_raw.draftStartDate = value
            _tRS(__v_raw, "draftStartDate", oldValue, value)
        }
    override var draftEndDate: String
        get() {
            return _tRG(__v_raw, "draftEndDate", __v_raw.draftEndDate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("draftEndDate")) {
                return
            }
            val oldValue = __v_raw.draftEndDate
            __v_raw.draftEndDate = value
            _tRS(__v_raw, "draftEndDate", oldValue, value)
        }
    override var customStartDate: String
        get() {
            return _tRG(__v_raw, "customStartDate", __v_raw.customStartDate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("customStartDate")) {
                return
            }
            val oldValue = __v_raw.customStartDate
            __v_raw.customStartDate = value
            _tRS(__v_raw, "customStartDate", oldValue, value)
        }
    override var customEndDate: String
        get() {
            return _tRG(__v_raw, "customEndDate", __v_raw.customEndDate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("customEndDate")) {
                return
            }
            val oldValue = __v_raw.customEndDate
            __v_raw.customEndDate = value
            _tRS(__v_raw, "customEndDate", oldValue, value)
        }
    /**
     * Like the other date strings, minDate and maxDate are plain Strings here, and nothing in this
     * wrapper checks their format or their order against each other.
     */
    override var minDate: String
        get() {
            return _tRG(__v_raw, "minDate", __v_raw.minDate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("minDate")) {
                return
            }
            val oldValue = __v_raw.minDate
            __v_raw.minDate = value
            _tRS(__v_raw, "minDate", oldValue, value)
        }
    override var maxDate: String
        get() {
            return _tRG(__v_raw, "maxDate", __v_raw.maxDate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("maxDate")) {
                return
            }
            val oldValue = __v_raw.maxDate
            __v_raw.maxDate = value
            _tRS(__v_raw, "maxDate", oldValue, value)
        }
}
