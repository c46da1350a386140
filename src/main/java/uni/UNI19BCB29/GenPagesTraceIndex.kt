/*
 * Renders a page that lists branches filtered by status, with a row of filter chips, a count line
 * and one card per branch. A reactive state holds the chosen filter and the current list. `load`
 * refills the list from `traceBranches` for that filter. It runs each time the page is shown,
 * whenever `remoteSyncVersion` changes, and after a chip is tapped. Tapping a card passes its id
 * to `selectBranchForDetail` and then opens the detail page with that id in the query.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onShow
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
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

/**
 * All behaviour sits in the companion: `setup` builds state and handlers and returns the render
 * function, and the other companion fields are the component options.
 */
open class GenPagesTraceIndex : Page {
    /**
     * Hands the component instance and renderer straight to `Page`, with no extra work.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {}
    companion object {
        /**
         * Runs once per page instance. The returned closure is the render function, and it reads
         * the computed values below, so the view updates when state changes.
         */
        var setup: (__props: GenPagesTraceIndex) -> Any? = fun(__props: GenPagesTraceIndex): Any? {
            // The `!!` throws if there is no current instance, so this only works while setup is
            // running.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesTraceIndex
            val _cache = __ins.renderCache
            // Starts with filter "all" and an empty list, so the empty-state block shows until the
            // first `load` on show fills the list.
            val state = reactive(TraceState(
                filter = "all",
                branches = UTSArray()
            ))
            // Each key is compared with `state.filter` to mark the active chip and is passed to
            // `onFilterChange`. Keys also serve as list keys, so they must stay unique. Chips
            // appear in this order.
            val filters: UTSArray<TraceFilterItem> = _uA(
                TraceFilterItem(key = "all", label = "全部"),
                TraceFilterItem(key = "in_progress", label = "进行中"),
                TraceFilterItem(key = "paused", label = "暂停"),
                TraceFilterItem(key = "closed", label = "已关闭")
            )
            val filterState = computed(fun(): String {
                return state.filter
            }
            )
            val branchesRef = computed(fun(): UTSArray<TraceBranch> {
                return state.branches
            }
            )
            // Builds the count in base ten plus a unit suffix; for example, three branches give "3
            // 条".
            val countText = computed(fun(): String {
                return state.branches.length.toString(10) + " 条"
            }
            )
            // Assigns a whole new array to `state.branches` instead of mutating the old one, so
            // `branchesRef` and `countText` both recompute. The result depends only on the current
            // filter.
            fun load() {
                state.branches = traceBranches(state.filter)
            }
            // Reloads every time the page becomes visible, such as after returning from the detail
            // page, so the list reflects changes made elsewhere.
            onShow(fun() {
                load()
            }
            )
            // The new version number itself is ignored. Any change just reloads with the filter
            // the user already chose.
            watch({ remoteSyncVersion.value }, fun(version: Number){
                load()
            }
            )
            // The filter must be set before `load`, because `load` reads `state.filter`; in the
            // reverse order the list would be fetched for the previous filter. Tapping the chip
            // that is already active still reloads.
            fun onFilterChange(next: String) {
                state.filter = next
                load()
            }
            // `selectBranchForDetail` runs before navigation, and the same id is also sent as the
            // `id` query parameter of the detail page URL.
            fun onBranchOpen(id: String) {
                selectBranchForDetail(id)
                navigateTo(NavigateToOptions(url = "/pages/copy-detail/index?id=" + id))
            }
            // Only "paused" and "closed" get their own labels. Any other value, including an empty
            // or unknown status, shows the in-progress label, which matches the class choice made
            // for the status text in the card.
            fun statusLabel(status: String): String {
                if (status == "paused") {
                    return "已暂停"
                }
                if (status == "closed") {
                    return "已关闭"
                }
                return "进行中"
            }
            // Tree order: top bar, vertical scroll area (count, filter chips, branch cards, empty
            // state), then the tab bar with "trace" marked active.
            return fun(): Any? {
                return _cE("view", _uM("class" to "page-shell"), _uA(_cV(unref(GenComponentsAppTopBarClass), _uM("title" to "支线", "showBack" to false)), _cE("scroll-view", _uM("class" to "content-scroll", "direction" to "vertical"), _uA(_cE("view", _uM("class" to "page-content page-content-bottom"), _uA(_cE("view", _uM("class" to "trace-summary"), _uA(_cE("text", _uM("class" to "history-note"), _tD(unref(countText)), 1))), _cE("view", _uM("class" to "status-filters"), _uA(_cE(Fragment, null, RenderHelpers.renderList(filters, fun(item, __key, __index, _cached): Any {
                    // A chip gets the extra `active` class only when its key equals the current
                    // filter, so exactly one chip is highlighted if the filter is one of the
                    // listed keys.
                    return _cE("text", _uM("key" to item.key, "class" to _nC(if (unref(filterState) == item.key) "trace-filter active" else "trace-filter"), "onClick" to fun(){
                        onFilterChange(item.key)
                    }
                    ), _tD(item.label), 11, _uA(
                        "onClick"
                    ))
                }
                ), 64))), _cE(Fragment, null, RenderHelpers.renderList(unref(branchesRef), fun(branch, __key, __index, _cached): Any {
                    // Cards are keyed by `instanceId`, and a tap opens that branch. `branch.color`
                    // tints both the accent bar and the total number. The status text adds the
                    // `paused` or `closed` modifier class and otherwise keeps the plain
                    // `trace-status` style.
                    return _cE("view", _uM("key" to branch.instanceId, "class" to "trace-card", "onClick" to fun(){
                        onBranchOpen(
                            branch.instanceId
                        )
                    }
                    ), _uA(_cE("view", _uM("class" to "trace-accent", "style" to _nS(_uM("backgroundColor" to branch.color))), null, 4), _cE("view", _uM("class" to "trace-main"), _uA(_cE("view", _uM("class" to "trace-title-row"), _uA(_cE("text", _uM("class" to "trace-title"), _tD(branch.title), 1), _cE("text", _uM("class" to _nC(if (branch.status == "paused") "trace-status paused" else if (branch.status == "closed") "trace-status closed" else "trace-status")), _tD(statusLabel(branch.status)), 3))), _cE("text", _uM("class" to "trace-cycle"), "支线开始 · " + _tD(branch.openedAt), 1), _cE("text", _uM("class" to "trace-goal-label"), "目标"), _cE("text", _uM("class" to "trace-goal"), _tD(branch.goal), 1))), _cE("view", _uM("class" to "trace-total"), _uA(_cE("text", _uM("class" to "trace-total-number", "style" to _nS(_uM("color" to branch.color))), _tD(branch.total), 5), _cE("text", _uM("class" to "trace-total-label"), "总打卡")))), 8, _uA(
                        "onClick"
                    ))
                }
                ), 128), if (numberEquals(unref(branchesRef).length, 0)) {
                    // Shown only when the branch list has length 0. Otherwise the `v-if`
                    // placeholder below takes its place in the tree.
                    _cE("view", _uM("key" to 0, "class" to "empty-state card"), _uA(_cE("text", _uM("class" to "empty-title"), "还没有这类支线"), _cE("text", _uM("class" to "empty-note"), "去模板页开启一条，记录会慢慢积累起来。")))
                } else {
                    _cC("v-if", true)
                }
                )))), _cV(unref(GenComponentsAppTabBarClass), _uM("active" to "trace"))))
            }
        }
        /**
         * Merged from `styles0` on first access and then reused for every later read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The getter builds a fresh map on every read. In this file it is read only by the lazy
         * `styles` above.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // `active`, `paused` and `closed` are modifier classes. They only change colours
                // and are always applied together with `trace-filter` or `trace-status`.
                return _uM("trace-summary" to _pS(_uM("flexDirection" to "row", "justifyContent" to "flex-end", "marginBottom" to 7)), "history-note" to _pS(_uM("color" to "#AD9B91", "fontSize" to 10)), "status-filters" to _pS(_uM("flexDirection" to "row", "marginBottom" to 11)), "trace-filter" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E9DDD5", "borderRightColor" to "#E9DDD5", "borderBottomColor" to "#E9DDD5", "borderLeftColor" to "#E9DDD5", "borderTopLeftRadius" to 15, "borderTopRightRadius" to 15, "borderBottomRightRadius" to 15, "borderBottomLeftRadius" to 15, "paddingTop" to 7, "paddingRight" to 11, "paddingBottom" to 7, "paddingLeft" to 11, "marginRight" to 6, "color" to "#8A7B72", "fontSize" to 11)), "active" to _pS(_uM("color" to "#FFFFFF", "backgroundImage" to "none", "backgroundColor" to "#E4867B", "borderTopColor" to "#E4867B", "borderRightColor" to "#E4867B", "borderBottomColor" to "#E4867B", "borderLeftColor" to "#E4867B")), "trace-card" to _pS(_uM("flexDirection" to "row", "alignItems" to "stretch", "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E9DDD5", "borderRightColor" to "#E9DDD5", "borderBottomColor" to "#E9DDD5", "borderLeftColor" to "#E9DDD5", "borderTopLeftRadius" to 15, "borderTopRightRadius" to 15, "borderBottomRightRadius" to 15, "borderBottomLeftRadius" to 15, "overflow" to "hidden", "marginBottom" to 8, "minHeight" to 96)), "trace-accent" to _pS(_uM("width" to 4)), "trace-main" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 12, "paddingRight" to 8, "paddingBottom" to 11, "paddingLeft" to 12)), "trace-title-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")), "trace-title" to _pS(_uM("color" to "#302925", "fontSize" to 15, "fontWeight" to 700)), "trace-status" to _pS(_uM("color" to "#D17C72", "backgroundImage" to "none", "backgroundColor" to "#F7DDD8", "paddingTop" to 3, "paddingRight" to 7, "paddingBottom" to 3, "paddingLeft" to 7, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "fontSize" to 9, "marginLeft" to 7)), "paused" to _pS(_uM("color" to "#8A956C", "backgroundImage" to "none", "backgroundColor" to "#E9ECD9")), "closed" to _pS(_uM("color" to "#8D8A7A", "backgroundImage" to "none", "backgroundColor" to "#ECEBE5")), "trace-cycle" to _pS(_uM("display" to "flex", "color" to "#B09E93", "fontSize" to 9, "marginTop" to 5)), "trace-goal-label" to _pS(_uM("display" to "flex", "color" to "#B09E93", "fontSize" to 9, "marginTop" to 9)), "trace-goal" to _pS(_uM("display" to "flex", "color" to "#62544D", "fontSize" to 11, "marginTop" to 3)), "trace-total" to _pS(_uM("width" to 62, "alignItems" to "center", "justifyContent" to "center", "paddingRight" to 4)), "trace-total-number" to _pS(_uM("fontSize" to 20, "fontWeight" to 700, "marginBottom" to 2)), "trace-total-label" to _pS(_uM("color" to "#B09E93", "fontSize" to 9)))
            }
        /**
         * The page declares no props, emits, injections or registered components. The top bar and
         * tab bar are created directly from their classes in the render function.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
