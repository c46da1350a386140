/*
 * Awaits ensureTodayAiTasks, then flushPendingChanges, then calls refresh; any thrown error only
 * logs a warning.
 */
package uni.UNI19BCB29

import io.dcloud.uts.await
import io.dcloud.uts.console

suspend fun ensureTodayTasksAndRefresh(refresh: () -> Unit) {
	try {
		await(ensureTodayAiTasks());
		await(flushPendingChanges());
		refresh();
	} catch (error: Throwable) {
		console.warn("[home] ensure today task failed");
	}
}
