/*
 * Gives EditState reactive access by routing each of its five properties through _tRG on read and
 * through __v_canSet, a raw write and _tRS on write. The flags passed to __v_clone or the
 * constructor decide how _tRG treats reads, and the same raw EditState is shared by every clone.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class EditStateReactiveObject: EditState, IUTSReactive<EditState> {
    /**
     * The super call copies the raw state's current values, but the overrides below never use
     * those copies; they always go to __v_raw.
     */
    constructor(__v_raw: EditState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.mode, __v_raw.busy, __v_raw.sendingCode, __v_raw.countdown, __v_raw.form) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var __v_raw: EditState
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The clone only swaps the flags and keeps the same raw EditState underneath.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): EditStateReactiveObject {
        return EditStateReactiveObject(__v_raw = this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var mode: String
        get() = _tRG(__v_raw, "mode", __v_raw.mode, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("mode")) {
                val oldValue = __v_raw.mode
                __v_raw.mode = value
                _tRS(__v_raw, "mode", oldValue, value)
            }
        }
    override var busy: Boolean
        get() = _tRG(__v_raw, "busy", __v_raw.busy, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("busy")) {
                val oldValue = __v_raw.busy
                __v_raw.busy = value
                _tRS(__v_raw, "busy", oldValue, value)
            }
        }
    override var sendingCode: Boolean
        get() = _tRG(__v_raw, "sendingCode", __v_raw.sendingCode, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("sendingCode")) {
                val oldValue = __v_raw.sendingCode
                __v_raw.sendingCode = value
                _tRS(__v_raw, "sendingCode", oldValue, value)
            }
        }
    /**
     * Countdown is stored as a Number. Each assignment, even one that keeps the same number, goes
     * through __v_canSet and _tRS with the previous and new values.
     */
    override var countdown: Number
        get() = _tRG(__v_raw, "countdown", __v_raw.countdown, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("countdown")) {
                val oldValue = __v_raw.countdown
                __v_raw.countdown = value
                _tRS(__v_raw, "countdown", oldValue, value)
            }
        }
    /**
     * Assigning form swaps the whole EditForm reference on the raw state and reports the key
     * "form". Edits to fields inside the form do not pass through this setter.
     */
    override var form: EditForm
        get() = _tRG(__v_raw, "form", __v_raw.form, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("form")) {
                val oldValue = __v_raw.form
                __v_raw.form = value
                _tRS(__v_raw, "form", oldValue, value)
            }
        }
}
