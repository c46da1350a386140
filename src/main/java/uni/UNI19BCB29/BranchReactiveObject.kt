/*
 * Wraps a Branch so that every field read and write goes through the uni-app reactivity helpers,
 * while the data itself stays on the wrapped raw Branch. Each getter hands the property name, the
 * raw value and the readonly and shallow flags to _tRG and returns its result. Each setter first
 * asks __v_canSet, then stores the new value on the raw object and passes the old and new values
 * to _tRS. The Branch fields filled by the super constructor are never read by these overrides, so
 * the raw instance is the one store of state shared by every wrapper built over it.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Extends Branch so a wrapper can be used wherever a Branch is expected; the super call only
 * satisfies Branch's required constructor parameters.
 */
@Suppress("invisible_reference", "invisible_member")
internal class BranchReactiveObject(__v_raw: Branch, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : Branch(__v_raw.instanceId, __v_raw.templateId, __v_raw.title, __v_raw.summary, __v_raw.goal, __v_raw.userSituation, __v_raw.dailyTimeBudget, __v_raw.aiTone, __v_raw.constraints, __v_raw.status, __v_raw.taskMode, __v_raw.color, __v_raw.coverImage, __v_raw.iconImage, __v_raw.openedAt, __v_raw.closedAt, __v_raw.fixedTask, __v_raw.todayTask), IUTSReactive<Branch> {
    /**
     * The clone reuses this wrapper's raw Branch rather than the wrapper itself, so a change made
     * through either one is stored on the same object; only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): BranchReactiveObject = BranchReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    override var instanceId: String
        get() {
            // Nothing is cached on the wrapper: every read fetches the raw object's current value
            // before handing it to _tRG.
            return _tRG(__v_raw, "instanceId", __v_raw.instanceId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped silently: no exception is
            // thrown, the raw field keeps its old value and _tRS is not called.
            if (!__v_canSet("instanceId")) {
                return
            }
            // The old value must be read before the assignment below, otherwise _tRS would receive
            // the new value twice.
            val oldValue = __v_raw.instanceId
            val newValue = value
            __v_raw.instanceId = newValue
            // _tRS runs only after the raw field already holds the new value, and it receives the
            // same key string that the getter uses.
            _tRS(__v_raw, "instanceId", oldValue, newValue)
        }
    /**
     * The key string is typed by hand three times per property (getter, __v_canSet, _tRS), so
     * renaming a property means updating all three in its accessors.
     */
    override var templateId: String
        get() {
            return _tRG(__v_raw, "templateId", __v_raw.templateId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("templateId")) {
                return
            }
            val oldValue = __v_raw.templateId
            val newValue = value
            __v_raw.templateId = newValue
            _tRS(__v_raw, "templateId", oldValue, newValue)
        }
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = __v_raw.title
            val newValue = value
            __v_raw.title = newValue
            _tRS(__v_raw, "title", oldValue, newValue)
        }
    override var summary: String
        get() {
            return _tRG(__v_raw, "summary", __v_raw.summary, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("summary")) {
                return
            }
            val oldValue = __v_raw.summary
            val newValue = value
            __v_raw.summary = newValue
            _tRS(__v_raw, "summary", oldValue, newValue)
        }
    override var goal: String
        get() {
            return _tRG(__v_raw, "goal", __v_raw.goal, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("goal")) {
                return
            }
            val oldValue = __v_raw.goal
            val newValue = value
            __v_raw.goal = newValue
            _tRS(__v_raw, "goal", oldValue, newValue)
        }
    /**
     * Nullable fields follow the same path; the setter accepts null, and it is forwarded as either
     * the old or the new value.
     */
    override var userSituation: String?
        get() {
            return _tRG(__v_raw, "userSituation", __v_raw.userSituation, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("userSituation")) {
                return
            }
            val oldValue = __v_raw.userSituation
            val newValue = value
            __v_raw.userSituation = newValue
            _tRS(__v_raw, "userSituation", oldValue, newValue)
        }
    override var dailyTimeBudget: String?
        get() {
            return _tRG(__v_raw, "dailyTimeBudget", __v_raw.dailyTimeBudget, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("dailyTimeBudget")) {
                return
            }
            val oldValue = __v_raw.dailyTimeBudget
            val newValue = value
            __v_raw.dailyTimeBudget = newValue
            _tRS(__v_raw, "dailyTimeBudget", oldValue, newValue)
        }
    override var aiTone: String?
        get() {
            return _tRG(__v_raw, "aiTone", __v_raw.aiTone, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("aiTone")) {
                return
            }
            val oldValue = __v_raw.aiTone
            val newValue = value
            __v_raw.aiTone = newValue
            _tRS(__v_raw, "aiTone", oldValue, newValue)
        }
    override var constraints: String?
        get() {
            return _tRG(__v_raw, "constraints", __v_raw.constraints, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("constraints")) {
                return
            }
            val oldValue = __v_raw.constraints
            val newValue = value
            __v_raw.constraints = newValue
            _tRS(__v_raw, "constraints", oldValue, newValue)
        }
    override var status: String
        get() {
            return _tRG(__v_raw, "status", __v_raw.status, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("status")) {
                return
            }
            val oldValue = __v_raw.status
            val newValue = value
            __v_raw.status = newValue
            _tRS(__v_raw, "status", oldValue, newValue)
        }
    override var taskMode: String
        get() {
            return _tRG(__v_raw, "taskMode", __v_raw.taskMode, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("taskMode")) {
                return
            }
            val oldValue = __v_raw.taskMode
            val newValue = value
            __v_raw.taskMode = newValue
            _tRS(__v_raw, "taskMode", oldValue, newValue)
        }
    override var color: String
        get() {
            return _tRG(__v_raw, "color", __v_raw.color, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("color")) {
                return
            }
            val oldValue = __v_raw.color
            val newValue = value
            __v_raw.color = newValue
            _tRS(__v_raw, "color", oldValue, newValue)
        }
    override var coverImage: String
        get() {
            return _tRG(__v_raw, "coverImage", __v_raw.coverImage, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("coverImage")) {
                return
            }
            val oldValue = __v_raw.coverImage
            val newValue = value
            __v_raw.coverImage = newValue
            _tRS(__v_raw, "coverImage", oldValue, newValue)
        }
    override var iconImage: String
        get() {
            return _tRG(__v_raw, "iconImage", __v_raw.iconImage, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("iconImage")) {
                return
            }
            val oldValue = __v_raw.iconImage
            val newValue = value
            __v_raw.iconImage = newValue
            _tRS(__v_raw, "iconImage", oldValue, newValue)
        }
    /**
     * Timestamps such as openedAt and closedAt are plain strings here; the wrapper stores them
     * verbatim without parsing or checking them.
     */
    override var openedAt: String
        get() {
            return _tRG(__v_raw, "openedAt", __v_raw.openedAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("openedAt")) {
                return
            }
            val oldValue = __v_raw.openedAt
            val newValue = value
            __v_raw.openedAt = newValue
            _tRS(__v_raw, "openedAt", oldValue, newValue)
        }
    override var closedAt: String
        get() {
            return _tRG(__v_raw, "closedAt", __v_raw.closedAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("closedAt")) {
                return
            }
            val oldValue = __v_raw.closedAt
            val newValue = value
            __v_raw.closedAt = newValue
            _tRS(__v_raw, "closedAt", oldValue, newValue)
        }
    override var fixedTask: String
        get() {
            return _tRG(__v_raw, "fixedTask", __v_raw.fixedTask, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("fixedTask")) {
                return
            }
            val oldValue = __v_raw.fixedTask
            val newValue = value
            __v_raw.fixedTask = newValue
            _tRS(__v_raw, "fixedTask", oldValue, newValue)
        }
    /**
     * todayTask is the last overridden field. A new Branch property needs a matching override
     * here, or reads and writes on the wrapper would use the copy held in the Branch superclass
     * fields and bypass both the raw object and the helpers.
     */
    override var todayTask: String
        get() {
            return _tRG(__v_raw, "todayTask", __v_raw.todayTask, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("todayTask")) {
                return
            }
            val oldValue = __v_raw.todayTask
            val newValue = value
            __v_raw.todayTask = newValue
            _tRS(__v_raw, "todayTask", oldValue, newValue)
        }

    /**
     * This is initialized only after Branch's constructor has run, so nothing in Branch's
     * construction may reach these accessors. Because it is a var, reassigning it would redirect
     * every later read and write of this wrapper.
     */
    override var __v_raw: Branch = __v_raw

    /**
     * The setters in this class never read this flag themselves; the getters forward it, together
     * with __v_isShallow, to each _tRG call.
     */
    override var __v_isReadonly: Boolean = __v_isReadonly

    override var __v_isShallow: Boolean = __v_isShallow

    /**
     * No accessor in this class reads __v_skip; it is only stored.
     */
    override var __v_skip: Boolean = __v_skip
}
