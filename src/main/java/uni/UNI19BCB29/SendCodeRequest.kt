/*
 * Sends the phone number and scene to auth.sendCode through rawRequest, then maps the reply into a
 * SendCodeResult.
 */
package uni.UNI19BCB29

import io.dcloud.uts._uO
import io.dcloud.uts.await

internal suspend fun sendCodeRequest(phoneNumber: String, scene: String): SendCodeResult {
	val payload = _uO()
	payload.set("phoneNumber", phoneNumber)
	payload.set("scene", scene)
	val response = await(rawRequest("auth.sendCode", payload, MobileRequestOptions()))
	// Missing reply fields get defaults: challengeId becomes empty, expireIn becomes 300 and
	// cooldown becomes 60.
	return SendCodeResult(
		challengeId = response.getString("challengeId") ?: "",
		expireIn = response.getNumber("expireIn") ?: 300,
		cooldown = response.getNumber("cooldown") ?: 60
	)
}
