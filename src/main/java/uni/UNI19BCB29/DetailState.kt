/*
 * Holds the state of a detail page as a UTSReactiveObject. This covers the page mode, template,
 * form and task records as well as the asset panel, the backfill dialog and the busy flags.
 * Constructor parameters are copied into open properties. __v_create wraps the object in a
 * DetailStateReactiveObject with the requested readonly, shallow and skip flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * branch is the only nullable property and defaults to null. Every boolean flag defaults to false,
 * and every other parameter must be supplied.
 */
open class DetailState (
    pageMode: String,
    open var branch: Branch? = null,
    template: Template,
    form: TemplateForm,
    records: UTSArray<TaskRecord>,
    tab: String,
    note: String,
    templateChanged: Boolean = false,
    branchChanged: Boolean = false,
    assetPanel: String,
    assetSource: String,
    assetToneGroup: String,
    assetUploading: Boolean = false,
    assetUploadPreview: String,
    backfillVisible: Boolean = false,
    backfillDate: String,
    backfillMinDate: String,
    backfillMaxDate: String,
    backfillTask: String,
    backfillInput: String,
    backfillEditing: Boolean = false,
    refreshingTask: Boolean = false,
    completingTask: Boolean = false
) : UTSReactiveObject() {
    @JsonNotNull
    open var pageMode: String = pageMode
    @JsonNotNull
    open var template: Template = template
    @JsonNotNull
    open var form: TemplateForm = form
    @JsonNotNull
    open var records: UTSArray<TaskRecord> = records
    @JsonNotNull
    open var tab: String = tab
    @JsonNotNull
    open var note: String = note
    @JsonNotNull
    open var templateChanged: Boolean = templateChanged
    @JsonNotNull
    open var branchChanged: Boolean = branchChanged
    @JsonNotNull
    open var assetPanel: String = assetPanel
    @JsonNotNull
    open var assetSource: String = assetSource
    @JsonNotNull
    open var assetToneGroup: String = assetToneGroup
    @JsonNotNull
    open var assetUploading: Boolean = assetUploading
    @JsonNotNull
    open var assetUploadPreview: String = assetUploadPreview
    @JsonNotNull
    open var backfillVisible: Boolean = backfillVisible
    @JsonNotNull
    open var backfillDate: String = backfillDate
    @JsonNotNull
    open var backfillMinDate: String = backfillMinDate
    @JsonNotNull
    open var backfillMaxDate: String = backfillMaxDate
    @JsonNotNull
    open var backfillTask: String = backfillTask
    @JsonNotNull
    open var backfillInput: String = backfillInput
    @JsonNotNull
    open var backfillEditing: Boolean = backfillEditing
    @JsonNotNull
    open var refreshingTask: Boolean = refreshingTask
    @JsonNotNull
    open var completingTask: Boolean = completingTask
    /**
     * Passes this object itself, not a copy, to the wrapper along with the three flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DetailStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
