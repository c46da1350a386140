/*
 * Plain data record for one task: its id, content, hint, purpose, source, a creation-time string
 * and a numeric generateCount, all set through the constructor.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

public open class DailyTask : UTSObject {
    @JsonNotNull
    public var taskId: String
    @JsonNotNull
    public var content: String
    @JsonNotNull
    public var hint: String
    @JsonNotNull
    public var purpose: String
    @JsonNotNull
    public var source: String
    @JsonNotNull
    public var createdAt: String
    @JsonNotNull
    public var generateCount: Number
    /**
     * Every field is required, with no defaults.
     */
    constructor(taskId: String, content: String, hint: String, purpose: String, source: String, createdAt: String, generateCount: Number) {
        this.taskId = taskId
        this.content = content
        this.hint = hint
        this.purpose = purpose
        this.source = source
        this.createdAt = createdAt
        this.generateCount = generateCount
    }
}
