/*
 * Records one membership order as five non-null strings, with the price and paid-at values kept as
 * text rather than numbers.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class MembershipOrderRecord : UTSReactiveObject {
    @JsonNotNull
    open var id: String;
    @JsonNotNull
    open var planName: String;
    @JsonNotNull
    open var priceText: String;
    @JsonNotNull
    open var channelName: String;
    @JsonNotNull
    open var paidAtText: String;
    constructor(id: String, planName: String, priceText: String, channelName: String, paidAtText: String) : super() {
        this.id = id;
        this.planName = planName;
        this.priceText = priceText;
        this.channelName = channelName;
        this.paidAtText = paidAtText;
    }
    /**
     * Returns a MembershipOrderRecordReactiveObject built around this very instance, so reactive
     * reads and writes land on this record.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MembershipOrderRecordReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
