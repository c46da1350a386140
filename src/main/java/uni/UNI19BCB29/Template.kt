/*
 * Describes a template with required identity, text, daily time budget, tags, images, colour,
 * popularity and task list. Source id, user-created flag, task mode, tone and constraints are
 * optional and default to null. Reactive use goes through __v_create, which builds a
 * TemplateReactiveObject from this instance and the three given flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

@Suppress("INTERFACE_WITH_SUPERCLASS", "INAPPLICABLE_JVM_NAME", "DEPRECATED_SUPER_CALL", "DELEGATED_MEMBER_HIDES_SUPERTYPE_OVERRIDE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
open class Template(
    templateId: String,
    sourceTemplateId: String? = null,
    userCreated: Boolean? = null,
    name: String,
    category: String,
    summary: String,
    detail: String,
    dailyTimeBudget: String,
    tags: UTSArray<String>,
    coverImage: String,
    iconImage: String,
    color: String,
    popularity: Number,
    tasks: UTSArray<String>,
    taskMode: String? = null,
    aiTone: String? = null,
    constraints: String? = null
): UTSReactiveObject() {
    @JsonNotNull
    open var templateId: String = templateId

    open var sourceTemplateId: String? = sourceTemplateId

    /**
     * A nullable Boolean, so null stays distinct from false for any code that checks it.
     */
    open var userCreated: Boolean? = userCreated

    @JsonNotNull
    open var name: String = name

    @JsonNotNull
    open var category: String = category

    @JsonNotNull
    open var summary: String = summary

    @JsonNotNull
    open var detail: String = detail

    @JsonNotNull
    open var dailyTimeBudget: String = dailyTimeBudget

    /**
     * The array passed in is the one stored, not a copy, so later changes to that array show here;
     * the same holds for tasks.
     */
    @JsonNotNull
    open var tags: UTSArray<String> = tags

    @JsonNotNull
    open var coverImage: String = coverImage

    @JsonNotNull
    open var iconImage: String = iconImage

    @JsonNotNull
    open var color: String = color

    @JsonNotNull
    open var popularity: Number = popularity

    @JsonNotNull
    open var tasks: UTSArray<String> = tasks

    open var taskMode: String? = taskMode

    open var aiTone: String? = aiTone

    open var constraints: String? = constraints

    /**
     * Hands this instance itself, not a copy, to TemplateReactiveObject together with the
     * readonly, shallow and skip flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TemplateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
