/*
 * Asks the cloud AI service for one branch's task on a given day. It returns null when there is no
 * session, AI use is not allowed, the task text is blank, or the call throws.
 */
package uni.UNI19BCB29

import io.dcloud.uts.Date
import io.dcloud.uts.UTSError
import io.dcloud.uts.await
import io.dcloud.uts.console

internal class RequestCloudAiTaskLambda(private val branch: Branch, private val day: String) {
	suspend fun invoke(): DailyTask? {
		if (!hasAuthSession() || !currentUserCanUseAi()) {
			return null
		}
		try {
			val result = await(generateAiTask(buildCloudAiTaskPayload(branch, day)))
			val task = result.task.trim()
			if (task.length === 0) {
				return null
			}
			val purpose = result.purpose.trim()
			// The id joins the instance and day, so instance "b1" and day "d" give "ai-b1-d". An
			// empty provider becomes "cloudbase-ai".
			return DailyTask("ai-" + branch.instanceId + "-" + day, task, purpose, purpose, if (result.provider.length > 0) result.provider else "cloudbase-ai", Date().toISOString(), 1)
		} catch (e: Throwable) {
			console.warn("[store] cloud AI task failed instance=" + branch.instanceId + " reason=" + (e as UTSError).message)
			return null
		}
	}
}
