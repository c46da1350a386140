/*
 * Sends the payload to aiReply.generate with a fresh request id and maps the reply, provider and
 * model fields into the result.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await

suspend fun requestAiReply(payload: UTSJSONObject): AiReplyGenerateResult {
  val data = await(authorizedRequest("aiReply.generate", payload, makeRequestId(), 90000));
  // Absent fields fall back to an empty reply or fixed names.
  return AiReplyGenerateResult(reply = data.getString("reply") ?: "", provider = data.getString("provider") ?: "cloudbase-ai", model = data.getString("model") ?: "hy3-preview");
}
