/*
 * Requests an AI-generated task from the authorized "aiTask.generate" endpoint with a 90000
 * timeout and maps the response into AiTaskGenerateResult.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

val generateAiTask = fun(payload: UTSJSONObject): UTSPromise<AiTaskGenerateResult> {
	return wrapUTSPromise(suspend w@{
		val data = await(authorizedRequest("aiTask.generate", payload, makeRequestId(), 90000))
		// Missing fields become an empty task and purpose, and fixed provider and model defaults.
		return@w AiTaskGenerateResult(task = data.getString("task") ?: "", purpose = data.getString("purpose") ?: "", provider = data.getString("provider") ?: "cloudbase-ai", model = data.getString("model") ?: "hy3-preview")
	})
}
