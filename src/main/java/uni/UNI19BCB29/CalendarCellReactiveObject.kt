/*
 * A reactive proxy for one calendar cell. Every property getter reads `__v_raw` through `_tRG`,
 * passing the proxy's readonly and shallow flags. Every setter first asks `__v_canSet`, then
 * writes `__v_raw` and hands the old and new value to `_tRS`. The flags are fixed per instance,
 * and `__v_clone` is how a proxy with other flags is made over the same raw cell.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Reactive wrapper over a CalendarCell: every property reads and writes __v_raw.
 */
class CalendarCellReactiveObject : CalendarCell, IUTSReactive<CalendarCell> {
    override var __v_raw: CalendarCell
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass receives a snapshot of the raw cell's values only to satisfy its constructor.
     * The overridden properties below never read those inherited fields, so later changes to
     * `__v_raw` show through the proxy while the snapshot goes stale.
     */
    constructor(__v_raw: CalendarCell, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.key, __v_raw.day, __v_raw.currentMonth, __v_raw.isToday, __v_raw.dots) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone shares the same `__v_raw` and only changes the flags. Writes through either proxy
     * land on one cell.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CalendarCellReactiveObject {
        return CalendarCellReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var key: String
        get() {
            return _tRG(this.__v_raw, "key", this.__v_raw.key, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When `__v_canSet` refuses, for example on a readonly proxy, the write is dropped
            // silently. The raw cell keeps its value and `_tRS` is not called.
            if (!this.__v_canSet("key")) {
                return
            }
            val oldValue = this.__v_raw.key
            this.__v_raw.key = value
            // `oldValue` is captured before the write so that `_tRS` gets both the previous and
            // the new value. The same order holds in every setter below.
            _tRS(this.__v_raw, "key", oldValue, value)
        }
    override var day: Number
        get() {
            return _tRG(this.__v_raw, "day", this.__v_raw.day, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("day")) {
                return
            }
            val oldValue = this.__v_raw.day
            this.__v_raw.day = value
            _tRS(this.__v_raw, "day", oldValue, value)
        }
    override var currentMonth: Boolean
        get() {
            return _tRG(this.__v_raw, "currentMonth", this.__v_raw.currentMonth, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("currentMonth")) {
                return
            }
            val oldValue = this.__v_raw.currentMonth
            this.__v_raw.currentMonth = value
            _tRS(this.__v_raw, "currentMonth", oldValue, value)
        }
    override var isToday: Boolean
        get() {
            return _tRG(this.__v_raw, "isToday", this.__v_raw.isToday, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("isToday")) {
                return
            }
            val oldValue = this.__v_raw.isToday
            this.__v_raw.isToday = value
            _tRS(this.__v_raw, "isToday", oldValue, value)
        }
    override var dots: UTSArray<CalendarDot>
        get() {
            return _tRG(this.__v_raw, "dots", this.__v_raw.dots, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("dots")) {
                return
            }
            val oldValue = this.__v_raw.dots
            this.__v_raw.dots = value
            _tRS(this.__v_raw, "dots", oldValue, value)
        }
}
