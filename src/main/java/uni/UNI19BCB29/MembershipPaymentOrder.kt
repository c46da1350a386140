/*
 * Carries one membership payment order as four required strings: order id, plan id, provider and
 * payment token. Each is marked @JsonNotNull and has no default in the constructor.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MembershipPaymentOrder : UTSObject {
    @JsonNotNull
    open var orderId: String;
    @JsonNotNull
    open var planId: String;
    @JsonNotNull
    open var provider: String;
    @JsonNotNull
    open var paymentToken: String;
    constructor(orderId: String, planId: String, provider: String, paymentToken: String) : super() {
        this.orderId = orderId;
        this.planId = planId;
        this.provider = provider;
        this.paymentToken = paymentToken;
    }
}
