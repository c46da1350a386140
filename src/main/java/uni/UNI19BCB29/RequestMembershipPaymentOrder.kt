/*
 * Creates an order for a plan and provider through payment.createOrder and copies the returned
 * fields into a MembershipPaymentOrder.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.await

suspend fun requestMembershipPaymentOrder(planId: String, provider: String): MembershipPaymentOrder {
  val result = await(authorizedRequest("payment.createOrder", _uO(
    "planId" to planId,
    "provider" to provider
  ), makeRequestId()));
  // The cast throws if the result isn't a UTSJSONObject.
  val payload = result as UTSJSONObject;
  // Any absent field becomes an empty string.
  return MembershipPaymentOrder(orderId = payload.getString("orderId") ?: "", planId = payload.getString("planId") ?: "", provider = payload.getString("provider") ?: "", paymentToken = payload.getString("paymentToken") ?: "");
}
