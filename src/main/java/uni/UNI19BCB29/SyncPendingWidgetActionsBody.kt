/*
 * Applies task completions queued by a widget for a logged-in non-guest user: it parses the queued
 * actions, saves a record for each qualifying completeTask, then clears the queue and schedules a
 * snapshot publish.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo
import uts.sdk.modules.sidesWidgets.clearWidgetActions
import uts.sdk.modules.sidesWidgets.readWidgetActions

internal suspend fun syncPendingWidgetActionsBody(): Boolean {
    val data = ensureState()
    if (!data.user.loggedIn || data.user.isGuest) {
        clearCurrentWidgetSnapshot()
        return false
    }
    val raw = readWidgetActions(WIDGET_APP_GROUP_ID)
    var actions: UTSArray<WidgetAction> = UTSArray()
    try {
        // An empty read becomes an empty list; unparseable data is dropped by clearing the queue.
        actions = JSON.parse<UTSArray<WidgetAction>>(if (raw == "") "[]" else raw)!!
    }
    catch (error: Throwable) {
        clearWidgetActions(WIDGET_APP_GROUP_ID)
        return false
    }
    if (numberEquals(actions.length, 0)) return false
    val seen = UTSArray<String>()
    actions.forEach(fun(action: WidgetAction) {
        // seen skips duplicate task ids, so each task is saved at most once per call.
        if (action.type != "completeTask" || action.taskId.length == 0 || seen.indexOf(action.taskId) >= 0) return
        val branch = getBranch(action.taskId)
        // Only in-progress tasks not yet completed today are recorded.
        if (branch == null || branch.status != "in_progress" || completed(action.taskId, today())) return
        saveRecord(action.taskId, "")
        seen.push(action.taskId)
    })
    clearWidgetActions(WIDGET_APP_GROUP_ID)
    scheduleWidgetSnapshotPublish()
    return seen.length > 0
}
