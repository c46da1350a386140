/*
 * Holds a User, a list of CalendarCell values, and a calendar year and month typed as Number, as
 * one reactive object; none has a default, so all four must be passed in.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class MeState: UTSReactiveObject {
  @JsonNotNull
  open var user: User;
  @JsonNotNull
  open var cells: UTSArray<CalendarCell>;
  @JsonNotNull
  open var calendarYear: Number;
  @JsonNotNull
  open var calendarMonth: Number;
  constructor(user: User, cells: UTSArray<CalendarCell>, calendarYear: Number, calendarMonth: Number): super() {
    this.user = user
    this.cells = cells
    this.calendarYear = calendarYear
    this.calendarMonth = calendarMonth
  }
  /**
   * Passes this instance and the three flags to MeStateReactiveObject's constructor, so the
   * wrapper works over these same fields.
   */
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
    return MeStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
  }
}
