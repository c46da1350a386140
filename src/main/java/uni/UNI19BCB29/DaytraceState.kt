/*
 * Holds the state of a day timeline with a selectable date range. It keeps the loaded days, the
 * chosen range by both index and key, the collapsed dates, the range-drawer flag, draft and custom
 * start and end dates, and the min and max date bounds. Reactivity comes from __v_create, which
 * wraps this object in DaytraceStateReactiveObject with the requested flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

public open class DaytraceState : UTSReactiveObject {
    @JsonNotNull
    public open var days: UTSArray<TimelineDay>
    @JsonNotNull
    public open var selectedRangeIndex: Number
    @JsonNotNull
    public open var selectedRangeKey: String
    /**
     * Dates listed here are collapsed; any date not listed is expanded.
     */
    @JsonNotNull
    public open var collapsedDates: UTSArray<String>
    @JsonNotNull
    public open var showRangeDrawer: Boolean
    @JsonNotNull
    public open var draftStartDate: String
    @JsonNotNull
    public open var draftEndDate: String
    @JsonNotNull
    public open var customStartDate: String
    @JsonNotNull
    public open var customEndDate: String
    @JsonNotNull
    public open var minDate: String
    @JsonNotNull
    public open var maxDate: String
    /**
     * showRangeDrawer is the only parameter with a default, false, so callers may omit it. All
     * other arguments are required.
     */
    constructor(
        days: UTSArray<TimelineDay>,
        selectedRangeIndex: Number,
        selectedRangeKey: String,
        collapsedDates: UTSArray<String>,
        showRangeDrawer: Boolean = false,
        draftStartDate: String,
        draftEndDate: String,
        customStartDate: String,
        customEndDate: String,
        minDate: String,
        maxDate: String
    ) {
        this.days = days
        this.selectedRangeIndex = selectedRangeIndex
        this.selectedRangeKey = selectedRangeKey
        this.collapsedDates = collapsedDates
        this.showRangeDrawer = showRangeDrawer
        this.draftStartDate = draftStartDate
        this.draftEndDate = draftEndDate
        this.customStartDate = customStartDate
        this.customEndDate = customEndDate
        this.minDate = minDate
        this.maxDate = maxDate
    }
    /**
     * Each call builds a new wrapper around this same instance, so wrappers created with different
     * flags all share these fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DaytraceStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
