/*
 * Sends the feedback text and image list, tagged with API_VERSION and the client platform, to
 * feedback.submit through authorizedRequest, and returns the raw reply.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.await

internal suspend fun submitFeedbackRequest(content: String, images: UTSArray<String>): UTSJSONObject {
	val payload = _uO()
	payload.set("content", content)
	payload.set("images", images)
	payload.set("clientVersion", API_VERSION)
	payload.set("platform", getClientPlatform())
	return await(authorizedRequest("feedback.submit", payload, makeRequestId()))
}
