/*
 * Runs the phone login page, where a user signs in with a password or with an SMS code and can
 * leave as a guest. A reactive form holds the phone, password, code and challenge id. The
 * send-code action stores the challenge id and starts a countdown timer; the login action checks
 * the form, asks guests to confirm, then calls the chosen login API. After a successful login it
 * applies the returned user, syncs, and relaunches the index page. The render function reads the
 * same refs, so labels and which inputs appear follow the state, and unloading the page stops the
 * timer.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.number
import io.dcloud.uts.setInterval
import io.dcloud.uts.setTimeout
import io.dcloud.uts.string
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page class whose behaviour lives in the companion's setup closure; all state is local to each
 * setup call rather than stored in fields.
 */
open class GenPagesAuthLogin : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
    }
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (__props: GenPagesAuthLogin) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesAuthLogin
            val _cache = __ins.renderCache
            // Form model shared by the input handlers, the send-code flow and both login calls;
            // challengeId stays empty until a code has been sent for the current phone.
            val data = reactive<LoginForm>(LoginForm(phone = "", password = "", code = "", challengeId = ""))
            // Login mode: the code only ever sets "password" or "sms", and the render and
            // validation branches compare against exactly these two strings.
            val method = ref("password")
            // Seconds left before another code may be requested; any value above zero blocks
            // sendLoginCode and shows the countdown label.
            val countdown = ref<Number>(0)
            // Guards against overlapping send-code requests and switches the button label to the
            // sending text.
            val sending = ref(false)
            // Guards against overlapping login submissions and switches the login button label.
            val submitting = ref(false)
            // Handle of the active countdown interval, or null when none runs; only clearTimer and
            // startTimer change it.
            var timerId: number? = null
            fun onPhoneInput(e: UniInputEvent) {
                // A code requested for another number is no longer valid
                if (data.phone != e.detail.value) {
                    data.challengeId = ""
                }
                // Assigned after the comparison above, because comparing afterwards would always
                // find the values equal and never clear the challenge.
                data.phone = e.detail.value
            }
            fun onPasswordInput(e: UniInputEvent) {
                data.password = e.detail.value
            }
            fun onCodeInput(e: UniInputEvent) {
                data.code = e.detail.value
            }
            // Cancels the interval if one exists and always resets the handle, so calling it
            // repeatedly or with no timer is harmless.
            fun clearTimer() {
                if (timerId != null) {
                    clearInterval(timerId!!)
                }
                timerId = null
            }
            // Clears any earlier interval first so two timers never decrement the same countdown.
            // With a cooldown of 60, ticks bring it to 0 after 60 seconds and the next tick stops
            // the interval.
            fun startTimer(seconds: number) {
                clearTimer()
                countdown.value = seconds
                timerId = setInterval(fun() {
                    if (countdown.value > 0) {
                        countdown.value = countdown.value - 1
                    } else {
                        clearTimer()
                    }
                }, 1000)
            }
            // Requests a login code for the typed phone, then saves the challenge id and starts
            // the cooldown from the server result.
            fun sendLoginCode(): UTSPromise<Unit> {
                return wrapUTSPromise {
                    // Drops the tap while a request is in flight or the cooldown is running, so
                    // the send button cannot fire twice.
                    if (sending.value || countdown.value > 0) {
                        return@wrapUTSPromise
                    }
                    // Accepts only 11 digits starting with 1 then 3 to 9: "13812345678" passes,
                    // while "12812345678" or a 10-digit number shows the toast and sends nothing.
                    if (!UTSRegExp("^1[3-9]\\d{9}$", "").test(data.phone)) {
                        showToast(ShowToastOptions(title = "请输入中国大陆手机号", icon = "none"))
                        return@wrapUTSPromise
                    }
                    // Set only after validation, so an invalid number never leaves the button
                    // stuck on the sending label.
                    sending.value = true
                    try {
                        // Suspends until the code request settles; a rejection jumps to the catch
                        // block and leaves the old challengeId and countdown untouched.
                        val result = await(sendCode(data.phone, "login"))
                        data.challengeId = result.challengeId
                        // The cooldown length comes from the server result rather than a fixed
                        // number of seconds.
                        startTimer(result.cooldown)
                        showToast(ShowToastOptions(title = "验证码已发送", icon = "none"))
                    } catch (error: Throwable) {
                        // The caught error is cast to UTSError before being turned into toast
                        // text.
                        showToast(ShowToastOptions(title = userFacingError(error as UTSError), icon = "none"))
                    }
                    // Reset after both success and the caught error path, so the button becomes
                    // usable again.
                    sending.value = false
                }
            }
            // Runs the actual login for the current mode, applies the user and syncs before
            // navigating, and shows errors as toasts.
            fun performLogin(): UTSPromise<Unit> {
                return wrapUTSPromise {
                    // Second guard against double submission, because both the modal confirm path
                    // and a direct tap can reach this method.
                    if (submitting.value) {
                        return@wrapUTSPromise
                    }
                    submitting.value = true
                    try {
                        // Reads the guest flag before logging in, since the login result changes
                        // the user and applyApiUser needs the earlier state.
                        val previousState = ensureState()
                        val wasGuest = previousState.user.isGuest
                        val result: AuthResult
                        // Password mode sends phone and password; SMS mode sends phone, the stored
                        // challenge id and the typed code.
                        result = if (method.value == "password") {
                            await(loginPassword(data.phone, data.password))
                        } else {
                            await(loginSms(data.phone, data.challengeId, data.code))
                        }
                        applyApiUser(result.user, wasGuest)
                        // Navigation waits for this sync; if it rejects, the catch shows the error
                        // and the page stays open.
                        await(syncAfterLogin())
                        showToast(ShowToastOptions(title = "登录成功", icon = "success"))
                        // Waits 450 ms so the success toast can be seen before reLaunch replaces
                        // the whole page stack with the index page.
                        setTimeout(fun() {
                            reLaunch(ReLaunchOptions(url = "/pages/index/index"))
                        }, 450)
                    } catch (error: Throwable) {
                        // When the server reports that the account has no password, the page
                        // switches to the SMS tab so the user can continue with a code.
                        if (apiErrorCode(error as UTSError) == "PASSWORD_NOT_SET") {
                            method.value = "sms"
                        }
                        showToast(ShowToastOptions(title = userFacingError(error), icon = "none"))
                    }
                    // Cleared on both paths, after the catch block has run.
                    submitting.value = false
                }
            }
            // Validates in a fixed order and stops at the first failure with one toast: phone
            // format, then password length, then whether a code was requested, then code length.
            fun onLoginClick() {
                if (!UTSRegExp("^1[3-9]\\d{9}$", "").test(data.phone)) {
                    showToast(ShowToastOptions(title = "请输入中国大陆手机号", icon = "none"))
                    return@onLoginClick;
                }
                // Length is checked after trim, so "  abc  " counts as 3 and is rejected, but the
                // untrimmed password is what performLogin sends.
                if (method.value == "password" && data.password.trim().length < 6) {
                    showToast(ShowToastOptions(title = "密码至少 6 位", icon = "none"))
                    return@onLoginClick;
                }
                // A non-empty code without a challenge id is rejected, because the SMS login call
                // needs the id returned by sendLoginCode.
                if (method.value == "sms" && data.challengeId.length == 0) {
                    showToast(ShowToastOptions(title = "请先获取验证码", icon = "none"))
                    return@onLoginClick;
                }
                // Requires exactly six characters, matching the input's maxlength of 6.
                if (method.value == "sms" && data.code.length != 6) {
                    showToast(ShowToastOptions(title = "请输入 6 位验证码", icon = "none"))
                    return@onLoginClick;
                }
                // Guests must confirm in a modal first; login then runs only from the confirm
                // callback, and cancelling does nothing.
                if (ensureState().user.isGuest) {
                    showModal(ShowModalOptions(title = "游客数据提醒", content = "当前处于游客模式。登录后本机游客数据会被清空，确定继续吗？", cancelText = "再看看", confirmText = "继续登录", success = fun(res: ShowModalSuccess) {
                        if (res.confirm) {
                            performLogin()
                        }
                    }
                    ))
                    return@onLoginClick;
                }
                performLogin()
            }
            // Leaves the page without logging in by going back one page.
            fun onGuestClick() {
                navigateBack(null)
            }
            // Stops the countdown interval when the page unloads so it does not keep ticking.
            onUnload(fun() {
                clearTimer()
            }
            )
            // Render function: top bar, intro text, a card with mode tabs, phone input,
            // mode-specific fields, hint and login button, then the guest link and the
            // data-clearing note.
            return fun(): Any? {
                return _cE("view", _uM("class" to "login-page"), _uA(
                    _cV(unref(GenComponentsAppTopBarClass), _uM("title" to "登录", "showBack" to true)),
                    _cE("scroll-view", _uM("class" to "content-scroll", "direction" to "vertical"), _uA(
                        _cE("view", _uM("class" to "login-content"), _uA(
                            _cE("view", _uM("class" to "login-hero"), _uA(
                                _cE("text", _uM("class" to "login-title"), "欢迎回来"),
                                _cE("text", _uM("class" to "login-subtitle"), "把你的每一次认真，都留在自己的生活里。"),
                                _cE("view", _uM("class" to "miniapp-tip"), _uA(
                                    _cE("text", _uM("class" to "miniapp-tip-mark"), "!"),
                                    _cE("text", _uM("class" to "miniapp-tip-copy"), "小程序老用户请先在小程序「我的 - 用户资料」设置手机号，再用同一手机号登录 App，即可同步原有支线、任务和打卡数据。")
                                ))
                            )),
                            _cE("view", _uM("class" to "login-card"), _uA(
                                _cE("view", _uM("class" to "login-tabs"), _uA(
                                    _cE("text", _uM("class" to _nC(if (unref(method) == "password") {
                                        "login-tab active"
                                    } else {
                                        "login-tab"
                                    }), "onClick" to fun(){
                                        // Switching tabs keeps every typed value, so returning to
                                        // a tab shows what was entered before.
                                        method.value = "password"
                                    }
                                    ), "密码登录", 10, _uA(
                                        "onClick"
                                    )),
                                    _cE("text", _uM("class" to _nC(if (unref(method) == "sms") {
                                        "login-tab active"
                                    } else {
                                        "login-tab"
                                    }), "onClick" to fun(){
                                        // Choosing SMS swaps in the code row but does not request
                                        // a code; the user must tap the send button.
                                        method.value = "sms"
                                    }
                                    ), "验证码登录", 10, _uA(
                                        "onClick"
                                    ))
                                )),
                                _cE("text", _uM("class" to "login-label"), "手机号"),
                                _cE("input", _uM("class" to "login-input", "type" to "number", "value" to unref(data).phone, "onInput" to ::onPhoneInput, "placeholder" to "请输入手机号", "maxlength" to 11), null, 40, _uA(
                                    "value"
                                )),
                                if (unref(method) == "password") {
                                    // Keys 0 and 1 give the two branches different identities, so
                                    // the password view and the code row replace each other
                                    // instead of being patched in place.
                                    _cE("view", _uM("key" to 0), _uA(
                                        _cE("text", _uM("class" to "login-label"), "密码"),
                                        _cE("input", _uM("class" to "login-input", "type" to "text", "password" to true, "value" to unref(data).password, "onInput" to ::onPasswordInput, "placeholder" to "请输入密码", "maxlength" to 32), null, 40, _uA(
                                            "value"
                                        ))
                                    ))
                                } else {
                                    // The code input and the send button share one row; the
                                    // button's label follows the sending flag and then the
                                    // countdown.
                                    _cE("view", _uM("key" to 1, "class" to "code-row"), _uA(
                                        _cE("input", _uM("class" to "login-input code-input", "type" to "number", "value" to unref(data).code, "onInput" to ::onCodeInput, "placeholder" to "短信验证码", "maxlength" to 6), null, 40, _uA(
                                            "value"
                                        )),
                                        _cE("view", _uM("class" to "send-code", "onClick" to ::sendLoginCode), _uA(
                                            _cE("text", _uM("class" to "send-code-text"), _tD(if (unref(sending)) {
                                                "发送中…"
                                            } else if (unref(countdown) > 0) {
                                                // With a countdown of 42 the label shows "42"
                                                // followed by the resend suffix; sending takes
                                                // priority over the countdown.
                                                unref(countdown).toString(10) + "s 后重发"
                                            } else {
                                                "获取验证码"
                                            }
                                            ), 1)
                                        ))
                                    ))
                                },
                                _cE("text", _uM("class" to "login-hint"), _tD(if (unref(method) == "password") {
                                    "未设置密码的账号，可切换验证码登录"
                                } else {
                                    "验证码仅用于本次登录，不会保存到本机"
                                }
                                ), 1),
                                _cE("view", _uM("class" to "button-primary login-button", "onClick" to ::onLoginClick), _uA(
                                    _cE("text", _uM("class" to "button-primary-text"), _tD(if (unref(submitting)) {
                                        "登录中…"
                                    } else if (unref(method) == "password") {
                                        "登录"
                                    } else {
                                        "验证并登录"
                                    }
                                    ), 1)
                                ))
                            )),
                            _cE("text", _uM("class" to "guest-entry", "onClick" to ::onGuestClick), "先逛逛，暂不登录"),
                            _cE("text", _uM("class" to "clear-tip"), "登录会清空当前游客数据，提交前会再次提醒你。")
                        ))
                    ))
                ))
            }
        }
        /**
         * Normalised style table built once on first access from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * Getter that builds a new style map on every read, keyed by the class names used in the
         * render function.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("login-page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundImage" to "none", "backgroundColor" to "#FBF2EC")), "login-content" to _pS(_uM("paddingTop" to 6, "paddingRight" to 18, "paddingBottom" to 22, "paddingLeft" to 18)), "login-hero" to _pS(_uM("paddingTop" to 12, "paddingRight" to 2, "paddingBottom" to 14, "paddingLeft" to 2)), "login-title" to _pS(_uM("display" to "flex", "color" to "#302925", "fontSize" to 25, "fontWeight" to 700)), "login-subtitle" to _pS(_uM("display" to "flex", "color" to "#A7958B", "fontSize" to 11, "marginTop" to 6)), "miniapp-tip" to _pS(_uM("marginTop" to 12, "paddingTop" to 9, "paddingRight" to 10, "paddingBottom" to 9, "paddingLeft" to 10, "flexDirection" to "row", "alignItems" to "flex-start", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "backgroundColor" to "#FFF6F2")), "miniapp-tip-mark" to _pS(_uM("width" to 14, "height" to 14, "marginTop" to 1, "borderTopLeftRadius" to 7, "borderTopRightRadius" to 7, "borderBottomRightRadius" to 7, "borderBottomLeftRadius" to 7, "color" to "#FFFFFF", "backgroundColor" to "#E05C4B", "fontSize" to 10, "fontWeight" to 700, "lineHeight" to "14px", "textAlign" to "center")), "miniapp-tip-copy" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginLeft" to 7, "color" to "#8B615B", "fontSize" to 10, "lineHeight" to "15px")), "login-card" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E9DDD5", "borderRightColor" to "#E9DDD5", "borderBottomColor" to "#E9DDD5", "borderLeftColor" to "#E9DDD5", "borderTopLeftRadius" to 17, "borderTopRightRadius" to 17, "borderBottomRightRadius" to 17, "borderBottomLeftRadius" to 17, "paddingTop" to 14, "paddingRight" to 13, "paddingBottom" to 16, "paddingLeft" to 13)), "login-tabs" to _pS(_uM("flexDirection" to "row", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#F0E7E1", "marginBottom" to 13)), "login-tab" to _pS(_uM("color" to "#A7958B", "fontSize" to 12, "marginRight" to 18, "paddingBottom" to 8)), "active" to _pS(_uM("color" to "#D77E73", "fontWeight" to 700, "borderBottomWidth" to 2, "borderBottomStyle" to "solid", "borderBottomColor" to "#E7867A")), "login-label" to _pS(_uM("display" to "flex", "color" to "#81736C", "fontSize" to 11, "marginTop" to 10, "marginRight" to 0, "marginBottom" to 6, "marginLeft" to 0)), "login-input" to _pS(_uM("height" to 42, "paddingTop" to 0, "paddingRight" to 11, "paddingBottom" to 0, "paddingLeft" to 11, "backgroundImage" to "none", "backgroundColor" to "#F9F3EF", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#EFE2DA", "borderRightColor" to "#EFE2DA", "borderBottomColor" to "#EFE2DA", "borderLeftColor" to "#EFE2DA", "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11, "fontSize" to 13)), "code-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "marginTop" to 7)), "code-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginRight" to 7)), "send-code" to _pS(_uM("height" to 36, "width" to 96, "alignItems" to "center", "justifyContent" to "center", "backgroundImage" to "none", "backgroundColor" to "#FBEAE6", "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11)), "send-code-text" to _pS(_uM("color" to "#D77E73", "fontSize" to 10)), "login-hint" to _pS(_uM("display" to "flex", "color" to "#B09E93", "fontSize" to 10, "marginTop" to 9)), "login-button" to _pS(_uM("marginTop" to 14)), "guest-entry" to _pS(_uM("display" to "flex", "textAlign" to "center", "color" to "#D77E73", "fontSize" to 12, "marginTop" to 17)), "clear-tip" to _pS(_uM("display" to "flex", "textAlign" to "center", "color" to "#B8A89E", "fontSize" to 9, "marginTop" to 8)))
            }
        /**
         * Component option defaults: inherited attributes on, and no injections, emits, props or
         * registered child components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
