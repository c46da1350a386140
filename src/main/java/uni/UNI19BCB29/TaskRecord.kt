/*
 * Models one task record with required identifiers, date, content, user input and status, plus
 * optional task and reply fields that default to null when not passed. The class extends
 * UTSReactiveObject. Its __v_create hands the instance to TaskRecordReactiveObject, which serves
 * every property from this raw record, so reads and writes go through the reactive helpers.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("INTERFACE_WITH_SUPERCLASS", "INAPPLICABLE_JVM_NAME", "DEPRECATED_SUPER_CALL", "DELEGATED_MEMBER_HIDES_SUPERTYPE_OVERRIDE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
open class TaskRecord(
    recordId: String,
    instanceId: String,
    taskDate: String,
    content: String,
    userInput: String,
    status: String,
    taskSource: String? = null,
    taskHint: String? = null,
    taskPurpose: String? = null,
    taskGeneratedAt: String? = null,
    taskGenerateCount: Number? = null,
    aiReply: String? = null,
    aiReplyCount: Number? = null
): UTSReactiveObject() {
    @JsonNotNull
    open var recordId: String = recordId

    @JsonNotNull
    open var instanceId: String = instanceId

    @JsonNotNull
    open var taskDate: String = taskDate

    @JsonNotNull
    open var content: String = content

    @JsonNotNull
    open var userInput: String = userInput

    @JsonNotNull
    open var status: String = status

    open var taskSource: String? = taskSource

    open var taskHint: String? = taskHint

    open var taskPurpose: String? = taskPurpose

    open var taskGeneratedAt: String? = taskGeneratedAt

    open var taskGenerateCount: Number? = taskGenerateCount

    open var aiReply: String? = aiReply

    open var aiReplyCount: Number? = aiReplyCount

    /**
     * Returns a new wrapper built over this same instance, not a copy, so writes made through the
     * wrapper land on this record.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TaskRecordReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
