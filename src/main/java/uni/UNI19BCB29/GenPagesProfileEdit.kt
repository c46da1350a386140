/*
 * Builds a profile-edit page that changes the nickname, the phone number or the password; the page
 * picks its mode once in onLoad. The setup function keeps one reactive state object that holds the
 * mode, busy flags, the SMS countdown and the form fields. Input handlers write into that state.
 * Save handlers check the state, call the matching API, and go back after success. The phone flow
 * depends on call order: sendPhoneCode stores a challengeId and starts a countdown, and savePhone
 * refuses to run until that challengeId and a 6-digit code are both present.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniInputEvent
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
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.setInterval
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page subclass whose behaviour comes from the companion's setup function and style tables; the
 * constructor only forwards the instance and renderer to Page.
 */
open class GenPagesProfileEdit : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
    }
    /**
     * Component metadata the framework reads: there are no injected values, emits, props or child
     * components, and attributes are inherited.
     */
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Normalised once, on first access, from styles0; the styles0 getter builds a new map on
         * every read, so styles should be read through this lazy value.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("edit-page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundImage" to "none", "backgroundColor" to "#FBF2EC")), "edit-content" to _pS(_uM("paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 24, "paddingLeft" to 16)), "edit-card" to _pS(_uM("paddingTop" to 16, "paddingRight" to 14, "paddingBottom" to 18, "paddingLeft" to 14)), "edit-label" to _pS(_uM("display" to "flex", "color" to "#81736C", "fontSize" to 11, "marginBottom" to 6)), "edit-label-second" to _pS(_uM("marginTop" to 12)), "edit-input" to _pS(_uM("width" to "100%", "height" to 42, "paddingTop" to 0, "paddingRight" to 11, "paddingBottom" to 0, "paddingLeft" to 11, "color" to "#302925", "fontSize" to 13, "backgroundImage" to "none", "backgroundColor" to "#F9F3EF", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#EFE2DA", "borderRightColor" to "#EFE2DA", "borderBottomColor" to "#EFE2DA", "borderLeftColor" to "#EFE2DA", "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11)), "code-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "marginTop" to 8)), "code-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginRight" to 8)), "code-button" to _pS(_uM("width" to 100, "height" to 38, "alignItems" to "center", "justifyContent" to "center", "backgroundImage" to "none", "backgroundColor" to "#FBEAE6", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10)), "code-button-text" to _pS(_uM("color" to "#D77E73", "fontSize" to 10)), "edit-submit" to _pS(_uM("height" to 42, "marginTop" to 16, "alignItems" to "center", "justifyContent" to "center", "backgroundImage" to "none", "backgroundColor" to "#D77E73", "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11)), "edit-submit-text" to _pS(_uM("color" to "#FFFFFF", "fontSize" to 13, "fontWeight" to 700)))
            }
        /**
         * Runs once per page instance, registers the lifecycle hooks, and returns the render
         * function below; every handler closes over the same state and timer.
         */
        var setup: (GenPagesProfileEdit) -> Any = fun(__props: GenPagesProfileEdit): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesProfileEdit
            val _cache = __ins.renderCache
            // Every field starts empty or false. mode defaults to "nickname" until onLoad replaces
            // it, and countdown 0 means a code may be requested.
            val state = reactive(EditState(mode = "nickname", busy = false, sendingCode = false, countdown = 0, form = EditForm(
                nickname = "",
                phone = "",
                code = "",
                password = "",
                confirmPassword = "",
                challengeId = ""
            )))
            // Holds the id returned by setInterval. It is null whenever no countdown interval is
            // running.
            var timer: Number? = null
            // Stops any running interval and resets countdown to 0. The countdown display and the
            // send guard both read countdown, so this also re-enables the send button.
            fun clearTimer() {
                val timerValue = timer
                if (timerValue != null) {
                    clearInterval(timerValue)
                }
                timer = null
                state.countdown = 0
            }
            // Calls clearTimer first, so repeated sends never leave two intervals decrementing the
            // same countdown.
            fun startTimer(initialCooldown: Number) {
                clearTimer()
                state.countdown = initialCooldown
                // Ticks every 1000 ms. With a cooldown of 60, countdown reaches 0 after 60 ticks,
                // and the 61st tick finds 0 and calls clearTimer to stop the interval.
                timer = setInterval(fun() {
                    if (state.countdown > 0) {
                        state.countdown = state.countdown - 1
                        return
                    }
                    clearTimer()
                }, 1000)
            }
            // The mode comes from the page's "mode" query option and is read only here, so the
            // page never switches forms after loading.
            onLoad(fun(options: OnLoadOptions) {
                // A missing mode falls back to "nickname", and so does any value other than
                // "phone" or "password" through the final else branch.
                val nextMode = options["mode"] ?: "nickname"
                if (nextMode == "phone") {
                    state.mode = "phone"
                    // The phone field is prefilled with the current number from
                    // ensureState().user. Because of this, sendPhoneCode and savePhone reject the
                    // form until the user types a different number.
                    state.form.phone = ensureState().user.phoneNumber
                } else if (nextMode == "password") {
                    state.mode = "password"
                } else {
                    state.mode = "nickname"
                    state.form.nickname = ensureState().user.nickname
                }
            }
            )
            // Clears the interval when the page is unloaded so no ticks keep writing to this
            // page's state afterwards.
            onUnload(fun() {
                clearTimer()
            }
            )
            // Recomputed from state.mode and passed as the top bar's title; any mode other than
            // the first two gets the password title.
            val title = computed(fun(): String {
                if (state.mode == "nickname") {
                    return "修改昵称"
                }
                if (state.mode == "phone") {
                    return "修改手机号"
                }
                return "修改密码"
            }
            )
            fun onNicknameInput(e: UniInputEvent) {
                state.form.nickname = e.detail.value
            }
            // The old value is compared before it is overwritten. Any edit to the number discards
            // the stored challengeId, so a code sent to one number cannot be used to save a
            // different one.
            fun onPhoneInput(e: UniInputEvent) {
                if (state.form.phone != e.detail.value) {
                    state.form.challengeId = ""
                }
                state.form.phone = e.detail.value
            }
            fun onCodeInput(e: UniInputEvent) {
                state.form.code = e.detail.value
            }
            fun onPasswordInput(e: UniInputEvent) {
                state.form.password = e.detail.value
            }
            fun onConfirmPasswordInput(e: UniInputEvent) {
                state.form.confirmPassword = e.detail.value
            }
            // Trims the nickname, rejects an empty result, then calls updateNickname. The returned
            // user goes to applyApiUser with false, and the page goes back after a success toast.
            fun saveNickname(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Trimming means a nickname of only spaces, such as "   ", becomes "" and is
                    // rejected by the empty check.
                    val value = state.form.nickname.trim()
                    if (value == "") {
                        showToast(ShowToastOptions(title = "昵称不能为空", icon = "none"))
                        return@w
                    }
                    // The busy check comes after validation, so a second tap during a request is
                    // ignored silently while an invalid value still shows its toast.
                    if (state.busy) {
                        return@w
                    }
                    state.busy = true
                    try {
                        val user = updateNickname(value).await()
                        applyApiUser(user, false)
                        showToast(ShowToastOptions(title = "昵称已更新", icon = "success"))
                        // Going back is delayed by 350 ms, so the success toast first appears
                        // while this page is still open.
                        setTimeout(fun() {
                            navigateBack()
                        }
                        , 350)
                    }
                     catch (e: Throwable) {
                        // On failure the error is passed to userFacingError for the toast text,
                        // and the page stays open so the user can retry.
                        showToast(ShowToastOptions(title = userFacingError(e as UTSError), icon = "none"))
                    }
                    // Runs after both success and a caught failure, so the save button works
                    // again. After success the delayed navigateBack still follows.
                    state.busy = false
                })
            }
            // Requests an SMS code for the typed number. On success it saves the returned
            // challengeId and starts the countdown with the cooldown the server returned.
            fun sendPhoneCode(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Taps are ignored without a toast while a request is in flight or while the
                    // countdown is above 0.
                    if (state.sendingCode || state.countdown > 0) {
                        return@w
                    }
                    // The pattern accepts exactly 11 digits that start with 1 and then 3 to 9:
                    // "13812345678" passes, while "12812345678" and the 10-digit "1381234567"
                    // fail.
                    if (UTSRegExp("^1[3-9]\\d{9}$", "").test(state.form.phone) == false) {
                        showToast(ShowToastOptions(title = "请输入正确的中国大陆手机号", icon = "none"))
                        return@w
                    }
                    // An unchanged number is rejected before any request. The phone field is
                    // prefilled in onLoad, so the user must edit it first.
                    if (state.form.phone == ensureState().user.phoneNumber) {
                        showToast(ShowToastOptions(title = "新手机号不能与原手机号相同", icon = "none"))
                        return@w
                    }
                    state.sendingCode = true
                    try {
                        // Passes "change_phone" as the second argument of sendCode, next to the
                        // number.
                        val result = sendCode(state.form.phone, "change_phone").await()
                        state.form.challengeId = result.challengeId
                        // The cooldown comes from the server result rather than a fixed value, and
                        // it drives both the resend guard and the button label.
                        startTimer(result.cooldown)
                        showToast(ShowToastOptions(title = "验证码已发送", icon = "none"))
                    }
                     catch (e: Throwable) {
                        showToast(ShowToastOptions(title = userFacingError(e as UTSError), icon = "none"))
                    }
                    // Cleared after both success and failure, so a failed send can be retried at
                    // once unless a countdown was already started.
                    state.sendingCode = false
                })
            }
            // Repeats the number checks from sendPhoneCode, then requires a challengeId and a
            // 6-digit code before it calls updatePhone with the number, challengeId and code.
            fun savePhone(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (UTSRegExp("^1[3-9]\\d{9}$", "").test(state.form.phone) == false) {
                        showToast(ShowToastOptions(title = "请输入正确的中国大陆手机号", icon = "none"))
                        return@w
                    }
                    if (state.form.phone == ensureState().user.phoneNumber) {
                        showToast(ShowToastOptions(title = "新手机号不能与原手机号相同", icon = "none"))
                        return@w
                    }
                    // The challengeId is empty until a send succeeds, and onPhoneInput empties it
                    // again whenever the number changes.
                    if (state.form.challengeId.length == 0) {
                        showToast(ShowToastOptions(title = "请先获取验证码", icon = "none"))
                        return@w
                    }
                    // Only the length is checked here; the input's maxlength of 6 and number type
                    // limit what can be typed.
                    if (state.form.code.length != 6) {
                        showToast(ShowToastOptions(title = "请输入 6 位验证码", icon = "none"))
                        return@w
                    }
                    // As in saveNickname, the busy guard follows the validation, so an in-flight
                    // save silently ignores further taps.
                    if (state.busy) {
                        return@w
                    }
                    state.busy = true
                    try {
                        val user = updatePhone(state.form.phone, state.form.challengeId, state.form.code).await()
                        applyApiUser(user, false)
                        showToast(ShowToastOptions(title = "手机号已更新", icon = "success"))
                        setTimeout(fun() {
                            navigateBack()
                        }
                        , 350)
                    }
                     catch (e: Throwable) {
                        showToast(ShowToastOptions(title = userFacingError(e as UTSError), icon = "none"))
                    }
                    state.busy = false
                })
            }
            // Validates the two password fields, calls updatePassword, then calls markPasswordSet
            // with no arguments before the success toast and the delayed return.
            fun savePassword(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Minimum length is 6: "abc12" (5 characters) is rejected and "abc123" passes.
                    // The input's maxlength of 32 caps the upper end.
                    if (state.form.password.length < 6) {
                        showToast(ShowToastOptions(title = "密码至少 6 位", icon = "none"))
                        return@w
                    }
                    // The confirmation must match exactly. Both values are still sent to
                    // updatePassword, which receives the confirmation as its second argument.
                    if (state.form.password != state.form.confirmPassword) {
                        showToast(ShowToastOptions(title = "两次密码不一致", icon = "none"))
                        return@w
                    }
                    if (state.busy) {
                        return@w
                    }
                    state.busy = true
                    try {
                        // No user object is returned here, so unlike the other saves applyApiUser
                        // is not called.
                        updatePassword(state.form.password, state.form.confirmPassword).await()
                        markPasswordSet()
                        showToast(ShowToastOptions(title = "密码已更新", icon = "success"))
                        setTimeout(fun() {
                            navigateBack()
                        }
                        , 350)
                    }
                     catch (e: Throwable) {
                        showToast(ShowToastOptions(title = userFacingError(e as UTSError), icon = "none"))
                    }
                    state.busy = false
                })
            }
            // Render function: a top bar with the computed title and a back button, then a scroll
            // view with one card whose body depends on state.mode. The number passed after
            // children (8 with the prop list ["title"], 40 with ["value"]) is a patch hint that
            // names the props that change between renders.
            return fun(): Any? {
                return _cE("view", _uM("class" to "edit-page"), _uA(
                    _cV(unref(GenComponentsAppTopBarClass), _uM("title" to unref(title), "showBack" to true), null, 8, _uA(
                        "title"
                    )),
                    _cE("scroll-view", _uM("class" to "content-scroll", "direction" to "vertical"), _uA(
                        _cE("view", _uM("class" to "edit-content"), _uA(
                            _cE("view", _uM("class" to "edit-card card"), _uA(
                                if (unref(state).mode == "nickname") {
                                    // The keys 0, 1 and 2 tell the renderer that the three mode
                                    // branches are different subtrees. The input's value is bound
                                    // to state and updated through onNicknameInput, and maxlength
                                    // limits nicknames to 20 characters.
                                    _cE("view", _uM("key" to 0), _uA(
                                        _cE("text", _uM("class" to "edit-label"), "新昵称"),
                                        _cE("input", _uM("class" to "edit-input", "value" to unref(state).form.nickname, "onInput" to ::onNicknameInput, "maxlength" to 20, "placeholder" to "请输入昵称"), null, 40, _uA(
                                            "value"
                                        )),
                                        _cE("view", _uM("class" to "edit-submit", "onClick" to ::saveNickname), _uA(
                                            _cE("text", _uM("class" to "edit-submit-text"), "保存昵称")
                                        ))
                                    ))
                                } else if (unref(state).mode == "phone") {
                                    // Phone branch: a number input for the new phone (maxlength
                                    // 11), a row with the code input and the send button, then the
                                    // submit button bound to savePhone.
                                    _cE("view", _uM("key" to 1), _uA(
                                        _cE("text", _uM("class" to "edit-label"), "新手机号"),
                                        _cE("input", _uM("class" to "edit-input", "type" to "number", "value" to unref(state).form.phone, "onInput" to ::onPhoneInput, "maxlength" to 11, "placeholder" to "请输入新手机号"), null, 40, _uA(
                                            "value"
                                        )),
                                        _cE("view", _uM("class" to "code-row"), _uA(
                                            _cE("input", _uM("class" to "edit-input code-input", "type" to "number", "value" to unref(state).form.code, "onInput" to ::onCodeInput, "maxlength" to 6, "placeholder" to "短信验证码"), null, 40, _uA(
                                                "value"
                                            )),
                                            _cE("view", _uM("class" to "code-button", "onClick" to ::sendPhoneCode), _uA(
                                                _cE("text", _uM("class" to "code-button-text"), _tD(if (unref(state).sendingCode) {
                                                    "发送中…"
                                                } else if (unref(state).countdown > 0) {
                                                    // The label has three cases. sendingCode wins first,
                                                    // then a positive countdown shows a seconds label (a
                                                    // countdown of 45 gives "45" followed by the
                                                    // suffix), and otherwise the default label is shown.
                                                    // The trailing 1 marks this text as dynamic.
                                                    unref(state).countdown.toString(10) + "s 后重发"
                                                } else {
                                                    "获取验证码"
                                                }), 1)
                                            ))
                                        )),
                                        _cE("view", _uM("class" to "edit-submit", "onClick" to ::savePhone), _uA(
                                            _cE("text", _uM("class" to "edit-submit-text"), "验证并修改")
                                        ))
                                    ))
                                } else {
                                    // Password branch: two password-type inputs of up to 32
                                    // characters bound to password and confirmPassword, and a
                                    // submit button bound to savePassword.
                                    _cE("view", _uM("key" to 2), _uA(
                                        _cE("text", _uM("class" to "edit-label"), "新密码"),
                                        _cE("input", _uM("class" to "edit-input", "type" to "password", "value" to unref(state).form.password, "onInput" to ::onPasswordInput, "maxlength" to 32, "placeholder" to "请输入新密码，至少 6 位"), null, 40, _uA(
                                            "value"
                                        )),
                                        _cE("text", _uM("class" to "edit-label edit-label-second"), "确认密码"),
                                        _cE("input", _uM("class" to "edit-input", "type" to "password", "value" to unref(state).form.confirmPassword, "onInput" to ::onConfirmPasswordInput, "maxlength" to 32, "placeholder" to "请再次输入新密码"), null, 40, _uA(
                                            "value"
                                        )),
                                        _cE("view", _uM("class" to "edit-submit", "onClick" to ::savePassword), _uA(
                                            _cE("text", _uM("class" to "edit-submit-text"), "保存密码")
                                        ))
                                    ))
                                }
                            ))
                        ))
                    ))
                ))
            }
        }
    }
}
