/*
 * Wraps one DetailState object, kept in __v_raw, so that every property read and write goes
 * through the uni-app reactive helpers instead of straight to the plain object. Each of the
 * twenty-three overridden properties follows the same pattern. The getter hands _tRG the key name,
 * the current raw value and the readonly and shallow flags, and returns its result. The setter
 * first asks __v_canSet, then stores into the raw object and passes the old and new value to _tRS.
 * The accessors never use values of their own, so the raw object is the single shared state, and
 * clones made through __v_clone point at the same raw instance.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The superclass constructor receives a snapshot of every raw field, passed by position. The
 * overridden accessors below never read those copies, so what callers see is always the current
 * content of __v_raw. If DetailState gains or reorders a constructor parameter, this argument list
 * must change to match.
 */
internal class DetailStateReactiveObject(__v_raw: DetailState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : DetailState(__v_raw.pageMode, __v_raw.branch, __v_raw.template, __v_raw.form, __v_raw.records, __v_raw.tab, __v_raw.note, __v_raw.templateChanged, __v_raw.branchChanged, __v_raw.assetPanel, __v_raw.assetSource, __v_raw.assetToneGroup, __v_raw.assetUploading, __v_raw.assetUploadPreview, __v_raw.backfillVisible, __v_raw.backfillDate, __v_raw.backfillMinDate, __v_raw.backfillMaxDate, __v_raw.backfillTask, __v_raw.backfillInput, __v_raw.backfillEditing, __v_raw.refreshingTask, __v_raw.completingTask), IUTSReactive<DetailState> {
    /**
     * The wrapped plain object and the one place every getter reads from and every setter writes
     * to; it is shared, not copied, with any clone made from this wrapper.
     */
    override var __v_raw: DetailState;
    /**
     * Passed unchanged to _tRG on every read, together with __v_isShallow; a wrapper keeps the
     * flag it was built or cloned with unless it is reassigned.
     */
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    /**
     * __v_skip is only stored here; none of the accessors in this class reads it directly.
     */
    override var __v_skip: Boolean;
    /**
     * The constructor parameters shadow the overridden properties of the same name, so the this.
     * prefix is what sends each assignment to the property rather than back to the parameter.
     */
    init {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * Builds a second wrapper around the same raw object with new flags instead of copying it. For
     * example, a readonly clone of a writable wrapper is backed by the same __v_raw, so a write
     * made through the original is visible to reads through the clone.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DetailStateReactiveObject {
        return DetailStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var pageMode: String
        get() {
            // The getter returns whatever _tRG yields rather than the raw field itself, so a
            // caller may not receive the exact object stored in __v_raw.
            return _tRG(this.__v_raw, "pageMode", this.__v_raw.pageMode, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // When __v_canSet returns false the assignment is dropped without an exception: the
            // raw field keeps its value and _tRS is not called, so the caller gets no signal from
            // the setter that the write was refused.
            if (!this.__v_canSet("pageMode")) {
                return;
            }
            // The old value must be captured before the raw field is overwritten; reading it
            // afterwards would give _tRS the new value twice.
            val oldValue = this.__v_raw.pageMode;
            this.__v_raw.pageMode = value;
            // _tRS runs even when value equals oldValue, since no equality check is made first.
            // The key string here and in the getter must match the property name, and each
            // accessor repeats it as a literal, so renaming a property means changing both
            // strings.
            _tRS(this.__v_raw, "pageMode", oldValue, value);
        }
    /**
     * branch is the only nullable property here; null passes through the getter and setter the
     * same way as any other value, with no special case.
     */
    override var branch: Branch?
        get() {
            return _tRG(this.__v_raw, "branch", this.__v_raw.branch, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("branch")) {
                return;
            }
            val oldValue = this.__v_raw.branch;
            this.__v_raw.branch = value;
            _tRS(this.__v_raw, "branch", oldValue, value);
        }
    override var template: Template
        get() {
            return _tRG(this.__v_raw, "template", this.__v_raw.template, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("template")) {
                return;
            }
            val oldValue = this.__v_raw.template;
            this.__v_raw.template = value;
            _tRS(this.__v_raw, "template", oldValue, value);
        }
    override var form: TemplateForm
        get() {
            return _tRG(this.__v_raw, "form", this.__v_raw.form, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("form")) {
                return;
            }
            val oldValue = this.__v_raw.form;
            this.__v_raw.form = value;
            _tRS(this.__v_raw, "form", oldValue, value);
        }
    /**
     * Assigning records replaces the whole array reference and is reported to _tRS; pushing into
     * or removing from the existing array does not pass through this setter.
     */
    override var records: UTSArray<TaskRecord>
        get() {
            return _tRG(this.__v_raw, "records", this.__v_raw.records, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("records")) {
                return;
            }
            val oldValue = this.__v_raw.records;
            this.__v_raw.records = value;
            _tRS(this.__v_raw, "records", oldValue, value);
        }
    override var tab: String
        get() {
            return _tRG(this.__v_raw, "tab", this.__v_raw.tab, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("tab")) {
                return;
            }
            val oldValue = this.__v_raw.tab;
            this.__v_raw.tab = value;
            _tRS(this.__v_raw, "tab", oldValue, value);
        }
    override var note: String
        get() {
            return _tRG(this.__v_raw, "note", this.__v_raw.note, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("note")) {
                return;
            }
            val oldValue = this.__v_raw.note;
            this.__v_raw.note = value;
            _tRS(this.__v_raw, "note", oldValue, value);
        }
    override var templateChanged: Boolean
        get() {
            return _tRG(this.__v_raw, "templateChanged", this.__v_raw.templateChanged, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("templateChanged")) {
                return;
            }
            val oldValue = this.__v_raw.templateChanged;
            this.__v_raw.templateChanged = value;
            _tRS(this.__v_raw, "templateChanged", oldValue, value);
        }
    override var branchChanged: Boolean
        get() {
            return _tRG(this.__v_raw, "branchChanged", this.__v_raw.branchChanged, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("branchChanged")) {
                return;
            }
            val oldValue = this.__v_raw.branchChanged;
            this.__v_raw.branchChanged = value;
            _tRS(this.__v_raw, "branchChanged", oldValue, value);
        }
    override var assetPanel: String
        get() {
            return _tRG(this.__v_raw, "assetPanel", this.__v_raw.assetPanel, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("assetPanel")) {
                return;
            }
            val oldValue = this.__v_raw.assetPanel;
            this.__v_raw.assetPanel = value;
            _tRS(this.__v_raw, "assetPanel", oldValue, value);
        }
    override var assetSource: String
        get() {
            return _tRG(this.__v_raw, "assetSource", this.__v_raw.assetSource, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("assetSource")) {
                return;
            }
            val oldValue = this.__v_raw.assetSource;
            this.__v_raw.assetSource = value;
            _tRS(this.__v_raw, "assetSource", oldValue, value);
        }
    override var assetToneGroup: String
        get() {
            return _tRG(this.__v_raw, "assetToneGroup", this.__v_raw.assetToneGroup, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("assetToneGroup")) {
                return;
            }
            val oldValue = this.__v_raw.assetToneGroup;
            this.__v_raw.assetToneGroup = value;
            _tRS(this.__v_raw, "assetToneGroup", oldValue, value);
        }
    /**
     * Like the other Boolean flags in this class, assetUploading is not tied to any other field;
     * setting it to true leaves assetUploadPreview and every other property unchanged.
     */
    override var assetUploading: Boolean
        get() {
            return _tRG(this.__v_raw, "assetUploading", this.__v_raw.assetUploading, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("assetUploading")) {
                return;
            }
            val oldValue = this.__v_raw.assetUploading;
            this.__v_raw.assetUploading = value;
            _tRS(this.__v_raw, "assetUploading", oldValue, value);
        }
    override var assetUploadPreview: String
        get() {
            return _tRG(this.__v_raw, "assetUploadPreview", this.__v_raw.assetUploadPreview, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("assetUploadPreview")) {
                return;
            }
            val oldValue = this.__v_raw.assetUploadPreview;
            this.__v_raw.assetUploadPreview = value;
            _tRS(this.__v_raw, "assetUploadPreview", oldValue, value);
        }
    override var backfillVisible: Boolean
        get() {
            return _tRG(this.__v_raw, "backfillVisible", this.__v_raw.backfillVisible, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("backfillVisible")) {
                return;
            }
            val oldValue = this.__v_raw.backfillVisible;
            this.__v_raw.backfillVisible = value;
            _tRS(this.__v_raw, "backfillVisible", oldValue, value);
        }
    override var backfillDate: String
        get() {
            return _tRG(this.__v_raw, "backfillDate", this.__v_raw.backfillDate, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("backfillDate")) {
                return;
            }
            val oldValue = this.__v_raw.backfillDate;
            this.__v_raw.backfillDate = value;
            _tRS(this.__v_raw, "backfillDate", oldValue, value);
        }
    /**
     * backfillMinDate and backfillMaxDate are plain strings with no check against each other or
     * against backfillDate in this class, so any range ordering has to be kept by the code that
     * assigns them.
     */
    override var backfillMinDate: String
        get() {
            return _tRG(this.__v_raw, "backfillMinDate", this.__v_raw.backfillMinDate, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("backfillMinDate")) {
                return;
            }
            val oldValue = this.__v_raw.backfillMinDate;
            this.__v_raw.backfillMinDate = value;
            _tRS(this.__v_raw, "backfillMinDate", oldValue, value);
        }
    override var backfillMaxDate: String
        get() {
            return _tRG(this.__v_raw, "backfillMaxDate", this.__v_raw.backfillMaxDate, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("backfillMaxDate")) {
                return;
            }
            val oldValue = this.__v_raw.backfillMaxDate;
            this.__v_raw.backfillMaxDate = value;
            _tRS(this.__v_raw, "backfillMaxDate", oldValue, value);
        }
    override var backfillTask: String
        get() {
            return _tRG(this.__v_raw, "backfillTask", this.__v_raw.backfillTask, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("backfillTask")) {
                return;
            }
            val oldValue = this.__v_raw.backfillTask;
            this.__v_raw.backfillTask = value;
            _tRS(this.__v_raw, "backfillTask", oldValue, value);
        }
    override var backfillInput: String
        get() {
            return _tRG(this.__v_raw, "backfillInput", this.__v_raw.backfillInput, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("backfillInput")) {
                return;
            }
            val oldValue = this.__v_raw.backfillInput;
            this.__v_raw.backfillInput = value;
            _tRS(this.__v_raw, "backfillInput", oldValue, value);
        }
    override var backfillEditing: Boolean
        get() {
            return _tRG(this.__v_raw, "backfillEditing", this.__v_raw.backfillEditing, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("backfillEditing")) {
                return;
            }
            val oldValue = this.__v_raw.backfillEditing;
            this.__v_raw.backfillEditing = value;
            _tRS(this.__v_raw, "backfillEditing", oldValue, value);
        }
    override var refreshingTask: Boolean
        get() {
            return _tRG(this.__v_raw, "refreshingTask", this.__v_raw.refreshingTask, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("refreshingTask")) {
                return;
            }
            val oldValue = this.__v_raw.refreshingTask;
            this.__v_raw.refreshingTask = value;
            _tRS(this.__v_raw, "refreshingTask", oldValue, value);
        }
    /**
     * completingTask and refreshingTask are independent flags here; setting one does not clear or
     * check the other.
     */
    override var completingTask: Boolean
        get() {
            return _tRG(this.__v_raw, "completingTask", this.__v_raw.completingTask, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("completingTask")) {
                return;
            }
            val oldValue = this.__v_raw.completingTask;
            this.__v_raw.completingTask = value;
            _tRS(this.__v_raw, "completingTask", oldValue, value);
        }
}
