package uni.UNI19BCB29

import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise

var aiTaskEnsureRunning: Boolean = false

/**
 * 为当前构思点重新生成今天的 AI 任务，受每日额度限制。
 */
fun refreshTask(instanceId: String): UTSPromise<AiTaskActionResult> = wrapUTSPromise(suspend {
    val branch = getBranch(instanceId)
    val emptyQuota = AiTaskQuota(limit = AI_TASK_LIMIT_PER_DAY, used = 0, remaining = AI_TASK_LIMIT_PER_DAY)
    if (branch == null || branch.taskMode != "ai" || !currentUserCanUseAi()) {
        return@suspend AiTaskActionResult(ok = false, limitReached = false, quota = emptyQuota)
    }

    val todayDate = today()
    val state = ensureState()
    val records = state.records
    val existing = records.find { record -> record.instanceId == instanceId && record.taskDate == todayDate }
    // A task already completed today cannot be regenerated, and the call reports the current quota
    // without using any of it.
    if (existing != null && recordIsCompleted(existing.status)) {
        return@suspend AiTaskActionResult(ok = false, limitReached = false, quota = getTodayAiTaskQuota(instanceId))
    }

    val quota = getTodayAiTaskQuota(instanceId)
    if (quota.remaining <= 0) {
        return@suspend AiTaskActionResult(ok = false, limitReached = true, quota = quota)
    }

    // A null result from the cloud returns before anything is persisted, so the day's quota count
    // is unchanged.
    val generated = requestCloudAiTask(branch, todayDate).await() ?: return@suspend AiTaskActionResult(ok = false, limitReached = false, quota = quota)
    val task = DailyTask(
        "ai-${branch.instanceId}-$todayDate",
        generated.content,
        generated.hint,
        generated.purpose,
        generated.source,
        generated.createdAt,
        quota.used + 1
    )

    var taskRecord: TaskRecord
    // Reusing today's record keeps its id, status and result and overwrites only the task fields,
    // so each instance has at most one record per day.
    if (existing != null) {
        existing.apply {
            content = task.content
            taskSource = task.source
            taskHint = task.hint
            taskPurpose = task.purpose
            taskGeneratedAt = task.createdAt
            taskGenerateCount = task.generateCount
        }
        taskRecord = existing
    } else {
        taskRecord = TaskRecord(
            id = "record-${branch.instanceId}-$todayDate",
            instanceId = branch.instanceId,
            taskDate = todayDate,
            content = task.content,
            result = "",
            status = "pending",
            taskSource = task.source,
            taskHint = task.hint,
            taskPurpose = task.purpose,
            taskGeneratedAt = task.createdAt,
            taskGenerateCount = task.generateCount
        )
        records.push(taskRecord)
    }
    persist()
    enqueueSyncChange("daily_task_records", "upsert", JSON.stringify(taskRecord))
    flushPendingChanges().await()

    // The new used count is the old one plus one: with a limit of 3 and 1 used, this reports used
    // 2, remaining 1.
    val usedAfter = task.generateCount
    AiTaskActionResult(
        ok = true,
        limitReached = false,
        quota = AiTaskQuota(limit = AI_TASK_LIMIT_PER_DAY, used = usedAfter, remaining = Math.max(0, AI_TASK_LIMIT_PER_DAY - usedAfter))
    )
})
