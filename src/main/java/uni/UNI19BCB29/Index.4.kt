package uni.UNI19BCB29

import io.dcloud.uts.Date
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.isNaN
import io.dcloud.uts.`typeof`
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.wrapUTSPromise

var flushRequestedAfterCurrent: Boolean = false

var syncRunning: Boolean = false

/** 读取待同步队列。 */
val pendingSyncOperations = fun(): UTSArray<UTSJSONObject> {
    // Missing or non-array storage gives an empty queue.
    return uni.getStorageSync(PENDING_SYNC_KEY) as? UTSArray<UTSJSONObject> ?: utsArrayOf()
}

/** 持久化待同步队列。 */
val persistPendingSyncOperations = fun(list: UTSArray<UTSJSONObject>){
    uni.setStorageSync(PENDING_SYNC_KEY, list)
}

/** 读取当前本地队列的最后修改序号。 */
val syncRevision = fun(): Number {
    val stored = uni.getStorageSync(SYNC_REVISION_KEY)
    // A missing, non-number or NaN value counts as 0, so the first queue change stores 1.
    return if (`typeof`(stored) == "number" && !isNaN(stored as Number)) stored else 0
}

/** 队列每次变化都推进序号。 */
private fun markSyncQueueChanged() {
    uni.setStorageSync(SYNC_REVISION_KEY, syncRevision() + 1)
}

/** 根据记录类型和操作生成稳定操作 ID。 */
private fun createPendingSyncOperation(kind: String, id: String, type: String, payload: UTSJSONObject, updatedAt: String): UTSJSONObject {
    val operation = UTSJSONObject()
    // One entry per record and operation type, e.g. "card_42_update"; saving the same record again
    // with the same type replaces the queued entry instead of adding one.
    operation["id"] = "${kind}_${id}_${type}"
    operation["kind"] = kind
    operation["type"] = type
    operation["payload"] = payload
    operation["updatedAt"] = updatedAt
    return operation
}

/** 保存修改时只把当前状态放进待同步队列。 */
private var queueSync = fun(kind: String, type: String, payload: Any?){
    // Nothing is queued without a signed-in user, whether the id is null or empty.
    if (getCurrentUserId().isNullOrEmpty()) {
        return
    }
    val id = (payload as? UTSJSONObject)?.get("id") as String?
    if (id == null) {
        return
    }
    val list = pendingSyncOperations()
    // The queue time is recorded and later compared against the cloud copy's updatedAt.
    val nextOperation = createPendingSyncOperation(kind, id, type, (payload as UTSJSONObject), Date().toISOString())
    val existingIndex = list.findIndex(fun(item: UTSJSONObject): Boolean {
        return (item["id"] == nextOperation["id"])
    }
    )
    if (existingIndex >= 0) {
        val existing = list[existingIndex]
        if (existing["type"] == "create" && nextOperation["type"] == "delete") {
            list.splice(existingIndex, 1)
        } else if (existing["type"] == "create" && nextOperation["type"] == "update") {
            list[existingIndex] = nextOperation
        } else {
            list[existingIndex] = nextOperation
        }
    } else {
        list.push(nextOperation)
    }
    persistPendingSyncOperations(list)
    // The revision moves only after the new queue is stored.
    markSyncQueueChanged()
}

/** 用当前本地状态创建全量同步操作。 */
private var createCurrentSyncOperations = fun(data: AppData): UTSArray<UTSJSONObject> {
    return utsArrayOf<UTSJSONObject>(*data.cards.map(fun(card): UTSJSONObject {
        // Every card and record is queued as an update stamped with the dataset's updatedAt, not
        // its own.
        return createPendingSyncOperation("card", card.id, "update", card as UTSJSONObject, data.updatedAt)
    }
    ).toTypedArray(), *data.records.map(fun(record): UTSJSONObject {
        return createPendingSyncOperation("record", record.id, "update", record as UTSJSONObject, data.updatedAt)
    }
    ).toTypedArray())
}

/** 判断云端快照是否已经包含某条待同步记录。 */
private var snapshotContainsSyncOperation = fun(data: AppData, operation: UTSJSONObject): Boolean {
    // 操作 ID 由类型和操作拼接而成，记录本身的 ID 在 payload 中
    val recordId = (operation["payload"] as? UTSJSONObject)?.get("id")
    // Any kind other than "card" is looked up among records.
    if (operation["kind"] == "card") {
        val card = data.cards.find(fun(item): Boolean {
            return (item.id == recordId)
        }
        )
        if (card == null) {
            return false
        }
        if (operation["type"] == "delete") {
            // A queued delete counts as applied once the cloud copy carries deletedAt.
            return (card["deletedAt"] != null)
        }
        // Plain string comparison, so it follows time order only when both sides use the same ISO
        // format; equal times or a missing cloud updatedAt ("") count as not yet contained.
        return ((card["updatedAt"] as String? ?: "") > (operation["updatedAt"] as String))
    }
    val record = data.records.find(fun(item): Boolean {
        return (item.id == recordId)
    }
    )
    if (record == null) {
        return false
    }
    if (operation["type"] == "delete") {
        return (record["deletedAt"] != null)
    }
    return ((record["updatedAt"] as String? ?: "") > (operation["updatedAt"] as String))
}

/** 从云端拉取最新内容，再把待同步队列里的修改重放上去。 */
private var flushPendingSyncOperation = fun(operation: UTSJSONObject): UTSPromise<Any?> {
    return wrapUTSPromise(suspend w@{
        var pullResult: PullResult
        var responseData: UTSJSONObject?
        var mergedData: AppData
        pullResult = await(pull(operation["kind"] as String, operation["payload"] as UTSJSONObject))
        mergedData = mergePulledCloudData(ensureState(), pullResult.data)
        responseData = (pullResult.response.data as UTSJSONObject?)
        // The snapshot's cloud time wins; the response's updatedAt is only a fallback.
        if (pullResult.hasCloudSnapshot && pullResult.cloudUpdatedAt != null) {
            mergedData.cloudUpdatedAt = pullResult.cloudUpdatedAt!!.toString()
        } else if (responseData != null && responseData["updatedAt"] != null) {
            mergedData.cloudUpdatedAt = responseData["updatedAt"].toString()
        }
        // Merged cloud data is stored before the upload, so it is kept even if the upload fails.
        setState(normalizeData(mergedData))
        persist()
        if (operation["type"] == "delete") {
            return@w await(deleteOne(operation["kind"] as String, operation["payload"] as UTSJSONObject))
        } else {
            if (operation["kind"] == "card") {
                return@w await(upsertCard(operation["payload"] as Card))
            }
            return@w await(upsertRecord(operation["payload"] as Record))
        }
    })
}

/** 云端数据同步选项。 */
data class CloudDataFlushOptions(
    var up: Boolean? = null,
    var down: Boolean? = null,
    var quiet: Boolean? = null,
    var takeUploadLocks: Boolean? = null,
    var reuploadIds: UTSArray<String>? = null,
    var skip: UTSArray<String>? = null
)

/** 应用关闭时把待同步记录推到云端。 */
private var flushOnApplicationStop = fun(){
    if (dataStore == null) {
        return
    }
    /**
     * Upload only, without pulling and without user-facing messages.
     */
    flushCloudData(CloudDataFlushOptions(up = true, down = false, quiet = true))
}

/** 进入后台时把待同步记录推到云端。 */
private var flushOnApplicationBackground = fun(){
    if (dataStore == null) {
        return
    }
    flushCloudData(CloudDataFlushOptions(up = true, down = false, quiet = true))
}

/** 注册应用关闭和进入后台时的同步回调。 */
fun initializeCloudDataApplication(): Unit {
    uni.__closeApplication = flushOnApplicationStop
    uni.__enterApplicationBackground = flushOnApplicationBackground
    val packageName = "com.example.shusystem";
    // The uni hooks above stay assigned even when there is no app context.
    val applicationClass = UTSAndroid.getAppContext()?.javaClass ?: return;
    try {
        // Static method looked up by reflection; if it is absent or fails, registration is skipped
        // silently.
        applicationClass.getMethod("setCloseApplicationCallback", String::class.java, String::class.java, io.dcloud.uts.UTSCallback::class.java)
            .invoke(null, "uni.__closeApplication", packageName, flushOnApplicationStop);
    } catch (_: Throwable) {}
    try {
        applicationClass.getMethod("setEnterApplicationBackgroundCallback", String::class.java, String::class.java, io.dcloud.uts.UTSCallback::class.java)
            .invoke(null, "uni.__enterApplicationBackground", packageName, flushOnApplicationBackground);
    } catch (_: Throwable) {}
}
