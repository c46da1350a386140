/*
 * Builds a shareable poster page in one of two modes and saves a snapshot of it to the photo
 * album. On load, the query options pick home or daytrace mode: home mode copies stats and branch
 * cards from the store, and daytrace mode rebuilds a per-day task timeline over the range passed
 * in. Every value lands in one reactive state object, which the returned render function reads to
 * draw either homePoster or daytracePoster inside the element with id share-poster. Tapping the
 * save button snapshots that element, keeps the file path in state, and then calls the album save.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.getElementById as uni_getElementById
import io.dcloud.uniapp.extapi.saveImageToPhotosAlbum as uni_saveImageToPhotosAlbum
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.runtime.TakeSnapshotOptions
import io.dcloud.uniapp.runtime.TakeSnapshotSuccess
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.split
import uts.sdk.modules.DCloudUniMedia.SaveImageToPhotosAlbumOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The share poster. Home opens it with type=home and variant=brief|full, daytrace with
 * type=daytrace and the resolved range plus the collapsed day keys. The poster is built once from
 * the store on load; saving takes a snapshot of it (kept in posterPath) and puts that in the album.
 */
open class GenPagesSharePosterIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * Setup runs once per page instance. It creates the state and helpers, registers the
         * onLoad handler, and returns the render function that reads the state. Nothing is fetched
         * after load, so the poster shows the store as it was when the page opened.
         */
        var setup: (__props: GenPagesSharePosterIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            // One reactive object holds everything the render function reads. onLoad fills it
            // once, and savePoster later writes generated and posterPath. Because the object is
            // reactive, each of these writes lets the page redraw.
            val state = reactive(ShareState("home", "brief", "", "小满", false, "", HomePosterStats(0, 0, 0, 0), UTSArray<HomeBranch>(), PosterRange("thisWeek", "本周", "", ""), UTSArray<String>(), UTSArray<PosterDay>(), 0, 0, false, ""))
            // The list is indexed by Date.getDay(), which counts Sunday as 0, so it must start
            // with the Sunday label.
            val weekdays = _uA("周日", "周一", "周二", "周三", "周四", "周五", "周六")
            // Local midnight, as the daytrace page parses its keys.
            val parseDate = fun(key: String): Date {
                return Date(key + "T00:00:00")
            }
            // For a key shaped YYYY-MM-DD, substring(5, 7) and substring(8, 10) give MM and DD,
            // which are joined as MM.DD. A key shorter than ten characters, including an empty
            // one, is returned unchanged.
            val shortDate = fun(key: String): String {
                return if (key.length < 10) key else key.substring(5, 7) + "." + key.substring(8, 10)
            }
            // The five known range keys map to fixed labels. Any other key, including the empty
            // one that missing options produce, falls back to the start and end dates shortened by
            // shortDate and joined with a dash.
            val rangeLabel = fun(key: String, start: String, end: String): String {
                return when (key) {
                    "thisWeek" -> "本周"
                    "lastWeek" -> "上周"
                    "last7Days" -> "最近7天"
                    "thisMonth" -> "本月"
                    "lastMonth" -> "上月"
                    else -> shortDate(start) + "-" + shortDate(end)
                }
            }
            // The same timeline as the daytrace page's computeDays, over the range handed in.
            val computeDays = fun(): UTSArray<PosterDay> {
                // Walks from endDate back to startDate one day at a time, so the result is ordered
                // newest first. Both range dates must be date keys for the loop bounds to parse.
                val start = parseDate(state.daytraceRange.startDate)
                val result = UTSArray<PosterDay>()
                // Each branch's records are fetched once here, not once per day inside the loop.
                val sources = UTSArray<PosterSource>()
                for (branch in ensureState().instances) {
                    sources.push(PosterSource(branch, recordsFor(branch.instanceId)))
                }
                var cursor = parseDate(state.daytraceRange.endDate)
                // Both dates are parsed at local midnight, so cursor equals start on the last pass
                // and the start day is included.
                while (cursor >= start) {
                    val key = dateKey(cursor)
                    val tasks = UTSArray<PosterTask>()
                    for (source in sources) {
                        val branch = source.branch
                        val records = source.records
                        // The first ten characters of openedAt give the open date key. Keys in the
                        // same fixed-width year-month-day form compare in date order as plain
                        // strings, which the checks below rely on.
                        val openDate = branch.openedAt.take(10)
                        // Days before the branch opened are skipped. An empty open date skips
                        // nothing.
                        if (openDate.length > 0 && key < openDate) {
                            continue
                        }
                        // Precedence for the last day: closedAt's date if it is set, otherwise the
                        // first record's taskDate, otherwise the open date.
                        var lastDate = openDate
                        if (records.length > 0) {
                            lastDate = records[0].taskDate
                        }
                        if (branch.closedAt.length > 0) {
                            lastDate = branch.closedAt.take(10)
                        }
                        // Only branches with status closed are cut off after lastDate. Branches
                        // with any other status keep appearing up to endDate.
                        if (branch.status == "closed" && lastDate.length > 0 && key > lastDate) {
                            continue
                        }
                        // A record for this exact day, if one exists, supplies both the content
                        // and the completion state.
                        val record = records.find(fun(item): Boolean {
                            return item.taskDate == key
                        })
                        // Fallback order: a non-blank fixedTask wins. Otherwise a template with
                        // tasks rotates by day. Otherwise todayTask is used.
                        var fallback = if (branch.fixedTask.trim().length > 0) branch.fixedTask else branch.todayTask
                        val template = getTemplate(branch.templateId)
                        if (branch.fixedTask.trim().length == 0 && template != null && template.tasks.length > 0) {
                            // The offset is the number of whole days since the open date. Example:
                            // a cursor 10 days after opening with 3 template tasks gives offset
                            // 10, and 10 % 3 = 1, which picks the second task. The rotation
                            // therefore restarts every template.tasks.length days.
                            val offset = Math.floor((cursor.getTime() - parseDate(openDate).getTime()) / (24 * 60 * 60 * 1000))
                            fallback = template.tasks[offset % template.tasks.length]
                        }
                        // taskKey joins instanceId and the day key, so it stays unique across the
                        // whole timeline. A day with no record shows the fallback text and counts
                        // as not completed.
                        tasks.push(PosterTask(taskKey = branch.instanceId + "-" + key, templateName = branch.title, content = record?.content ?: fallback, completed = record != null && recordIsCompleted(record.status), mainColor = branch.color))
                    }
                    // Days on which every branch was skipped are left out entirely, so the
                    // timeline can have gaps.
                    if (!numberEquals(tasks.length, 0)) {
                        val done = tasks.filter(fun(task): Boolean {
                            return task.completed
                        }).length
                        // isExpanded is true unless the day key was in the collapsed list passed
                        // in. The weekday label comes from the same cursor that produced the key.
                        result.push(PosterDay(key, formatShortDate(key), weekdays[cursor.getDay()], tasks, tasks.length, done, state.collapsedDates.indexOf(key) < 0))
                    }
                    // The cursor is copied before it steps back. setDate(getDate() - 1) then rolls
                    // across month and year ends; for example, day 1 minus one becomes the last
                    // day of the previous month.
                    cursor = Date(cursor)
                    cursor.setDate(cursor.getDate() - 1)
                }
                return result
            }
            // Runs once with the page's query options. The header fields are set for both modes,
            // and then home mode returns early, so the daytrace fields keep their initial values.
            onLoad(fun(options: OnLoadOptions) {
                val user = ensureState().user
                val nickname = user.nickname.trim()
                val hour = Date().getHours()
                // Any type other than daytrace, including a missing one, gives home mode.
                // Likewise, only variant=full selects the full layout.
                state.kind = if (options["type"] == "daytrace") "daytrace" else "home"
                state.homeVariant = if (options["variant"] == "full") "full" else "brief"
                // The greeting is chosen by local hour: before 12, before 18, or otherwise the
                // third option.
                state.greeting = if (hour < 12) "早安" else if (hour < 18) "午安" else "晚安"
                // Guests and users with a blank nickname get the same default name that the state
                // starts with.
                state.userName = if (user.isGuest || nickname.length == 0) "小满" else nickname
                state.isGuest = user.isGuest
                // The year comes from the first four characters of today(), the month and day from
                // formatShortDate, and the weekday from the current Date.
                state.dateLabel = today().substring(0, 4) + "年" + formatShortDate(today()) + " " + weekdays[Date().getDay()]
                if (state.kind == "home") {
                    val stats = getStats()
                    // Only the four counters the poster displays are copied from the store's
                    // stats.
                    state.homeStats = HomePosterStats(stats.completed, stats.total, stats.activeCount, stats.streakDays)
                    state.homeBranches = homeBranches("all")
                    return
                }
                // Missing range options become empty strings, and rangeLabel then falls back to
                // the shortened dates.
                val key = options["rangeKey"] ?: ""
                val start = options["start"] ?: ""
                val end = options["end"] ?: ""
                state.daytraceRange = PosterRange(key, rangeLabel(key, start, end), start, end)
                // Splitting on commas and dropping empty pieces turns an absent option ("" split
                // into one empty piece) into an empty list. It also turns "a,,b" into ["a", "b"].
                state.collapsedDates = (options["collapsed"] ?: "").split(",").filter(fun(item): Boolean {
                    return item.length > 0
                })
                // computeDays reads daytraceRange and collapsedDates, so both must be set before
                // this call.
                state.daytraceDays = computeDays()
                // The totals include collapsed days, because collapsing only hides a day's task
                // list.
                var completed: Number = 0
                var total: Number = 0
                for (day in state.daytraceDays) {
                    completed = completed + day.completedCount
                    total = total + day.taskCount
                }
                state.daytraceCompleted = completed
                state.daytraceTaskTotal = total
            })
            // Every message in this page goes through a plain toast without an icon.
            val toast = fun(title: String) {
                uni_showToast(ShowToastOptions(title = title, icon = "none"))
            }
            // Reads posterPath at call time, so it must run only after a snapshot has set that
            // path. Both outcomes only show a toast and leave generated as it is, so after a
            // failed album save the next tap retries with the same image.
            val saveToAlbum = fun() {
                uni_saveImageToPhotosAlbum(SaveImageToPhotosAlbumOptions(filePath = state.posterPath, success = fun(_res) {
                    toast("海报已保存到相册")
                }, fail = fun(_err) {
                    toast("保存失败，请稍后再试")
                }))
            }
            // The snapshot is taken once; later saves reuse the same image.
            val savePoster = fun() {
                if (state.generated) {
                    saveToAlbum()
                    return
                }
                // This id must match the id given to the poster view in the render function. A
                // null result means the element is not there yet.
                val poster = uni_getElementById("share-poster")
                if (poster == null) {
                    toast("海报还没准备好")
                    return
                }
                // generated flips only inside the success callback, so after a failed snapshot the
                // next tap tries the snapshot again.
                poster.takeSnapshot(TakeSnapshotOptions(success = fun(res: TakeSnapshotSuccess) {
                    state.posterPath = res.tempFilePath
                    state.generated = true
                    saveToAlbum()
                }, fail = fun(_err) {
                    toast("海报生成失败，请重试")
                }))
            }
            // Picks one of four sentences from homeStats. Example: 2 completed of 5 gives the
            // partial message with the count 2 inserted; 5 of 5 gives the all-done message; 0 of 5
            // gives the closing line.
            val summary = fun(): String {
                val stats = state.homeStats
                // A zero total is checked first so that an empty day never reaches the all-done
                // case, where 0 >= 0 would hold.
                if (numberEquals(stats.total, 0)) {
                    return "今天没有安排，好好休息也是一种前进。"
                }
                if (stats.completed >= stats.total) {
                    return "今天的小事都完成了，给自己一点掌声。"
                }
                if (stats.completed > 0) {
                    return "已经完成 " + _tD(stats.completed) + " 件，剩下的慢慢来。"
                }
                return "新的一天，从一件小事开始就好。"
            }
            // The border always takes the given color. The fill and the check mark appear only
            // when done is true, and otherwise the box stays transparent.
            val checkBox = fun(done: Boolean, color: String): Any {
                return _cE("view", _uM("class" to "poster-check", "style" to _nS(_uM("borderColor" to color, "backgroundColor" to if (done) color else "transparent"))), _uA(
                    if (done) _cE("text", _uM("key" to 0, "class" to "poster-check-mark"), "✓") else _cC("v-if", true)
                ), 4)
            }
            // The brief layout shows the greeting, the date, one summary block and each branch's
            // today task. The full layout replaces the summary with three stat tiles and adds each
            // branch's status, summary, day squares, task mode and note. Guests see a marker
            // appended to the date.
            val homePoster = fun(): UTSArray<Any> {
                val stats = state.homeStats
                val full = state.homeVariant == "full"
                return _uA(
                    _cE("text", _uM("class" to "poster-title"), _tD(state.greeting) + "，" + _tD(state.userName), 1),
                    _cE("text", _uM("class" to "poster-date"), _tD(state.dateLabel) + if (state.isGuest) " · 游客" else "", 1),
                    if (full) {
                        // The three tiles in the full layout: completion out of total, active
                        // count, and streak days.
                        _cE("view", _uM("key" to 0, "class" to "poster-stats"), _uA(
                            _cE("view", _uM("class" to "poster-stat"), _uA(
                                _cE("text", _uM("class" to "poster-stat-value"), _tD(stats.completed) + " / " + _tD(stats.total), 1),
                                _cE("text", _uM("class" to "poster-stat-label"), "今日任务完成数")
                            )),
                            _cE("view", _uM("class" to "poster-stat"), _uA(
                                _cE("text", _uM("class" to "poster-stat-value"), _tD(stats.activeCount) + " 条", 1),
                                _cE("text", _uM("class" to "poster-stat-label"), "正在进行中")
                            )),
                            _cE("view", _uM("class" to "poster-stat"), _uA(
                                _cE("text", _uM("class" to "poster-stat-value"), _tD(stats.streakDays) + " 天", 1),
                                _cE("text", _uM("class" to "poster-stat-label"), "连续打卡天数")
                            ))
                        ))
                    } else {
                        // Block for the brief layout only: completion count and streak, followed
                        // by the sentence that summary() picks.
                        _cE("view", _uM("key" to 1, "class" to "poster-summary"), _uA(
                            _cE("text", _uM("class" to "poster-summary-main"), "今天完成了 " + _tD(stats.completed) + " / " + _tD(stats.total) + " 件小事", 1),
                            _cE("text", _uM("class" to "poster-summary-note"), "已连续打卡 " + _tD(stats.streakDays) + " 天 · " + summary(), 1)
                        ))
                    },
                    _cE(Fragment, null, RenderHelpers.renderList(state.homeBranches, fun(item: HomeBranch, __key: Number, __index: Number, _cached: Any?): Any {
                        // Each branch card is keyed by instanceId and tinted with its softColor.
                        // The today-task row further down appears in both layouts.
                        return _cE("view", _uM("key" to item.instanceId, "class" to "poster-branch", "style" to _nS(_uM("backgroundColor" to item.softColor))), _uA(
                            _cE("view", _uM("class" to "poster-branch-head"), _uA(
                                _cE("text", _uM("class" to "poster-branch-title"), _tD(item.title), 1),
                                if (full) {
                                    // Paused branches show one status label, and every other
                                    // status shows the other, followed by the total check-in days.
                                    _cE("text", _uM("key" to 0, "class" to "poster-branch-side"), _tD(if (item.status == "paused") "已暂停" else "进行中") + " · 总打卡 " + _tD(item.total) + " 天", 1)
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            if (full && item.summary.length > 0) {
                                // The branch summary is shown only in the full layout and only
                                // when it is non-empty.
                                _cE("text", _uM("key" to 0, "class" to "poster-branch-summary"), _tD(item.summary), 1)
                            } else {
                                _cC("v-if", true)
                            },
                            if (full) {
                                // The day squares come straight from item.squares. The layout
                                // width set in styles controls how many fit on a row.
                                _cE("view", _uM("key" to 1, "class" to "poster-squares"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(item.squares, fun(square: HomeSquare, __key: Number, __index: Number, _cached: Any?): Any {
                                        // An invisible square gets the blank class. A square for
                                        // today that is not done gets the outlined today class. A
                                        // done square is filled with the branch color, and all
                                        // others keep the default grey.
                                        return _cE("text", _uM("key" to square.key, "class" to _nC(if (!square.visible) "poster-square poster-square-blank" else if (square.today && !square.done) "poster-square poster-square-today" else "poster-square"), "style" to _nS(if (square.done) _uM("backgroundColor" to item.color) else _uM<String, Any?>())), null, 6)
                                    }), 128)
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (full) {
                                // The label for the task mode, shown above the today task in the
                                // full layout only.
                                _cE("text", _uM("key" to 2, "class" to "poster-kicker"), "今日任务 · " + _tD(item.taskModeLabel), 1)
                            } else {
                                _cC("v-if", true)
                            },
                            _cE("view", _uM("class" to "poster-task"), _uA(
                                checkBox(item.todayDone, item.color),
                                _cE("text", _uM("class" to "poster-task-text"), _tD(item.todayTask), 1)
                            )),
                            if (full && item.taskNote.length > 0) {
                                // The task note appears only in the full layout and only when it
                                // is non-empty.
                                _cE("text", _uM("key" to 3, "class" to "poster-note"), _tD(item.taskNote), 1)
                            } else {
                                _cC("v-if", true)
                            }
                        ), 4)
                    }), 128),
                    if (state.homeBranches.length == 0) {
                        // Shown only when homeBranches is empty, in which case the list above
                        // rendered nothing.
                        _cE("text", _uM("key" to 2, "class" to "poster-empty"), "还没有开启支线")
                    } else {
                        _cC("v-if", true)
                    }
                )
            }
            // Header with the user name and range, one summary line with the totals from onLoad,
            // and then one block per day from daytraceDays, newest first.
            val daytracePoster = fun(): UTSArray<Any> {
                return _uA(
                    _cE("text", _uM("class" to "poster-title"), _tD(state.userName) + " 的日迹", 1),
                    _cE("text", _uM("class" to "poster-date"), _tD(state.daytraceRange.label) + " · " + _tD(state.daytraceRange.startDate) + " 至 " + _tD(state.daytraceRange.endDate), 1),
                    _cE("view", _uM("class" to "poster-summary"), _uA(
                        _cE("text", _uM("class" to "poster-summary-main"), "完成 " + _tD(state.daytraceCompleted) + " / " + _tD(state.daytraceTaskTotal) + " 个任务", 1)
                    )),
                    _cE(Fragment, null, RenderHelpers.renderList(state.daytraceDays, fun(day: PosterDay, __key: Number, __index: Number, _cached: Any?): Any {
                        // Each day block is keyed by its date key and shows the date, the weekday
                        // and completed over task count. A collapsed day gets a marker appended to
                        // its count text.
                        return _cE("view", _uM("key" to day.dateKey, "class" to "poster-day"), _uA(
                            _cE("view", _uM("class" to "poster-day-head"), _uA(
                                _cE("text", _uM("class" to "poster-day-date"), _tD(day.dateLabel) + " " + _tD(day.weekdayLabel), 1),
                                _cE("text", _uM("class" to "poster-day-count"), _tD(day.completedCount) + " / " + _tD(day.taskCount) + if (day.isExpanded) "" else " · 已收起", 1)
                            )),
                            if (day.isExpanded) {
                                // Tasks render only for expanded days. Each row shows the branch
                                // title and content with a check box in the branch's main color.
                                _cE("view", _uM("key" to 0), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(day.tasks, fun(task: PosterTask, __key: Number, __index: Number, _cached: Any?): Any {
                                        return _cE("view", _uM("key" to task.taskKey, "class" to "poster-task"), _uA(
                                            checkBox(task.completed, task.mainColor),
                                            _cE("text", _uM("class" to "poster-task-text"), _tD(task.templateName) + " · " + _tD(task.content), 1)
                                        ))
                                    }), 128)
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        ))
                    }), 128),
                    if (state.daytraceDays.length == 0) {
                        // Shown when no day in the range had any task, including when every branch
                        // was skipped.
                        _cE("text", _uM("key" to 0, "class" to "poster-empty"), "这段时间还没有日迹")
                    } else {
                        _cC("v-if", true)
                    }
                )
            }
            // The poster content and the brand line sit inside the share-poster view, so both
            // appear in the snapshot. The save button lies outside that view and is left out of
            // the saved image.
            return fun(): Any? {
                return _cE("view", _uM("class" to "page-shell"), _uA(
                    _cV(unref(GenComponentsAppTopBarClass), _uM("title" to "\u5206\u4eab\u6d77\u62a5", "showBack" to true)),
                    _cE("scroll-view", _uM("class" to "content-scroll", "direction" to "vertical"), _uA(
                        _cE("view", _uM("class" to "page-content"), _uA(
                            _cE("view", _uM("id" to "share-poster", "class" to "poster"), _uA(
                                _cE(Fragment, null, if (state.kind == "daytrace") daytracePoster() else homePoster(), 64),
                                _cE("text", _uM("class" to "poster-brand"), "小满支线 · 每天一点点")
                            )),
                            _cE("view", _uM("class" to "button-primary poster-save", "onClick" to savePoster), _uA(
                                _cE("text", _uM("class" to "button-primary-text"), "保存到相册")
                            ))
                        ))
                    ))
                ))
            }
        }
        /**
         * Computed once on first access from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * This getter builds a new map each time it is read. styles reads it only once, through
         * lazy.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Square sizing example: each square is 11 wide plus a 4 right margin, so it takes
                // 15. Within the 116-wide container, seven fit (105) and an eighth (120) wraps.
                // The check box is 14 wide with a 6 margin, which equals the note's 20 left
                // margin, so notes line up under the task text.
                return _uM(
                    "poster" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "paddingTop" to 22, "paddingRight" to 18, "paddingBottom" to 18, "paddingLeft" to 18)),
                    "poster-title" to _pS(_uM("color" to "#302925", "fontSize" to 22, "fontWeight" to 700)),
                    "poster-date" to _pS(_uM("color" to "#A7958B", "fontSize" to 11, "marginTop" to 5, "marginBottom" to 14)),
                    "poster-stats" to _pS(_uM("flexDirection" to "row", "marginBottom" to 14)),
                    "poster-stat" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "alignItems" to "center", "backgroundImage" to "none", "backgroundColor" to "#FBF2EC", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 10, "paddingBottom" to 10, "marginRight" to 6)),
                    "poster-stat-value" to _pS(_uM("color" to "#302925", "fontSize" to 17, "fontWeight" to 700)),
                    "poster-stat-label" to _pS(_uM("color" to "#A7958B", "fontSize" to 9, "marginTop" to 4)),
                    "poster-summary" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#FBF2EC", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "marginBottom" to 14)),
                    "poster-summary-main" to _pS(_uM("color" to "#302925", "fontSize" to 15, "fontWeight" to 700)),
                    "poster-summary-note" to _pS(_uM("color" to "#8C7D74", "fontSize" to 11, "marginTop" to 6)),
                    "poster-branch" to _pS(_uM("borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 10, "paddingRight" to 12, "paddingBottom" to 10, "paddingLeft" to 12, "marginBottom" to 8)),
                    "poster-branch-head" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")),
                    "poster-branch-title" to _pS(_uM("color" to "#302925", "fontSize" to 14, "fontWeight" to 700)),
                    "poster-branch-side" to _pS(_uM("color" to "#A7958B", "fontSize" to 9)),
                    "poster-branch-summary" to _pS(_uM("color" to "#7C6B61", "fontSize" to 10, "marginTop" to 4)),
                    "poster-squares" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "width" to 116, "marginTop" to 8)),
                    "poster-square" to _pS(_uM("width" to 11, "height" to 11, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "marginRight" to 4, "marginBottom" to 4, "backgroundImage" to "none", "backgroundColor" to "rgba(170,177,170,0.25)")),
                    "poster-square-blank" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0)")),
                    "poster-square-today" to _pS(_uM("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#8D9B84", "borderRightColor" to "#8D9B84", "borderBottomColor" to "#8D9B84", "borderLeftColor" to "#8D9B84")),
                    "poster-kicker" to _pS(_uM("color" to "#B78679", "fontSize" to 8, "marginTop" to 6)),
                    "poster-task" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "marginTop" to 6)),
                    "poster-check" to _pS(_uM("width" to 14, "height" to 14, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "alignItems" to "center", "justifyContent" to "center", "marginRight" to 6)),
                    "poster-check-mark" to _pS(_uM("color" to "#FFFFFF", "fontSize" to 9, "fontWeight" to 700)),
                    "poster-task-text" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "color" to "#4B403B", "fontSize" to 11)),
                    "poster-note" to _pS(_uM("color" to "#A7958B", "fontSize" to 8, "marginTop" to 3, "marginLeft" to 20)),
                    "poster-day" to _pS(_uM("borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#F2EAE4", "paddingTop" to 9, "paddingBottom" to 9)),
                    "poster-day-head" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")),
                    "poster-day-date" to _pS(_uM("color" to "#302925", "fontSize" to 13, "fontWeight" to 700)),
                    "poster-day-count" to _pS(_uM("color" to "#A7958B", "fontSize" to 10)),
                    "poster-empty" to _pS(_uM("color" to "#A7958B", "fontSize" to 12, "textAlign" to "center", "paddingTop" to 20, "paddingBottom" to 20)),
                    "poster-brand" to _pS(_uM("color" to "#C9B8AD", "fontSize" to 10, "textAlign" to "center", "marginTop" to 14)),
                    "poster-save" to _pS(_uM("marginTop" to 16))
                )
            }
        /**
         * Component options: no props, emits, injections or child components are declared, and
         * attributes are inherited.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
