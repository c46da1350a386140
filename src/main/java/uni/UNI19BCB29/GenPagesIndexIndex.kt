/*
 * Builds the home page: a greeting, three stat cards, a draggable list of branch cards each with
 * today's task, a filter menu and a privacy-consent overlay. All page data lives in one reactive
 * state object. loadHome refills it from the shared helpers ensureState, getStats and
 * homeBranches, and the render function reads it through computed wrappers. Lifecycle hooks drive
 * the flow: onLoad subscribes to the consent event and loads, onShow rechecks consent and then
 * reloads and starts the daily-task step, and a watch on remoteSyncVersion reloads after each
 * sync. User actions either change state and call loadHome again, or open another page.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.exit as uni_exit
import io.dcloud.uniapp.extapi.getElementById as uni_getElementById
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.redirectTo as uni_redirectTo
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.extapi.resetPrivacyAuthorization as uni_resetPrivacyAuthorization
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.extapi.showActionSheet as uni_showActionSheet
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.framework.onBackPress
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.onUnload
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
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetOptions
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetSuccess
import uts.sdk.modules.DCloudUniExit.ExitOptions

/**
 * Page class whose behavior sits entirely in the companion's setup function. An instance only
 * forwards the component instance and renderer to Page.
 */
open class GenPagesIndexIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    /**
     * Holds the static options the framework reads for this page: setup, the style table, and
     * empty props, emits, injects and components.
     */
    companion object {
        /**
         * Runs once per page instance. It builds the reactive state and handlers, registers
         * lifecycle hooks and a watch, and returns the render function, which runs again whenever
         * state it read changes. Handlers are local lambdas, so each one closes over this page
         * instance's own state.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesIndexIndex) -> Any? = fun(__props): Any? {
            // getCurrentInstance only yields an instance while setup is executing, so the non-null
            // assertion relies on the framework being the caller; calling setup any other way
            // would throw here.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexIndex
            val _cache = __ins.renderCache
            // Single source of truth for the page. It starts as a guest with no branches, zeroed
            // stats, the "all" filter, a closed filter menu and a hidden overlay. loadHome then
            // replaces the user, stats and branch fields on load and on each show.
            val state = reactive(HomeState(UTSArray<HomeBranch>(), Stats(0, 0, 0, 0), "小满", true, "all", false, "0px", UTSArray<String>(), false))
            // Fixed option list for the filter menu. A key chosen here is stored in state.filter
            // and passed to homeBranches by loadHome, and filterLabel maps the key back to its
            // label.
            val filters = _uA(FilterItem("all", "全部"), FilterItem("in_progress", "进行中"), FilterItem("paused", "暂停"))
            // Picked from the local hour when setup runs: before 12 gives the morning greeting, 12
            // to 17 the afternoon one, and 18 or later the evening one. For example, hour 9 picks
            // the first, 15 the second and 20 the third. It is a plain value, not computed, so a
            // page left open across one of those hours keeps its old greeting.
            val helloTime = if (Date().getHours() < 12) {
                "早安"
            } else {
                if (Date().getHours() < 18) {
                    "午安"
                } else {
                    "晚安"
                }
            }
            // These computed values only forward state fields. They give the render function
            // read-only handles that update when loadHome or a handler writes to state.
            val greetingName = computed(fun(): String {
                return state.userName
            }
            )
            val isGuest = computed(fun(): Boolean {
                return state.isGuest
            }
            )
            val stats = computed(fun(): Stats {
                return state.stats
            }
            )
            val branches = computed(fun(): UTSArray<HomeBranch> {
                return state.branches
            }
            )
            // Completed share of today's tasks, used as the CSS width of the coral bar. With 3 of
            // 4 done it yields 0.75 × 100 = "75%". The value is not rounded, so a ratio like 1 of
            // 3 gives a long decimal before the percent sign.
            val todayProgress = computed(fun(): String {
                // A total of zero would divide by zero, so the bar is set to "0%" and stays empty.
                if (numberEquals(state.stats.total, 0)) {
                    return "0%"
                }
                return ((state.stats.completed / state.stats.total) * 100).toString(10) + "%"
            }
            )
            val activeFilter = computed(fun(): String {
                return state.filter
            }
            )
            val filterOpen = computed(fun(): Boolean {
                return state.filterOpen
            }
            )
            // Label shown on the filter pill. If state.filter holds a key that is not in filters,
            // find returns null and the label falls back to the one for "all".
            val filterLabel = computed(fun(): String {
                return filters.find(fun(item: FilterItem): Boolean {
                    return item.key == state.filter
                }
                )?.label ?: "全部"
            }
            )
            // Consent counts as given only when the stored value is exactly "accepted"; a missing
            // key or any other value shows the overlay. In this page only acceptPrivacy writes
            // that value and only rejectPrivacy removes it.
            val needPrivacyConsent = fun(): Boolean {
                return uni_getStorageSync("sides-privacy-consent-v3") != "accepted"
            }
            // Refreshes all shown data from the shared store. Guests, and users whose nickname is
            // blank after trimming, get the default display name; everyone else sees the trimmed
            // nickname. Stats and the branch list are fetched on every call, and the branch list
            // is built from the current state.filter, so any change to the filter needs another
            // call to take effect.
            val loadHome = fun() {
                val data = ensureState()
                val nickname = data.user.nickname.trim()
                state.userName = if (data.user.isGuest || nickname.length == 0) {
                    "小满"
                } else {
                    nickname
                }
                // isGuest is stored apart from the name because the guest badge and reminder
                // depend on it, even for a guest who has a nickname.
                state.isGuest = data.user.isGuest
                state.stats = getStats()
                state.branches = homeBranches(state.filter)
            }
            // Creates today's missing tasks, pushes them, then reloads through loadHome. The
            // returned promise exists so callers can treat this as an async step.
            val ensureTodayTasksAndRefresh = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    uni.UNI19BCB29.ensureTodayTasksAndRefresh(loadHome)
                }
                )
            }
            // Removes the first occurrence of the id from the refreshing list; an absent id leaves
            // the list unchanged. It is handed to the shared refresh so that card's refresh mark
            // can become active again.
            val clearRefreshing = fun(instanceId: String) {
                val index = state.refreshingTaskIds.indexOf(instanceId)
                if (index >= 0) {
                    state.refreshingTaskIds.splice(index, 1)
                }
            }
            // Shows the membership prompt with the AI-customization message. refreshTask calls it
            // for users who are not VIP, and it is also passed to the shared refresh.
            val showAiMembershipGate = fun() {
                showMembershipGate("AI 定制会根据你的现状、目标和约束生成每日专属任务。开通会员后即可使用。")
            }
            // The shared refresh always clears the instance id at the end, even after a failure.
            // Without it, the refresh mark for that card would stay disabled until the page is
            // recreated.
            val refreshTaskAsync = fun(instanceId: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    uni.UNI19BCB29.refreshTaskAsync(instanceId, loadHome, showAiMembershipGate, clearRefreshing)
                }
                )
            }
            // Handler for the consent event from the event bus. It only shows the overlay and
            // loads nothing.
            val showPrivacyConsent = fun() {
                state.privacyVisible = true
            }
            // The listener is registered here and removed in onUnload with the same function
            // reference, which is what lets the removal match. Unlike in onShow, this first load
            // runs even while the overlay is visible, so the page behind it is already filled.
            onLoad(fun(_options: OnLoadOptions) {
                uni__on("sides-show-privacy-consent", showPrivacyConsent)
                state.privacyVisible = needPrivacyConsent()
                loadHome()
            }
            )
            // Unsubscribing on unload keeps a closed page from reacting to later consent events.
            onUnload(fun() {
                uni__off("sides-show-privacy-consent", showPrivacyConsent)
            }
            )
            onShow(fun() {
                // Consent is checked again on every show because it can change while another page
                // is in front. While the overlay is up, nothing is reloaded and the daily-task
                // step does not start.
                state.privacyVisible = needPrivacyConsent()
                if (state.privacyVisible) {
                    return
                }
                // Loads at once so the cards match the store straight away, then starts the
                // daily-task step without awaiting its promise, and reloads once more after 120 ms
                // whether or not that step has finished.
                loadHome()
                ensureTodayTasksAndRefresh()
                setTimeout(fun() {
                    loadHome()
                }
                , 120)
            }
            )
            // Returning true blocks the system back action while the consent overlay is showing,
            // so the overlay cannot be dismissed that way. Returning null lets the default back
            // behavior run.
            onBackPress(fun(_options: OnBackPressOptions): Boolean? {
                if (state.privacyVisible) {
                    return true
                }
                return null
            }
            )
            // Reloads whenever remoteSyncVersion changes, and ignores the new number itself. A
            // watch does not fire for the starting value, so the first load still comes from
            // onLoad and onShow.
            watch(fun(): Number {
                return remoteSyncVersion.value
            }
            , fun(_version: Number) {
                loadHome()
            }
            )
            // Passes the id to selectBranchForDetail before navigating, and also puts it in the
            // detail page's query string. navigateTo keeps this page on the stack, so coming back
            // fires onShow and a reload.
            val selectBranch = fun(instanceId: String) {
                selectBranchForDetail(instanceId)
                uni_navigateTo(NavigateToOptions(url = "/pages/copy-detail/index?id=" + instanceId))
            }
            // Click target of a branch card; it simply passes the id to selectBranch.
            val openBranch = fun(instanceId: String) {
                selectBranch(instanceId)
            }
            // Takes the drag cell's model update and only swaps the local list; nothing is saved
            // here.
            val onBranchesUpdate = fun(list: UTSArray<HomeBranch>) {
                state.branches = list
            }
            // Persists the new card order after dragging
            val onBranchesChange = fun(list: UTSArray<HomeBranch>) {
                // The ids follow the dragged list's order, so reorderBranches receives the full
                // new order. For example, dragging the third of cards a, b, c to the top sends c,
                // a, b. The order is saved before the list is assigned.
                val ids = UTSArray<String>()
                for (branch in list) {
                    ids.push(branch.instanceId)
                }
                reorderBranches(ids)
                state.branches = list
            }
            // redirectTo replaces this page instead of stacking on top of it, so going back from
            // the library does not return here.
            val goLibrary = fun() {
                uni_redirectTo(RedirectToOptions(url = "/pages/library/index"))
            }
            // Offers two poster variants. A tapIndex of 1 maps to "full" and any other tap, which
            // with two items means 0, maps to "brief". Navigation happens only inside the success
            // callback, so closing the sheet without a choice does nothing.
            val openShareSheet = fun() {
                uni_showActionSheet(ShowActionSheetOptions(title = "选择分享海报", itemList = _uA("简略版 · 温柔总结", "完整版 · 首页原样"), success = fun(res: ShowActionSheetSuccess) {
                    val variant = if (numberEquals(res.tapIndex, 1)) {
                        "full"
                    } else {
                        "brief"
                    }
                    // The poster type is always home; only the variant depends on the tap.
                    uni_navigateTo(NavigateToOptions(url = "/pages/share-poster/index?type=home&variant=" + variant))
                }
                ))
            }
            // Checks the membership limit before anything else. For example, with a limit of 3 and
            // 3 open instances, 3 >= 3 holds, so the gate is shown and nothing opens.
            // setPendingCreateType runs before navigateTo, so it is already set when the detail
            // page opens with createType=branch.
            val createBranch = fun() {
                val user = ensureState().user
                val limit = getMembershipInstanceLimit(user)
                if (getOpenInstanceCount() >= limit) {
                    showMembershipGate(membershipInstanceLimitNotice)
                    return
                }
                setPendingCreateType("branch")
                uni_navigateTo(NavigateToOptions(url = "/pages/copy-detail/index?createType=branch"))
            }
            val navigateToLogin = fun() {
                uni_navigateTo(NavigateToOptions(url = "/pages/auth/login"))
            }
            // Both legal links open the same page and differ only in the kind query value. They
            // are reachable from the consent overlay while it covers the home page.
            val openTerms = fun() {
                uni_navigateTo(NavigateToOptions(url = "/pages/legal/index?kind=terms"))
            }
            val openPrivacy = fun() {
                uni_navigateTo(NavigateToOptions(url = "/pages/legal/index?kind=privacy"))
            }
            // The stored consent is removed and the platform authorization reset before exit is
            // called, so the next launch shows the overlay again.
            val rejectPrivacy = fun() {
                uni_removeStorageSync("sides-privacy-consent-v3")
                uni_resetPrivacyAuthorization()
                uni_exit(ExitOptions())
            }
            // Consent is stored first so later needPrivacyConsent calls return false, then the
            // overlay is hidden and the accepted event goes out on the event bus. No reload
            // happens here; the data loaded in onLoad stays until the next onShow.
            val acceptPrivacy = fun() {
                uni_setStorageSync("sides-privacy-consent-v3", "accepted")
                state.privacyVisible = false
                // Sent with no payload. Its name differs from the event this page listens for, so
                // it does not fire showPrivacyConsent again.
                uni__emit("sides-privacy-consent-accepted", null)
            }
            // Places the filter menu 4 px below the pill's bottom edge; a bottom of 212 gives
            // "216px". If the pill element is not found, the previous top is kept, which is "0px"
            // until a first measurement succeeds.
            val updateFilterMenuPosition = fun() {
                val rect = uni_getElementById("branch-filter-pill")?.getBoundingClientRect()
                if (rect != null) {
                    state.filterMenuTop = (rect.bottom + 4).toString(10) + "px"
                }
            }
            // The measurement is put on a zero-delay timer so it runs after this handler returns.
            // It runs only when the menu opens; closing it leaves the last top in place.
            val toggleFilter = fun() {
                state.filterOpen = !state.filterOpen
                if (state.filterOpen) {
                    setTimeout(fun() {
                        updateFilterMenuPosition()
                    }
                    , 0)
                }
            }
            val closeFilter = fun() {
                state.filterOpen = false
            }
            // The menu is closed and the data reloaded together because loadHome reads
            // state.filter to build the branch list.
            val selectFilter = fun(key: String) {
                state.filter = key
                state.filterOpen = false
                loadHome()
            }
            // A task already done today counts the same as one being refreshed, so both grey out
            // the refresh mark. For example, a card whose todayDone is true is reported as
            // refreshing even when its id is not in the list.
            val isRefreshingTask = fun(instanceId: String, todayDone: Boolean): Boolean {
                return todayDone || state.refreshingTaskIds.indexOf(instanceId) >= 0
            }
            // The guards run in order. The card must be in the list now shown, so an id hidden by
            // the filter is ignored. It must not be done or already refreshing. The user must be
            // VIP, or only the gate appears. The id is pushed before the async call starts, so a
            // second tap meanwhile fails the refreshing check and returns.
            val refreshTask = fun(instanceId: String) {
                val branch = state.branches.find(fun(item: HomeBranch): Boolean {
                    return item.instanceId == instanceId
                }
                )
                if (branch == null || isRefreshingTask(instanceId, branch.todayDone)) {
                    return
                }
                if (!isVipMembership(ensureState().user)) {
                    showAiMembershipGate()
                    return
                }
                state.refreshingTaskIds.push(instanceId)
                refreshTaskAsync(instanceId)
            }
            // Render function, run again on state changes. The page shell holds the top bar and a
            // vertical scroll area with the heading, stats, section header, and either the drag
            // list or the empty state. The filter layer, tab bar and consent overlay sit outside
            // the scroll area so they can cover the whole page.
            return fun(): Any? {
                // Resolves the drag cell component by its tag name on each render.
                val _component_uni_drag_cell = resolveEasyComponent("uni-drag-cell", GenUniModulesUniDragCellComponentsUniDragCellUniDragCellClass)
                return _cE("view", _uM("class" to "page-shell"), _uA(
                    _cV(unref(GenComponentsAppTopBarClass), _uM("title" to "小满支线", "showBack" to false)),
                    _cE("scroll-view", _uM("class" to "content-scroll", "direction" to "vertical"), _uA(
                        _cE("view", _uM("class" to "page-content page-content-bottom home-content"), _uA(
                            _cE("view", _uM("class" to "home-heading"), _uA(
                                _cE("view", null, _uA(
                                    _cE("text", _uM("class" to "home-title"), _tD(unref(helloTime)) + "，" + _tD(unref(greetingName)), 1),
                                    _cE("text", _uM("class" to "home-note"), "每一次认真开始，都会靠近更想要的生活。")
                                )),
                                if (isTrue(unref(isGuest))) {
                                    // The guest badge and the reminder's login link both open the
                                    // login page. Both appear only while loadHome reports a guest.
                                    _cE("text", _uM("key" to 0, "class" to "guest-badge", "onClick" to navigateToLogin), "游客模式")
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            if (isTrue(unref(isGuest))) {
                                // The reminder sits below the heading, repeats the guest state,
                                // and carries its own login link.
                                _cE("view", _uM("key" to 0, "class" to "guest-reminder"), _uA(
                                    _cE("view", _uM("class" to "guest-reminder-icon"), _uA(
                                        _cE("text", _uM("class" to "guest-reminder-mark"), "!")
                                    )),
                                    _cE("text", _uM("class" to "guest-reminder-copy"), "游客数据只是临时本地保存，登录后会清空"),
                                    _cE("text", _uM("class" to "guest-reminder-login", "onClick" to navigateToLogin), "登录")
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            _cE("view", _uM("class" to "stats-row"), _uA(
                                _cE("view", _uM("class" to "stat-card"), _uA(
                                    _cE("view", _uM("class" to "stat-label-row"), _uA(
                                        _cE("image", _uM("class" to "stat-icon", "src" to "/static/sides/icons/generated/stat-task-v2.png", "mode" to "aspectFit")),
                                        _cE("text", _uM("class" to "stat-label coral"), "今日任务完成数")
                                    )),
                                    _cE("view", _uM("class" to "stat-value-row"), _uA(
                                        _cE("text", _uM("class" to "stat-value"), _uA(
                                            _tD(unref(stats).completed),
                                            _cE("text", _uM("class" to "stat-total"), " / " + _tD(unref(stats).total), 1)
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "stat-track"), _uA(
                                        _cE("view", _uM("class" to "stat-fill coral-bg", "style" to _nS(_uM("width" to unref(todayProgress)))), null, 4)
                                    ))
                                )),
                                _cE("view", _uM("class" to "stat-card"), _uA(
                                    _cE("view", _uM("class" to "stat-label-row"), _uA(
                                        _cE("image", _uM("class" to "stat-icon", "src" to "/static/sides/icons/generated/stat-active-v2.png", "mode" to "aspectFit")),
                                        _cE("text", _uM("class" to "stat-label amber"), "正在进行中")
                                    )),
                                    _cE("view", _uM("class" to "stat-value-row"), _uA(
                                        _cE("text", _uM("class" to "stat-value"), _uA(
                                            _tD(unref(stats).activeCount),
                                            _cE("text", _uM("class" to "stat-unit"), " 条")
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "dot-row"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(8, fun(n: Number, __key: Number, __index: Number, _cached: Any?): Any {
                                            // Lights one dot per active branch, out of eight. The
                                            // range gives n from 1 to 8, so 3 active branches
                                            // light dots 1 to 3 and mute 4 to 8; a count of 8 or
                                            // more lights every dot.
                                            return _cE("text", _uM("key" to n, "class" to _nC(if (n <= unref(stats).activeCount) {
                                                "mini-dot amber-bg"
                                            } else {
                                                "mini-dot muted-dot"
                                            })), null, 2)
                                        }
                                        ), 64)
                                    ))
                                )),
                                _cE("view", _uM("class" to "stat-card"), _uA(
                                    _cE("view", _uM("class" to "stat-label-row"), _uA(
                                        _cE("image", _uM("class" to "stat-icon", "src" to "/static/sides/icons/generated/stat-streak-v2.png", "mode" to "aspectFit")),
                                        _cE("text", _uM("class" to "stat-label green"), "连续打卡天数")
                                    )),
                                    _cE("view", _uM("class" to "stat-value-row"), _uA(
                                        _cE("text", _uM("class" to "stat-value"), _uA(
                                            _tD(unref(stats).streakDays),
                                            _cE("text", _uM("class" to "stat-unit"), " 天")
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "dot-row"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(8, fun(n: Number, __key: Number, __index: Number, _cached: Any?): Any {
                                            // Same eight-dot scale for the streak: a 10-day streak
                                            // lights all eight dots, and a streak of 0 lights
                                            // none.
                                            return _cE("text", _uM("key" to n, "class" to _nC(if (n <= unref(stats).streakDays) {
                                                "mini-dot green-bg"
                                            } else {
                                                "mini-dot muted-dot"
                                            })), null, 2)
                                        }
                                        ), 64)
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "section-head"), _uA(
                                _cE("view", null, _uA(
                                    _cE("text", _uM("class" to "section-title"), "我的支线"),
                                    if (unref(branches).length > 0) {
                                        // The drag hint shows only when there is at least one card
                                        // to drag.
                                        _cE("text", _uM("key" to 0, "class" to "section-subtitle"), "长按卡片可直接拖动排序")
                                    } else {
                                        _cC("v-if", true)
                                    }
                                )),
                                _cE("view", _uM("class" to "filter-anchor"), _uA(
                                    _cE("view", _uM("id" to "branch-filter-pill", "class" to "filter-pill", "onClick" to toggleFilter), _uA(
                                        _cE("text", _uM("class" to "filter-label"), _tD(unref(filterLabel)), 1),
                                        _cE("text", _uM("class" to "filter-arrow"), _tD(if (unref(filterOpen)) {
                                            "▲"
                                        } else {
                                            "▼"
                                        }), 1)
                                    ))
                                ))
                            )),
                            if (unref(branches).length > 0) {
                                // The drag cell is bound directly to state.branches. Its update
                                // event swaps the list locally, and its change event also saves
                                // the new order. Each slot receives its item untyped.
                                _cV(_component_uni_drag_cell, _uM("key" to 1, "model-value" to unref(state).branches, "column" to 1, "class" to "branch-drag-list", "onUpdate:modelValue" to onBranchesUpdate, "onChange" to onBranchesChange), _uM("default" to withScopedSlotCtx(fun(slotProps: Map<String, Any?>): UTSArray<Any> {
                                    val item = slotProps["item"]
                                    return _uA(
                                        _cE("view", _uM("class" to "branch-drag-slot"), _uA(
                                            _cE("view", _uM("class" to "branch-card", "onClick" to fun() {
                                                // This handler is built before the cast below, so it
                                                // casts the untyped slot item itself.
                                                openBranch((item as HomeBranch).instanceId)
                                            }), _uA(
                                                _cE("view", _uM("class" to "branch-hero"), _uA(
                                                    _cE("image", _uM("class" to "branch-cover branch-cover-back", "src" to assetPath((item as HomeBranch).coverImage, "cover"), "mode" to "aspectFill"), null, 8, _uA("src")),
                                                    _cE("image", _uM("class" to "branch-cover-mask-image", "src" to "/static/sides/branch-cover-mask.png", "mode" to "scaleToFill")),
                                                    _cE("view", _uM("class" to "branch-hero-copy branch-copy-front"), _uA(
                                                        _cE("view", _uM("class" to "branch-title-row"), _uA(
                                                            _cE("image", _uM("class" to "branch-icon", "src" to assetPath(item.iconImage, "icon"), "mode" to "aspectFit"), null, 8, _uA("src")),
                                                            _cE("text", _uM("class" to "branch-title"), _tD(item.title), 1),
                                                            _cE("text", _uM("class" to _nC(if (item.status == "paused") {
                                                                "status-chip paused"
                                                            } else {
                                                                "status-chip"
                                                            })), _tD(if (item.status == "paused") {
                                                                "已暂停"
                                                            } else {
                                                                "进行中"
                                                            }), 3)
                                                        )),
                                                        _cE("text", _uM("class" to "branch-summary"), _tD(item.summary), 1),
                                                        _cE("view", _uM("class" to "month-squares"), _uA(
                                                            _cE(Fragment, null, RenderHelpers.renderList(item.squares, fun(square: HomeSquare, __key: Number, __index: Number, _cached: Any?): Any {
                                                                // Class choice per square: a square that is not
                                                                // visible is a blank placeholder. A visible one is
                                                                // checked for done first, then today, then falls
                                                                // back to plain, so a visible square that is both
                                                                // done and today shows as done.
                                                                return _cE("text", _uM("key" to square.key, "class" to _nC(if (square.visible) {
                                                                    if (square.done) {
                                                                        "month-square done"
                                                                    } else {
                                                                        if (square.today) {
                                                                            "month-square today"
                                                                        } else {
                                                                            "month-square"
                                                                        }
                                                                    }
                                                                } else {
                                                                    "month-square month-blank"
                                                                }), "style" to _nS(if (square.done) {
                                                                    // Done squares take the branch color inline, which
                                                                    // overrides the color from the done class.
                                                                    _uM("backgroundColor" to item.color)
                                                                } else {
                                                                    _uM<String, Any?>()
                                                                })), null, 6)
                                                            }
                                                            ), 128)
                                                        ))
                                                    )),
                                                    _cE("view", _uM("class" to "total-ring total-ring-front", "style" to _nS(_uM("backgroundColor" to item.color))), _uA(
                                                        _cE("view", _uM("class" to "total-value-row"), _uA(
                                                            _cE("text", _uM("class" to "total-number"), _tD(item.total), 1),
                                                            _cE("text", _uM("class" to "total-unit"), "天")
                                                        )),
                                                        _cE("text", _uM("class" to "total-label"), "总打卡")
                                                    ), 4)
                                                )),
                                                _cE("view", _uM("class" to "today-task", "style" to _nS(_uM("backgroundColor" to item.softColor))), _uA(
                                                    _cE("text", _uM("class" to "task-kicker"), "今日任务 · " + _tD(item.taskModeLabel), 1),
                                                    _cE("view", _uM("class" to "task-line"), _uA(
                                                        _cE("view", _uM("class" to _nC(if (item.todayDone) {
                                                            "task-check checked"
                                                        } else {
                                                            "task-check"
                                                        }), "style" to _nS(if (item.todayDone) {
                                                            // A checked box takes the branch color for both its
                                                            // fill and its border.
                                                            _uM("backgroundColor" to item.color, "borderColor" to item.color)
                                                        } else {
                                                            _uM<String, Any?>()
                                                        })), _uA(
                                                            if (isTrue(item.todayDone)) {
                                                                // The check mark is drawn only for a task done
                                                                // today.
                                                                _cE("text", _uM("key" to 0, "class" to "task-check-mark"), "✓")
                                                            } else {
                                                                _cC("v-if", true)
                                                            }
                                                        ), 6),
                                                        _cE("text", _uM("class" to "task-content"), _tD(item.todayTask), 1),
                                                        if (item.taskMode == "ai") {
                                                            // The refresh mark exists only for AI-mode tasks and
                                                            // turns grey while isRefreshingTask holds. It stays
                                                            // clickable, and refreshTask repeats the check
                                                            // before doing anything.
                                                            _cE("text", _uM("key" to 0, "class" to _nC(if (isRefreshingTask(item.instanceId, item.todayDone)) {
                                                                "refresh-mark refresh-mark-disabled"
                                                            } else {
                                                                "refresh-mark"
                                                            }), "onClick" to withModifiers(fun() {
                                                                // The stop modifier keeps this tap from reaching the
                                                                // card's click handler, which would otherwise open
                                                                // the detail page.
                                                                refreshTask(item.instanceId)
                                                            }, _uA("stop"))), "↻", 10, _uA("onClick"))
                                                        } else {
                                                            _cC("v-if", true)
                                                        }
                                                    )),
                                                    if (item.taskNote.length > 0) {
                                                        _cE("text", _uM("key" to 0, "class" to "task-note"), _tD(item.taskNote), 1)
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                ), 4)
                                            ), 8, _uA("onClick"))
                                        ))
                                    )
                                }
                                ), "_" to 1), 8, _uA("model-value"))
                            } else {
                                // With no branches, the list is replaced by a prompt whose button
                                // redirects to the library.
                                _cE("view", _uM("key" to 2, "class" to "empty-state card"), _uA(
                                    _cE("text", _uM("class" to "empty-title"), "还没有开启支线"),
                                    _cE("text", _uM("class" to "empty-note"), "选一条适合现在的模板，让今天有一个温柔的起点。"),
                                    _cE("view", _uM("class" to "button-primary empty-button", "onClick" to goLibrary), _uA(
                                        _cE("text", _uM("class" to "button-primary-text"), "选一个模板去创建")
                                    ))
                                ))
                            },
                            if (unref(branches).length > 0) {
                                // The share and add buttons appear only when at least one branch
                                // exists.
                                _cE("view", _uM("key" to 3, "class" to "home-actions"), _uA(
                                    _cE("view", _uM("class" to "button-ghost action-half", "onClick" to openShareSheet), _uA(
                                        _cE("text", _uM("class" to "button-ghost-text"), "分享")
                                    )),
                                    _cE("view", _uM("class" to "button-primary action-half", "onClick" to createBranch), _uA(
                                        _cE("text", _uM("class" to "button-primary-text"), "新增")
                                    ))
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        ))
                    )),
                    if (isTrue(unref(filterOpen))) {
                        // Full-screen layer above the page content: a tap anywhere outside the
                        // menu closes it. The menu's stop modifier keeps taps inside it from
                        // reaching the layer, and choosing an option closes the menu through
                        // selectFilter.
                        _cE("view", _uM("key" to 0, "class" to "filter-layer", "onClick" to closeFilter), _uA(
                            _cE("view", _uM("class" to "filter-menu", "style" to _nS(_uM("top" to unref(state).filterMenuTop)), "onClick" to withModifiers(fun() {}, _uA("stop"))), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(filters, fun(item: FilterItem, __key: Number, __index: Number, _cached: Any?): Any {
                                    // The option whose key equals the current filter is
                                    // highlighted.
                                    return _cE("text", _uM("key" to item.key, "class" to _nC(if (item.key == unref(activeFilter)) {
                                        "filter-option active"
                                    } else {
                                        "filter-option"
                                    }), "onClick" to fun() {
                                        // Choosing the filter that is already active still closes
                                        // the menu and reloads.
                                        selectFilter(item.key)
                                    }), _tD(item.label), 11, _uA("onClick"))
                                }
                                ), 64)
                            ), 12, _uA("onClick"))
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    _cV(unref(GenComponentsAppTabBarClass), _uM("active" to "index")),
                    if (isTrue(unref(state).privacyVisible)) {
                        // Consent overlay, drawn last and with the highest z-index here, so it
                        // covers the tab bar and the filter layer. The card stops click
                        // propagation, and the backdrop has no click handler, so tapping outside
                        // the card does nothing.
                        _cE("view", _uM("key" to 1, "class" to "privacy-overlay"), _uA(
                            _cE("view", _uM("class" to "privacy-card", "onClick" to withModifiers(fun() {}, _uA("stop"))), _uA(
                                _cE("text", _uM("class" to "privacy-title"), "服务协议与隐私政策"),
                                _cE("text", _uM("class" to "privacy-intro"), "欢迎使用小满支线。为了保障你的权益，请你认真阅读并充分理解："),
                                _cE("view", _uM("class" to "privacy-policy-row"), _uA(
                                    _cE("text", _uM("class" to "privacy-text"), "《"),
                                    _cE("text", _uM("class" to "privacy-link", "onClick" to openTerms), "服务协议"),
                                    _cE("text", _uM("class" to "privacy-text"), "》和《"),
                                    _cE("text", _uM("class" to "privacy-link", "onClick" to openPrivacy), "隐私政策"),
                                    _cE("text", _uM("class" to "privacy-text"), "》")
                                )),
                                _cE("text", _uM("class" to "privacy-note"), "我们会按照上述政策处理必要信息。点击“同意并继续”即表示你已阅读并同意全部内容。"),
                                _cE("view", _uM("class" to "privacy-actions"), _uA(
                                    _cE("view", _uM("class" to "privacy-reject", "onClick" to rejectPrivacy), _uA(
                                        _cE("text", _uM("class" to "privacy-reject-text"), "不同意并退出")
                                    )),
                                    _cE("button", _uM("class" to "privacy-accept", "hover-class" to "none", "open-type" to "agreePrivacyAuthorization", "onClick" to acceptPrivacy), _uA(
                                        _cE("view", _uM("class" to "privacy-accept-content"), _uA(
                                            _cE("text", _uM("class" to "privacy-accept-text"), "同意并继续")
                                        ))
                                    ))
                                ))
                            ), 8, _uA("onClick"))
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ))
            }
        }
        /**
         * Built once, on first access, from styles0. styles0 is a getter that builds a new map on
         * every call, so reading it directly would rebuild the table each time.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each key here must match a class string used in the render function. Inside a
                // card, the cover sits at zIndex 0, the mask at 1, and the text and total ring at
                // 2. The filter layer and menu use 100 and 101 and the consent overlay 1000, so
                // the overlay sits above the filter layer.
                return _uM(
                    "home-content" to _pS(_uM("paddingTop" to 6)),
                    "home-heading" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "flex-start", "marginBottom" to 10)),
                    "home-title" to _pS(_uM("display" to "flex", "color" to "#302925", "fontSize" to 23, "fontWeight" to 700)),
                    "home-note" to _pS(_uM("display" to "flex", "color" to "#A7958B", "fontSize" to 11, "marginTop" to 5)),
                    "guest-badge" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#F7E0DA", "color" to "#CD756A", "paddingTop" to 6, "paddingRight" to 9, "paddingBottom" to 6, "paddingLeft" to 9, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "fontSize" to 10)),
                    "guest-reminder" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "backgroundImage" to "none", "backgroundColor" to "#FFF6F3", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#F4D2CB", "borderRightColor" to "#F4D2CB", "borderBottomColor" to "#F4D2CB", "borderLeftColor" to "#F4D2CB", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 8, "paddingRight" to 10, "paddingBottom" to 8, "paddingLeft" to 10, "marginBottom" to 10)),
                    "guest-reminder-icon" to _pS(_uM("width" to 16, "height" to 16, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundImage" to "none", "backgroundColor" to "#E85F57", "alignItems" to "center", "justifyContent" to "center", "marginRight" to 6)),
                    "guest-reminder-mark" to _pS(_uM("color" to "#FFFFFF", "fontSize" to 11, "fontWeight" to 700, "textAlign" to "center")),
                    "guest-reminder-copy" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "color" to "#A57870", "fontSize" to 10)),
                    "guest-reminder-login" to _pS(_uM("color" to "#D4554F", "fontSize" to 11, "fontWeight" to 700, "marginLeft" to 8)),
                    "stats-row" to _pS(_uM("flexDirection" to "row", "marginBottom" to 18)),
                    "stat-card" to _pS(_uM("marginRight" to 7, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#F0E5DF", "borderRightColor" to "#F0E5DF", "borderBottomColor" to "#F0E5DF", "borderLeftColor" to "#F0E5DF", "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "paddingTop" to 10, "paddingRight" to 9, "paddingBottom" to 10, "paddingLeft" to 9, "minHeight" to 78)),
                    "stat-label-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")),
                    "stat-icon" to _pS(_uM("width" to 16, "height" to 16, "marginRight" to 4)),
                    "stat-label" to _pS(_uM("fontSize" to 10)),
                    "coral" to _pS(_uM("color" to "#DC8379")),
                    "amber" to _pS(_uM("color" to "#D59A46")),
                    "green" to _pS(_uM("color" to "#7EAC8B")),
                    "stat-value-row" to _pS(_uM("flexDirection" to "row", "justifyContent" to "center", "marginTop" to 6)),
                    "stat-value" to _pS(_uM("color" to "#302925", "fontSize" to 19, "fontWeight" to 700, "textAlign" to "center")),
                    "stat-total" to _pS(_uM("color" to "#A7958B", "fontSize" to 10, "fontWeight" to 400)),
                    "stat-unit" to _pS(_uM("color" to "#A7958B", "fontSize" to 10, "fontWeight" to 400)),
                    "stat-track" to _pS(_uM("height" to 4, "backgroundImage" to "none", "backgroundColor" to "#F6E3DE", "borderTopLeftRadius" to 3, "borderTopRightRadius" to 3, "borderBottomRightRadius" to 3, "borderBottomLeftRadius" to 3, "marginTop" to 7)),
                    "stat-fill" to _pS(_uM("height" to 4, "borderTopLeftRadius" to 3, "borderTopRightRadius" to 3, "borderBottomRightRadius" to 3, "borderBottomLeftRadius" to 3)),
                    "coral-bg" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#E98B7E")),
                    "amber-bg" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#DFAB58")),
                    "green-bg" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#91BA9A")),
                    "dot-row" to _pS(_uM("flexDirection" to "row", "marginTop" to 8, "justifyContent" to "space-between")),
                    "mini-dot" to _pS(_uM("width" to 5, "height" to 5, "borderTopLeftRadius" to 3, "borderTopRightRadius" to 3, "borderBottomRightRadius" to 3, "borderBottomLeftRadius" to 3)),
                    "muted-dot" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#F2EAE4")),
                    "section-head" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "flex-end", "marginBottom" to 9)),
                    "filter-pill" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E9DDD5", "borderRightColor" to "#E9DDD5", "borderBottomColor" to "#E9DDD5", "borderLeftColor" to "#E9DDD5", "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11, "paddingTop" to 2, "paddingRight" to 6, "paddingBottom" to 2, "paddingLeft" to 6)),
                    "filter-label" to _pS(_uM("color" to "#81736C", "fontSize" to 8)),
                    "filter-arrow" to _pS(_uM("marginLeft" to 2, "color" to "#B09E93", "fontSize" to 6)),
                    "filter-layer" to _pS(_uM("position" to "fixed", "left" to 0, "top" to 0, "width" to "100%", "height" to "100%", "zIndex" to 100)),
                    "filter-menu" to _pS(_uM("position" to "absolute", "top" to 0, "right" to 16, "zIndex" to 101, "width" to 72, "flexDirection" to "column", "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E9DDD5", "borderRightColor" to "#E9DDD5", "borderBottomColor" to "#E9DDD5", "borderLeftColor" to "#E9DDD5", "borderTopLeftRadius" to 9, "borderTopRightRadius" to 9, "borderBottomRightRadius" to 9, "borderBottomLeftRadius" to 9, "paddingTop" to 3, "paddingRight" to 3, "paddingBottom" to 3, "paddingLeft" to 3)),
                    "filter-option" to _pS(_uM("paddingTop" to 6, "paddingRight" to 10, "paddingBottom" to 6, "paddingLeft" to 10, "color" to "#8C7D74", "fontSize" to 10)),
                    "active" to _pS(_uM("color" to "#D77E73", "fontWeight" to 700)),
                    "branch-card" to _pS(_uM("overflow" to "hidden", "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E9DED8", "borderRightColor" to "#E9DED8", "borderBottomColor" to "#E9DED8", "borderLeftColor" to "#E9DED8", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "marginBottom" to 10)),
                    "branch-hero" to _pS(_uM("height" to 180, "position" to "relative")),
                    "branch-cover" to _pS(_uM("position" to "absolute", "width" to "100%", "height" to "100%")),
                    "branch-overlay" to _pS(_uM("position" to "absolute", "width" to "100%", "height" to "100%", "backgroundImage" to "none", "backgroundColor" to "rgba(255,255,255,0.35)")),
                    "branch-hero-copy" to _pS(_uM("position" to "absolute", "left" to 14, "right" to 74, "top" to 12)),
                    "branch-title-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")),
                    "branch-icon" to _pS(_uM("width" to 21, "height" to 21, "marginRight" to 6, "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11)),
                    "branch-title" to _pS(_uM("color" to "#302925", "fontSize" to 15, "fontWeight" to 700)),
                    "status-chip" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#F6DCD7", "color" to "#D17C72", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "paddingTop" to 3, "paddingRight" to 6, "paddingBottom" to 3, "paddingLeft" to 6, "fontSize" to 8, "marginLeft" to 6)),
                    "paused" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#EAE8D7", "color" to "#92966D")),
                    "branch-summary" to _pS(_uM("color" to "#7C6B61", "fontSize" to 10, "marginTop" to 6)),
                    "month-squares" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "width" to 116, "marginTop" to 26)),
                    "month-square" to _pS(_uM("width" to 11, "height" to 11, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "marginRight" to 4, "marginBottom" to 4, "backgroundImage" to "none", "backgroundColor" to "rgba(170,177,170,0.25)")),
                    "month-blank" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0)")),
                    "done" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#91B579")),
                    "today" to _pS(_uM("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#8D9B84", "borderRightColor" to "#8D9B84", "borderBottomColor" to "#8D9B84", "borderLeftColor" to "#8D9B84", "backgroundImage" to "none", "backgroundColor" to "#FFFDFC")),
                    "total-ring" to _pS(_uM("position" to "absolute", "right" to 14, "top" to 14, "width" to 44, "height" to 44, "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(255,255,255,0.88)", "borderRightColor" to "rgba(255,255,255,0.88)", "borderBottomColor" to "rgba(255,255,255,0.88)", "borderLeftColor" to "rgba(255,255,255,0.88)", "alignItems" to "center", "justifyContent" to "center")),
                    "total-value-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "flex-end", "justifyContent" to "center", "height" to 16)),
                    "total-number" to _pS(_uM("color" to "#FFFFFF", "fontSize" to 14, "fontWeight" to 700, "lineHeight" to "16px")),
                    "total-unit" to _pS(_uM("color" to "#F5FAF1", "fontSize" to 7, "fontWeight" to 700, "marginLeft" to 1, "lineHeight" to "10px")),
                    "total-label" to _pS(_uM("color" to "#F5FAF1", "fontSize" to 7, "marginTop" to 3, "lineHeight" to 1)),
                    "today-task" to _pS(_uM("paddingTop" to 6, "paddingRight" to 9, "paddingBottom" to 7, "paddingLeft" to 9)),
                    "task-kicker" to _pS(_uM("color" to "#B78679", "fontSize" to 7, "marginBottom" to 4)),
                    "task-line" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")),
                    "task-check" to _pS(_uM("width" to 14, "height" to 14, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#DFD3CC", "borderRightColor" to "#DFD3CC", "borderBottomColor" to "#DFD3CC", "borderLeftColor" to "#DFD3CC", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "alignItems" to "center", "justifyContent" to "center", "marginRight" to 5)),
                    "task-check-mark" to _pS(_uM("color" to "#FFFFFF", "fontSize" to 9, "fontWeight" to 700)),
                    "task-content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "color" to "#4B403B", "fontSize" to 10)),
                    "task-note" to _pS(_uM("display" to "flex", "color" to "#A7958B", "fontSize" to 8, "marginTop" to 3, "marginLeft" to 19)),
                    "refresh-mark" to _pS(_uM("color" to "#91A38A", "fontSize" to 13, "marginLeft" to 3)),
                    "home-actions" to _pS(_uM("flexDirection" to "row", "marginTop" to 3)),
                    "action-half" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginRight" to 8)),
                    "empty-button" to _pS(_uM("width" to 176, "marginTop" to 16)),
                    "empty-state" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#FFFDFC")),
                    "branch-drag-slot" to _pS(_uM("width" to "100%")),
                    "branch-cover-back" to _pS(_uM("left" to 0, "top" to 0, "zIndex" to 0)),
                    "branch-cover-mask-image" to _pS(_uM("position" to "absolute", "left" to 0, "top" to 0, "zIndex" to 1, "width" to "100%", "height" to "100%")),
                    "branch-copy-front" to _pS(_uM("zIndex" to 2)),
                    "total-ring-front" to _pS(_uM("zIndex" to 2)),
                    "refresh-mark-disabled" to _pS(_uM("color" to "#C9C2BC")),
                    "privacy-overlay" to _pS(_uM("position" to "fixed", "left" to 0, "top" to 0, "width" to "100%", "height" to "100%", "zIndex" to 1000, "backgroundImage" to "none", "backgroundColor" to "rgba(48,41,37,0.32)", "alignItems" to "center", "justifyContent" to "center", "paddingLeft" to 24, "paddingRight" to 24)),
                    "privacy-card" to _pS(_uM("width" to "100%", "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "paddingTop" to 24, "paddingRight" to 20, "paddingBottom" to 18, "paddingLeft" to 20)),
                    "privacy-title" to _pS(_uM("color" to "#302925", "fontSize" to 19, "fontWeight" to 700, "textAlign" to "center")),
                    "privacy-intro" to _pS(_uM("color" to "#6E6058", "fontSize" to 13, "lineHeight" to "21px", "marginTop" to 18)),
                    "privacy-policy-row" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "marginTop" to 11)),
                    "privacy-text" to _pS(_uM("color" to "#6E6058", "fontSize" to 13, "lineHeight" to "21px")),
                    "privacy-link" to _pS(_uM("color" to "#D77E73", "fontSize" to 13, "lineHeight" to "21px", "fontWeight" to 700)),
                    "privacy-note" to _pS(_uM("color" to "#93847B", "fontSize" to 11, "lineHeight" to "18px", "marginTop" to 12)),
                    "privacy-actions" to _pS(_uM("flexDirection" to "row", "marginTop" to 22)),
                    "privacy-reject" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 42, "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E7D8D0", "borderRightColor" to "#E7D8D0", "borderBottomColor" to "#E7D8D0", "borderLeftColor" to "#E7D8D0", "borderTopLeftRadius" to 21, "borderTopRightRadius" to 21, "borderBottomRightRadius" to 21, "borderBottomLeftRadius" to 21, "marginRight" to 10)),
                    "privacy-accept" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 42, "paddingLeft" to 0, "paddingRight" to 0, "backgroundImage" to "none", "backgroundColor" to "#E8897D", "borderTopWidth" to 0, "borderRightWidth" to 0, "borderBottomWidth" to 0, "borderLeftWidth" to 0, "borderTopLeftRadius" to 21, "borderTopRightRadius" to 21, "borderBottomRightRadius" to 21, "borderBottomLeftRadius" to 21)),
                    "privacy-accept-content" to _pS(_uM("width" to "100%", "height" to 42, "alignItems" to "center", "justifyContent" to "center")),
                    "privacy-reject-text" to _pS(_uM("color" to "#806F66", "fontSize" to 13)),
                    "privacy-accept-text" to _pS(_uM("color" to "#FFFFFF", "fontSize" to 13, "fontWeight" to 700))
                )
            }
        /**
         * The page declares no props, emits, injects or local components. The drag cell, top bar
         * and tab bar are referenced directly in the render function instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
