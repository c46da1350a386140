/*
 * Wraps a raw Stats so each read of its four counters goes through _tRG, and each permitted write
 * updates the raw object and then reports the key with old and new values to _tRS. All counters
 * live on __v_raw. The proxy only adds the readonly, shallow and skip flags, and __v_clone makes
 * another proxy over the same raw object.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy: reads are tracked and writes are forwarded to the wrapped raw stats.
class StatsReactiveObject : Stats, IUTSReactive<Stats> {
    override var __v_raw: Stats
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): StatsReactiveObject {
        return StatsReactiveObject(__v_raw = __v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    /**
     * The values handed to super are a snapshot used only to build the base object; the accessors
     * below read __v_raw instead.
     */
    constructor(__v_raw: Stats, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.completed, __v_raw.total, __v_raw.activeCount, __v_raw.streakDays) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var completed: Number
        get() = _tRG<Stats, Number>(__v_raw, "completed", __v_raw.completed, __v_isReadonly, __v_isShallow)
        set(value) {
            // A rejected key returns without changing anything or calling _tRS.
            if (!__v_canSet("completed")) {
                return
            }
            // Example: when completed goes from 5 to 6, rawVal holds 5 and _tRS gets (raw,
            // "completed", 5, 6). Reading before assigning is what keeps the old value.
            val rawVal = __v_raw.completed
            __v_raw.completed = value
            _tRS(__v_raw, "completed", rawVal, value)
        }
    override var total: Number
        get() = _tRG<Stats, Number>(__v_raw, "total", __v_raw.total, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("total")) {
                return
            }
            val rawVal = __v_raw.total
            __v_raw.total = value
            _tRS(__v_raw, "total", rawVal, value)
        }
    override var activeCount: Number
        get() = _tRG<Stats, Number>(__v_raw, "activeCount", __v_raw.activeCount, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("activeCount")) {
                return
            }
            val rawVal = __v_raw.activeCount
            __v_raw.activeCount = value
            _tRS(__v_raw, "activeCount", rawVal, value)
        }
    override var streakDays: Number
        get() = _tRG<Stats, Number>(__v_raw, "streakDays", __v_raw.streakDays, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("streakDays")) {
                return
            }
            val rawVal = __v_raw.streakDays
            __v_raw.streakDays = value
            _tRS(__v_raw, "streakDays", rawVal, value)
        }
}
