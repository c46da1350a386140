/*
 * Wraps a RoleProfile so that each of its six string fields is read and written through the raw
 * object in __v_raw. Each getter passes the raw object, the field name, its current raw value and
 * the readonly and shallow flags to _tRG. Each setter checks __v_canSet, writes the raw field,
 * then passes the old and new values to _tRS.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The raw values handed to the superclass constructor only fill its required parameters; the
 * overridden accessors below never touch those inherited copies.
 */
class RoleProfileReactiveObject(__v_raw: RoleProfile, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): RoleProfile(__v_raw.age, __v_raw.gender, __v_raw.occupation, __v_raw.identityTag, __v_raw.currentStatus, __v_raw.supplement), IUTSReactive<RoleProfile> {
    override var __v_raw: RoleProfile
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Cloning reuses the same __v_raw, so the clone and this wrapper read and write one shared
     * RoleProfile and differ only in their flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): RoleProfileReactiveObject {
        return RoleProfileReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * The key string is spelled as the property name here and in the setter's __v_canSet and _tRS
     * calls, so renaming the property means changing all three.
     */
    override var age: String
        get() {
            return _tRG(this.__v_raw, "age", this.__v_raw.age, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped without error and _tRS is
            // not called.
            if (!this.__v_canSet("age")) {
                return
            }
            // The old value is read before the raw field is overwritten so _tRS receives both;
            // reading it afterwards would pass the new value twice.
            val oldValue = this.__v_raw.age
            this.__v_raw.age = value
            _tRS(this.__v_raw, "age", oldValue, value)
        }
    override var gender: String
        get() {
            return _tRG(this.__v_raw, "gender", this.__v_raw.gender, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("gender")) {
                return
            }
            val oldValue = this.__v_raw.gender
            this.__v_raw.gender = value
            _tRS(this.__v_raw, "gender", oldValue, value)
        }
    override var occupation: String
        get() {
            return _tRG(this.__v_raw, "occupation", this.__v_raw.occupation, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("occupation")) {
                return
            }
            val oldValue = this.__v_raw.occupation
            this.__v_raw.occupation = value
            _tRS(this.__v_raw, "occupation", oldValue, value)
        }
    override var identityTag: String
        get() {
            return _tRG(this.__v_raw, "identityTag", this.__v_raw.identityTag, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("identityTag")) {
                return
            }
            val oldValue = this.__v_raw.identityTag
            this.__v_raw.identityTag = value
            _tRS(this.__v_raw, "identityTag", oldValue, value)
        }
    override var currentStatus: String
        get() {
            return _tRG(this.__v_raw, "currentStatus", this.__v_raw.currentStatus, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("currentStatus")) {
                return
            }
            val oldValue = this.__v_raw.currentStatus
            this.__v_raw.currentStatus = value
            _tRS(this.__v_raw, "currentStatus", oldValue, value)
        }
    /**
     * Follows the same get and set pattern as age, keyed by the string supplement.
     */
    override var supplement: String
        get() {
            return _tRG(this.__v_raw, "supplement", this.__v_raw.supplement, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("supplement")) {
                return
            }
            val oldValue = this.__v_raw.supplement
            this.__v_raw.supplement = value
            _tRS(this.__v_raw, "supplement", oldValue, value)
        }
}
