/*
 * Wraps a Template so that each field read and write goes through the uniapp reactive calls
 * instead of touching fields directly. TemplateReactiveObject keeps the wrapped object in __v_raw
 * alongside three flags. Each getter hands _tRG the raw object, the field's name, its current raw
 * value and the readonly and shallow flags, then returns what _tRG yields. Each setter asks
 * __v_canSet first, then writes the raw object and reports the old and new values to _tRS. All
 * field values live on the raw object, so wrappers built over the same Template see each other's
 * writes.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Extends Template, so an instance can be passed wherever a Template is expected. Its overridden
 * accessors keep no values of their own and always read and write __v_raw instead.
 */
class TemplateReactiveObject : Template, IUTSReactive<Template> {
    /**
     * This reference is shared, not copied: the constructor and __v_clone both store the caller's
     * object as given.
     */
    override var __v_raw: Template
    /**
     * The getters pass this flag to _tRG together with __v_isShallow; the setters never read
     * either flag directly, only through __v_canSet.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    /**
     * Stored and carried into clones, but no accessor in this class reads it.
     */
    override var __v_skip: Boolean
    /**
     * Builds a second wrapper around the same __v_raw with new flags, such as a readonly view of a
     * writable one. Because the raw object is shared, a write through either wrapper changes the
     * Template that both of them report.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TemplateReactiveObject {
        return TemplateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * The super call fills Template's own fields with a snapshot of the raw values. Every property
     * is overridden, though, so those copies are never read back through these accessors, and they
     * keep their construction values while __v_raw changes.
     */
    constructor(__v_raw: Template, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.templateId, __v_raw.sourceTemplateId, __v_raw.userCreated, __v_raw.name, __v_raw.category, __v_raw.summary, __v_raw.detail, __v_raw.dailyTimeBudget, __v_raw.tags, __v_raw.coverImage, __v_raw.iconImage, __v_raw.color, __v_raw.popularity, __v_raw.tasks, __v_raw.taskMode, __v_raw.aiTone, __v_raw.constraints) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var templateId: String
        get() {
            // Returns whatever _tRG yields for the key "templateId". The key must equal the
            // property name, since the setter passes the same string to __v_canSet and _tRS.
            return _tRG(this.__v_raw, "templateId", this.__v_raw.templateId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the assignment is dropped silently: nothing is thrown, the
            // raw object keeps its value and _tRS is not called.
            if (!this.__v_canSet("templateId")) {
                return
            }
            // The old value has to be read before the write, or _tRS would receive the new value
            // twice.
            val oldValue = this.__v_raw.templateId
            this.__v_raw.templateId = value
            _tRS(this.__v_raw, "templateId", oldValue, value)
        }
    override var sourceTemplateId: String?
        get() {
            // Nullable field: a null raw value reaches _tRG and comes back like any other value,
            // and assigning null takes the same setter path.
            return _tRG(this.__v_raw, "sourceTemplateId", this.__v_raw.sourceTemplateId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("sourceTemplateId")) {
                return
            }
            val oldValue = this.__v_raw.sourceTemplateId
            this.__v_raw.sourceTemplateId = value
            _tRS(this.__v_raw, "sourceTemplateId", oldValue, value)
        }
    override var userCreated: Boolean?
        get() {
            return _tRG(this.__v_raw, "userCreated", this.__v_raw.userCreated, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("userCreated")) {
                return
            }
            val oldValue = this.__v_raw.userCreated
            this.__v_raw.userCreated = value
            _tRS(this.__v_raw, "userCreated", oldValue, value)
        }
    override var name: String
        get() {
            return _tRG(this.__v_raw, "name", this.__v_raw.name, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("name")) {
                return
            }
            val oldValue = this.__v_raw.name
            // Example: renaming from "Run" to "Walk" with __v_canSet("name") true stores "Walk" on
            // the raw object, then calls _tRS(raw, "name", "Run", "Walk").
            this.__v_raw.name = value
            _tRS(this.__v_raw, "name", oldValue, value)
        }
    override var category: String
        get() {
            return _tRG(this.__v_raw, "category", this.__v_raw.category, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("category")) {
                return
            }
            val oldValue = this.__v_raw.category
            this.__v_raw.category = value
            _tRS(this.__v_raw, "category", oldValue, value)
        }
    override var summary: String
        get() {
            return _tRG(this.__v_raw, "summary", this.__v_raw.summary, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("summary")) {
                return
            }
            val oldValue = this.__v_raw.summary
            this.__v_raw.summary = value
            _tRS(this.__v_raw, "summary", oldValue, value)
        }
    override var detail: String
        get() {
            return _tRG(this.__v_raw, "detail", this.__v_raw.detail, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("detail")) {
                return
            }
            val oldValue = this.__v_raw.detail
            this.__v_raw.detail = value
            _tRS(this.__v_raw, "detail", oldValue, value)
        }
    override var dailyTimeBudget: String
        get() {
            return _tRG(this.__v_raw, "dailyTimeBudget", this.__v_raw.dailyTimeBudget, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("dailyTimeBudget")) {
                return
            }
            val oldValue = this.__v_raw.dailyTimeBudget
            this.__v_raw.dailyTimeBudget = value
            _tRS(this.__v_raw, "dailyTimeBudget", oldValue, value)
        }
    override var tags: UTSArray<String>
        get() {
            // The setter only runs when the whole array is replaced. Pushing into the returned
            // array or editing its elements does not pass through __v_canSet or _tRS here.
            return _tRG(this.__v_raw, "tags", this.__v_raw.tags, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("tags")) {
                return
            }
            // Captures the previous array reference, not a copy of its contents.
            val oldValue = this.__v_raw.tags
            this.__v_raw.tags = value
            _tRS(this.__v_raw, "tags", oldValue, value)
        }
    override var coverImage: String
        get() {
            return _tRG(this.__v_raw, "coverImage", this.__v_raw.coverImage, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("coverImage")) {
                return
            }
            val oldValue = this.__v_raw.coverImage
            this.__v_raw.coverImage = value
            _tRS(this.__v_raw, "coverImage", oldValue, value)
        }
    override var iconImage: String
        get() {
            return _tRG(this.__v_raw, "iconImage", this.__v_raw.iconImage, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("iconImage")) {
                return
            }
            val oldValue = this.__v_raw.iconImage
            this.__v_raw.iconImage = value
            _tRS(this.__v_raw, "iconImage", oldValue, value)
        }
    override var color: String
        get() {
            return _tRG(this.__v_raw, "color", this.__v_raw.color, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("color")) {
                return
            }
            val oldValue = this.__v_raw.color
            this.__v_raw.color = value
            _tRS(this.__v_raw, "color", oldValue, value)
        }
    override var popularity: Number
        get() {
            return _tRG(this.__v_raw, "popularity", this.__v_raw.popularity, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("popularity")) {
                return
            }
            val oldValue = this.__v_raw.popularity
            // Assigned as given, with no range or sign check on popularity at this point.
            this.__v_raw.popularity = value
            _tRS(this.__v_raw, "popularity", oldValue, value)
        }
    override var tasks: UTSArray<String>
        get() {
            return _tRG(this.__v_raw, "tasks", this.__v_raw.tasks, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("tasks")) {
                return
            }
            // Same whole-array rule as tags: only a new array assigned to tasks reaches this code.
            val oldValue = this.__v_raw.tasks
            this.__v_raw.tasks = value
            _tRS(this.__v_raw, "tasks", oldValue, value)
        }
    override var taskMode: String?
        get() {
            return _tRG(this.__v_raw, "taskMode", this.__v_raw.taskMode, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("taskMode")) {
                return
            }
            val oldValue = this.__v_raw.taskMode
            this.__v_raw.taskMode = value
            _tRS(this.__v_raw, "taskMode", oldValue, value)
        }
    override var aiTone: String?
        get() {
            return _tRG(this.__v_raw, "aiTone", this.__v_raw.aiTone, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("aiTone")) {
                return
            }
            val oldValue = this.__v_raw.aiTone
            this.__v_raw.aiTone = value
            _tRS(this.__v_raw, "aiTone", oldValue, value)
        }
    override var constraints: String?
        get() {
            return _tRG(this.__v_raw, "constraints", this.__v_raw.constraints, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("constraints")) {
                return
            }
            val oldValue = this.__v_raw.constraints
            this.__v_raw.constraints = value
            // This is the last of seventeen forwarded fields, which match the seventeen super
            // constructor arguments in order. Each one follows the same order: check, read the old
            // value, write, report.
            _tRS(this.__v_raw, "constraints", oldValue, value)
        }
}
