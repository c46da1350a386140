/*
 * Refreshes one task, reloads the view and reports the outcome with a toast or a membership
 * notice. finishRefreshingTask always runs for the id, even on failure.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun refreshTaskAsync(
	id: String,
	refresh: () -> Unit,
	showAiMembershipNotice: () -> Unit,
	finishRefreshingTask: (id: String) -> Unit
) {
	try {
		val result = await(refreshTask(id));
		refresh();
		// Checked in order: a changed task, then the daily limit, then non-VIP users, who get the
		// membership notice instead of a toast.
		if (result.changed) {
			showToast(ShowToastOptions(title = "任务已更新", icon = "none"));
		} else if (result.limitReached) {
			showToast(ShowToastOptions(title = "今日刷新次数已用完", icon = "none"));
		} else if (!isVipMembership(ensureState().user)) {
			showAiMembershipNotice();
		} else {
			showToast(ShowToastOptions(title = "当前任务不可刷新", icon = "none"));
		}
	} catch (error: Throwable) {
		showToast(ShowToastOptions(title = "任务刷新失败，请稍后再试", icon = "none"));
	} finally {
		finishRefreshingTask(id);
	}
}
