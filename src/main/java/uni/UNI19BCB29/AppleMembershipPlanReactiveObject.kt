/*
 * Wraps an AppleMembershipPlan so that every property read and write goes to the wrapped instance
 * in __v_raw and passes through the uni-app reactivity helpers. Each getter hands the raw object,
 * the property key, the raw value and the readonly and shallow flags to _tRG, and returns what
 * _tRG yields. Each setter asks __v_canSet first. Only when it agrees does the setter record the
 * old value, write the new one onto __v_raw, and then pass the key, old value and new value to
 * _tRS. Several wrappers can share one raw object, so a write through one is seen by the others.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Subclassing the plan lets the wrapper stand anywhere an AppleMembershipPlan is expected, while
 * IUTSReactive exposes the raw object and the flags.
 */
class AppleMembershipPlanReactiveObject : AppleMembershipPlan, IUTSReactive<AppleMembershipPlan> {
    /**
     * The plain instance that holds the real state; the overridden properties below read and write
     * it instead of any storage of their own.
     */
    override var __v_raw: AppleMembershipPlan
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass fields are filled from __v_raw only to satisfy its constructor; the
     * overridden accessors never read them, so those copied values are not what callers see.
     */
    constructor(__v_raw: AppleMembershipPlan, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.name, __v_raw.priceText, __v_raw.cycleText, __v_raw.productId, __v_raw.productType, __v_raw.totalFee, __v_raw.currency, __v_raw.recommended, __v_raw.storePriceLoaded) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Returns a new wrapper over the same raw object with different flags; no plan data is copied,
     * so writes through either wrapper reach the same instance.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AppleMembershipPlanReactiveObject {
        return AppleMembershipPlanReactiveObject(__v_raw = this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var id: String
        get() {
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the write is skipped entirely: __v_raw stays unchanged and
            // nothing is sent to _tRS.
            if (this.__v_canSet("id")) {
                // The old value must be read before the assignment, because afterwards __v_raw
                // already holds the new one; every setter below repeats this order.
                val __v_old = this.__v_raw.id
                this.__v_raw.id = value
                _tRS(this.__v_raw, "id", __v_old, value)
            }
        }
    override var name: String
        get() {
            return _tRG(this.__v_raw, "name", this.__v_raw.name, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("name")) {
                val __v_old = this.__v_raw.name
                this.__v_raw.name = value
                _tRS(this.__v_raw, "name", __v_old, value)
            }
        }
    override var priceText: String
        get() {
            return _tRG(this.__v_raw, "priceText", this.__v_raw.priceText, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("priceText")) {
                val __v_old = this.__v_raw.priceText
                this.__v_raw.priceText = value
                _tRS(this.__v_raw, "priceText", __v_old, value)
            }
        }
    override var cycleText: String
        get() {
            return _tRG(this.__v_raw, "cycleText", this.__v_raw.cycleText, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("cycleText")) {
                val __v_old = this.__v_raw.cycleText
                this.__v_raw.cycleText = value
                _tRS(this.__v_raw, "cycleText", __v_old, value)
            }
        }
    override var productId: String
        get() {
            return _tRG(this.__v_raw, "productId", this.__v_raw.productId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("productId")) {
                val __v_old = this.__v_raw.productId
                this.__v_raw.productId = value
                _tRS(this.__v_raw, "productId", __v_old, value)
            }
        }
    override var productType: String
        get() {
            return _tRG(this.__v_raw, "productType", this.__v_raw.productType, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("productType")) {
                val __v_old = this.__v_raw.productType
                this.__v_raw.productType = value
                _tRS(this.__v_raw, "productType", __v_old, value)
            }
        }
    override var totalFee: Number
        get() {
            return _tRG(this.__v_raw, "totalFee", this.__v_raw.totalFee, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("totalFee")) {
                val __v_old = this.__v_raw.totalFee
                this.__v_raw.totalFee = value
                _tRS(this.__v_raw, "totalFee", __v_old, value)
            }
        }
    override var currency: String
        get() {
            return _tRG(this.__v_raw, "currency", this.__v_raw.currency, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("currency")) {
                val __v_old = this.__v_raw.currency
                this.__v_raw.currency = value
                _tRS(this.__v_raw, "currency", __v_old, value)
            }
        }
    override var recommended: Boolean
        get() {
            return _tRG(this.__v_raw, "recommended", this.__v_raw.recommended, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("recommended")) {
                val __v_old = this.__v_raw.recommended
                this.__v_raw.recommended = value
                _tRS(this.__v_raw, "recommended", __v_old, value)
            }
        }
    /**
     * This setter follows the same pattern; no setter here compares old and new values, so _tRS is
     * called even when the same value is assigned again.
     */
    override var storePriceLoaded: Boolean
        get() {
            return _tRG(this.__v_raw, "storePriceLoaded", this.__v_raw.storePriceLoaded, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("storePriceLoaded")) {
                val __v_old = this.__v_raw.storePriceLoaded
                this.__v_raw.storePriceLoaded = value
                _tRS(this.__v_raw, "storePriceLoaded", __v_old, value)
            }
        }
}
