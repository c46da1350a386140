/*
 * Wraps a MeState so that every read and write of its four properties goes through the uni-app
 * reactive helpers, while the data itself lives in one raw MeState. Getters hand _tRG the raw
 * object, the property key, its current value and the readonly and shallow flags. Setters first
 * ask __v_canSet, then write the raw field and report the old and new values to _tRS.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class MeStateReactiveObject : MeState, IUTSReactive<MeState> {
    override var __v_raw: MeState;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The raw MeState is kept by reference, so a change made through this wrapper shows up on
     * __v_raw, and the other way round.
     */
    constructor(__v_raw: MeState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.user, __v_raw.cells, __v_raw.calendarYear, __v_raw.calendarMonth) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    override fun toJSON(): Any? {
        // The super<IUTSReactive> qualifier picks the IUTSReactive implementation for JSON and the
        // two log methods, not any that comes through MeState.
        return super<IUTSReactive>.toJSON();
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog();
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple();
    }
    /**
     * A clone wraps the same raw MeState, not a copy, and only the readonly, shallow and skip
     * flags differ, so a write through any clone reaches all of them.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MeStateReactiveObject {
        return MeStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var user: User
        get() {
            return _tRG(this.__v_raw, "user", this.__v_raw.user, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            // When __v_canSet refuses the key, the assignment is dropped silently: nothing is
            // written and _tRS is not called.
            if (!(this.__v_canSet("user"))) {
                return;
            }
            // The old value is read before the write so that _tRS receives both sides of the
            // change; the cells, calendarYear and calendarMonth setters keep the same order.
            val oldValue = this.__v_raw.user;
            this.__v_raw.user = newValue;
            _tRS(this.__v_raw, "user", oldValue, newValue);
        }
    override var cells: UTSArray<CalendarCell>
        get() {
            return _tRG(this.__v_raw, "cells", this.__v_raw.cells, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!(this.__v_canSet("cells"))) {
                return;
            }
            val oldValue = this.__v_raw.cells;
            this.__v_raw.cells = newValue;
            _tRS(this.__v_raw, "cells", oldValue, newValue);
        }
    override var calendarYear: Number
        get() {
            return _tRG(this.__v_raw, "calendarYear", this.__v_raw.calendarYear, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!(this.__v_canSet("calendarYear"))) {
                return;
            }
            val oldValue = this.__v_raw.calendarYear;
            this.__v_raw.calendarYear = newValue;
            _tRS(this.__v_raw, "calendarYear", oldValue, newValue);
        }
    override var calendarMonth: Number
        get() {
            return _tRG(this.__v_raw, "calendarMonth", this.__v_raw.calendarMonth, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!(this.__v_canSet("calendarMonth"))) {
                return;
            }
            val oldValue = this.__v_raw.calendarMonth;
            this.__v_raw.calendarMonth = newValue;
            _tRS(this.__v_raw, "calendarMonth", oldValue, newValue);
        }
}
