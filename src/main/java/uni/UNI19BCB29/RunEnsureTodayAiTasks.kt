/*
 * Creates today's pending task record for each in-progress branch that lacks one, taking its
 * content from a cloud request or from the branch's own fixed text. The shared aiTaskEnsureRunning
 * flag makes an overlapping call return 0 at once, and the finally block clears it even when a
 * request throws. New records are persisted once, then each is queued as an upsert for sync, and
 * the number created is returned.
 */
package uni.UNI19BCB29

import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus

suspend fun runEnsureTodayAiTasks(): Number {
  if (aiTaskEnsureRunning) {
    return 0
  }
  aiTaskEnsureRunning = true
  try {
    var createdCount: Number = 0
    val appData = ensureState()
    val taskDate = today()
    val createdRecords = UTSArray<TaskRecord>()
    var index: Number = 0
    while (index < appData.instances.length) {
      val branch = appData.instances[index]
      if (branch.status != "in_progress") {
        index = index + 1
        continue
      }
      // AI-mode branches are skipped when the user can't use AI, while other non-fixed modes still
      // go to the cloud request.
      if (branch.taskMode == "ai" && !(currentUserCanUseAi())) {
        index = index + 1
        continue
      }
      // Only a non-blank record for this branch and date counts as existing.
      val existing = appData.records.find(fn = {
        it.instanceId == branch.instanceId && it.taskDate == taskDate && it.content.trim().length > 0
      })
      if (existing != null) {
        index = index + 1
        continue
      }
      var task: DailyTask? = null
      if (branch.taskMode != "fixed") {
        task = await(requestCloudAiTask(branch, taskDate))
        if (task == null) {
          index = index + 1
          continue
        }
      } else {
        // fixedTask wins over todayTask, and both are trimmed.
        val fixedContent = if (branch.fixedTask.trim().length > 0) {
          branch.fixedTask.trim()
        } else {
          branch.todayTask.trim()
        }
        // Both blank: the branch is skipped like a null cloud task, as a blank record would be
        // pushed again on every call.
        if (fixedContent.length == 0) {
          index = index + 1
          continue
        }
        task = DailyTask(taskId = "fixed-" + branch.instanceId + "-" + taskDate, content = fixedContent, hint = "", purpose = "", source = "fixed", createdAt = Date().toISOString(), generateCount = 0)
      }
      // The id is built from the branch id and the date, so a branch gets the same record id for
      // the same day.
      val record = TaskRecord(recordId = "record-" + branch.instanceId + "-" + taskDate, instanceId = branch.instanceId, taskDate = taskDate, content = task.content, userInput = "", status = "pending", taskSource = task.source, taskHint = task.hint, taskPurpose = task.purpose, taskGeneratedAt = task.createdAt, taskGenerateCount = task.generateCount)
      appData.records.push(record)
      createdRecords.push(record)
      createdCount = createdCount + 1
      index = index + 1
    }
    // Nothing is saved or queued when no record was created.
    if (createdRecords.length > 0) {
      persist()
      for (record in createdRecords) {
        enqueueSyncChange("daily_task_records", "upsert", JSON.stringify(record))
      }
    }
    return createdCount
  } finally {
    aiTaskEnsureRunning = false
  }
}
