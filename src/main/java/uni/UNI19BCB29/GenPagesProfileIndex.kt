/*
 * Builds the account-profile page: a card with avatar, nickname, masked phone and password status,
 * an entry to purchase records, logout and account-deletion buttons, and legal links, with each
 * tap wired to navigation or an account action. setup makes one reactive state whose busy flag is
 * checked and set by avatar upload, logout and deletion, so a second action is ignored while one
 * is running. Logout runs confirmLogout, then performLogout, then scheduleLogout, then
 * finishLogout, and the redirect delay depends on when the swapped avatar image finishes loading.
 * Deletion passes through two or three confirmation dialogs before performDeleteAccount calls the
 * server, resets to guest and relaunches the home page. onShow refreshes the user each time the
 * page appears, and onUnload cancels any pending logout timer.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.chooseImage
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.extapi.RedirectToFail
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.setTimeout
import io.dcloud.uts.substring
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniMedia.ChooseImageCropOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.utsOpenSchema.openSchema

/**
 * Page component whose behaviour lives entirely in the companion's setup closure and style tables;
 * instances carry no fields of their own.
 */
open class GenPagesProfileIndex : Page {
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    /**
     * Static component metadata: no props, emits, injections or child components are declared, so
     * everything the page shows comes from state read inside setup.
     */
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        // Normalised once, on first access, from styles0; later reads reuse the same map.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        // A getter, so every read builds a fresh map; the keys are the class names used by the
        // render function below.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("form-page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundImage" to "none", "backgroundColor" to "#FBF2EC")), "form-page-content" to _pS(_uM("paddingTop" to 10, "paddingRight" to 16, "paddingBottom" to 22, "paddingLeft" to 16)), "settings-card" to _pS(_uM("paddingTop" to 0, "paddingRight" to 13, "paddingBottom" to 0, "paddingLeft" to 13)), "setting-line" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "minHeight" to 56, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#F0E7E1")), "setting-line-last" to _pS(_uM("borderBottomWidth" to 0)), "setting-label" to _pS(_uM("color" to "#5C5049", "fontSize" to 12)), "setting-value-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")), "setting-value" to _pS(_uM("color" to "#A7958B", "fontSize" to 12)), "setting-arrow" to _pS(_uM("color" to "#BBA79C", "fontSize" to 20, "marginLeft" to 8)), "setting-avatar" to _pS(_uM("width" to 38, "height" to 38, "borderTopLeftRadius" to 19, "borderTopRightRadius" to 19, "borderBottomRightRadius" to 19, "borderBottomLeftRadius" to 19)), "purchase-records-entry" to _pS(_uM("minHeight" to 52, "marginTop" to 10, "paddingTop" to 0, "paddingRight" to 13, "paddingBottom" to 0, "paddingLeft" to 13, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopColor" to "#E9DDD5", "borderRightColor" to "#E9DDD5", "borderBottomColor" to "#E9DDD5", "borderLeftColor" to "#E9DDD5", "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "backgroundColor" to "#FFFDFC")), "purchase-records-title" to _pS(_uM("color" to "#5C5049", "fontSize" to 12)), "purchase-records-arrow" to _pS(_uM("color" to "#BBA79C", "fontSize" to 20)), "legal-links" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "marginTop" to 20)), "legal-link" to _pS(_uM("color" to "#C58F7B", "fontSize" to 11)), "legal-divider" to _pS(_uM("color" to "#D4C4BB", "fontSize" to 10, "marginLeft" to 10, "marginRight" to 10)), "account-actions" to _pS(_uM("marginTop" to 20, "alignItems" to "center")), "logout-button" to _pS(_uM("width" to "100%", "height" to 42, "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E4D6CE", "borderRightColor" to "#E4D6CE", "borderBottomColor" to "#E4D6CE", "borderLeftColor" to "#E4D6CE")), "logout-button-text" to _pS(_uM("color" to "#65564F", "fontSize" to 13, "fontWeight" to 700)), "delete-button" to _pS(_uM("width" to "100%", "height" to 42, "alignItems" to "center", "justifyContent" to "center", "marginTop" to 9, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundImage" to "none", "backgroundColor" to "#FFF4F2", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#F0C9C3", "borderRightColor" to "#F0C9C3", "borderBottomColor" to "#F0C9C3", "borderLeftColor" to "#F0C9C3")), "delete-button-text" to _pS(_uM("color" to "#C85F58", "fontSize" to 13, "fontWeight" to 700)), "delete-note" to _pS(_uM("color" to "#B49F94", "fontSize" to 9, "marginTop" to 8)))
            }
        // Runs once per page instance. The closures below all capture the same data, timer and
        // redirecting variables, and the returned function is the render function.
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesProfileIndex) -> Any = fun(__props: GenPagesProfileIndex): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesProfileIndex
            val _cache = __ins.renderCache
            // busy blocks overlapping account actions; logoutPreparing switches the avatar to the
            // default image while a logout is pending.
            val data = reactive(ProfileActionState(busy = false, logoutPreparing = false))
            // timer holds the one pending logout timeout handle, or null. Neither it nor
            // redirecting is reactive, because the template never reads them.
            var timer: Number? = null
            var redirecting = false
            // Every other read of the current user in this page goes through this wrapper around
            // state.data.user.
            val userRef = computed(fun(): User {
                return state.data.user
            }
            )
            // While logoutPreparing is true the page shows DEFAULT_AVATAR whatever the user's
            // avatar is; otherwise the stored avatar value is resolved through assetPath with the
            // "avatar" kind.
            val avatarRef = computed(fun(): String {
                return if (data.logoutPreparing) {
                    DEFAULT_AVATAR
                } else {
                    assetPath(userRef.value.avatar, "avatar")
                }
            }
            )
            // Masks the middle of the number: "13812345678" has length 11, so it becomes "138" +
            // "****" + "5678". An 8-character value "12345678" gives "123****8". Any value of 7
            // characters or fewer, including the empty string, shows the not-bound placeholder
            // instead.
            val phoneText = computed(fun(): String {
                val phone = userRef.value.phoneNumber
                return if (phone.length > 7) {
                    phone.substring(0 as Number, 3 as Number) + "****" + phone.substring(7 as Number)
                } else {
                    "未绑定手机号"
                }
            }
            )
            // Does nothing without an auth session. Failures never reject the returned promise:
            // they are turned into a toast, and only the two session error codes also mark the
            // session unavailable.
            val refreshProfile = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    if (hasAuthSession()) {
                        try {
                            await(refreshCurrentUser())
                        }
                        catch (error: Throwable) {
                            val errorObject = error as UTSError
                            if (apiErrorCode(errorObject) == "UNAUTHORIZED" || apiErrorCode(errorObject) == "TOKEN_EXPIRED") {
                                markSessionUnavailable()
                            }
                            showToast(ShowToastOptions(title = userFacingError(errorObject), icon = "none"))
                        }
                    }
                })
            }
            // Ignored while busy. The upload result string is passed to updateAvatar, and the
            // returned user is applied with false as the second argument.
            val uploadAvatar = fun(filePath: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (data.busy) {
                        return@w
                    }
                    data.busy = true
                    showLoading(ShowLoadingOptions(title = "正在上传头像"))
                    try {
                        // The file name embeds the current time in milliseconds, written in base
                        // 10, so each upload gets a distinct name.
                        val uploaded: String = await(uploadImageToSidesCloud(filePath, "avatar-" + Date.now().toString(10) + ".jpg", "avatar"))
                        val updatedUser = await(updateAvatar(uploaded))
                        applyApiUser(updatedUser, false)
                        showToast(ShowToastOptions(title = "头像已更新", icon = "success"))
                    }
                    catch (error: Throwable) {
                        val errorObject = error as UTSError
                        showToast(ShowToastOptions(title = userFacingError(errorObject), icon = "none"))
                    }
                    // Placed after try/catch because the catch swallows the error, so the loading
                    // overlay is hidden and busy is cleared on both success and failure.
                    hideLoading(null)
                    data.busy = false
                })
            }
            // Checks busy before opening the picker. uploadAvatar checks it again, because another
            // action may start while the picker is open.
            val pickAvatar = fun() {
                if (data.busy) {
                    return
                }
                chooseImage(
                    ChooseImageOptions(
                        count = 1,
                        sizeType = _uA(
                            "compressed"
                        ),
                        sourceType = _uA(
                            "album",
                            "camera"
                        ),
                        crop = ChooseImageCropOptions(512, 512, 92, true),
                        success = fun(res: ChooseImageSuccess){
                            // The path is taken from tempFilePaths[0] first and falls back to
                            // tempFiles[0].path. If neither yields a non-empty string, a toast is
                            // shown and nothing is uploaded.
                            var imagePath = if (res.tempFilePaths.length > 0) {
                                res.tempFilePaths[0]
                            } else {
                                ""
                            }
                            if (imagePath.length == 0 && res.tempFiles.length > 0) {
                                imagePath = res.tempFiles[0].path
                            }
                            if (imagePath.length == 0) {
                                showToast(ShowToastOptions(title = "裁剪结果读取失败，请重试", icon = "none"))
                                return
                            }
                            // The returned promise is not awaited; progress and errors are
                            // reported inside uploadAvatar.
                            uploadAvatar(imagePath)
                        }
                    )
                )
            }
            // The nickname, phone and password rows all open the same edit page and differ only in
            // the mode query value.
            val editNickname = fun() {
                navigateTo(NavigateToOptions(url = "/pages/profile/edit?mode=nickname"))
            }
            val editPhone = fun() {
                navigateTo(NavigateToOptions(url = "/pages/profile/edit?mode=phone"))
            }
            val editPassword = fun() {
                navigateTo(NavigateToOptions(url = "/pages/profile/edit?mode=password"))
            }
            val openPurchaseRecords = fun() {
                navigateTo(NavigateToOptions(url = "/pages/membership-orders/index"))
            }
            // Can be called with no pending timer; in that case it only sets the handle to null.
            val clearTimer = fun() {
                if (timer != null) {
                    clearTimeout(timer!!)
                }
                timer = null
            }
            // redirecting ensures at most one redirectTo call per logout attempt. If the redirect
            // fails, all three flags are reset so the user can try again.
            val finishLogout = fun() {
                if (redirecting) {
                    return
                }
                redirecting = true
                clearTimer()
                redirectTo(RedirectToOptions(url = "/pages/logout/index", fail = fun(err: RedirectToFail){
                    redirecting = false
                    data.logoutPreparing = false
                    data.busy = false
                    showToast(ShowToastOptions(title = "退出失败，请重试", icon = "none"))
                }
                ))
            }
            // There is only ever one pending timer, because scheduling again cancels the previous
            // one.
            val scheduleLogout = fun(delayMs: Number) {
                clearTimer()
                // The handle is cleared before finishLogout runs, so that finishLogout's
                // clearTimer does not cancel a timeout that has already fired.
                timer = setTimeout(fun(){
                    timer = null
                    finishLogout()
                }
                , delayMs)
            }
            // Bound to both onLoad and onError of the avatar image
            val onAvatarSettled = fun() {
                // The image also fires load events during normal viewing; those are ignored unless
                // a logout is pending. Example: a custom avatar schedules 1500 ms. If the default
                // image then loads 100 ms later, the timer is replaced and logout happens after
                // about 500 ms in total. If the image never loads or errors, the 1500 ms timer
                // still fires.
                if (data.logoutPreparing) {
                    scheduleLogout(400)
                }
            }
            // Every error is swallowed, so a failed server logout never stops the local logout
            // flow.
            val finishRemoteLogout = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    try {
                        await(logoutRemote())
                    }
                    catch (error: Throwable) {}
                })
            }
            // Ignored while busy. On success busy stays true, because the page is expected to
            // redirect away; only the catch below and finishLogout's fail callback clear it.
            val performLogout = fun() {
                if (data.busy) {
                    return
                }
                data.busy = true
                try {
                    cancelActiveSync()
                    cancelScheduledWidgetSnapshot()
                    // Not awaited: the server call runs in the background while the local timer
                    // proceeds.
                    finishRemoteLogout()
                    // Must be read before logoutPreparing is set, because after that avatarRef
                    // always returns DEFAULT_AVATAR.
                    val displayedAvatar = avatarRef.value
                    data.logoutPreparing = true
                    // If the default avatar is already shown, the image src does not change, so
                    // the short 260 ms delay is used. Otherwise 1500 ms is a fallback that
                    // onAvatarSettled usually shortens to 400 ms.
                    if (displayedAvatar == DEFAULT_AVATAR) {
                        scheduleLogout(260)
                    } else {
                        scheduleLogout(1500)
                    }
                }
                catch (error: Throwable) {
                    // Undoes the flags set above so that the buttons and the avatar return to
                    // normal after a synchronous failure.
                    data.logoutPreparing = false
                    data.busy = false
                    showToast(ShowToastOptions(title = "退出失败，请重试", icon = "none"))
                }
            }
            // busy is checked both before the dialog opens and again inside performLogout, which
            // runs 180 ms after the user confirms.
            val confirmLogout = fun() {
                if (data.busy) {
                    return
                }
                showModal(
                    ShowModalOptions(
                        title = "退出登录",
                        content = "退出后将回到游客模式，本机账号数据会被清除。",
                        confirmText = "退出",
                        success = fun(res: ShowModalSuccess){
                            if (res.confirm) {
                                setTimeout(fun(){
                                    performLogout()
                                }
                                , 180)
                            }
                        }
                    )
                )
            }
            // Ignored while busy. busy and the loading overlay are cleared on both paths before
            // any toast is shown; on success resetToGuest runs before the delayed reLaunch.
            val performDeleteAccount = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (data.busy) {
                        return@w
                    }
                    data.busy = true
                    showLoading(ShowLoadingOptions(title = "正在注销"))
                    try {
                        await(deleteAccountRemote())
                        hideLoading(null)
                        data.busy = false
                        resetToGuest()
                        showToast(ShowToastOptions(title = "账号已注销", icon = "success"))
                        setTimeout(fun(){
                            // reLaunch closes every open page and opens the home page, so back
                            // navigation cannot return to this deleted-account page.
                            reLaunch(ReLaunchOptions(url = "/pages/index/index"))
                        }
                        , 450)
                    }
                    catch (error: Throwable) {
                        hideLoading(null)
                        data.busy = false
                        val errorObject = error as UTSError
                        showToast(ShowToastOptions(title = userFacingError(errorObject), icon = "none"))
                    }
                })
            }
            // Both conditions are needed: a yearly membership whose status is "expired" returns
            // false, and so does an "active" status on any other membership type.
            val isPaidMembership = fun(): Boolean {
                val user = userRef.value
                return (user.membershipType == "monthly" || user.membershipType == "yearly") && user.membershipStatus == "active"
            }
            // Opens the external subscription-management link through openSchema; the app keeps
            // its own state.
            val openSubscriptions = fun() {
                openSchema("https://apps.apple.com/account/subscriptions")
            }
            // Last of the deletion dialogs. It has no busy check of its own and relies on the one
            // in performDeleteAccount.
            val confirmDeleteAccount = fun() {
                showModal(
                    ShowModalOptions(
                        title = "最后确认",
                        content = "确定永久注销当前账号吗？注销完成后无法恢复。",
                        cancelText = "我再想想",
                        confirmText = "确认注销",
                        success = fun(res: ShowModalSuccess){
                            if (res.confirm) {
                                performDeleteAccount()
                            }
                        }
                    )
                )
            }
            // Lists the data that deletion removes; confirming it moves to the final dialog.
            val showDeleteWarning = fun() {
                showModal(
                    ShowModalOptions(
                        title = "注销账号",
                        content = "注销后昵称、头像、支线、模板、任务和打卡记录都会删除，且无法恢复。按审计要求保留的订单记录不会用于恢复账号。",
                        cancelText = "取消",
                        confirmText = "继续",
                        success = fun(res: ShowModalSuccess){
                            if (res.confirm) {
                                confirmDeleteAccount()
                            }
                        }
                    )
                )
            }
            // Paid members see three dialogs and everyone else sees two. In the first dialog the
            // cancel button opens subscription management, so any result without confirm goes
            // there instead of ending the flow.
            val requestDeleteAccount = fun() {
                if (data.busy) {
                    return
                }
                if (isPaidMembership()) {
                    showModal(
                        ShowModalOptions(
                            title = "自动续费不会自动取消",
                            content = "注销小满支线账号不会取消 Apple 月卡或年卡，Apple 仍可能继续扣款。建议先打开 Apple 订阅管理并关闭自动续费；你也可以知晓风险后继续注销。",
                            cancelText = "管理订阅",
                            confirmText = "继续注销",
                            success = fun(res: ShowModalSuccess){
                                if (res.confirm) {
                                    showDeleteWarning()
                                } else {
                                    openSubscriptions()
                                }
                            }
                        )
                    )
                    return
                }
                showDeleteWarning()
            }
            val openTerms = fun() {
                navigateTo(NavigateToOptions(url = "/pages/legal/index?kind=terms"))
            }
            val openPrivacy = fun() {
                navigateTo(NavigateToOptions(url = "/pages/legal/index?kind=privacy"))
            }
            // Runs every time the page becomes visible, including the return from the edit pages,
            // so edited values are reloaded. The promise is not awaited.
            onShow(fun(){
                refreshProfile()
            }
            )
            // Prevents a pending logout timeout from firing finishLogout after the page is gone.
            onUnload(fun(){
                clearTimer()
            }
            )
            // The avatar src, the nickname, the masked phone and the password status are the only
            // values read from reactive state, so only those parts change when the state changes.
            // The password row shows set or not set according to passwordSet.
            return fun(): Any? {
                return _cE("view", _uM("class" to "form-page"), _uA(
                    _cV(unref(GenComponentsAppTopBarClass), _uM("title" to "用户资料", "showBack" to true)),
                    _cE("scroll-view", _uM("class" to "content-scroll", "direction" to "vertical"), _uA(
                        _cE("view", _uM("class" to "form-page-content"), _uA(
                            _cE("view", _uM("class" to "settings-card card"), _uA(
                                _cE("view", _uM("class" to "setting-line", "onClick" to pickAvatar), _uA(
                                    _cE("text", _uM("class" to "setting-label"), "头像"),
                                    _cE("view", _uM("class" to "setting-value-row"), _uA(
                                        _cE("image", _uM("src" to unref(avatarRef), "class" to "setting-avatar", "mode" to "aspectFill", "onLoad" to onAvatarSettled, "onError" to onAvatarSettled), null, 40, _uA(
                                            "src"
                                        )),
                                        _cE("text", _uM("class" to "setting-arrow"), "›")
                                    ))
                                )),
                                _cE("view", _uM("class" to "setting-line", "onClick" to editNickname), _uA(
                                    _cE("text", _uM("class" to "setting-label"), "昵称"),
                                    _cE("view", _uM("class" to "setting-value-row"), _uA(
                                        _cE("text", _uM("class" to "setting-value"), _tD(unref(userRef).nickname), 1),
                                        _cE("text", _uM("class" to "setting-arrow"), "›")
                                    ))
                                )),
                                _cE("view", _uM("class" to "setting-line", "onClick" to editPhone), _uA(
                                    _cE("text", _uM("class" to "setting-label"), "手机号"),
                                    _cE("view", _uM("class" to "setting-value-row"), _uA(
                                        _cE("text", _uM("class" to "setting-value"), _tD(unref(phoneText)), 1),
                                        _cE("text", _uM("class" to "setting-arrow"), "›")
                                    ))
                                )),
                                _cE("view", _uM("class" to "setting-line setting-line-last", "onClick" to editPassword), _uA(
                                    _cE("text", _uM("class" to "setting-label"), "密码"),
                                    _cE("view", _uM("class" to "setting-value-row"), _uA(
                                        _cE("text", _uM("class" to "setting-value"), _tD(if (unref(userRef).passwordSet) {
                                            "已设置"
                                        } else {
                                            "未设置"
                                        }), 1),
                                        _cE("text", _uM("class" to "setting-arrow"), "›")
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "purchase-records-entry", "onClick" to openPurchaseRecords), _uA(
                                _cE("text", _uM("class" to "purchase-records-title"), "购买记录"),
                                _cE("text", _uM("class" to "purchase-records-arrow"), "›")
                            )),
                            _cE("view", _uM("class" to "account-actions"), _uA(
                                _cE("view", _uM("class" to "logout-button", "onClick" to confirmLogout), _uA(
                                    _cE("text", _uM("class" to "logout-button-text"), "退出登录")
                                )),
                                _cE("view", _uM("class" to "delete-button", "onClick" to requestDeleteAccount), _uA(
                                    _cE("text", _uM("class" to "delete-button-text"), "注销账号")
                                )),
                                _cE("text", _uM("class" to "delete-note"), "注销后账号和云端业务数据将无法恢复。")
                            )),
                            _cE("view", _uM("class" to "legal-links"), _uA(
                                _cE("text", _uM("class" to "legal-link", "onClick" to openTerms), "服务协议"),
                                _cE("text", _uM("class" to "legal-divider"), "｜"),
                                _cE("text", _uM("class" to "legal-link", "onClick" to openPrivacy), "隐私政策")
                            ))
                        ))
                    ))
                ))
            }
        }
    }
}
