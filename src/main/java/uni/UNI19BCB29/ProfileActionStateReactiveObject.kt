/*
 * Wraps a ProfileActionState so that reads and writes of its two flags go through the raw object
 * held in __v_raw. The raw values are passed to the superclass constructor, but the overridden
 * getters and setters below read and write __v_raw, not those inherited copies. __v_clone builds a
 * new wrapper over the same raw object with different flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ProfileActionStateReactiveObject(__v_raw: ProfileActionState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ProfileActionState(__v_raw.busy, __v_raw.logoutPreparing), IUTSReactive<ProfileActionState> {
    override var __v_raw: ProfileActionState
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ProfileActionStateReactiveObject {
        return ProfileActionStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var busy: Boolean
        get() {
            return _tRG(this.__v_raw, "busy", this.__v_raw.busy, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A write is dropped silently when __v_canSet refuses the key. Otherwise the old value
            // is captured before assigning, so _tRS receives both the old and the new value.
            if (!this.__v_canSet("busy")) {
                return
            }
            val oldValue = this.__v_raw.busy
            this.__v_raw.busy = value
            _tRS(this.__v_raw, "busy", oldValue, value)
        }
    override var logoutPreparing: Boolean
        get() {
            return _tRG(this.__v_raw, "logoutPreparing", this.__v_raw.logoutPreparing, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("logoutPreparing")) {
                return
            }
            val oldValue = this.__v_raw.logoutPreparing
            this.__v_raw.logoutPreparing = value
            _tRS(this.__v_raw, "logoutPreparing", oldValue, value)
        }
}
