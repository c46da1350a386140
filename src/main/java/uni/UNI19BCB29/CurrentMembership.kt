package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * The membership the server reports for the signed-in user, with the Apple subscription fields
 * the membership page reads. appleAutoRenewStatus is null when no Apple subscription is known.
 */
open class CurrentMembership(
    @JsonNotNull
    open var type: String,
    @JsonNotNull
    open var status: String,
    @JsonNotNull
    open var provider: String,
    @JsonNotNull
    open var appleStatus: String,
    @JsonNotNull
    open var appleProductId: String,
    open var appleAutoRenewStatus: Number?,
    @JsonNotNull
    open var isVip: Boolean
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return CurrentMembershipReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
