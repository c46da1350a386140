/*
 * Holds fourteen non-null string fields of a template form, each marked @JsonNotNull, as a
 * reactive-capable object for the uni-app Vue runtime; __v_create wraps this instance so that
 * reads and writes can go through the reactive layer.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class TemplateForm(
    @JsonNotNull
    open var templateId: String,
    @JsonNotNull
    open var sourceTemplateId: String,
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var category: String,
    @JsonNotNull
    open var detail: String,
    @JsonNotNull
    open var goal: String,
    @JsonNotNull
    open var dailyTimeBudget: String,
    @JsonNotNull
    open var taskMode: String,
    @JsonNotNull
    open var fixedTask: String,
    @JsonNotNull
    open var aiTone: String,
    @JsonNotNull
    open var constraints: String,
    @JsonNotNull
    open var coverImage: String,
    @JsonNotNull
    open var iconImage: String,
    @JsonNotNull
    open var color: String
) : UTSReactiveObject() {
    /**
     * The wrapper keeps a reference to this instance, not a copy, so writes made through it change
     * this object's own fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TemplateFormReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
