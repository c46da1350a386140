/*
 * Wraps a CurrentMembership so that every property read and write goes through the uni-app
 * reactivity helpers. Each getter passes the raw object's current value, with the readonly and
 * shallow flags, to _tRG and returns its result. Each setter first asks __v_canSet, then stores
 * the new value into __v_raw and reports the old and new values to _tRS. The raw object stays the
 * single store of state, and any clone from __v_clone shares it.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class CurrentMembershipReactiveObject : CurrentMembership, IUTSReactive<CurrentMembership> {
    /**
     * The wrapped object: every accessor below reads and writes this, not the fields inherited
     * from CurrentMembership.
     */
    override var __v_raw: CurrentMembership
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override var type: String
        get() {
            return _tRG(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the write is dropped silently: __v_raw keeps its value and
            // _tRS is not called.
            if (!__v_canSet("type")) {
                return
            }
            // Captured before the assignment so _tRS gets both the previous and the new value;
            // reading it after the write would pass the new value twice.
            val oldValue = __v_raw.type
            __v_raw.type = value
            _tRS(__v_raw, "type", oldValue, value)
        }
    override var status: String
        get() {
            return _tRG(__v_raw, "status", __v_raw.status, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("status")) {
                return
            }
            val oldValue = __v_raw.status
            __v_raw.status = value
            _tRS(__v_raw, "status", oldValue, value)
        }
    override var provider: String
        get() {
            return _tRG(__v_raw, "provider", __v_raw.provider, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("provider")) {
                return
            }
            val oldValue = __v_raw.provider
            __v_raw.provider = value
            _tRS(__v_raw, "provider", oldValue, value)
        }
    override var appleStatus: String
        get() {
            return _tRG(__v_raw, "appleStatus", __v_raw.appleStatus, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("appleStatus")) {
                return
            }
            val oldValue = __v_raw.appleStatus
            __v_raw.appleStatus = value
            _tRS(__v_raw, "appleStatus", oldValue, value)
        }
    override var appleProductId: String
        get() {
            return _tRG(__v_raw, "appleProductId", __v_raw.appleProductId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("appleProductId")) {
                return
            }
            val oldValue = __v_raw.appleProductId
            __v_raw.appleProductId = value
            _tRS(__v_raw, "appleProductId", oldValue, value)
        }
    /**
     * The only nullable property here; the getter and setter handle null like any other value.
     */
    override var appleAutoRenewStatus: Number?
        get() {
            return _tRG(__v_raw, "appleAutoRenewStatus", __v_raw.appleAutoRenewStatus, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("appleAutoRenewStatus")) {
                return
            }
            val oldValue = __v_raw.appleAutoRenewStatus
            __v_raw.appleAutoRenewStatus = value
            _tRS(__v_raw, "appleAutoRenewStatus", oldValue, value)
        }
    override var isVip: Boolean
        get() {
            return _tRG(__v_raw, "isVip", __v_raw.isVip, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isVip")) {
                return
            }
            val oldValue = __v_raw.isVip
            __v_raw.isVip = value
            _tRS(__v_raw, "isVip", oldValue, value)
        }
    /**
     * super receives raw's field values as they are at construction. Every accessor is overridden
     * to use __v_raw, so this class never reads those inherited values afterwards.
     */
    constructor(__v_raw: CurrentMembership, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.type, __v_raw.status, __v_raw.provider, __v_raw.appleStatus, __v_raw.appleProductId, __v_raw.appleAutoRenewStatus, __v_raw.isVip) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone wraps the same __v_raw with the new flags, so a write through either wrapper
     * changes the one shared object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CurrentMembershipReactiveObject {
        return CurrentMembershipReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
