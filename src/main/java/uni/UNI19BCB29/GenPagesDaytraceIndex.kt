/*
 * Builds a day-by-day timeline page: for a chosen date range it walks each day from newest to
 * oldest, collects one task line per branch that is active on that day, and renders collapsible
 * day cards. All mutable UI data lives in one reactive DaytraceState. computeDays reads the range
 * key, custom dates and collapsedDates from it and writes its result back into state.days, which
 * the render function reads through the days computed value. The timeline is rebuilt when the page
 * is shown, when remoteSyncVersion changes, when a range is picked, when a day is toggled and when
 * a custom range is confirmed. A custom range is edited as a pair of draft dates in a bottom
 * drawer, kept to at most 30 days apart, and copied into the confirmed custom pair only on
 * confirm.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.redirectTo as uni_redirectTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts._uM
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import io.dcloud.uts.minus
import io.dcloud.uts.div
import io.dcloud.uts.rem
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.padStart
import io.dcloud.uts.substring

import kotlin.text.trim

import uts.sdk.modules.DCloudUniPicker.UniPickerChangeEvent

/**
 * Page component whose behaviour comes entirely from the companion's setup function; the
 * constructor only forwards the instance and renderer to Page.
 */
open class GenPagesDaytraceIndex : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
	}
	
	companion object {
		/**
		 * setup runs once per page instance. The local functions below close over state and
		 * rangeOptions, and the lambda it returns is the render function, which runs again
		 * whenever reactive data it reads changes.
		 */
		@Suppress("USELESS_CAST")
		var setup: (GenPagesDaytraceIndex) -> Any? = fun(__props: GenPagesDaytraceIndex): Any? {
	val __ins = getCurrentInstance()!!
	val _ctx = __ins.proxy as GenPagesDaytraceIndex
	val _cache = __ins.renderCache
	// Order matters here. The picker emits an index into this array, rangeLabel and onRangePicked
	// index it directly, and confirmCustomRange finds the "custom" entry by key to get its index.
	val rangeOptions = _uA(
				RangeOption(key = "thisWeek", label = "本周"),
				RangeOption(key = "lastWeek", label = "上周"),
				RangeOption(key = "last7Days", label = "最近7天"),
				RangeOption(key = "thisMonth", label = "本月"),
				RangeOption(key = "lastMonth", label = "上月"),
				RangeOption(key = "custom", label = "其他时间")
			)
	// Plain label list passed to the selector picker as its range, so picker index i always refers
	// to rangeOptions[i].
	val rangeLabels = rangeOptions.map(fun(range): String {
				return range.label
			})
	// Formats in local time as yyyy-MM-dd with zero-padded month and day. getMonth is zero-based,
	// so month index 2 and day 5 become "03" and "05". Every field has a fixed width, so these
	// keys sort correctly as plain strings, which computeDays and the drawer clamps rely on.
	fun formatDate(date: Date): String {
				val year = date.getFullYear().toString(10)
				val month = (date.getMonth() + 1).toString(10).padStart(2, "0")
				val day = date.getDate().toString(10).padStart(2, "0")
				return year + "-" + month + "-" + day
			}
	// Returns the key for today shifted by offset days, for example -30 for the default draft
	// start. setDate lets the day count run past month boundaries.
	fun offsetDateKey(offset: Number): String {
				var current = Date()
				current.setDate(current.getDate() + offset)
				return formatDate(current)
			}
	// Turns a yyyy-MM-dd key back into a Date at the start of that day, so it lines up with dates
	// from addDays and from the year/month/day constructor used in rangeFor.
	fun parseDate(dateKey: String): Date {
				return Date(dateKey + "T00:00:00")
			}
	// Turns yyyy-MM-dd into MM.dd for the range label, so month 03 and day 05 give "03.05". Keys
	// shorter than 10 characters are returned unchanged.
	fun shortDateLabel(dateKey: String): String {
				if (dateKey.length < 10) {
					return dateKey
				}
				return "" + dateKey.substring(5 as Number, 7 as Number) + "." + dateKey.substring(8 as Number, 10 as Number)
			}
	// Copies the date before shifting it, so the caller's Date is not changed. A negative amount
	// moves backwards and crosses month and year edges as needed.
	fun addDays(date: Date, amount: Number): Date {
				var current = Date(date)
				current.setDate(current.getDate() + amount)
				return current
			}
	// Captured once at setup for the initial state. refreshAll later moves maxDate forward, but
	// this value stays fixed.
	var todayKey: String = formatDate(Date())
	// Arguments are positional and must follow DaytraceState's constructor order. Index 0 and key
	// "thisWeek" match the first entry of rangeOptions, and the offsetDateKey(-30)/todayKey pair
	// matches the default draft that onRangePicked builds.
	var state = reactive<DaytraceState>(DaytraceState(UTSArray<TimelineDay>(), 0, "thisWeek", UTSArray<String>(), false, offsetDateKey(-30), todayKey, "", "", "2026-01-01", todayKey))
	// Read-only view of state.days for the template; it changes only when refreshDays assigns a
	// new array.
	val days = computed<UTSArray<TimelineDay>>(fun(): UTSArray<TimelineDay> {
				return state.days
			}
)
	// For the custom key, the label shows the confirmed dates, or the draft dates while none are
	// confirmed, giving text such as "03.01-03.15". Otherwise it uses the option at
	// selectedRangeIndex, or "本周" if that index has no option.
	val rangeLabel = computed<String>(fun(): String {
				if (state.selectedRangeKey == "custom") {
					val start = if (state.customStartDate.length > 0) {
						state.customStartDate
					} else {
						state.draftStartDate
					}
					val end = if (state.customEndDate.length > 0) {
						state.customEndDate
					} else {
						state.draftEndDate
					}
					return "" + shortDateLabel(start) + "-" + shortDateLabel(end)
				}
				var index = state.selectedRangeIndex
				var range = rangeOptions[index]
				if (range != null) {
					return range.label
				}
				return "本周"
			}
)
	// Resolves a range key to inclusive start and end dates at midnight; today goes through
	// formatDate and parseDate to drop the time of day. For weekStart, a Wednesday (getDay 3)
	// gives today + 1 - 3, which is two days back to Monday, and a Sunday gives today - 6. Any key
	// not matched below, including "thisWeek", yields Monday of this week through today.
	fun rangeFor(key: String): DateRange {
				val today = parseDate(formatDate(Date()))
				// Weeks start on Monday; Sunday counts as the 7th day
				val weekStart = addDays(today, 1 - (if (numberEquals(today.getDay(), 0)) 7 else today.getDay()))
				// Last week runs from the Monday seven days before weekStart to the Sunday just
				// before weekStart.
				if (key == "lastWeek") {
					return DateRange(start = addDays(weekStart, -7), end = addDays(weekStart, -1))
				}
				if (key == "last7Days") {
					// Seven days inclusive: today and the six days before it.
					return DateRange(start = addDays(today, -6), end = today)
				}
				if (key == "thisMonth") {
					// Runs from day 1 of the current month through today.
					return DateRange(start = Date(today.getFullYear(), today.getMonth(), 1), end = today)
				}
				if (key == "lastMonth") {
					// Day 0 of the current month is the last day of the previous month. A month
					// index of -1 in January rolls back to December of the prior year, so this
					// always spans the whole previous month.
					return DateRange(start = Date(today.getFullYear(), today.getMonth() - 1, 1), end = Date(today.getFullYear(), today.getMonth(), 0))
				}
				// Uses the confirmed custom dates when set, otherwise the draft dates. They are
				// swapped if start is after end, so callers always get start <= end.
				if (key == "custom") {
					var customStart = parseDate(if (state.customStartDate.length > 0) {
						state.customStartDate
					} else {
						state.draftStartDate
					})
					var customEnd = parseDate(if (state.customEndDate.length > 0) {
						state.customEndDate
					} else {
						state.draftEndDate
					})
					if (customStart <= customEnd) {
						return DateRange(start = customStart, end = customEnd)
					}
					return DateRange(start = customEnd, end = customStart)
				}
				return DateRange(start = weekStart, end = today)
			}
	// Drops the year and turns MM-dd into MM月dd日, so "03-05" becomes "03月05日"; zero padding is
	// kept.
	fun dayTitle(dateKey: String): String {
				return dateKey.substring(5 as Number).replace("-", "月") + "日"
			}
	// getDay returns 0 for Sunday, which is why the array starts with 周日.
	fun weekdayLabel(dateKey: String): String {
				return _uA(
					"周日",
					"周一",
					"周二",
					"周三",
					"周四",
					"周五",
					"周六"
				)[parseDate(dateKey).getDay()]
			}
	// Builds the timeline for the selected range. Each day gets one task for every branch in
	// ensureState().instances that is active on that day, in instance order. Days where no branch
	// is active are left out.
	fun computeDays(): UTSArray<TimelineDay> {
				val range = rangeFor(state.selectedRangeKey)
				val result = UTSArray<TimelineDay>()
				// Records are loaded once per branch before walking the days
				val sources = UTSArray<TimelineSource>()
				for (branch in ensureState().instances) {
					val records = recordsFor(branch.instanceId)
					sources.push(TimelineSource(branch, records))
				}
				// Walk backwards from the range end so the newest day comes first
				var cursor = range.end
				// The Date comparison includes range.start, and both ends sit at midnight, so a
				// seven-day range gives exactly seven passes.
				while (cursor >= range.start) {
					val dateKey = formatDate(cursor)
					val tasks = UTSArray<TimelineTask>()
					for (source in sources) {
						val branch = source.branch
						val records = source.records
						// The first ten characters of openedAt are its yyyy-MM-dd day, which is
						// compared with dateKey as a string.
						val openDate = branch.openedAt.substring(0 as Number, 10 as Number)
						// Days before the branch was opened are skipped; an empty openDate turns
						// this check off.
						if (openDate.length > 0 && dateKey < openDate) {
							continue
						}
						// The last active day is closedAt's day if set, otherwise the first
						// record's taskDate, otherwise the opening day; each later assignment
						// takes priority over the earlier one.
						var lastDate = openDate
						if (records.length > 0) {
							lastDate = records[0].taskDate
						}
						if (branch.closedAt.length > 0) {
							lastDate = branch.closedAt.substring(0 as Number, 10 as Number)
						}
						// Only branches with status "closed" are cut off after their last day.
						// Other branches appear on every day from opening to the range end.
						if (branch.status == "closed" && lastDate.length > 0 && dateKey > lastDate) {
							continue
						}
						// If several records share the date, find returns the first one.
						val record = records.find(fun(item): Boolean {
							return item.taskDate == dateKey
						}
)
						// A non-blank fixedTask is used as it stands, without trimming; otherwise
						// todayTask is the starting fallback.
						var fallback = if (branch.fixedTask.trim().length > 0) {
							branch.fixedTask
						} else {
							branch.todayTask
						}
						val templateData = getTemplate(branch.templateId)
						// Template rotation only replaces the fallback when no fixed task is set
						// and the opening day is known, so a non-blank fixedTask always wins over
						// the template.
						if (branch.fixedTask.trim().length == 0 && openDate.length > 0 && templateData != null && templateData.tasks.length > 0) {
							// Rotate through the template's tasks by days since the branch was opened
							var parsed = parseDate(openDate)
							// Counts whole days since the opening day. For example, a cursor three
							// days after openDate gives 3; with four template tasks that picks
							// index 3, and five days after opening gives 5 % 4 = 1.
							var offset = Math.floor((cursor.getTime() - parsed.getTime()) / (24 * 60 * 60 * 1000))
							fallback = templateData.tasks[offset % templateData.tasks.length]
						}
						// A record for the day supplies the text, even if that content is an empty
						// string; the fallback is used only when there is no record.
						var content = if (record != null) {
							record.content
						} else {
							fallback
						}
						// taskKey joins instanceId and dateKey, so it is unique within one day's
						// list. A task counts as completed only when a record exists and
						// recordIsCompleted accepts its status.
						tasks.push(TimelineTask(taskKey = "" + branch.instanceId + "-" + dateKey, instanceId = branch.instanceId, templateName = branch.title, content = content, completed = record != null && recordIsCompleted(record.status), mainColor = branch.color))
					}
					if (!numberEquals(tasks.length, 0)) {
						// Days are expanded by default; only dates listed in collapsedDates render
						// collapsed.
						val expanded = state.collapsedDates.indexOf(dateKey) < 0
						// isToday compares against the current date at computation time, not
						// against the todayKey captured at setup.
						result.push(TimelineDay(dateKey = dateKey, dateLabel = dayTitle(dateKey), weekdayLabel = weekdayLabel(dateKey), isToday = dateKey == formatDate(Date()), tasks = tasks, taskCount = tasks.length, completedCount = tasks.filter(fun(task): Boolean {
							return task.completed
						}
).length, isExpanded = expanded))
					}
					// Steps back one calendar day through addDays, which returns a new Date rather
					// than changing range.end.
					cursor = addDays(cursor, -1)
				}
				return result
			}
	// Recomputes the whole list, reloading records for every branch, and replaces state.days so
	// the computed days value and the render update.
	fun refreshDays() {
				state.days = computeDays()
			}
	fun refreshAll() {
				// Moves the drawer pickers' upper limit to the current day each time the page is
				// shown.
				state.maxDate = formatDate(Date())
				refreshDays()
			}
	// Runs every time the page comes into view, including the first time, so the timeline picks up
	// changes made on other pages.
	onShow(fun() {
				refreshAll()
			}
)
	// Rebuilds the days whenever remoteSyncVersion changes; the new version value itself is not
	// read.
	watch(fun(): Number {
				return remoteSyncVersion.value
			}, fun(version: Number) {
				refreshDays()
			}
)
	// detail.value is the picked index into rangeOptions; an index with no option falls back to
	// the first one. Picking "custom" only opens the drawer and seeds the draft from the last
	// confirmed custom range, or from the last 30 days up to today. The current selection and
	// timeline stay unchanged until confirmCustomRange.
	fun onRangePicked(event: UniPickerChangeEvent) {
				val next = event.detail.value as Number
				val nextRange = rangeOptions[next] ?: rangeOptions[0]
				if (nextRange.key == "custom") {
					val today = formatDate(Date())
					state.draftStartDate = if (state.customStartDate.length > 0) {
						state.customStartDate
					} else {
						offsetDateKey(-30)
					}
					state.draftEndDate = if (state.customEndDate.length > 0) {
						state.customEndDate
					} else {
						today
					}
					state.showRangeDrawer = true
				} else {
					state.selectedRangeIndex = next
					state.selectedRangeKey = nextRange.key
					refreshDays()
				}
			}
	// Toggles the date's membership in collapsedDates and rebuilds the list, because isExpanded is
	// stored in each TimelineDay rather than read at render time.
	fun toggleDay(dateKey: String) {
				val found = state.collapsedDates.indexOf(dateKey)
				if (found >= 0) {
					state.collapsedDates.splice(found, 1)
				} else {
					state.collapsedDates.push(dateKey)
				}
				refreshDays()
			}
	// Hides the drawer without touching the draft or the confirmed custom dates; the next custom
	// pick seeds the draft again.
	fun closeDrawer() {
				state.showRangeDrawer = false
			}
	// Keeps the picked start and moves the end to fit: no earlier than the start, at most 30 days
	// after it, and not past maxDate. For example, an end 10 days before the new start becomes the
	// start, and an end 40 days after it becomes start + 30, which is 31 days counted inclusively.
	fun onDraftStart(event: UniPickerChangeEvent) {
				var nextStart = event.detail.value as String
				var end = parseDate(state.draftEndDate)
				var start = parseDate(nextStart)
				if (start > end) {
					end = start
				}
				// The millisecond difference is divided by the milliseconds in a day and may be
				// fractional; only values above 30 trigger the clamp.
				if ((end.getTime() - start.getTime()) / (24 * 60 * 60 * 1000) > 30) {
					end = addDays(start, 30)
				}
				// String comparison works because both sides are yyyy-MM-dd. This check runs after
				// the span clamp, so the end never passes maxDate.
				if (formatDate(end) > state.maxDate) {
					end = parseDate(state.maxDate)
				}
				state.draftStartDate = nextStart
				state.draftEndDate = formatDate(end)
			}
	// Mirrors onDraftStart: keeps the picked end and moves the start to be no later than it, at
	// most 30 days before it, and not before minDate.
	fun onDraftEnd(event: UniPickerChangeEvent) {
				var nextEnd = event.detail.value as String
				var start = parseDate(state.draftStartDate)
				var end = parseDate(nextEnd)
				if (end < start) {
					start = end
				}
				if ((end.getTime() - start.getTime()) / (24 * 60 * 60 * 1000) > 30) {
					start = addDays(end, -30)
				}
				if (formatDate(start) < state.minDate) {
					start = parseDate(state.minDate)
				}
				state.draftStartDate = formatDate(start)
				state.draftEndDate = nextEnd
			}
	// Commits the draft as the confirmed custom range and selects the "custom" option by its
	// index, so the picker and label follow. It then closes the drawer and rebuilds the timeline.
	fun confirmCustomRange() {
				var rangeIndex = rangeOptions.findIndex(fun(range): Boolean {
							return range.key == "custom"
						}
)
				state.customStartDate = state.draftStartDate
				state.customEndDate = state.draftEndDate
				state.selectedRangeKey = "custom"
				state.selectedRangeIndex = rangeIndex
				state.showRangeDrawer = false
				refreshDays()
			}
	// Marks the branch through selectBranchForDetail before navigating, then opens the detail page
	// in edit mode on its history view, with the instanceId in the query.
	fun openDetail(instanceId: String) {
				selectBranchForDetail(instanceId)
				uni_navigateTo(NavigateToOptions(url = "/pages/copy-detail/index?mode=edit&instanceId=" + instanceId + "&view=history"))
			}
	// redirectTo replaces the current page instead of pushing a new one onto the stack.
	fun goLibrary() {
				uni_redirectTo(RedirectToOptions(url = "/pages/library/index"))
			}
	// Sends the resolved range as yyyy-MM-dd start and end, plus the range key and the collapsed
	// dates joined with commas, so the poster page can rebuild the same view. An empty collapsed
	// list gives an empty parameter.
	fun sharePoster() {
				val range = rangeFor(state.selectedRangeKey)
				val startKey = formatDate(range.start)
				val endKey = formatDate(range.end)
				uni_navigateTo(NavigateToOptions(url = "/pages/share-poster/index?type=daytrace&rangeKey=" + state.selectedRangeKey + "&start=" + startKey + "&end=" + endKey + "&collapsed=" + state.collapsedDates.join(",")))
			}
	// Render function: a top bar, a header with the range picker and share action, then either the
	// timeline or an empty-state card, the tab bar, and the range drawer with its mask only while
	// showRangeDrawer is true.
	return fun(): Any {
		// Resolves the platform picker once per render; the range selector and both date pickers
		// use it.
		val _component_picker = resolveComponent("picker")
		return _cE("view", _uM("class" to "page-shell"), _uA(
			_cV(unref(GenComponentsAppTopBarClass), _uM("title" to "日迹", "showBack" to false)),
			_cE("scroll-view", _uM("class" to "content-scroll", "direction" to "vertical"), _uA(
				_cE("view", _uM("class" to "page-content page-content-bottom"), _uA(
					_cE("view", _uM("class" to "daytrace-header-row"), _uA(
						_cV(_component_picker, _uM("class" to "range-picker-wrap", "range" to rangeLabels, "value" to state.selectedRangeIndex, "onChange" to ::onRangePicked), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
							// Slot content shown as the picker's trigger: the current range label
							// and an arrow.
							return _uA(
								_cE("view", _uM("class" to "range-picker"), _uA(
									_cE("text", _uM("class" to "range-picker-label"), _tD(rangeLabel.value), 1 /* TEXT */),
									_cE("text", _uM("class" to "range-picker-arrow"), "⌄")
								))
							)
						}
), "_" to 1), 8 /* PROPS */, _uA(
							"range",
							"value"
						)),
						_cE("text", _uM("class" to "daytrace-title"), "按天展开的时间轴"),
						_cE("text", _uM("class" to "daytrace-share", "onClick" to ::sharePoster), "分享")
					)),
					if (days.value.length > 0) {
						// The timeline renders only when computeDays found at least one day with
						// tasks; keys 0 and 1 tell the two branches apart.
						_cE("view", _uM("key" to 0, "class" to "timeline-list"), _uA(
							_cE(Fragment, null, RenderHelpers.renderList(days.value, fun(day, dayIndex, __index, _cached): Any {
								// Keyed by dateKey, so toggling a day or changing the range reuses
								// the right day nodes. Expanded and collapsed days get different
								// class sets.
								return _cE("view", _uM("key" to day.dateKey, "class" to _nC(if (day.isExpanded) {
									"timeline-day timeline-expanded"
								} else {
									"timeline-day timeline-collapsed"
								})), _uA(
									_cE("view", _uM("class" to "timeline-rail"), _uA(
										_cE("view", _uM("class" to _nC(if (day.isExpanded) {
											"timeline-line"
										} else {
											"timeline-line timeline-line-collapsed"
										})), null, 2 /* CLASS */)
									)),
									_cE("view", _uM("class" to "timeline-content"), _uA(
										_cE("view", _uM("class" to _nC(if (day.isExpanded) {
											"timeline-head"
										} else {
											"timeline-head timeline-head-collapsed"
										}), "onClick" to fun(){
											// Clicking the day header toggles collapse. The header
											// also shows one dot per task and the completed/total
											// count.
											toggleDay(day.dateKey)
										}), _uA(
											_cE("view", _uM("class" to "timeline-head-left"), _uA(
												_cE("view", _uM("class" to _nC(if (day.isToday) {
													"timeline-node timeline-node-today"
												} else {
													"timeline-node"
												})), null, 2 /* CLASS */),
												_cE("view", _uM("class" to "timeline-toggle"), _uA(
													_cE("text", _uM("class" to _nC(if (day.isExpanded) {
														"timeline-toggle-icon timeline-toggle-icon-open"
													} else {
														"timeline-toggle-icon"
													})), "⌄", 2 /* CLASS */)
												)),
												_cE("view", _uM("class" to "timeline-date-row"), _uA(
													_cE("text", _uM("class" to "timeline-date"), _tD(day.dateLabel), 1 /* TEXT */),
													_cE("text", _uM("class" to "timeline-week"), _tD(day.weekdayLabel), 1 /* TEXT */),
													_cE("view", _uM("class" to "timeline-task-dots"), _uA(
														_cE(Fragment, null, RenderHelpers.renderList(day.tasks, fun(task, index, __index, _cached): Any {
															// One dot per task in the branch colour: filled when
															// completed, and hollow with a coloured border
															// otherwise.
															return _cE("view", _uM("key" to task.taskKey, "class" to _nC(if (task.completed) {
																"timeline-task-dot timeline-task-dot-done"
															} else {
																"timeline-task-dot"
															}), "style" to _nS(_uM("borderColor" to task.mainColor, "backgroundColor" to if (task.completed) {
																task.mainColor
															} else {
																"transparent"
															}))), null, 6 /* CLASS, STYLE */)
														}
), 128 /* KEYED_FRAGMENT */)
													))
												))
											)),
											_cE("text", _uM("class" to "timeline-day-count"), _tD(day.completedCount) + " / " + _tD(day.taskCount), 1 /* TEXT */)
										), 10 /* CLASS, PROPS */, _uA(
											"onClick"
										)),
										if (day.isExpanded) {
											// Task rows render only for expanded days; a collapsed
											// day keeps just its header and dots.
											_cE("view", _uM("key" to 0, "class" to "timeline-task-list"), _uA(
												_cE(Fragment, null, RenderHelpers.renderList(day.tasks, fun(task, taskIndex, __index, _cached): Any {
													// Tapping a task opens its branch's detail history.
													return _cE("view", _uM("key" to task.taskKey, "class" to "timeline-task", "onClick" to fun(){
														openDetail(task.instanceId)
													}), _uA(
														_cE("view", _uM("class" to "timeline-task-check", "style" to _nS(_uM("borderColor" to task.mainColor, "backgroundColor" to if (task.completed) {
															task.mainColor
														} else {
															"transparent"
														}))), _uA(
															if (task.completed) {
																// The checkmark appears only for completed tasks,
																// and the circle's fill follows the same rule as the
																// header dots.
																_cE("text", _uM("key" to 0, "class" to "timeline-task-checkmark"), "✓")
															} else {
																_cC("v-if", true)
															}
														), 4 /* STYLE */),
														_cE("text", _uM("class" to "timeline-task-text"), _tD(task.templateName) + " · " + _tD(task.content), 1 /* TEXT */)
													), 8 /* PROPS */, _uA(
														"onClick"
													))
												}
), 128 /* KEYED_FRAGMENT */)
											))
										} else {
											_cC("v-if", true)
										}
									))
								), 2 /* CLASS */)
							}
), 128 /* KEYED_FRAGMENT */)
						))
					} else {
						// Shown when no day in the range has an active branch; it points the user
						// to the template library.
						_cE("view", _uM("key" to 1, "class" to "timeline-empty card"), _uA(
							_cE("text", _uM("class" to "timeline-empty-title"), "还没有日迹"),
							_cE("text", _uM("class" to "timeline-empty-sub"), "先去模板页或首页开启一条支线，时间轴就会慢慢长出来。"),
							_cE("view", _uM("class" to "button-ghost timeline-empty-button", "onClick" to ::goLibrary), _uA(
								_cE("text", _uM("class" to "button-ghost-text"), "去选一个模板")
							))
						))
					}
				))
			)),
			_cV(unref(GenComponentsAppTabBarClass), _uM("active" to "daytrace")),
			if (state.showRangeDrawer) {
				// Tapping the mask closes the drawer and leaves unconfirmed draft edits unused.
				_cE("view", _uM("key" to 0, "class" to "range-drawer-mask", "onClick" to ::closeDrawer))
			} else {
				_cC("v-if", true)
			},
			if (state.showRangeDrawer) {
				// An empty click handler with the stop modifier keeps taps inside the drawer from
				// bubbling further up.
				_cE("view", _uM("key" to 1, "class" to "range-drawer", "onClick" to withModifiers(fun(){}
, _uA(
					"stop"
				))), _uA(
					_cE("view", _uM("class" to "range-drawer-handle")),
					_cE("text", _uM("class" to "range-drawer-title"), "选择时间段"),
					_cE("view", _uM("class" to "range-date-labels"), _uA(
						_cE("text", null, "开始日期"),
						_cE("text", null, "结束日期")
					)),
					_cE("view", _uM("class" to "range-date-row"), _uA(
						_cV(_component_picker, _uM("mode" to "date", "value" to state.draftStartDate, "start" to state.minDate, "end" to state.maxDate, "onChange" to ::onDraftStart), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
							// Both date pickers are bounded by minDate and maxDate. On change,
							// their handlers adjust the other end so the span stays within 30
							// days.
							return _uA(
								_cE("view", _uM("class" to "range-date-value range-date-value-selected"), _uA(
									_cE("text", null, _tD(state.draftStartDate), 1 /* TEXT */)
								))
							)
						}
), "_" to 1), 8 /* PROPS */, _uA(
							"value",
							"start",
							"end"
						)),
						_cE("text", _uM("class" to "range-date-separator"), "至"),
						_cV(_component_picker, _uM("mode" to "date", "value" to state.draftEndDate, "start" to state.minDate, "end" to state.maxDate, "onChange" to ::onDraftEnd), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
							return _uA(
								_cE("view", _uM("class" to "range-date-value"), _uA(
									_cE("text", null, _tD(state.draftEndDate), 1 /* TEXT */)
								))
							)
						}
), "_" to 1), 8 /* PROPS */, _uA(
							"value",
							"start",
							"end"
						))
					)),
					_cE("text", _uM("class" to "range-drawer-hint"), "时间跨度最多31天"),
					_cE("view", _uM("class" to "range-drawer-actions"), _uA(
						_cE("view", _uM("class" to "range-drawer-cancel", "onClick" to ::closeDrawer), _uA(
							_cE("text", null, "取消")
						)),
						_cE("view", _uM("class" to "range-drawer-confirm", "onClick" to ::confirmCustomRange), _uA(
							_cE("text", null, "确定")
						))
					))
				), 8 /* PROPS */, _uA(
					"onClick"
				))
			} else {
				_cC("v-if", true)
			}
		))
	}
}

		/**
		 * Normalised once, on first access, from styles0.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		/**
		 * This is a getter, so every read builds a new map; the lazy styles reads it only once.
		 */
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				// Class names here match the strings used in the render function. The collapsed
				// variants override only the padding and line length of their base classes.
				return _uM(
					"daytrace-header-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "marginBottom" to 16)),
					"range-picker-wrap" to _pS(_uM("marginRight" to 8)),
					"range-picker" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "paddingTop" to 7, "paddingRight" to 10, "paddingBottom" to 7, "paddingLeft" to 10, "borderTopLeftRadius" to 15, "borderTopRightRadius" to 15, "borderBottomRightRadius" to 15, "borderBottomLeftRadius" to 15, "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E9DDD5", "borderRightColor" to "#E9DDD5", "borderBottomColor" to "#E9DDD5", "borderLeftColor" to "#E9DDD5")),
					"range-picker-label" to _pS(_uM("color" to "#8C6F5D", "fontSize" to 11, "fontWeight" to 700)),
					"range-picker-arrow" to _pS(_uM("color" to "#A78978", "fontSize" to 13, "marginLeft" to 5, "marginTop" to -3)),
					"daytrace-title" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "color" to "#2B1E17", "fontSize" to 20, "fontWeight" to 700)),
					"daytrace-share" to _pS(_uM("color" to "#D77E73", "fontSize" to 11, "fontWeight" to 700, "marginLeft" to 8)),
					"timeline-list" to _pS(_uM("paddingTop" to 2)),
					"timeline-day" to _pS(_uM("flexDirection" to "row", "marginBottom" to 13, "position" to "relative")),
					"timeline-rail" to _pS(_uM("position" to "absolute", "left" to 0, "top" to 0, "bottom" to 0, "width" to 10)),
					"timeline-node" to _pS(_uM("width" to 10, "height" to 10, "borderTopLeftRadius" to 5, "borderTopRightRadius" to 5, "borderBottomRightRadius" to 5, "borderBottomLeftRadius" to 5, "backgroundImage" to "none", "backgroundColor" to "#E07F73", "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E07F73", "borderRightColor" to "#E07F73", "borderBottomColor" to "#E07F73", "borderLeftColor" to "#E07F73", "boxSizing" to "border-box", "zIndex" to 2, "flexShrink" to 0, "marginRight" to 5)),
					"timeline-node-today" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#FFFDFC")),
					"timeline-line" to _pS(_uM("position" to "absolute", "left" to 5, "top" to 14, "bottom" to -14, "width" to 2, "backgroundImage" to "none", "backgroundColor" to "#EADFD7")),
					"timeline-content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
					"timeline-head" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 9, "paddingLeft" to 0)),
					"timeline-head-left" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "row", "alignItems" to "center")),
					"timeline-toggle" to _pS(_uM("width" to 14, "height" to 20, "alignItems" to "center", "justifyContent" to "center", "marginRight" to 4)),
					"timeline-toggle-icon" to _pS(_uM("color" to "#C08C7D", "fontSize" to 13, "lineHeight" to "14px")),
					"timeline-toggle-icon-open" to _pS(_uM("transform" to "rotate(180deg)")),
					"timeline-date-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "flexWrap" to "wrap")),
					"timeline-date" to _pS(_uM("color" to "#2F211A", "fontSize" to 16, "fontWeight" to 700)),
					"timeline-week" to _pS(_uM("color" to "#90796A", "fontSize" to 10, "marginLeft" to 6)),
					"timeline-task-dots" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "marginLeft" to 7)),
					"timeline-task-dot" to _pS(_uM("width" to 7, "height" to 7, "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "marginRight" to 4)),
					"timeline-task-dot-done" to _pS(_uM("borderTopWidth" to 0, "borderRightWidth" to 0, "borderBottomWidth" to 0, "borderLeftWidth" to 0)),
					"timeline-day-count" to _pS(_uM("color" to "#8D776A", "fontSize" to 10, "marginLeft" to 5)),
					"timeline-task-list" to _pS(_uM("paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 5, "paddingLeft" to 33)),
					"timeline-task" to _pS(_uM("flexDirection" to "row", "alignItems" to "flex-start", "marginBottom" to 9)),
					"timeline-task-check" to _pS(_uM("width" to 15, "height" to 15, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "alignItems" to "center", "justifyContent" to "center", "marginTop" to 4, "marginRight" to 7, "marginBottom" to 0, "marginLeft" to 0)),
					"timeline-task-checkmark" to _pS(_uM("color" to "#FFFFFF", "fontSize" to 10, "fontWeight" to 700)),
					"timeline-task-text" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "color" to "#2E201A", "fontSize" to 12, "lineHeight" to "17px")),
					"timeline-head-collapsed" to _pS(_uM("paddingBottom" to 2)),
					"timeline-line-collapsed" to _pS(_uM("bottom" to -4)),
					"timeline-empty" to _pS(_uM("alignItems" to "center", "marginTop" to 22, "paddingTop" to 28, "paddingRight" to 22, "paddingBottom" to 28, "paddingLeft" to 22)),
					"timeline-empty-title" to _pS(_uM("color" to "#2D2018", "fontSize" to 16, "fontWeight" to 700)),
					"timeline-empty-sub" to _pS(_uM("color" to "#8C7568", "fontSize" to 11, "lineHeight" to "17px", "textAlign" to "center", "marginTop" to 8)),
					"timeline-empty-button" to _pS(_uM("marginTop" to 15)),
					"range-drawer-mask" to _pS(_uM("position" to "fixed", "left" to 0, "top" to 0, "right" to 0, "bottom" to 0, "zIndex" to 20, "backgroundImage" to "none", "backgroundColor" to "rgba(31,24,20,0.48)")),
					"range-drawer" to _pS(_uM("position" to "fixed", "left" to 0, "right" to 0, "bottom" to 0, "zIndex" to 21, "paddingTop" to 16, "paddingRight" to 22, "paddingBottom" to 28, "paddingLeft" to 22, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "backgroundImage" to "none", "backgroundColor" to "#FFFDFC")),
					"range-drawer-handle" to _pS(_uM("width" to 42, "height" to 5, "borderTopLeftRadius" to 3, "borderTopRightRadius" to 3, "borderBottomRightRadius" to 3, "borderBottomLeftRadius" to 3, "backgroundImage" to "none", "backgroundColor" to "#E4D8CE", "alignSelf" to "center", "marginBottom" to 18)),
					"range-drawer-title" to _pS(_uM("color" to "#2F211A", "fontSize" to 17, "fontWeight" to 700, "textAlign" to "center", "marginBottom" to 24)),
					"range-date-labels" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "paddingTop" to 0, "paddingRight" to 28, "paddingBottom" to 8, "paddingLeft" to 28, "color" to "#90796A", "fontSize" to 11)),
					"range-date-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")),
					"range-date-value" to _pS(_uM("minWidth" to 106, "paddingTop" to 13, "paddingRight" to 8, "paddingBottom" to 13, "paddingLeft" to 8, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "backgroundImage" to "none", "backgroundColor" to "#F7F4F1", "color" to "#9F9189", "fontSize" to 12, "textAlign" to "center")),
					"range-date-value-selected" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#E4F7EF", "color" to "#17A974")),
					"range-date-separator" to _pS(_uM("color" to "#6D5B50", "fontSize" to 12, "marginTop" to 0, "marginRight" to 8, "marginBottom" to 0, "marginLeft" to 8)),
					"range-drawer-hint" to _pS(_uM("color" to "#B29382", "fontSize" to 10, "textAlign" to "center", "marginTop" to 14)),
					"range-drawer-actions" to _pS(_uM("flexDirection" to "row", "marginTop" to 22)),
					"range-drawer-cancel" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 0, "paddingBottom" to 12, "paddingLeft" to 0, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "backgroundImage" to "none", "backgroundColor" to "#F2F0EE", "color" to "#30251F", "fontSize" to 13, "marginRight" to 8)),
					"range-drawer-confirm" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 0, "paddingBottom" to 12, "paddingLeft" to 0, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "backgroundImage" to "none", "backgroundColor" to "#E07F73", "color" to "#FFFFFF", "fontSize" to 13))
				)
			}
		/**
		 * The page declares no props, emits, injections or local components; shared components are
		 * referenced directly in the render function.
		 */
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = _uA()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
