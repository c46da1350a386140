/*
 * Wraps a HomePosterStats object so that its four Number counters are read and written through the
 * uni-app reactive helpers. The wrapped object lives in __v_raw, and the accessors read and write
 * only __v_raw. Each getter passes its value and the readonly and shallow flags to _tRG. Each
 * setter first asks __v_canSet, then writes to __v_raw and reports the change to _tRS.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class HomePosterStatsReactiveObject : HomePosterStats, IUTSReactive<HomePosterStats> {
    override var __v_raw: HomePosterStats;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The base constructor takes its arguments by position and all four are Number, so their order
     * must match HomePosterStats; swapping completed and total would still compile but mix up the
     * values.
     */
    constructor(__v_raw: HomePosterStats, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.completed, __v_raw.total, __v_raw.activeCount, __v_raw.streakDays) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Returns a new wrapper over the same __v_raw with other flags, so writes made through either
     * wrapper land on one shared object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): HomePosterStatsReactiveObject {
        return HomePosterStatsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var completed: Number
        get() {
            // The string key must equal the property name; each of the three other counters below
            // repeats this pattern with its own name.
            return _tRG(this.__v_raw, "completed", this.__v_raw.completed, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When a write is refused, the setter returns silently: __v_raw keeps its value, _tRS
            // is not called, and the caller gets no error.
            if (!this.__v_canSet("completed")) {
                return
            }
            // oldValue is read before the write so that _tRS gets both values; raising completed
            // from 3 to 4 calls _tRS(raw, "completed", 3, 4) after raw already holds 4.
            val oldValue = this.__v_raw.completed
            this.__v_raw.completed = value
            _tRS(this.__v_raw, "completed", oldValue, value)
        }
    override var total: Number
        get() {
            return _tRG(this.__v_raw, "total", this.__v_raw.total, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("total")) {
                return
            }
            val oldValue = this.__v_raw.total
            this.__v_raw.total = value
            _tRS(this.__v_raw, "total", oldValue, value)
        }
    override var activeCount: Number
        get() {
            return _tRG(this.__v_raw, "activeCount", this.__v_raw.activeCount, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("activeCount")) {
                return
            }
            val oldValue = this.__v_raw.activeCount
            this.__v_raw.activeCount = value
            _tRS(this.__v_raw, "activeCount", oldValue, value)
        }
    override var streakDays: Number
        get() {
            return _tRG(this.__v_raw, "streakDays", this.__v_raw.streakDays, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("streakDays")) {
                return
            }
            val oldValue = this.__v_raw.streakDays
            this.__v_raw.streakDays = value
            _tRS(this.__v_raw, "streakDays", oldValue, value)
        }
}
