/*
 * Wraps a TemplateForm so that every field access passes through the uni-app reactive helpers.
 * Each property override works on the wrapped __v_raw object. A get passes the raw value, the key
 * and the readonly and shallow flags to _tRG. A set first asks __v_canSet, then stores the value
 * on __v_raw and reports the key with its old and new values to _tRS. The flags are fixed per
 * wrapper, and __v_clone builds another wrapper over the same raw object.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Extends TemplateForm so the wrapper can stand wherever a TemplateForm is expected, while
 * IUTSReactive exposes the raw object and flags to the runtime.
 */
class TemplateFormReactiveObject : TemplateForm, IUTSReactive<TemplateForm> {
    /**
     * The object whose fields actually hold the data; every getter and setter below reads or
     * writes it rather than this instance's inherited fields.
     */
    override var __v_raw: TemplateForm
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The super call copies the raw object's fourteen current values into the inherited non-null
     * constructor parameters, so the raw object must be fully populated. After that, the overrides
     * use __v_raw rather than those copies.
     */
    constructor(__v_raw: TemplateForm, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.templateId, __v_raw.sourceTemplateId, __v_raw.name, __v_raw.category, __v_raw.detail, __v_raw.goal, __v_raw.dailyTimeBudget, __v_raw.taskMode, __v_raw.fixedTask, __v_raw.aiTone, __v_raw.constraints, __v_raw.coverImage, __v_raw.iconImage, __v_raw.color) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Keeps the same __v_raw, so a clone with other flags still reads the same underlying fields
     * as this wrapper.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TemplateFormReactiveObject {
        return TemplateFormReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var templateId: String
        get() {
            // The raw value is read first and passed to _tRG with the key string and this
            // wrapper's readonly and shallow flags; the getter returns whatever _tRG returns.
            return _tRG(__v_raw, "templateId", __v_raw.templateId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the setter returns silently: __v_raw keeps its
            // value and _tRS is not called.
            if (!__v_canSet("templateId")) {
                return
            }
            // The old value must be captured before the write; for example, setting templateId
            // from "a" to "b" stores "b" on __v_raw and then passes "a" and "b" to _tRS.
            val oldValue = __v_raw.templateId
            __v_raw.templateId = value
            // _tRS runs after the raw field has changed, so a getter read of templateId from
            // anything it triggers sees the new value.
            _tRS(__v_raw, "templateId", oldValue, value)
        }
    /**
     * The same get/set pattern repeats for every remaining field; the key string in each must
     * equal the property name, since it is the only field identifier handed to _tRG, _tRS and
     * __v_canSet.
     */
    override var sourceTemplateId: String
        get() {
            return _tRG(__v_raw, "sourceTemplateId", __v_raw.sourceTemplateId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("sourceTemplateId")) {
                return
            }
            val oldValue = __v_raw.sourceTemplateId
            __v_raw.sourceTemplateId = value
            _tRS(__v_raw, "sourceTemplateId", oldValue, value)
        }
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val oldValue = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", oldValue, value)
        }
    override var category: String
        get() {
            return _tRG(__v_raw, "category", __v_raw.category, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("category")) {
                return
            }
            val oldValue = __v_raw.category
            __v_raw.category = value
            _tRS(__v_raw, "category", oldValue, value)
        }
    override var detail: String
        get() {
            return _tRG(__v_raw, "detail", __v_raw.detail, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("detail")) {
                return
            }
            val oldValue = __v_raw.detail
            __v_raw.detail = value
            _tRS(__v_raw, "detail", oldValue, value)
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
            __v_raw.goal = value
            _tRS(__v_raw, "goal", oldValue, value)
        }
    override var dailyTimeBudget: String
        get() {
            return _tRG(__v_raw, "dailyTimeBudget", __v_raw.dailyTimeBudget, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("dailyTimeBudget")) {
                return
            }
            val oldValue = __v_raw.dailyTimeBudget
            __v_raw.dailyTimeBudget = value
            _tRS(__v_raw, "dailyTimeBudget", oldValue, value)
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
            __v_raw.taskMode = value
            _tRS(__v_raw, "taskMode", oldValue, value)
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
            __v_raw.fixedTask = value
            _tRS(__v_raw, "fixedTask", oldValue, value)
        }
    override var aiTone: String
        get() {
            return _tRG(__v_raw, "aiTone", __v_raw.aiTone, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("aiTone")) {
                return
            }
            val oldValue = __v_raw.aiTone
            __v_raw.aiTone = value
            _tRS(__v_raw, "aiTone", oldValue, value)
        }
    override var constraints: String
        get() {
            return _tRG(__v_raw, "constraints", __v_raw.constraints, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("constraints")) {
                return
            }
            val oldValue = __v_raw.constraints
            __v_raw.constraints = value
            _tRS(__v_raw, "constraints", oldValue, value)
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
            __v_raw.coverImage = value
            _tRS(__v_raw, "coverImage", oldValue, value)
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
            __v_raw.iconImage = value
            _tRS(__v_raw, "iconImage", oldValue, value)
        }
    override var color: String
        get() {
            // A field added to TemplateForm needs a matching override here; otherwise access
            // through the wrapper would reach the inherited copy made in the constructor instead
            // of __v_raw.
            return _tRG(__v_raw, "color", __v_raw.color, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("color")) {
                return
            }
            val oldValue = __v_raw.color
            __v_raw.color = value
            _tRS(__v_raw, "color", oldValue, value)
        }
}
