/*
 * Builds the VIP membership purchase page: setup creates reactive state, computed values derive
 * the chosen plan and the pay button's label and state, handlers hand most work to package-level
 * functions, and the returned render function draws the benefit table, plan cards, notes,
 * agreement row and buttons. Each time the page is shown it checks the auth session, then loads
 * the plan catalog, which also decides whether the page uses Apple in-app purchase or Alipay, and
 * refreshes membership; on Apple it also recovers unfinished transactions. A tap on the pay button
 * goes to payNow, which receives most refs and callbacks. The embedded uni-pay component reports
 * success, paid, fail and cancel back to handlers that release the isPaying lock. isPaying and
 * isRestoring together block plan selection and disable the button while a flow runs.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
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
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.replace
import io.dcloud.uts.resolveUTSValueIterator
import io.dcloud.uts.substring
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

import uts.sdk.modules.DCloudUniModal.ShowModalFail
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.utsOpenSchema.openSchema

/**
 * Page subclass whose behavior lives in the companion: setup builds the per-instance state and
 * returns the render function, and the companion fields supply the styles and component options.
 */
open class GenPagesMembershipIndex : Page {
    /**
     * Only forwards the component instance and renderer to Page; all page state is created in
     * setup, not in fields of the class.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
    }
    companion object {
        /**
         * Each call makes a fresh set of refs and closures for one page instance, registers the
         * onLoad and onShow hooks, and returns the render function that reads that state, so two
         * open copies of the page never share selection or payment flags.
         */
        var setup = fun(__props: GenPagesMembershipIndex): Any? {
            // The !! throws a NullPointerException if setup ever runs outside an active component
            // instance.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMembershipIndex
            val _cache = __ins.renderCache
            // Fallback that selectedPlan returns when the catalog is empty; its id is empty, which
            // payStatusText and selectPlan treat as plans not loaded yet.
            val DEFAULT_PLAN = AppleMembershipPlan("", "", "", "", "", "", 0, "CNY", false, false)
            // Stays null until the uni-pay element renders and binds it through ref_key; it is
            // handed to the top-level payNow.
            val uniPayRef = ref<GenUniModulesUniPayXComponentsUniPayUniPay?>(null)
            // Filled by the top-level loadCatalog and empty until then; the plan cards are drawn
            // straight from this list.
            val plans = ref<UTSArray<AppleMembershipPlan>>(UTSArray())
            // Static rows for the comparison table; the render keys each row by its title, so
            // titles must stay unique.
            val benefits = _uA<BenefitItem>(BenefitItem(title = "自定义模板", normal = "仅系统模板", vip = "可以自己添加模板"
            ), BenefitItem(title = "图标/背景图", normal = "仅限系统素材", vip = "可用全部素材并支持上传"
            ), BenefitItem(title = "开启支线", normal = "最多 5 条", vip = "最多 10 条"
            ), BenefitItem(title = "AI 定制", normal = "仅固定任务", vip = "可选择 AI 生成任务"
            ), BenefitItem(title = "AI 回复", normal = "不可用", vip = "可使用 AI 回复"
            ))
            // Defaults to lifetime, and onLoad may replace it with a planId query value; it can
            // name a plan the catalog does not contain, in which case selectedPlan falls back to
            // the first loaded plan.
            val selectedPlanId = ref("lifetime")
            // Flipped only by toggleAgreement within setup; for an ordinary purchase it must be
            // true before canPay stops reporting the button as disabled.
            val agreed = ref(false)
            // Together with isRestoring this acts as a busy lock: while either is true, selectPlan
            // ignores taps and canPay reports the button as disabled.
            val isPaying = ref(false)
            // Nothing in setup writes it; it is passed to the top-level payNow and
            // restorePurchases, and the restore button label reads it.
            val isRestoring = ref(false)
            // Drives every provider-specific branch below; it is false until loadCatalog sets it,
            // so a render before that shows the Alipay wording.
            val isApplePayment = ref(false)
            // A plain Kotlin boolean holder rather than a ref, passed as an object so the
            // top-level loadCatalog can read and write it; the template never reads it, so
            // changing it does not re-render anything.
            val catalogLoading = kotlin.jvm.internal.Ref.BooleanRef()
            // Text for the summary pill in the hero card; refreshMembershipNotice writes it and
            // the pill is drawn only while it is non-empty.
            val membershipNotice = ref("")
            val activePaymentProductId = ref("")
            // Starts with isVip false, so the lifetime-VIP checks and isManagedAutoRenew stay
            // false until refreshMembership fills it.
            val membership = ref<CurrentMembership>(CurrentMembership("", "none", "", "", "", null, false))
            // Picks the plan whose id equals selectedPlanId; if none matches it takes the first
            // loaded plan, and with no plans it returns DEFAULT_PLAN. Example: plans monthly and
            // yearly with selectedPlanId lifetime yields monthly, while selectedPlanId itself
            // stays lifetime.
            val selectedPlan = computed<AppleMembershipPlan>(fun(): AppleMembershipPlan {
                for (plan in resolveUTSValueIterator(plans.value)){
                    if (plan.id == selectedPlanId.value) {
                        return plan
                    }
                }
                if (plans.value.length > 0) {
                    return plans.value[0]
                }
                return DEFAULT_PLAN
            }
            )
            // True only when the page is on Apple, a non-lifetime plan is selected, and the user's
            // active Apple subscription is for that same product. Example: yearly selected with
            // productId P, membership appleStatus active and appleProductId P gives true, so the
            // button switches to managing the subscription instead of buying P again.
            val isManagedAutoRenew = computed<Boolean>(fun(): Boolean {
                if (!isApplePayment.value) {
                    return false
                }
                // Lifetime is a one-time product, so it is never treated as a managed subscription
                // even when an Apple subscription is active.
                if (selectedPlan.value.id == "lifetime") {
                    return false
                }
                val current = membership.value
                // The length check keeps an empty appleProductId from matching a plan whose
                // productId is also empty.
                return current.appleStatus == "active" && current.appleProductId.length > 0 && current.appleProductId == selectedPlan.value.productId
            }
            )
            // Chooses the button label by precedence: busy connecting, plans not loaded, lifetime
            // VIP, managed subscription, missing App Store price, Alipay purchase, then the Apple
            // subscribe or buy text. The first matching case wins, so a lifetime VIP sees the
            // already-owned label instead of a price whenever nothing is paying and plans are
            // loaded.
            val payStatusText = computed<String>(fun(): String {
                if (isPaying.value) {
                    if (isApplePayment.value) {
                        return "正在连接 App Store…"
                    }
                    return "正在连接支付宝…"
                }
                // An empty id is what DEFAULT_PLAN carries, so this label shows while plans is
                // empty.
                if (selectedPlan.value.id.length == 0) {
                    return "套餐加载中…"
                }
                if (membership.value.isVip && membership.value.type == "lifetime") {
                    return "已开通终身会员"
                }
                if (isManagedAutoRenew.value) {
                    return "管理 Apple 自动续费"
                }
                // On Apple, storePriceLoaded false means the App Store price is missing, so the
                // label reports that instead of showing priceText.
                if (isApplePayment.value && !selectedPlan.value.storePriceLoaded) {
                    return "暂时无法获取 App Store 价格"
                }
                if (!isApplePayment.value) {
                    return "支付宝购买 ${selectedPlan.value.name} · ${selectedPlan.value.priceText}"
                }
                // On Apple, lifetime reads as a purchase while monthly and yearly read as a
                // subscription; either way the plan name and priceText follow.
                var action = "订阅"
                if (selectedPlan.value.id == "lifetime") {
                    action = "购买"
                }
                return "${action} ${selectedPlan.value.name} · ${selectedPlan.value.priceText}"
            }
            )
            // Returns true when the pay button has to be shown disabled
            val canPay = fun(): Boolean {
                // Busy comes first, so no tap can look enabled while a payment or restore is
                // running.
                if (isPaying.value || isRestoring.value) {
                    return true
                }
                // A lifetime VIP has nothing left to buy, so the button stays disabled whatever
                // plan is selected.
                if (membership.value.isVip && membership.value.type == "lifetime") {
                    return true
                }
                // Reports enabled even when the agreement is unchecked, because in this case the
                // tap only opens Apple subscription management instead of buying.
                if (isManagedAutoRenew.value) {
                    return false
                }
                // Mirrors the price-unavailable label: without a loaded App Store price the Apple
                // purchase cannot be offered.
                if (isApplePayment.value && !selectedPlan.value.storePriceLoaded) {
                    return true
                }
                // Once none of the cases above applies, the agreement checkbox alone decides.
                return !agreed.value
            }
            // Wraps canPay so it re-evaluates whenever a ref it reads changes; the template uses
            // it only to pick the disabled class.
            val payDisabled = computed<Boolean>(canPay)
            // Wraps the top-level loader in a promise; the refs themselves are passed rather than
            // their values, so the loader writes straight into this page's state.
            val loadCatalog = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // The platform picks the provider, which switches the whole page between Apple
                    // in-app purchase and Alipay: button text, notes, the restore button and
                    // the confirmation messages.
                    isApplePayment.value = getClientPlatform() == "ios"
                    uni.UNI19BCB29.loadCatalog(catalogLoading, isApplePayment, plans, selectedPlanId)
                }
                )
            }
            // Derives the hero notice from the user in ensureState, not from the membership ref: a
            // non-VIP user clears it, a known expiry shows its first ten characters, and a VIP
            // without expiry gets a generic active text. It is passed to the top-level
            // refreshMembership as a callback.
            val refreshMembershipNotice = fun() {
                val user = ensureState().user
                if (!user.isVip) {
                    membershipNotice.value = ""
                    return
                }
                if (user.membershipExpireAt.length > 0) {
                    // The g flag makes the regex replace every dot in the prefix, not just the
                    // first one, so a dotted date prefix is shown with hyphens.
                    membershipNotice.value = "当前会员有效至 " + user.membershipExpireAt.substring(0 as Number, 10 as Number).replace(UTSRegExp("\\.", "g"), "-")
                    return
                }
                membershipNotice.value = "当前会员权益已生效"
            }
            // Promise wrapper so plain callbacks such as onShow and the payment handlers can start
            // a refresh; onPaymentPaid awaits it on the Apple path.
            val refreshMembership = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    uni.UNI19BCB29.refreshMembership(membership, refreshMembershipNotice)
                }
                )
            }
            // Called only from onShow and only when the page is on Apple; it is given
            // refreshMembership as a callback.
            val recoverUnfinishedTransactions = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    uni.UNI19BCB29.recoverUnfinishedTransactions(refreshMembership)
                }
                )
            }
            // Accepts only the three known ids from the planId query; any other value, or none,
            // keeps the lifetime default. Example: planId yearly selects yearly, planId weekly is
            // ignored.
            onLoad(fun(options: OnLoadOptions) {
                val requestedPlanId = options["planId"] ?: ""
                if (requestedPlanId == "lifetime" || requestedPlanId == "yearly" || requestedPlanId == "monthly") {
                    selectedPlanId.value = requestedPlanId
                }
            }
            )
            // Runs every time the page becomes visible, including on return from the legal, orders
            // or login pages, so catalog and membership are reloaded each time. Without an auth
            // session it opens login and skips all loading.
            onShow(fun() {
                if (!hasAuthSession()) {
                    navigateTo(NavigateToOptions(url = "/pages/auth/login"))
                    return
                }
                loadCatalog()
                refreshMembership()
                // loadCatalog and refreshMembership are started without awaiting. This check
                // reads the provider that loadCatalog sets before its first await.
                if (isApplePayment.value) {
                    recoverUnfinishedTransactions()
                }
            }
            )
            // Ignores taps while busy. The empty-id check looks at the current selectedPlan, not
            // at the id argument, so while no plans are loaded every tap only shows the
            // not-configured toast.
            val selectPlan = fun(id: String) {
                if (isPaying.value || isRestoring.value) {
                    return
                }
                if (selectedPlan.value.id.length == 0) {
                    showToast(ShowToastOptions(title = "会员套餐尚未配置", icon = "none"))
                    return
                }
                selectedPlanId.value = id
            }
            // Flips the agreement flag; the link texts in the same row stop propagation, so
            // tapping a link never reaches this.
            val toggleAgreement = fun() {
                agreed.value = !agreed.value
            }
            // The three legal links open the same legal page and differ only in the kind query
            // value.
            val openTerms = fun() {
                navigateTo(NavigateToOptions(url = "/pages/legal/index?kind=terms"))
            }
            val openPrivacy = fun() {
                navigateTo(NavigateToOptions(url = "/pages/legal/index?kind=privacy"))
            }
            val openMembershipRule = fun() {
                navigateTo(NavigateToOptions(url = "/pages/legal/index?kind=membership"))
            }
            val openOrders = fun() {
                navigateTo(NavigateToOptions(url = "/pages/membership-orders/index"))
            }
            // Opens Apple subscription management through openSchema; used by the
            // managed-subscription callback given to payNow.
            val openSubscriptionManagement = fun() {
                openSchema("https://apps.apple.com/account/subscriptions")
            }
            // Asks for confirmation only when the user is a non-lifetime VIP choosing a different
            // plan; in every other case it resolves true at once. Example: a yearly VIP selecting
            // monthly gets the switch dialog, while a lifetime VIP or a non-VIP gets no dialog.
            val confirmPlanSwitch = fun(): UTSPromise<Boolean> {
                val current = membership.value
                if (current.isVip && current.type != "lifetime" && current.type != selectedPlan.value.id) {
                    val buyingLifetime = selectedPlan.value.id == "lifetime"
                    var message = ""
                    // On Apple, buying lifetime warns that the current auto-renewing subscription
                    // is not cancelled, and a monthly or yearly switch defers to Apple's
                    // subscription group rules. On Alipay, lifetime gives the same warning only
                    // while an Apple subscription is active and otherwise says it is permanent;
                    // monthly or yearly explains that the new term starts after the current
                    // expiry.
                    if (isApplePayment.value) {
                        message = if (buyingLifetime) "购买终身卡不会自动取消当前 Apple 自动续期订阅。建议先前往 Apple 订阅管理关闭自动续费，确认后仍可继续购买。" else "月卡和年卡的切换生效时间由 Apple 订阅组规则决定，请以系统购买页面显示为准。"
                    }
                    else if (buyingLifetime && current.appleStatus == "active") {
                        message = "购买终身卡不会自动取消当前 Apple 自动续期订阅。建议先在 Apple 订阅管理中关闭自动续费，确认后仍可继续购买。"
                    }
                    else if (buyingLifetime) {
                        message = "购买终身卡后将永久享受会员权益，请确认所选套餐。"
                    }
                    else {
                        message = "新购买的套餐不会自动续费，有效期将在当前会员到期时间后顺延。"
                    }
                    // Turns the callback-style modal into a promise so the caller can await the
                    // choice; resolve carries confirm, so cancelling yields false. The title reads
                    // as a lifetime purchase or as a plan switch depending on buyingLifetime.
                    return UTSPromise<Boolean>(fun(resolve, _reject) {
                        showModal(ShowModalOptions(title = if (buyingLifetime) "确认购买终身卡" else "确认切换套餐", content = message, cancelText = "取消", confirmText = "继续", success = fun(modalRes: ShowModalSuccess) {
                            resolve(modalRes.confirm)
                        }
                        , fail = fun(modalErr: ShowModalFail) {
                            // A modal that fails to open counts as a refusal, so no purchase
                            // continues without an explicit confirm.
                            resolve(false)
                        }
))
                    }
                    )
                }
                return UTSPromise.resolve<Boolean>(true)
            }
            // Turns an error into toast text: a blank message after trimming gives the fallback, a
            // message starting with [ goes through userFacingError, and anything else is shown as
            // is. It is passed to payNow and restorePurchases for their error paths.
            val messageFromError = fun(err: UTSError, fallback: String): String {
                val message = err.message.trim()
                if (message.length == 0) {
                    return fallback
                }
                if (message.startsWith("[")) {
                    return userFacingError(err)
                }
                return message
            }
            // Handler for the uni-pay success event; the result payload is not read, and only
            // isPaying and refreshMembership are passed on.
            val onPaymentSuccess = fun(result: UTSJSONObject): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    uni.UNI19BCB29.onPaymentSuccess(isPaying, refreshMembership)
                }
                )
            }
            // Alipay goes to the top-level onPaymentPaid, which tells the user the payment went
            // through and reloads membership. For Apple the user is told activation is
            // pending, and membership is reloaded.
            val onPaymentPaid = fun(result: UTSJSONObject): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Cleared before either branch, so the lock is released before the Alipay
                    // hand-off or the Apple refresh runs.
                    isPaying.value = false
                    if (!isApplePayment.value) {
                        return@w uni.UNI19BCB29.onPaymentPaid(isApplePayment, isPaying, refreshMembership)
                    }
                    showToast(ShowToastOptions(title = "订单已提交，正在开通 VIP", icon = "none"))
                    // Awaited so this handler's promise settles only after membership has been
                    // reloaded.
                    await(refreshMembership())
                }
                )
            }
            // Releases the busy lock, logs every diagnostic field the fail payload carries, and
            // shows a toast. Missing fields fall back: the message to a generic retry text, the
            // code to 0, productId to activePaymentProductId, and the rest to empty strings.
            val handlePaymentFail = fun(error: UTSJSONObject) {
                isPaying.value = false
                var message = error.getString("errMsg") ?: "支付未完成，请稍后重试"
                val code = error.getNumber("errCode") ?: 0
                val subject = error.getString("errSubject") ?: ""
                val productId = error.getString("productId") ?: activePaymentProductId.value
                val runtimeBundleId = error.getString("runtimeBundleId") ?: ""
                val causeMessage = error.getString("causeMessage") ?: ""
                val nestedCauseMessage = error.getString("nestedCauseMessage") ?: ""
                // The log line names the provider from isApplePayment plus plan, product, bundle,
                // code, subject and both causes, so one line holds everything needed to trace a
                // failed purchase.
                console.error("[membership] payment failed provider=" + (if (isApplePayment.value) "appleiap" else "alipay") + " plan=" + selectedPlanId.value + " product=" + productId + " bundle=" + runtimeBundleId + " code=" + code.toString(10) + " subject=" + subject + " message=" + message + " cause=" + causeMessage + " nestedCause=" + nestedCauseMessage)
                // On Apple, code 700605 replaces the message with one naming the product id Apple
                // could not find; the same code on Alipay keeps the original message.
                if (isApplePayment.value && numberEquals(code, 700605)) {
                    message = "Apple 未找到商品 " + productId + "，请检查 App Store Connect 商品配置"
                }
                // A zero code, including the default when errCode is absent, shows the message
                // alone; any other code is appended in decimal. Example: errMsg x with errCode 2
                // gives x（错误码 2）.
                val toastTitle = if (!numberEquals(code, 0)) message + "（错误码 " + code.toString(10) + "）" else message
                showToast(ShowToastOptions(title = toastTitle, icon = "none"))
            }
            // Cancel only releases the lock and shows a toast; the payload is not read and no
            // membership refresh runs.
            val handlePaymentCancel = fun(error: UTSJSONObject) {
                isPaying.value = false
                showToast(ShowToastOptions(title = "已取消支付", icon = "none"))
            }
            // Bound to the pay button, whose tap fires even while payDisabled is true, so the
            // checks inside the top-level payNow decide what actually happens.
            val payNow = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // The top-level payNow creates the business order first and then hands it to uni-pay.
                    // The guards run in a fixed order: busy, lifetime VIP, managed subscription,
                    // no plans, missing Apple price, agreement. Only after all of them pass is the
                    // confirmation dialog shown.
                    // isPaying is set before createOrder and is not cleared when createOrder
                    // returns normally. It is cleared by the uni-pay success, paid, fail or cancel
                    // handlers, or by the catch in the top-level payNow. Until one of those runs, plan selection,
                    // restore and further taps stay locked.
                    // The product id is recorded for Apple only, and is empty for Alipay.
                    // handlePaymentFail falls back to this value when the fail event carries no
                    // productId of its own.
                    // Tapping opens Apple subscription management instead of buying the same
                    // product again.
                    uni.UNI19BCB29.payNow(isPaying, isRestoring, membership, isManagedAutoRenew, fun() {
                        // Callback for the managed-subscription case: it opens subscription
                        // management and tells the user why no purchase is started.
                        openSubscriptionManagement()
                        showToast(ShowToastOptions(title = "当前订阅由 Apple 管理，可在 Apple 订阅管理中取消自动续费", icon = "none"))
                    }, selectedPlan, isApplePayment, agreed, confirmPlanSwitch, activePaymentProductId, selectedPlanId, uniPayRef, messageFromError)
                }
                )
            }
            // Bound only to the restore button, which is drawn only on Apple; the top-level
            // restorePurchases receives both busy flags plus refreshMembership and
            // messageFromError.
            val restorePurchases = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    uni.UNI19BCB29.restorePurchases(isPaying, isRestoring, refreshMembership, messageFromError)
                }
                )
            }
            // Render function run again whenever a ref read inside it changes; each ref is read
            // through unref.
            return fun(): Any? {
                // uni-pay is mounted first and bound to uniPayRef; its success, paid, fail and
                // cancel events go to the handlers above, which release isPaying.
                return _cE("view", _uM("class" to "page-shell"), _uA(
                    _cV(resolveEasyComponent("uni-pay", GenUniModulesUniPayXComponentsUniPayUniPayClass), _uM("ref_key" to "uniPayRef", "ref" to uniPayRef, "debug" to false, "to-success-page" to false, "onSuccess" to onPaymentSuccess, "onPaid" to onPaymentPaid, "onFail" to handlePaymentFail, "onCancel" to handlePaymentCancel), null, 512),
                    _cV(unref(GenComponentsAppTopBarClass), _uM("title" to "开通VIP会员", "showBack" to true)),
                    _cE("scroll-view", _uM("class" to "content-scroll", "direction" to "vertical", "show-scrollbar" to "false"), _uA(
                        _cE("view", _uM("class" to "membership-content"), _uA(
                            _cE("view", _uM("class" to "hero-card"), _uA(
                                _cE("image", _uM("class" to "hero-badge-image", "src" to "/static/sides/vip/vip-badge.png", "mode" to "aspectFit")),
                                _cE("view", _uM("class" to "hero-title-row"), _uA(
                                    _cE("image", _uM("class" to "hero-laurel", "src" to "/static/sides/vip/vip-laurel-left.png", "mode" to "aspectFit")),
                                    _cE("text", _uM("class" to "hero-title"), _uA(
                                        "开通",
                                        _cE("text", _uM("class" to "hero-title-accent"), "VIP会员")
                                    )),
                                    _cE("image", _uM("class" to "hero-laurel", "src" to "/static/sides/vip/vip-laurel-right.png", "mode" to "aspectFit"))
                                )),
                                _cE("text", _uM("class" to "hero-copy"), "解锁 AI 定制任务、AI 回复与更多会员能力"),
                                if (unref(membershipNotice).length > 0) {
                                    // The summary pill is drawn only while membershipNotice is
                                    // non-empty, so non-VIP users see no line here.
                                    _cE("text", _uM("key" to 0, "class" to "membership-summary"), _tD(unref(membershipNotice)), 1)
                                }
                                else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "benefit-card"), _uA(
                                _cE("view", _uM("class" to "benefit-table-head"), _uA(
                                    _cE("view", _uM("class" to "benefit-cell benefit-head-cell benefit-cell-title"), _uA(
                                        _cE("text", _uM("class" to "benefit-head-text"), "权益")
                                    )),
                                    _cE("view", _uM("class" to "benefit-cell benefit-head-cell benefit-cell-normal"), _uA(
                                        _cE("text", _uM("class" to "benefit-head-text"), "非会员")
                                    )),
                                    _cE("view", _uM("class" to "benefit-cell benefit-head-cell benefit-cell-vip"), _uA(
                                        _cE("text", _uM("class" to "benefit-head-vip-text"), "会员")
                                    ))
                                )),
                                _cE(Fragment, null, RenderHelpers.renderList(benefits, fun(item, __key, __index, _cached): Any {
                                    // One row per benefit, keyed by title, with the title,
                                    // non-member and member cells whose widths are set in the
                                    // styles.
                                    return _cE("view", _uM("key" to item.title, "class" to "benefit-table-row"), _uA(
                                        _cE("view", _uM("class" to "benefit-cell benefit-cell-title"), _uA(
                                            _cE("text", _uM("class" to "benefit-title-text"), _tD(item.title), 1)
                                        )),
                                        _cE("view", _uM("class" to "benefit-cell benefit-cell-normal"), _uA(
                                            _cE("text", _uM("class" to "benefit-normal-text"), _tD(item.normal), 1)
                                        )),
                                        _cE("view", _uM("class" to "benefit-cell benefit-cell-vip"), _uA(
                                            _cE("text", _uM("class" to "benefit-vip-text"), _tD(item.vip), 1)
                                        ))
                                    ))
                                }
), 64),
                                _cE("text", _uM("class" to "benefit-footnote"), "会员规则会随产品持续迭代，当前以支线数、AI 定制和模板能力为核心。")
                            )),
                            _cE("text", _uM("class" to "section-heading"), "选择会员套餐"),
                            _cE("view", _uM("class" to "plan-list"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(plans), fun(plan, __key, __index, _cached): Any {
                                    // Each plan card is keyed by id and a tap goes through
                                    // selectPlan, so taps are ignored while a payment or restore
                                    // is busy. Selection styling compares each id to
                                    // selectedPlanId, not to selectedPlan.
                                    return _cE("view", _uM("key" to plan.id, "class" to _nC(if (plan.id == unref(selectedPlanId)) "plan-card plan-card-selected" else "plan-card"), "onClick" to fun(){
                                        selectPlan(plan.id)
                                    }
), _uA(
                                        if (plan.id == "lifetime") {
                                            // Only the lifetime card carries the recommend badge.
                                            _cE("view", _uM("key" to 0, "class" to "recommend-pill"), _uA(
                                                _cE("text", _uM("class" to "recommend-text"), "推荐")
                                            ))
                                        }
                                        else {
                                            _cC("v-if", true)
                                        },
                                        _cE("text", _uM("class" to _nC(if (plan.id == unref(selectedPlanId)) "plan-name plan-text-selected" else "plan-name")), _tD(plan.name), 3),
                                        if (isTrue(plan.id == unref(membership).type && unref(membership).isVip)) {
                                            _cE("text", _uM("key" to 1, "class" to "current-plan-text"), "当前套餐")
                                        }
                                        else {
                                            _cC("v-if", true)
                                        },
                                        if (isTrue(unref(isApplePayment) && plan.id != "lifetime")) {
                                            _cE("text", _uM("key" to 2, "class" to "plan-renew-hint"), "自动续费")
                                        }
                                        else if (plan.id != "lifetime") {
                                            _cE("text", _uM("key" to 3, "class" to "plan-renew-hint"), "一次购买")
                                        }
                                        else {
                                            _cE("text", _uM("key" to 4, "class" to "plan-renew-hint"), "永久有效")
                                        }
                                        ,
                                        _cE("text", _uM("class" to _nC(if (plan.id == unref(selectedPlanId)) "plan-price plan-text-selected" else "plan-price")), _tD(plan.priceText), 3),
                                        _cE("text", _uM("class" to "plan-cycle"), _tD(plan.cycleText), 1),
                                        _cE("view", _uM("class" to _nC(if (plan.id == unref(selectedPlanId)) "select-dot select-dot-selected" else "select-dot")
), _uA(
                                            if (plan.id == unref(selectedPlanId)) {
                                                _cE("view", _uM("key" to 0, "class" to "select-dot-inner"), _uA(
                                                    _cE("text", _uM("class" to "select-dot-mark"), "✓")
                                                ))
                                            }
                                            else {
                                                _cC("v-if", true)
                                            }
                                        ), 2)
                                    ), 10, _uA(
                                        "onClick"
                                    ))
                                }
), 128)
                            )),
                            _cE("view", _uM("class" to "purchase-tip"), _uA(
                                _cE("image", _uM("class" to "purchase-tip-icon", "src" to "/static/sides/vip/vip-gift.png", "mode" to "aspectFit")),
                                _cE("view", _uM("class" to "purchase-tip-copy"), _uA(
                                    _cE("text", _uM("class" to "purchase-tip-title"), "购买后立即享受会员全部权益"),
                                    _cE("text", _uM("class" to "purchase-tip-text"), "会员权益与当前账号绑定，支付成功后立即生效。"),
                                    if (isTrue(unref(isApplePayment))) {
                                        // The refund wording names the active provider.
                                        _cE("text", _uM("key" to 0, "class" to "purchase-tip-text"), "退款与撤销按照 Apple 和会员服务协议处理。")
                                    }
                                    else {
                                        _cE("text", _uM("key" to 1, "class" to "purchase-tip-text"), "退款与撤销按照支付宝和会员服务协议处理。")
                                    }
                                    
                                ))
                            )),
                            if (isTrue(unref(isApplePayment) && unref(selectedPlanId) != "lifetime")) {
                                _cE("view", _uM("key" to 0, "class" to "subscription-note"), _uA(
                                    _cE("text", _uM("class" to "subscription-note-title"), "自动续期说明"),
                                    _cE("text", _uM("class" to "subscription-note-text"), "确认购买后将通过 Apple ID 账户扣款。订阅会在当前周期结束前 24 小时内自动续费，除非你至少提前 24 小时关闭自动续订。购买后可在 Apple ID 的“订阅”中管理或取消。")
                                ))
                            }
                            else if (isTrue(unref(isApplePayment))) {
                                _cE("view", _uM("key" to 1, "class" to "subscription-note"), _uA(
                                    _cE("text", _uM("class" to "subscription-note-title"), "终身卡说明"),
                                    _cE("text", _uM("class" to "subscription-note-text"), "终身卡为一次性购买的非消耗型商品，不会自动续费。购买成功后会员权益与当前小满支线账号绑定，可通过“恢复购买”找回。")
                                ))
                            }
                            else {
                                _cE("view", _uM("key" to 2, "class" to "subscription-note"), _uA(
                                    _cE("text", _uM("class" to "subscription-note-title"), "支付宝购买说明"),
                                    if (unref(selectedPlanId) != "lifetime") {
                                        _cE("text", _uM("key" to 0, "class" to "subscription-note-text"), "月卡和年卡均为一次性购买，不会自动续费。当前会员仍有效时，新购买的有效期将在当前到期时间后顺延。")
                                    }
                                    else {
                                        _cE("text", _uM("key" to 1, "class" to "subscription-note-text"), "终身卡为一次性购买，支付成功后永久有效，不会自动续费。")
                                    }
                                    
                                ))
                            }
                            ,
                            _cE("view", _uM("class" to "agreement-row", "onClick" to toggleAgreement), _uA(
                                _cE("view", _uM("class" to _nC(if (unref(agreed)) "agreement-check agreement-check-selected" else "agreement-check")), _uA(
                                    if (isTrue(unref(agreed))) {
                                        // The check mark appears only while agreed is true.
                                        // Tapping anywhere in the row toggles agreement, while the
                                        // three document links use the stop modifier so opening a
                                        // legal page does not also flip the checkbox.
                                        _cE("text", _uM("key" to 0, "class" to "agreement-mark"), "✓")
                                    }
                                    else {
                                        _cC("v-if", true)
                                    }
                                ), 2),
                                _cE("text", _uM("class" to "agreement-copy"), "我已阅读并同意"),
                                _cE("text", _uM("class" to "agreement-link", "onClick" to withModifiers(openTerms, _uA(
                                    "stop"
                                ))), "《服务协议》"),
                                _cE("text", _uM("class" to "agreement-link", "onClick" to withModifiers(openPrivacy, _uA(
                                    "stop"
                                ))), "《隐私政策》"),
                                _cE("text", _uM("class" to "agreement-link", "onClick" to withModifiers(openMembershipRule, _uA(
                                    "stop"
                                ))), "《会员服务协议》")
                            )),
                            _cE("view", _uM("class" to _nC(if (unref(payDisabled)) "pay-button pay-button-disabled" else "pay-button"), "onClick" to payNow), _uA(
                                _cE("text", _uM("class" to "pay-button-text"), _tD(unref(payStatusText)), 1)
                            ), 2),
                            if (isTrue(unref(isApplePayment))) {
                                // The pay button above changes only its class from payDisabled and
                                // its label from payStatusText. The restore button exists only on
                                // Apple and its label switches while isRestoring is true; the
                                // orders button is always drawn.
                                _cE("view", _uM("key" to 3, "class" to "restore-button", "onClick" to restorePurchases), _uA(
                                    _cE("text", _uM("class" to "restore-button-text"), _tD(if (unref(isRestoring)) {
                                        "正在恢复购买…"
                                    } else {
                                        "恢复购买"
                                    }), 1)
                                ))
                            }
                            else {
                                _cC("v-if", true)
                            }
                            ,
                            _cE("view", _uM("class" to "orders-button", "onClick" to openOrders), _uA(
                                _cE("text", _uM("class" to "orders-button-text"), "查看购买记录")
                            ))
                        ))
                    ))
                ))
            }
            
        }
        /**
         * Built once on first access from styles0; styles0 is a getter that builds a new map on
         * each read, so this lazy value keeps the page from rebuilding it.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Static class map: plan-card uses flexGrow 1 with flexBasis 0%, so the cards share the
         * row width equally; the benefit cell widths of 29%, 31% and 40% add up to the full row;
         * select-dot uses marginTop auto to sit at the bottom of each card; recommend-pill is
         * absolutely placed in the top-right corner of the relatively positioned card.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "membership-content" to _pS(_uM("paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 30, "paddingLeft" to 16)),
                    "hero-card" to _pS(_uM("alignItems" to "center", "paddingTop" to 9, "paddingRight" to 8, "paddingBottom" to 17, "paddingLeft" to 8, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopColor" to "#E8D8CF", "borderRightColor" to "#E8D8CF", "borderBottomColor" to "#E8D8CF", "borderLeftColor" to "#E8D8CF", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "#FFFDFC")),
                    "hero-badge-image" to _pS(_uM("width" to 118, "height" to 110)),
                    "hero-title-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "width" to "100%", "marginTop" to 3)),
                    "hero-laurel" to _pS(_uM("width" to 42, "height" to 54)),
                    "hero-title" to _pS(_uM("color" to "#302925", "fontSize" to 21, "fontWeight" to 700)),
                    "hero-title-accent" to _pS(_uM("color" to "#E07F73")),
                    "hero-copy" to _pS(_uM("marginTop" to 8, "color" to "#8D7D74", "fontSize" to 11, "textAlign" to "center")),
                    "membership-summary" to _pS(_uM("marginTop" to 10, "paddingTop" to 6, "paddingRight" to 10, "paddingBottom" to 6, "paddingLeft" to 10, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "color" to "#BE6F65", "backgroundColor" to "#FCEAE6", "fontSize" to 10)),
                    "benefit-card" to _pS(_uM("marginTop" to 12, "overflow" to "hidden", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopColor" to "#E8DDD6", "borderRightColor" to "#E8DDD6", "borderBottomColor" to "#E8DDD6", "borderLeftColor" to "#E8DDD6", "borderTopLeftRadius" to 17, "borderTopRightRadius" to 17, "borderBottomRightRadius" to 17, "borderBottomLeftRadius" to 17, "backgroundColor" to "#FFFDFC")),
                    "benefit-table-head" to _pS(_uM("flexDirection" to "row", "backgroundColor" to "#FFF7F2")),
                    "benefit-table-row" to _pS(_uM("flexDirection" to "row", "borderTopWidth" to 1, "borderTopColor" to "#F1E7E1")),
                    "benefit-cell" to _pS(_uM("minHeight" to 53, "paddingTop" to 9, "paddingRight" to 7, "paddingBottom" to 9, "paddingLeft" to 7, "alignItems" to "center", "justifyContent" to "center", "borderRightWidth" to 1, "borderRightColor" to "#F1E7E1")),
                    "benefit-cell-title" to _pS(_uM("width" to "29%", "alignItems" to "flex-start", "justifyContent" to "center", "paddingLeft" to 12)),
                    "benefit-cell-normal" to _pS(_uM("width" to "31%")),
                    "benefit-cell-vip" to _pS(_uM("width" to "40%", "borderRightWidth" to 0)),
                    "benefit-head-text" to _pS(_uM("color" to "#665850", "fontSize" to 12, "fontWeight" to 700)),
                    "benefit-head-vip-text" to _pS(_uM("color" to "#D77268", "fontSize" to 12, "fontWeight" to 700)),
                    "benefit-head-cell" to _pS(_uM("minHeight" to 43)),
                    "benefit-title-text" to _pS(_uM("color" to "#433934", "fontSize" to 11, "fontWeight" to 700)),
                    "benefit-normal-text" to _pS(_uM("color" to "#8C8290", "fontSize" to 10, "textAlign" to "center")),
                    "benefit-vip-text" to _pS(_uM("color" to "#E07F73", "fontSize" to 10, "fontWeight" to 700, "textAlign" to "center")),
                    "benefit-footnote" to _pS(_uM("paddingTop" to 11, "paddingRight" to 14, "paddingBottom" to 12, "paddingLeft" to 14, "color" to "#816C60", "backgroundColor" to "#FFF8F3", "fontSize" to 10, "lineHeight" to "15px")),
                    "section-heading" to _pS(_uM("marginTop" to 17, "color" to "#302925", "fontSize" to 18, "fontWeight" to 700)),
                    "plan-list" to _pS(_uM("flexDirection" to "row", "marginTop" to 10)),
                    "plan-card" to _pS(_uM("position" to "relative", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "minWidth" to 0, "minHeight" to 174, "marginRight" to 8, "paddingTop" to 22, "paddingRight" to 6, "paddingBottom" to 13, "paddingLeft" to 6, "alignItems" to "center", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopColor" to "#E8DDD6", "borderRightColor" to "#E8DDD6", "borderBottomColor" to "#E8DDD6", "borderLeftColor" to "#E8DDD6", "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "backgroundColor" to "#FFFDFC")),
                    "plan-card-selected" to _pS(_uM("borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopColor" to "#E07F73", "borderRightColor" to "#E07F73", "borderBottomColor" to "#E07F73", "borderLeftColor" to "#E07F73", "backgroundColor" to "#FFF8F6")),
                    "recommend-pill" to _pS(_uM("position" to "absolute", "top" to 0, "right" to 0, "paddingTop" to 5, "paddingRight" to 8, "paddingBottom" to 5, "paddingLeft" to 10, "borderTopLeftRadius" to 0, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 11, "backgroundColor" to "#E7867A")),
                    "recommend-text" to _pS(_uM("color" to "#FFFFFF", "fontSize" to 9, "fontWeight" to 700)),
                    "plan-name" to _pS(_uM("color" to "#4B403B", "fontSize" to 15, "fontWeight" to 700, "textAlign" to "center")),
                    "current-plan-text" to _pS(_uM("marginTop" to 5, "color" to "#9B766D", "fontSize" to 9)),
                    "plan-text-selected" to _pS(_uM("color" to "#D77268")),
                    "plan-renew-hint" to _pS(_uM("marginTop" to 8, "paddingTop" to 4, "paddingRight" to 7, "paddingBottom" to 4, "paddingLeft" to 7, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "color" to "#D77268", "backgroundColor" to "#FCEAE6", "fontSize" to 9, "textAlign" to "center")),
                    "plan-price" to _pS(_uM("marginTop" to 13, "color" to "#3B322D", "fontSize" to 18, "fontWeight" to 700, "textAlign" to "center")),
                    "plan-cycle" to _pS(_uM("marginTop" to 7, "color" to "#998980", "fontSize" to 9, "textAlign" to "center")),
                    "select-dot" to _pS(_uM("width" to 20, "height" to 20, "marginTop" to "auto", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopColor" to "#C9B8AE", "borderRightColor" to "#C9B8AE", "borderBottomColor" to "#C9B8AE", "borderLeftColor" to "#C9B8AE", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10)),
                    "select-dot-selected" to _pS(_uM("borderTopColor" to "#7360EF", "borderRightColor" to "#7360EF", "borderBottomColor" to "#7360EF", "borderLeftColor" to "#7360EF", "backgroundColor" to "#7360EF")),
                    "select-dot-inner" to _pS(_uM("alignItems" to "center", "justifyContent" to "center", "width" to "100%", "height" to "100%")),
                    "select-dot-mark" to _pS(_uM("color" to "#FFFFFF", "fontSize" to 12, "fontWeight" to 700)),
                    "purchase-tip" to _pS(_uM("marginTop" to 14, "paddingTop" to 16, "paddingRight" to 14, "paddingBottom" to 16, "paddingLeft" to 14, "flexDirection" to "row", "alignItems" to "center", "borderTopLeftRadius" to 17, "borderTopRightRadius" to 17, "borderBottomRightRadius" to 17, "borderBottomLeftRadius" to 17, "backgroundColor" to "#FFFDFC")),
                    "purchase-tip-icon" to _pS(_uM("width" to 55, "height" to 55, "marginRight" to 11)),
                    "purchase-tip-copy" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "purchase-tip-title" to _pS(_uM("color" to "#3B322D", "fontSize" to 14, "fontWeight" to 700)),
                    "purchase-tip-text" to _pS(_uM("marginTop" to 4, "color" to "#8D7D74", "fontSize" to 10, "lineHeight" to "15px")),
                    "subscription-note" to _pS(_uM("marginTop" to 12, "paddingTop" to 13, "paddingRight" to 14, "paddingBottom" to 13, "paddingLeft" to 14, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "backgroundColor" to "#F5EDE8")),
                    "subscription-note-title" to _pS(_uM("color" to "#665850", "fontSize" to 11, "fontWeight" to 700)),
                    "subscription-note-text" to _pS(_uM("marginTop" to 6, "color" to "#8D7D74", "fontSize" to 9, "lineHeight" to "15px")),
                    "agreement-row" to _pS(_uM("marginTop" to 17, "minHeight" to 38, "flexDirection" to "row", "alignItems" to "flex-start", "flexWrap" to "wrap")),
                    "agreement-check" to _pS(_uM("width" to 17, "height" to 17, "marginRight" to 6, "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopColor" to "#BDAAA0", "borderRightColor" to "#BDAAA0", "borderBottomColor" to "#BDAAA0", "borderLeftColor" to "#BDAAA0", "borderTopLeftRadius" to 9, "borderTopRightRadius" to 9, "borderBottomRightRadius" to 9, "borderBottomLeftRadius" to 9, "backgroundColor" to "#FFFFFF")),
                    "agreement-check-selected" to _pS(_uM("borderTopColor" to "#E7867A", "borderRightColor" to "#E7867A", "borderBottomColor" to "#E7867A", "borderLeftColor" to "#E7867A", "backgroundColor" to "#E7867A")),
                    "agreement-mark" to _pS(_uM("color" to "#FFFFFF", "fontSize" to 10, "fontWeight" to 700)),
                    "agreement-copy" to _pS(_uM("color" to "#8F8077", "fontSize" to 9, "lineHeight" to "17px")),
                    "agreement-link" to _pS(_uM("color" to "#CE786E", "fontSize" to 9, "lineHeight" to "17px")),
                    "pay-button" to _pS(_uM("height" to 46, "marginTop" to 8, "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 23, "borderTopRightRadius" to 23, "borderBottomRightRadius" to 23, "borderBottomLeftRadius" to 23, "backgroundColor" to "#E7867A")),
                    "pay-button-disabled" to _pS(_uM("backgroundColor" to "#CFBEB6")),
                    "pay-button-text" to _pS(_uM("color" to "#FFFFFF", "fontSize" to 15, "fontWeight" to 700)),
                    "restore-button" to _pS(_uM("height" to 40, "marginTop" to 5, "alignItems" to "center", "justifyContent" to "center")),
                    "restore-button-text" to _pS(_uM("color" to "#C9756C", "fontSize" to 12)),
                    "orders-button" to _pS(_uM("height" to 34, "alignItems" to "center", "justifyContent" to "center")),
                    "orders-button-text" to _pS(_uM("color" to "#8D7D74", "fontSize" to 11))
                )
            }
        /**
         * Component options: attributes are inherited, inject, emits and components are empty
         * maps, and props is built from an empty map, so the page declares no props and no events.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
