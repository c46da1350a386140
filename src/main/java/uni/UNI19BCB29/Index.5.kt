package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.Date
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise

var selectedTemplate: Template? = null

// ─────────────────────────────────────────────
//  Navigation state
// ─────────────────────────────────────────────
var selectedTemplateId: String = ""
var pendingCreateType: String = ""
var selectedBranchId: String = ""

/** 记录待同步变更入队 */
val enqueueSyncChange = fun(entity: String, entityId: String, operation: String){
	// Logged-out changes are never queued. The payload is always an empty object.
	if (!ensureState().user.loggedIn) {
		return
	}
	val queue = pendingSyncOperations()
	val item = UTSJSONObject()
	item["operationId"] = uuid()
	item["entity"] = entity
	item["entityId"] = entityId
	item["operation"] = operation
	item["payload"] = UTSJSONObject()
	item["clientUpdatedAt"] = nowISO()
	queue.push(item)
	persistPendingSyncOperations(queue)
	console.log("[store-sync] queued operations=${queue.length} entity=${entity} operation=${operation}")
	// 入队后尽快推送。
	flushPendingChanges()
}
val today = fun(): String {
	// The date part of an ISO timestamp, as "YYYY-MM-DD".
	return nowISO().split("T")[0]
}
/** 获取今天起 N 天后的日期 */
val dateFromToday = fun(offset: Number): String {
	val date = Date()
	// setDate rolls over month and year ends, so day 31 plus 1 gives day 1 of the next month.
	// Negative offsets go back.
	date.setDate(date.getDate().toInt() + offset.toInt())
	// toISOString is UTC, so near midnight the result can differ from the local calendar day.
	return date.toISOString().split("T")[0]
}
/** 格式化短日期（MM/DD） */
val formatShortDate = fun(value: String): String {
	val date = Date(value)
	// getMonth is zero-based, so month index 2 prints as "3".
	return "${date.getMonth().toInt() + 1}/${date.getDate()}"
}
/** 根据 ID 获取分支 */
val getBranch = fun(branchId: String): Branch? {
	return ensureState().branchNodes.find(fun(current: Branch): Boolean {
		return current.id == branchId
	}
	)
}
/** 根据 ID 获取空间模板 */
val getTemplate = fun(templateId: String): Template? {
	return ensureState().userTemplates.find(fun(current: Template): Boolean {
		return current.id == templateId
	}
	)
}
/** 设置创建类型 */
val setPendingCreateType = fun(type: String){
	pendingCreateType = type
}
/** 消费创建类型 */
val consumePendingCreateType = fun(): String {
	// One-shot read: a second call returns "" until the type is set again.
	val type = pendingCreateType
	pendingCreateType = ""
	return type
}
/** 选择分支节点 */
val selectBranchForDetail = fun(branchId: String){
	selectedBranchId = branchId
}
/** 消费当前分支节点 */
val consumeSelectedBranchForDetail = fun(): String {
	val branchId = selectedBranchId
	selectedBranchId = ""
	return branchId
}
/** 选择空间 */
val selectTemplateForDetail = fun(templateId: String){
	selectedTemplateId = templateId
	// Caches the object. It is null when the id matches no user template.
	selectedTemplate = getTemplate(templateId)
}
/** 获取当前选中的空间 ID */
val selectedTemplateForDetail = fun(): String {
	return selectedTemplateId
}
/** 获取当前选中的空间 */
val selectedTemplateObjectForDetail = fun(): Template? {
	return selectedTemplate
}
/** 保存用户创建的空间模板 */
val saveUserTemplate = fun(template: Template): String {
	val state = ensureState()
	state.userTemplates.push(template)
	saveState(state)
	// Runs after the push so getTemplate can find the new template.
	selectTemplateForDetail(template.id)
	return template.id
}
/** 删除用户创建的空间模板 */
val removeUserTemplate = fun(templateId: String){
	val state = ensureState()
	state.userTemplates = state.userTemplates.filter(fun(item: Template): Boolean {
		return item.id != templateId
	}
	)
	saveState(state)
	if (selectedTemplateId == templateId) {
		// Falls back to this id. If no user template has it, the selected object becomes null.
		selectTemplateForDetail("outward-first-date")
	}
}
/** 根据空间 ID 获取记录 */
val recordsFor = fun(templateId: String): UTSArray<TaskRecord> {
	return ensureState().memories.filter(fun(item: TaskRecord): Boolean {
		return item.moduleId == templateId
	}
	)
}
/** 获取今日任务 */
val todayTaskFor = fun(templateId: String): String {
	val record = recordsFor(templateId).find(fun(item: TaskRecord): Boolean {
		return item.date == today()
	}
	)
	return record?.text ?: ""
}
/** 判断记录是否已完成 */
val recordIsCompleted = fun(recordId: String): Boolean {
	val record = ensureState().memories.find(fun(item: TaskRecord): Boolean {
		return item.id == recordId
	}
	)
	if (record == null) {
		return false
	}
	// every() is true for an empty task list, so a record with no tasks counts as completed.
	return record.tasks.every(fun(task: TaskItem): Boolean = task.done == true)
}
/** 判断指定日期的记录是否已完成 */
val completed = fun(templateId: String, date: String): Boolean {
	return recordsFor(templateId).find(fun(memory: TaskRecord): Boolean {
		return memory.date == date && recordIsCompleted(memory.id)
	}
	) != null
}
/** 获取本月已完成记录数 */
val getMonthCompleted = fun(templateId: String): Number {
	// The "YYYY-MM" prefix, matched against record dates with startsWith.
	val month = today().substring(0, 7)
	return recordsFor(templateId).filter(fun(item: TaskRecord): Boolean {
		return item.date.startsWith(month) && recordIsCompleted(item.id)
	}
	).length
}
/** 获取已完成总记录 */
val getTotalCompleted = fun(templateId: String): Number {
	return recordsFor(templateId).filter(fun(item: TaskRecord): Boolean {
		return recordIsCompleted(item.id)
	}
	).length
}
/** 获取统计数据 */
val getStats = fun(): Stats {
	val state = ensureState()
	val month = today().substring(0, 7)
	val monthTasks = state.memories.filter(fun(item: TaskRecord): Boolean {
		return item.date.startsWith(month)
	}
	)
	val isCompleted = fun(item: TaskRecord): Boolean {
		return item.tasks.every(fun(task: TaskItem): Boolean = task.done == true)
	}
	val isIdea = fun(item: Idea): Boolean {
		return item.status != "discarded"
	}
	val isActiveBranch = fun(item: Branch): Boolean {
		return item.status != "done" && item.status != "closed"
	}
	return Stats(
		deepFocusToday = state.memories.filter(fun(item: TaskRecord): Boolean {
			return item.date == today()
		}
		).length,
		deepFocusMonth = monthTasks.length,
		coldThinking = state.ideas.filter(isIdea).length,
		completedSessions = monthTasks.filter(isCompleted).length,
		activeFocus = state.branchNodes.filter(isActiveBranch).length
	)
}

fun flushPendingChanges(): UTSPromise<Unit> {
	return wrapUTSPromise {
		// Only one push runs at a time. A call made during a push sets a flag instead, and one
		// follow-up flush runs after the current push ends.
		if (syncRunning) {
			flushRequestedAfterCurrent = true
			return@wrapUTSPromise Unit
		}
		if (!ensureState().user.loggedIn || !hasAuthSession()) {
			return@wrapUTSPromise Unit
		}
		val queue = pendingSyncOperations()
		if (numberEquals(queue.length, 0)) {
			return@wrapUTSPromise Unit
		}
		syncRunning = true
		try {
			val result = await(pushBatch(syncRevision(), queue))
			// With no server revision in the reply, the stored revision is rewritten unchanged.
			val serverRevision = result.getNumber("serverRevision") ?: syncRevision()
			setStorageSync(SYNC_REVISION_KEY, serverRevision)
			val acceptedIds: UTSArray<String> = result.getArray<String>("accepted") ?: UTSArray<String>()
			val rejectedIds: UTSArray<String> = result.getArray<String>("rejected") ?: UTSArray<String>()
			val conflictIds: UTSArray<String> = result.getArray<String>("conflicts") ?: UTSArray<String>()
			val failedIds: UTSArray<String> = result.getArray<String>("failed") ?: UTSArray<String>()
			val confirmedIds = UTSArray<String>()
			for (id in acceptedIds) {
				confirmedIds.push(id)
			}
			// 服务端未返回任何结果列表时，视为整批已确认
			val v1Compat = numberEquals(acceptedIds.length, 0) && numberEquals(rejectedIds.length, 0) && numberEquals(conflictIds.length, 0) && numberEquals(failedIds.length, 0)
			if (v1Compat) {
				for (item in queue) {
					val id = item.getString("operationId") ?: ""
					if (id.length > 0) {
						confirmedIds.push(id)
					}
				}
			}
			if (confirmedIds.length > 0) {
				// 移除已被服务端确认的操作
				val remaining = pendingSyncOperations().filter(fun(item: UTSJSONObject): Boolean {
					val id = item.getString("operationId")
					return confirmedIds.indexOf(id ?: "") < 0
				}
				)
				persistPendingSyncOperations(remaining)
			}
		}
		catch (e: Throwable) {
			console.warn("[store-sync] push processing failed reason=${(e as UTSError).message}")
		}
		// Reset after the catch so a failed push does not block later flushes. On failure nothing
		// is removed and the whole queue is retried.
		syncRunning = false
		if (flushRequestedAfterCurrent) {
			flushRequestedAfterCurrent = false
			flushPendingChanges()
		}
		Unit
	}
}
