/*
 * Drives the personal-center tab page. It shows a profile card whose badge, subtitle and action
 * button follow the user's login and membership fields, a role-settings entry, a month calendar
 * with coloured dots per day, and feedback and version rows. Setup keeps one reactive MeState with
 * the user, the calendar year, the 1-based month and the cells, and the render function draws from
 * computed values over that state. After setup, syncFromStore is the only place the stored user is
 * copied into state, and it also recomputes the subtitle and rebuilds the cells. It runs on every
 * page show, before and after a server membership refresh, and whenever remoteSyncVersion changes.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * Page component whose behaviour lives entirely in the companion: setup wires up state and returns
 * the render function, and the companion fields supply the styles and empty component options.
 */
open class GenPagesMeIndex : Page {
    /**
     * Hands the internal instance and renderer name straight to Page; no per-instance fields are
     * set here, because all page state is created inside setup.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {}
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesMeIndex) -> Any? = fun(__props): Any? {
            // Setup must run while a component instance is current; the non-null assertion throws
            // otherwise.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMeIndex
            val _cache = __ins.renderCache
            val today = Date()
            // The calendar month is kept 1-based, so January is stored as 1 because getMonth()
            // returns 0 for it. The user is taken from ensureState() without a copy here;
            // syncFromStore replaces it with a copy on the first show. Cells start empty and are
            // filled only by rebuildCells.
            val state = reactive(MeState(ensureState().user, UTSArray(), today.getFullYear(), today.getMonth() + 1))
            // userRef and cellsRef expose plain state fields as computed values, so the template
            // reads them through unref like the other derived values.
            val userRef = computed(fun(): User {
                return state.user
            }
            )
            val cellsRef = computed(fun(): UTSArray<CalendarCell> {
                return state.cells
            }
            )
            // Recomputes whenever state.user is replaced, passing the avatar field and the
            // "avatar" argument to assetPath.
            val avatarRef = computed(fun(): String {
                return assetPath(userRef.value.avatar, "avatar")
            }
            )
            // Counts as VIP when any one of four markers holds: the isVip flag, a status equal to
            // "active" after trimming and lowercasing (so " Active " matches), or a membership
            // string containing "VIP" or "会员已开通". subtitleOf repeats this test for its argument,
            // so a change to one rule must be made in both places.
            val isVipRef = computed(fun(): Boolean {
                val user = state.user
                return user.isVip || user.membershipStatus.trim().toLowerCase() == "active" || user.membership.indexOf("VIP") >= 0 || user.membership.indexOf("会员已开通") >= 0
            }
            )
            // Expired applies only to a logged-in user who is not VIP. Because isVipRef is checked
            // first, a user with isVip true and status "expired" still gets the VIP badge, not the
            // expired one.
            val expiredRef = computed(fun(): Boolean {
                val user = state.user
                val membershipStatus = user.membershipStatus.trim().toLowerCase()
                return user.loggedIn && !isVipRef.value && (membershipStatus == "expired" || user.membership.indexOf("已到期") >= 0)
            }
            )
            // Plain ref rather than a computed value: it changes only when syncFromStore calls
            // subtitleOf, so it shows this logged-out text until the first sync.
            val subtitle = ref("登录后可同步打卡数据")
            // Lifetime is decided by a membershipType of "lifetime" (case and surrounding spaces
            // ignored) or by "终身" inside membership. Both actionTextRef and subtitleOf test it
            // before VIP status, so a lifetime user without any VIP marker still counts as
            // lifetime.
            val isLifetime = fun(user: User): Boolean {
                return user.membershipType.trim().toLowerCase() == "lifetime" || user.membership.indexOf("终身") >= 0
            }
            // Renewable means a monthly or yearly type, or any non-blank expiry value even when
            // the type is empty. For example, an empty type with an expiry of "x" is renewable.
            val isRenewable = fun(user: User): Boolean {
                val membershipType = user.membershipType.trim().toLowerCase()
                return membershipType == "monthly" || membershipType == "yearly" || user.membershipExpireAt.trim().length > 0
            }
            // Picks the button label in a fixed order: logged out, then lifetime (empty label),
            // then not VIP and not renewable, otherwise renew. Example: a logged-in user who is
            // not VIP and has type "yearly" is not lifetime but is renewable, so the label is
            // "续费". An empty label makes the render show an arrow instead of a button.
            val actionTextRef = computed(fun(): String {
                val user = state.user
                if (!user.loggedIn) {
                    return "登录"
                }
                if (isLifetime(user)) {
                    return ""
                }
                if (!isVipRef.value && !isRenewable(user)) {
                    return "开通VIP"
                }
                return "续费"
            }
            )
            // Works on the given user rather than state, so syncFromStore can pass the freshly
            // copied user. The VIP test is recomputed here because isVipRef reads state.user, not
            // this argument. The branch order matches actionTextRef, so the subtitle and the
            // button label agree.
            val subtitleOf = fun(user: User): String {
                val isVip = user.isVip || user.membershipStatus.trim().toLowerCase() == "active" || user.membership.indexOf("VIP") >= 0 || user.membership.indexOf("会员已开通") >= 0
                if (!user.loggedIn) {
                    return "登录后可同步打卡数据"
                }
                if (isLifetime(user)) {
                    return "终身会员"
                }
                if (!isVip && !isRenewable(user)) {
                    return "开通VIP解锁AI功能"
                }
                // An expiry that is blank after trimming falls through to the pending-sync text.
                val expireAt = user.membershipExpireAt.trim()
                if (expireAt.length > 0) {
                    // Keeps the first ten characters and turns every dot into a dash, so
                    // "YYYY.MM.DD hh:mm" becomes "YYYY-MM-DD". The "g" flag matters: without it
                    // only the first dot would be replaced.
                    return "会员到期时间：${expireAt.substring(0, 10).replace(UTSRegExp("\\.", "g"), "-")}"
                }
                return "会员到期时间：待同步"
            }
            val versionRef = computed(fun(): String {
                return currentVersion.value
            }
            )
            // Labels run Sunday to Saturday. They also serve as render keys, which works only
            // because all seven are distinct.
            val weekdayNames = _uA("日", "一", "二", "三", "四", "五", "六")
            // Formats the year and the already 1-based month in base 10 for the calendar heading.
            val calendarTitleRef = computed(fun(): String {
                return "${state.calendarYear.toString(10)}年${state.calendarMonth.toString(10)}月"
            }
            )
            // Builds a new User from the stored user's twelve listed fields. Assigning it to
            // state.user is therefore always a replacement with a distinct object, and changes
            // made through state.user do not land on the stored object.
            val copyUser = fun(user: User): User {
                return User(userId = user.userId, nickname = user.nickname, phoneNumber = user.phoneNumber, avatar = user.avatar, passwordSet = user.passwordSet, loggedIn = user.loggedIn, isGuest = user.isGuest, membership = user.membership, membershipType = user.membershipType, membershipStatus = user.membershipStatus, membershipExpireAt = user.membershipExpireAt, isVip = user.isVip)
            }
            // Regenerates the whole cell list from calendarYear and calendarMonth. syncFromStore,
            // shiftMonth and resetToToday each call it after changing the fields it depends on.
            val rebuildCells = fun() {
                state.cells = monthCells(state.calendarYear, state.calendarMonth)
            }
            // Order matters: the copy must be in state.user before subtitleOf reads it. Rebuilding
            // the cells here lets the calendar show whatever monthCells returns after each sync,
            // not only after a month change.
            val syncFromStore = fun() {
                state.user = copyUser(ensureState().user)
                subtitle.value = subtitleOf(state.user)
                rebuildCells()
            }
            // Sync from the local store, then pull the latest membership state from the server and sync again.
            val refreshMembership = fun(): UTSPromise<Unit> {
                // A logged-out user gets only the local sync and no server call. On failure the
                // page keeps the locally synced values, and the returned promise still resolves
                // because the catch swallows the error.
                return wrapUTSPromise(suspend w@{
                    syncFromStore()
                    if (!state.user.loggedIn) {
                        return@w
                    }
                    try {
                        // Waits for the server refresh before the second sync; if it throws, the
                        // second sync is skipped and the catch runs instead.
                        await(refreshMembershipState())
                        syncFromStore()
                    } catch (err: Throwable) {
                        console.warn("[me] membership refresh failed: " + apiErrorMessage(err as UTSError))
                    }
                })
            }
            // Runs on every show, not just the first, so returning from the login, profile or
            // membership pages re-reads the user. The promise from refreshMembership is not
            // awaited.
            onShow(fun() {
                loadCurrentVersion()
                refreshMembership()
            }
            )
            // Resyncs whenever remoteSyncVersion changes. The new number itself is ignored; only
            // the change triggers the resync.
            watch(fun(): Number {
                return remoteSyncVersion.value
            }
            , fun(version: Number) {
                syncFromStore()
            }
            )
            val goLogin = fun() {
                navigateTo(NavigateToOptions(url = "/pages/auth/login"))
            }
            // A logged-in user opens the profile page; everyone else is sent to login.
            val onProfileTap = fun() {
                if (state.user.loggedIn) {
                    navigateTo(NavigateToOptions(url = "/pages/profile/index"))
                } else {
                    goLogin()
                }
            }
            // Opens the role settings page, bound to the whole role card.
            val goRole = fun() {
                navigateTo(NavigateToOptions(url = "/pages/role/index"))
            }
            // A logged-out tap goes to login. Any other tap opens the membership page whatever the
            // label says, whether "开通VIP" or "续费".
            val onActionTap = fun() {
                if (!state.user.loggedIn) {
                    goLogin()
                    return
                }
                navigateTo(NavigateToOptions(url = "/pages/membership/index"))
            }
            // Lets Date normalise month overflow. From month 1 with delta -1 it builds Date(year,
            // -1, 1), which rolls back to December of the previous year, so calendarMonth becomes
            // 12 and calendarYear drops by one. From month 12 with +1, Date(year, 12, 1) gives
            // January of the next year. Using day 1 avoids skipping a month when a later day does
            // not exist in the target month.
            val shiftMonth = fun(delta: Number) {
                val target = Date(state.calendarYear, state.calendarMonth - 1 + delta, 1)
                state.calendarYear = target.getFullYear()
                state.calendarMonth = target.getMonth() + 1
                rebuildCells()
            }
            val prevMonth = fun() {
                shiftMonth(-1)
            }
            val nextMonth = fun() {
                shiftMonth(1)
            }
            // Reads the current moment again rather than reusing the setup-time date, so it stays
            // correct if the page stays open across a month change.
            val resetToToday = fun() {
                val now = Date()
                state.calendarYear = now.getFullYear()
                state.calendarMonth = now.getMonth() + 1
                rebuildCells()
            }
            // Opens the feedback page from the feedback row.
            val goFeedback = fun() {
                navigateTo(NavigateToOptions(url = "/pages/feedback/index"))
            }
            // Bound to the whole version row; passes true for both checkForUpdate arguments.
            val checkVersion = fun() {
                checkForUpdate(true, true)
            }
            return fun(): Any? {
                // The tree is built from the computed values on each update: the top bar, then a
                // vertical scroll area with the profile card, role card, calendar card, feedback
                // row and version row, then the tab bar marked active on "me".
                return _cE("view", _uM("class" to "page-shell"), _uA(
                    _cV(unref(GenComponentsAppTopBarClass), _uM("title" to "我的", "showBack" to false)),
                    _cE("scroll-view", _uM("class" to "content-scroll", "direction" to "vertical"), _uA(
                        _cE("view", _uM("class" to "page-content page-content-bottom"), _uA(
                            _cE("view", _uM("class" to "profile-card"), _uA(
                                _cE("view", _uM("class" to "profile-main", "onClick" to onProfileTap), _uA(
                                    _cE("image", _uM("class" to "profile-avatar", "src" to unref(avatarRef), "mode" to "aspectFill"), null, 8, _uA(
                                        "src"
                                    )),
                                    _cE("view", _uM("class" to "profile-copy"), _uA(
                                        _cE("view", _uM("class" to "profile-name-row"), _uA(
                                            _cE("text", _uM("class" to "profile-name"), _tD(if (unref(userRef).loggedIn) {
                                                // A logged-out user sees "未登录" in place of a
                                                // nickname.
                                                unref(userRef).nickname
                                            } else {
                                                "未登录"
                                            }), 1),
                                            if (!unref(userRef).loggedIn) {
                                                // Badge choice: logged out shows a trial pill, VIP
                                                // shows "VIP", expired shows the muted expired pill,
                                                // and any other logged-in user gets no badge. The
                                                // distinct keys 0, 1 and 2 make the renderer replace
                                                // the node when the branch changes rather than patch
                                                // one badge into another.
                                                _cE("view", _uM("key" to 0, "class" to "profile-pill"), _uA(
                                                    _cE("text", _uM("class" to "profile-pill-text"), "免费体验中")
                                                ))
                                            } else {
                                                if (isTrue(unref(isVipRef))) {
                                                    _cE("view", _uM("key" to 1, "class" to "profile-pill"), _uA(
                                                        _cE("text", _uM("class" to "profile-pill-text"), "VIP")
                                                    ))
                                                } else {
                                                    if (isTrue(unref(expiredRef))) {
                                                        _cE("view", _uM("key" to 2, "class" to "profile-expired-pill"), _uA(
                                                            _cE("text", _uM("class" to "profile-expired-pill-text"), "已到期")
                                                        ))
                                                    } else {
                                                        // Placeholder comment node for the no-badge case, so
                                                        // this child position is still filled.
                                                        _cC("v-if", true)
                                                    }
                                                }
                                            }
                                        )),
                                        _cE("text", _uM("class" to "profile-subtitle"), _tD(unref(subtitle)), 1)
                                    ))
                                )),
                                if (!unref(userRef).loggedIn) {
                                    // A logged-out user gets a fixed login button bound directly
                                    // to goLogin, not to onActionTap.
                                    _cE("view", _uM("key" to 0, "class" to "profile-action-button", "onClick" to goLogin), _uA(
                                        _cE("text", _uM("class" to "profile-action-text"), "登录")
                                    ))
                                } else {
                                    // An empty label, which only lifetime members get, replaces
                                    // the button with an arrow that opens the profile page.
                                    if (unref(actionTextRef).length > 0) {
                                        _cE("view", _uM("key" to 1, "class" to "profile-action-button", "onClick" to onActionTap), _uA(
                                            _cE("text", _uM("class" to "profile-action-text"), _tD(unref(actionTextRef)), 1)
                                        ))
                                    } else {
                                        _cE("text", _uM("key" to 2, "class" to "profile-arrow", "onClick" to onProfileTap), "›")
                                    }
                                }
                            )),
                            _cE("view", _uM("class" to "role-card", "onClick" to goRole), _uA(
                                _cE("view", null, _uA(
                                    _cE("text", _uM("class" to "role-title"), "我的设定"),
                                    _cE("text", _uM("class" to "role-note"), "填写年龄、身份和状态，让 AI 任务更贴近你")
                                )),
                                _cE("view", _uM("class" to "button-primary role-button"), _uA(
                                    _cE("text", _uM("class" to "role-button-text"), "去设置")
                                ))
                            )),
                            _cE("view", _uM("class" to "calendar-card card"), _uA(
                                _cE("view", _uM("class" to "calendar-head"), _uA(
                                    _cE("view", null, _uA(
                                        _cE("text", _uM("class" to "section-title"), _tD(unref(calendarTitleRef)), 1),
                                        _cE("text", _uM("class" to "section-subtitle"), "日期下方的圆点会记录当天完成了哪些支线")
                                    )),
                                    _cE("view", _uM("class" to "calendar-controls"), _uA(
                                        _cE("text", _uM("class" to "calendar-nav", "onClick" to prevMonth), "‹"),
                                        _cE("text", _uM("class" to "calendar-current", "onClick" to resetToToday), "本月"),
                                        _cE("text", _uM("class" to "calendar-nav", "onClick" to nextMonth), "›")
                                    ))
                                )),
                                _cE("view", _uM("class" to "weekday-row"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(weekdayNames, fun(label, label__i, __i, _cached): Any {
                                        // The weekday labels never change, so this fragment is
                                        // rendered as a stable list keyed by the label text.
                                        return _cE("text", _uM("key" to label, "class" to "weekday-label"), _tD(label), 1)
                                    }
                                    ), 64)
                                )),
                                _cE("view", _uM("class" to "calendar-grid"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(cellsRef), fun(cell, __key, __index, _cached): Any {
                                        // Cells are keyed by cell.key, so keys must be unique
                                        // within one month's list. The today border applies only
                                        // when the cell also belongs to the displayed month, so a
                                        // day shown from a neighbouring month never gets it.
                                        return _cE("view", _uM("key" to cell.key, "class" to _nC(if (cell.currentMonth && cell.isToday) {
                                            "calendar-cell calendar-today"
                                        } else {
                                            "calendar-cell"
                                        })), _uA(
                                            _cE("text", _uM("class" to _nC(if (cell.currentMonth) {
                                                "calendar-day"
                                            } else {
                                                "calendar-day calendar-day-muted"
                                            })), _tD(cell.day), 3),
                                            _cE("view", _uM("class" to "calendar-dots"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(cell.dots, fun(dot, dotIndex, __i, _cached): Any {
                                                    // Each dot is keyed by its position and coloured
                                                    // through an inline backgroundColor taken from
                                                    // dot.color; only the style is dynamic on this node.
                                                    return _cE("text", _uM("key" to dotIndex, "class" to "calendar-dot", "style" to _nS(_uM("backgroundColor" to dot.color))), null, 4)
                                                }
                                                ), 128)
                                            ))
                                        ), 2)
                                    }
                                    ), 128)
                                ))
                            )),
                            _cE("view", _uM("class" to "feedback-entry", "onClick" to goFeedback), _uA(
                                _cE("view", _uM("class" to "button-primary feedback-button"), _uA(
                                    _cE("text", _uM("class" to "button-primary-text"), "反馈")
                                )),
                                _cE("text", _uM("class" to "feedback-note"), _tD(if (unref(isVipRef)) {
                                    "客服微信：support_demo01"
                                } else {
                                    "欢迎提出新想法，我们会持续迭代和优化。"
                                }), 1)
                            )),
                            _cE("view", _uM("class" to "version-entry", "onClick" to checkVersion), _uA(
                                _cE("text", _uM("class" to "version-label"), "当前版本 v" + _tD(unref(versionRef)), 1),
                                _cE("text", _uM("class" to "version-action"), "检查更新")
                            ))
                        ))
                    )),
                    _cV(unref(GenComponentsAppTabBarClass), _uM("active" to "me"))
                ))
            }
        }
        /**
         * Normalised from styles0 on first access; the lazy delegate means that map is built only
         * once.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The getter builds a new map on each read; styles reads it once through its lazy
         * delegate.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Sizes are plain numbers, except the "15px" lineHeight and the percentage
                // flexBasis and width values. Weekday labels and calendar cells both use a width
                // of 14.28%, about one seventh, so each wrapped row holds seven columns and the
                // header lines up with the grid.
                return _uM("profile-card" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E9DDD5", "borderRightColor" to "#E9DDD5", "borderBottomColor" to "#E9DDD5", "borderLeftColor" to "#E9DDD5", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "paddingTop" to 13, "paddingRight" to 12, "paddingBottom" to 13, "paddingLeft" to 12, "marginBottom" to 10)), "profile-main" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "row", "alignItems" to "center")), "profile-avatar" to _pS(_uM("width" to 48, "height" to 48, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "marginRight" to 10)), "profile-copy" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "profile-name-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")), "profile-name" to _pS(_uM("color" to "#302925", "fontSize" to 17, "fontWeight" to 700)), "profile-pill" to _pS(_uM("alignItems" to "center", "justifyContent" to "center", "backgroundImage" to "none", "backgroundColor" to "#F4E5D6", "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11, "paddingTop" to 3, "paddingRight" to 7, "paddingBottom" to 3, "paddingLeft" to 7, "marginLeft" to 7)), "profile-expired-pill" to _pS(_uM("alignItems" to "center", "justifyContent" to "center", "backgroundImage" to "none", "backgroundColor" to "#F4ECE8", "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11, "paddingTop" to 3, "paddingRight" to 7, "paddingBottom" to 3, "paddingLeft" to 7, "marginLeft" to 7)), "profile-refresh-pill" to _pS(_uM("alignItems" to "center", "justifyContent" to "center", "backgroundImage" to "none", "backgroundColor" to "#FCECE9", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#EBA69C", "borderRightColor" to "#EBA69C", "borderBottomColor" to "#EBA69C", "borderLeftColor" to "#EBA69C", "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11, "paddingTop" to 3, "paddingRight" to 7, "paddingBottom" to 3, "paddingLeft" to 7, "marginLeft" to 7)), "profile-pill-text" to _pS(_uM("color" to "#BD8A73", "fontSize" to 9)), "profile-expired-pill-text" to _pS(_uM("color" to "#A7958B", "fontSize" to 9)), "profile-refresh-pill-text" to _pS(_uM("color" to "#D77E73")), "profile-subtitle" to _pS(_uM("display" to "flex", "color" to "#A7958B", "fontSize" to 10, "marginTop" to 5, "lineHeight" to "15px")), "profile-arrow" to _pS(_uM("color" to "#BBA79C", "fontSize" to 21, "marginLeft" to 10)), "profile-action-button" to _pS(_uM("minWidth" to 78, "height" to 34, "marginLeft" to 10, "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 17, "borderTopRightRadius" to 17, "borderBottomRightRadius" to 17, "borderBottomLeftRadius" to 17, "backgroundColor" to "#E7867A")), "profile-action-text" to _pS(_uM("color" to "#FFFFFF", "fontSize" to 11, "fontWeight" to 700)), "role-card" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E9DDD5", "borderRightColor" to "#E9DDD5", "borderBottomColor" to "#E9DDD5", "borderLeftColor" to "#E9DDD5", "borderTopLeftRadius" to 15, "borderTopRightRadius" to 15, "borderBottomRightRadius" to 15, "borderBottomLeftRadius" to 15, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "marginBottom" to 10)), "role-title" to _pS(_uM("display" to "flex", "color" to "#4A3F39", "fontSize" to 14, "fontWeight" to 700)), "role-note" to _pS(_uM("display" to "flex", "color" to "#A7958B", "fontSize" to 10, "marginTop" to 4)), "role-button" to _pS(_uM("width" to 66, "height" to 34)), "role-button-text" to _pS(_uM("color" to "#FFFFFF", "fontSize" to 11, "fontWeight" to 700)), "calendar-card" to _pS(_uM("paddingTop" to 13, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10)), "calendar-head" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "flex-start")), "calendar-controls" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "backgroundImage" to "none", "backgroundColor" to "#F7E8DD", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 2, "paddingRight" to 4, "paddingBottom" to 2, "paddingLeft" to 4)), "calendar-nav" to _pS(_uM("color" to "#A68B7B", "fontSize" to 18, "width" to 21, "textAlign" to "center")), "calendar-current" to _pS(_uM("color" to "#A68B7B", "fontSize" to 10, "paddingTop" to 4, "paddingRight" to 3, "paddingBottom" to 4, "paddingLeft" to 3)), "weekday-row" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "marginTop" to 13)), "calendar-grid" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap")), "weekday-label" to _pS(_uM("width" to "14.28%", "textAlign" to "center", "color" to "#A7958B", "fontSize" to 10)), "calendar-cell" to _pS(_uM("width" to "14.28%", "height" to 45, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#F2EAE5", "borderRightColor" to "#F2EAE5", "borderBottomColor" to "#F2EAE5", "borderLeftColor" to "#F2EAE5", "alignItems" to "center", "paddingTop" to 6)), "calendar-day" to _pS(_uM("color" to "#50443D", "fontSize" to 11)), "calendar-day-muted" to _pS(_uM("color" to "#D4C8C0")), "calendar-today" to _pS(_uM("borderTopColor" to "#EFAFA4", "borderRightColor" to "#EFAFA4", "borderBottomColor" to "#EFAFA4", "borderLeftColor" to "#EFAFA4", "borderTopLeftRadius" to 9, "borderTopRightRadius" to 9, "borderBottomRightRadius" to 9, "borderBottomLeftRadius" to 9)), "calendar-dots" to _pS(_uM("flexDirection" to "row", "marginTop" to 6, "height" to 4)), "calendar-dot" to _pS(_uM("width" to 4, "height" to 4, "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "marginRight" to 2)), "feedback-entry" to _pS(_uM("alignItems" to "center", "paddingTop" to 16, "paddingRight" to 0, "paddingBottom" to 8, "paddingLeft" to 0)), "feedback-button" to _pS(_uM("width" to 164, "marginBottom" to 8)), "feedback-note" to _pS(_uM("color" to "#A7958B", "fontSize" to 10)), "version-entry" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 8, "paddingRight" to 0, "paddingBottom" to 18, "paddingLeft" to 0)), "version-label" to _pS(_uM("color" to "#B8AAA3", "fontSize" to 10, "marginRight" to 10)), "version-action" to _pS(_uM("color" to "#C58F7B", "fontSize" to 10)))
            }
        /**
         * The component options declare nothing: no injections, emits, props or locally registered
         * components. Because inheritAttrs is true, attributes passed to the page fall through to
         * its root view.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
