package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.wrapUTSPromise

/**
 * The plans on sale and the payment provider they are bought through ("appleiap" or "alipay").
 */
open class MembershipCatalog(
    @JsonNotNull
    open var provider: String,
    @JsonNotNull
    open var plans: UTSArray<AppleMembershipPlan>
) : UTSObject()

// PLACEHOLDER bodies (issue 11 decides how the page joins the membership functions).
fun fetchMembershipCatalog(): UTSPromise<MembershipCatalog> {
    return wrapUTSPromise(suspend w@{
        return@w MembershipCatalog(if (getClientPlatform() == "ios") "appleiap" else "alipay", await(getAppleMembershipPlans()))
    })
}

fun fetchCurrentMembership(): UTSPromise<CurrentMembership> {
    return wrapUTSPromise(suspend w@{
        val membership = await(getMembershipState()).getJSON("membership")
        return@w CurrentMembership(membership?.getString("type") ?: "", membership?.getString("status") ?: "none", membership?.getString("provider") ?: "", membership?.getString("appleStatus") ?: "", membership?.getString("appleProductId") ?: "", membership?.getNumber("appleAutoRenewStatus"), membership?.getBoolean("isVip") ?: false)
    })
}

fun syncAppleTransactions(): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend w@{
        return@w await(recoverAppleMembershipTransactions()).restoredCount > 0
    })
}
