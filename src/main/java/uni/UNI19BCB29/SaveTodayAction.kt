/*
 * Completes today's task for the current branch. After the guard checks, it saves the trimmed note
 * and tries for an AI reply only when the branch is not in fixed mode and quota remains. It then
 * reloads the branch and records, publishes a widget snapshot and awaits flushing pending changes
 * before choosing a toast. completingTask stays true from the save until the finally block.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal suspend fun saveTodayAction(
    data: DetailState,
    canSaveToday: ComputedRef<Boolean>,
    isVipAssetUser: ComputedRef<Boolean>,
    showAiMembershipNotice: () -> Unit,
    todayDone: ComputedRef<Boolean>
) {
  val branch = data.branch
  if (branch == null) {
    return
  }
  if (!canSaveToday.value) {
    return
  }
  if (branch.taskMode == "ai" && !isVipAssetUser.value) {
    showAiMembershipNotice()
    return
  }
  data.completingTask = true
  try {
    // This is read before saving, so the success toast can tell a first completion from an update.
    val wasTodayDone = todayDone.value
    val note = data.note.trim()
    saveRecord(branch.instanceId, note)
    val aiReplyQuota = getTodayAiReplyQuota(branch.instanceId)
    val generatedAiReply = if (branch.taskMode == "fixed") {
      false
    } else {
      if (aiReplyQuota.remaining <= 0) {
        false
      } else {
        generateAndSaveAiReply(branch.instanceId, note).await()
      }
    }
    data.branch = getBranch(branch.instanceId)
    data.records = recordsFor(branch.instanceId)
    data.note = note
    publishCurrentWidgetSnapshot()
    flushPendingChanges().await()
    // Quota is read before generation. For example, remaining = 1 with a failed reply shows the
    // generation-failed toast, not the quota-exhausted one.
    if (branch.taskMode != "fixed" && !generatedAiReply && aiReplyQuota.remaining <= 0) {
      showToast(ShowToastOptions(title = "今日 AI 回复次数已用完", icon = "none"))
    } else if (branch.taskMode != "fixed" && !generatedAiReply) {
      showToast(ShowToastOptions(title = "任务已完成，AI 回复生成失败", icon = "none"))
    } else {
      showToast(ShowToastOptions(title = if (wasTodayDone) {
        "完成情况已更新"
      } else {
        "任务已完成"
      }, icon = "success"))
    }
  } catch (error: Throwable) {
    showToast(ShowToastOptions(title = "完成任务失败，请稍后再试", icon = "none"))
  } finally {
    data.completingTask = false
  }
}
