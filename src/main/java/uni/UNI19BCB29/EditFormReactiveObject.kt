/*
 * Wraps an EditForm so that reads and writes of its six string fields go through the uni-app Vue
 * reactivity helpers. Each getter hands the raw field value to _tRG together with the readonly and
 * shallow flags. Each setter asks __v_canSet first, then writes straight onto __v_raw, then calls
 * _tRS with the old and new values. All overridden properties read and write __v_raw, so the
 * wrapped EditForm is the one store the wrapper works on.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class EditFormReactiveObject: EditForm, IUTSReactive<EditForm> {
    /**
     * The super call gets the raw form's current field values, but after construction every
     * overridden property goes to __v_raw, not to those copies.
     */
    constructor(__v_raw: EditForm, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.nickname, __v_raw.phone, __v_raw.challengeId, __v_raw.code, __v_raw.password, __v_raw.confirmPassword) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var __v_raw: EditForm
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The clone keeps the same __v_raw and changes only the flags, so a write through either
     * wrapper lands on the one EditForm.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): EditFormReactiveObject {
        return EditFormReactiveObject(__v_raw = this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var nickname: String
        get() = _tRG(__v_raw, "nickname", __v_raw.nickname, __v_isReadonly, __v_isShallow)
        set(value) {
            // If __v_canSet refuses, the write is dropped with no error and _tRS is not called.
            // Otherwise the old value is read before the assignment so that _tRS receives both
            // values.
            if (__v_canSet("nickname")) {
                val oldValue = __v_raw.nickname
                __v_raw.nickname = value
                _tRS(__v_raw, "nickname", oldValue, value)
            }
        }
    override var phone: String
        get() = _tRG(__v_raw, "phone", __v_raw.phone, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("phone")) {
                val oldValue = __v_raw.phone
                __v_raw.phone = value
                _tRS(__v_raw, "phone", oldValue, value)
            }
        }
    override var challengeId: String
        get() = _tRG(__v_raw, "challengeId", __v_raw.challengeId, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("challengeId")) {
                val oldValue = __v_raw.challengeId
                __v_raw.challengeId = value
                _tRS(__v_raw, "challengeId", oldValue, value)
            }
        }
    override var code: String
        get() = _tRG(__v_raw, "code", __v_raw.code, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("code")) {
                val oldValue = __v_raw.code
                __v_raw.code = value
                _tRS(__v_raw, "code", oldValue, value)
            }
        }
    override var password: String
        get() = _tRG(__v_raw, "password", __v_raw.password, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("password")) {
                val oldValue = __v_raw.password
                __v_raw.password = value
                _tRS(__v_raw, "password", oldValue, value)
            }
        }
    override var confirmPassword: String
        get() = _tRG(__v_raw, "confirmPassword", __v_raw.confirmPassword, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("confirmPassword")) {
                val oldValue = __v_raw.confirmPassword
                __v_raw.confirmPassword = value
                _tRS(__v_raw, "confirmPassword", oldValue, value)
            }
        }
}
