/*
 * Wraps a TaskRecord so that each property read and write passes through the uni-app reactivity
 * helpers, while the data itself stays in the raw record. The constructor seeds the superclass
 * with the raw record's current values, but every property is overridden, so these accessors never
 * read those seeded copies. Each getter hands the raw value, the property name and the readonly
 * and shallow flags to _tRG. Each setter checks __v_canSet, stores the value on the raw record,
 * then reports the old and new values to _tRS. Wrappers made by __v_clone share one raw record, so
 * a change made through one shows through the others.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INTERFACE_WITH_SUPERCLASS", "INAPPLICABLE_JVM_NAME", "DEPRECATED_SUPER_CALL", "DELEGATED_MEMBER_HIDES_SUPERTYPE_OVERRIDE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
class TaskRecordReactiveObject(__v_raw: TaskRecord, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TaskRecord(__v_raw.recordId, __v_raw.instanceId, __v_raw.taskDate, __v_raw.content, __v_raw.userInput, __v_raw.status, __v_raw.taskSource, __v_raw.taskHint, __v_raw.taskPurpose, __v_raw.taskGeneratedAt, __v_raw.taskGenerateCount, __v_raw.aiReply, __v_raw.aiReplyCount), IUTSReactive<TaskRecord> {
    /**
     * The unwrapped record that every accessor below reads from and writes to; the wrapper keeps
     * no property state of its own.
     */
    override var __v_raw: TaskRecord
    /**
     * Passed to _tRG on every read; the setters do not test it directly and defer to __v_canSet
     * instead.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Runs after the TaskRecord constructor has finished, and the overridden accessors dereference
     * __v_raw, so they only work once this block has assigned it.
     */
    init {
        this.`__v_raw` = __v_raw
        this.`__v_isReadonly` = __v_isReadonly
        this.`__v_isShallow` = __v_isShallow
        this.`__v_skip` = __v_skip
    }
    /**
     * Chooses the IUTSReactive implementation of toJSON over the one inherited through TaskRecord;
     * toLog and toLogV2Simple below make the same choice.
     */
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * Makes a sibling wrapper over the same __v_raw with new flags, for example a readonly view of
     * a writable wrapper; both wrappers then read and write the one raw record.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TaskRecordReactiveObject {
        return TaskRecordReactiveObject(`__v_raw`, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var recordId: String
        get(): String {
            // Reads the current raw value and returns whatever _tRG gives back for it, given the
            // property name and both flags; every getter below follows this pattern.
            return _tRG<String>(__v_raw, "recordId", __v_raw.recordId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet rejects the key, the assignment is dropped without an error and the
            // raw record is left unchanged; otherwise the three steps below run in order.
            if (__v_canSet("recordId")) {
                // The old value must be captured before the raw field is overwritten, because _tRS
                // receives both. For example, changing status from "a" to "b" passes "a" and "b".
                val oldValue_recordId = __v_raw.recordId
                __v_raw.recordId = value
                // Called only after the raw field already holds the new value.
                _tRS(__v_raw, "recordId", oldValue_recordId, value)
            } else {
                return
            }
        }
    override var instanceId: String
        get(): String {
            return _tRG<String>(__v_raw, "instanceId", __v_raw.instanceId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("instanceId")) {
                val oldValue_instanceId = __v_raw.instanceId
                __v_raw.instanceId = value
                _tRS(__v_raw, "instanceId", oldValue_instanceId, value)
            } else {
                return
            }
        }
    override var taskDate: String
        get(): String {
            return _tRG<String>(__v_raw, "taskDate", __v_raw.taskDate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("taskDate")) {
                val oldValue_taskDate = __v_raw.taskDate
                __v_raw.taskDate = value
                _tRS(__v_raw, "taskDate", oldValue_taskDate, value)
            } else {
                return
            }
        }
    override var content: String
        get(): String {
            return _tRG<String>(__v_raw, "content", __v_raw.content, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("content")) {
                val oldValue_content = __v_raw.content
                __v_raw.content = value
                _tRS(__v_raw, "content", oldValue_content, value)
            } else {
                return
            }
        }
    override var userInput: String
        get(): String {
            return _tRG<String>(__v_raw, "userInput", __v_raw.userInput, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("userInput")) {
                val oldValue_userInput = __v_raw.userInput
                __v_raw.userInput = value
                _tRS(__v_raw, "userInput", oldValue_userInput, value)
            } else {
                return
            }
        }
    override var status: String
        get(): String {
            return _tRG<String>(__v_raw, "status", __v_raw.status, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("status")) {
                val oldValue_status = __v_raw.status
                __v_raw.status = value
                _tRS(__v_raw, "status", oldValue_status, value)
            } else {
                return
            }
        }
    override var taskSource: String?
        get(): String? {
            // Nullable fields follow the same path with a nullable type argument, so null is a
            // valid value both to read and to store.
            return _tRG<String?>(__v_raw, "taskSource", __v_raw.taskSource, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("taskSource")) {
                val oldValue_taskSource = __v_raw.taskSource
                __v_raw.taskSource = value
                _tRS(__v_raw, "taskSource", oldValue_taskSource, value)
            } else {
                return
            }
        }
    override var taskHint: String?
        get(): String? {
            return _tRG<String?>(__v_raw, "taskHint", __v_raw.taskHint, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("taskHint")) {
                val oldValue_taskHint = __v_raw.taskHint
                __v_raw.taskHint = value
                _tRS(__v_raw, "taskHint", oldValue_taskHint, value)
            } else {
                return
            }
        }
    override var taskPurpose: String?
        get(): String? {
            return _tRG<String?>(__v_raw, "taskPurpose", __v_raw.taskPurpose, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("taskPurpose")) {
                val oldValue_taskPurpose = __v_raw.taskPurpose
                __v_raw.taskPurpose = value
                _tRS(__v_raw, "taskPurpose", oldValue_taskPurpose, value)
            } else {
                return
            }
        }
    override var taskGeneratedAt: String?
        get(): String? {
            return _tRG<String?>(__v_raw, "taskGeneratedAt", __v_raw.taskGeneratedAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("taskGeneratedAt")) {
                val oldValue_taskGeneratedAt = __v_raw.taskGeneratedAt
                __v_raw.taskGeneratedAt = value
                _tRS(__v_raw, "taskGeneratedAt", oldValue_taskGeneratedAt, value)
            } else {
                return
            }
        }
    override var taskGenerateCount: Number?
        get(): Number? {
            return _tRG<Number?>(__v_raw, "taskGenerateCount", __v_raw.taskGenerateCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // Like the other nullable fields, a count may be set to null, and that change is
            // reported to _tRS the same way as a number.
            if (__v_canSet("taskGenerateCount")) {
                val oldValue_taskGenerateCount = __v_raw.taskGenerateCount
                __v_raw.taskGenerateCount = value
                _tRS(__v_raw, "taskGenerateCount", oldValue_taskGenerateCount, value)
            } else {
                return
            }
        }
    override var aiReply: String?
        get(): String? {
            return _tRG<String?>(__v_raw, "aiReply", __v_raw.aiReply, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("aiReply")) {
                val oldValue_aiReply = __v_raw.aiReply
                __v_raw.aiReply = value
                _tRS(__v_raw, "aiReply", oldValue_aiReply, value)
            } else {
                return
            }
        }
    override var aiReplyCount: Number?
        get(): Number? {
            return _tRG<Number?>(__v_raw, "aiReplyCount", __v_raw.aiReplyCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("aiReplyCount")) {
                // As in every setter here, the old count is read before the write so that _tRS
                // gets the previous value, even when it was null.
                val oldValue_aiReplyCount = __v_raw.aiReplyCount
                __v_raw.aiReplyCount = value
                _tRS(__v_raw, "aiReplyCount", oldValue_aiReplyCount, value)
            } else {
                return
            }
        }
}
