/*
 * Refreshes the instance's task, then reloads its branch and records into the shared DetailState.
 * It picks a toast from the result's changed and limitReached flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal suspend fun refreshCurrentTaskAction(
    instanceId: String,
    data: DetailState
) {
  try {
    val result = refreshTask(instanceId).await()
    data.branch = getBranch(instanceId)
    data.records = recordsFor(instanceId)
    data.refreshingTask = false
    showToast(ShowToastOptions(title = if (result.changed) {
      "任务已更新"
    } else {
      if (result.limitReached) {
        "今日刷新次数已用完"
      } else {
        "当前任务不可刷新"
      }
    }, icon = "none"))
  } catch (error: Throwable) {
    // refreshingTask is cleared on both paths, so a failed refresh still ends the refreshing
    // state.
    data.refreshingTask = false
    showToast(ShowToastOptions(title = "任务刷新失败，请稍后再试", icon = "none"))
  }
}
