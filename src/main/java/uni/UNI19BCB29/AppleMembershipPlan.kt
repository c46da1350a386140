/*
 * Holds one membership plan's display text, store product identifiers, fee and currency, plus
 * flags for a recommended plan and for whether a store price has been loaded. Being a reactive
 * object, it hands wrapping to AppleMembershipPlanReactiveObject.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class AppleMembershipPlan (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var priceText: String,
    @JsonNotNull
    open var cycleText: String,
    @JsonNotNull
    open var productId: String,
    @JsonNotNull
    open var productType: String,
    @JsonNotNull
    open var totalFee: Number,
    @JsonNotNull
    open var currency: String,
    @JsonNotNull
    open var recommended: Boolean = false,
    @JsonNotNull
    open var storePriceLoaded: Boolean = false
) : UTSReactiveObject() {
    /**
     * Builds the reactive wrapper around this very instance, so property writes made through the
     * wrapper land on this object.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AppleMembershipPlanReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
