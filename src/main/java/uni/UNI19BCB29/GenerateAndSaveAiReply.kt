/*
 * Generates an AI reply for today's record of a branch instance and saves it, resolving true only
 * when a reply was stored. It checks three things in order: the branch is in progress and not in
 * fixed mode, today's record exists, and quota remains. It then sends the branch context to
 * generateAiReply. On success the record is persisted locally and queued as a sync upsert, while
 * an empty reply or a thrown error resolves false.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise

val generateAndSaveAiReply = fun(instanceId: String, input: String): UTSPromise<Boolean> {
	return wrapUTSPromise(suspend w@{
		val branch = getBranch(instanceId)
		if (branch == null || branch.status != "in_progress" || branch.taskMode == "fixed") {
			return@w false
		}
		val record = state.data.records.find(fun(record): Boolean {
			return record.instanceId == instanceId && record.taskDate == today()
		}
		)
		if (record == null) {
			return@w false
		}
		val quota = getTodayAiReplyQuota(instanceId)
		if (quota.remaining <= 0) {
			return@w false
		}
		val payload = _uO()
		payload.set("branchTitle", branch.title)
		payload.set("userSituation", branch.userSituation ?: "")
		payload.set("goal", branch.goal)
		payload.set("todayTask", todayTaskFor(instanceId))
		payload.set("completion", input.trim())
		payload.set("aiTone", branch.aiTone ?: "温柔鼓励")
		payload.set("constraints", branch.constraints ?: "")
		try {
			val result = await(generateAiReply(payload))
			val reply = result.reply.trim()
			if (reply.length == 0) {
				return@w false
			}
			record.aiReply = reply
			// The stored count is the quota's used count plus one, so with 2 used it becomes 3.
			record.aiReplyCount = (quota.used + 1)
			persist()
			enqueueSyncChange("daily_task_records", "upsert", JSON.stringify(record))
			return@w true
		} catch (error: Throwable) {
			console.warn(("[store] cloud AI reply failed" + " instance=" + instanceId + " message=" + (error as UTSError).message))
		}
		return@w false
	})
}
