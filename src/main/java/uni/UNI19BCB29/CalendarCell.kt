/*
 * Holds one calendar grid cell, meaning its key, day number, month and today flags and its dots,
 * as a reactive object whose wrapping is handed to CalendarCellReactiveObject.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * currentMonth and isToday default to false, so callers need pass only key, day and dots.
 */
@Suppress("invisible_reference", "invisible_member")
open class CalendarCell(
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var day: Number,
    @JsonNotNull
    open var currentMonth: Boolean = false,
    @JsonNotNull
    open var isToday: Boolean = false,
    @JsonNotNull
    open var dots: UTSArray<CalendarDot>
) : io.dcloud.uniapp.vue.UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): io.dcloud.uniapp.vue.UTSReactiveObject {
        return CalendarCellReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
