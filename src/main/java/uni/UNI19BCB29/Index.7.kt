package uni.UNI19BCB29

import io.dcloud.uniapp.framework.UniPageMeta
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.getUniApp
import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.enableStyleIsolation
import io.dcloud.uts.Map
import io.dcloud.uts._uM

/**
 * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
 * definePageRoutes reads every one of them, so all must be set before main runs.
 */
private lateinit var GenPagesIndexIndexClass: CreateVueComponent
private lateinit var GenPagesLibraryIndexClass: CreateVueComponent
private lateinit var GenPagesTraceIndexClass: CreateVueComponent
private lateinit var GenPagesDaytraceIndexClass: CreateVueComponent
private lateinit var GenPagesSharePosterIndexClass: CreateVueComponent
private lateinit var GenPagesMeIndexClass: CreateVueComponent
private lateinit var GenPagesMembershipIndexClass: CreateVueComponent
private lateinit var GenPagesMembershipOrdersIndexClass: CreateVueComponent
private lateinit var GenPagesAuthLoginClass: CreateVueComponent
private lateinit var GenPagesCopyDetailIndexClass: CreateVueComponent
private lateinit var GenPagesRoleIndexClass: CreateVueComponent
private lateinit var GenPagesFeedbackIndexClass: CreateVueComponent
private lateinit var GenPagesProfileIndexClass: CreateVueComponent
private lateinit var GenPagesProfileEditClass: CreateVueComponent
private lateinit var GenPagesLogoutIndexClass: CreateVueComponent
private lateinit var GenPagesLegalIndexClass: CreateVueComponent
private lateinit var GenUniModulesUniPayXPagesSuccessSuccessClass: CreateVueComponent
private lateinit var GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebviewClass: CreateVueComponent
private lateinit var GenUniModulesUniPayXPagesPayDeskPayDeskClass: CreateVueComponent

/**
 * The order matters. Routes and config are registered before mount, so the entry page can be
 * resolved against the pushed routes and a config already marked ready.
 */
fun main(app: UniNativeApp) {
    enableStyleIsolation()
    definePageRoutes()
    defineAppConfig()
    (createApp()["app"] as VueApp).mount(app, GenUniApp())
}

/**
 * Each UniPageRoute pairs a path with the component read from its lateinit variable and a map of
 * page style options.
 */
fun definePageRoutes() {
    // Only this route passes true to UniPageMeta, and it is the route that entryPagePath names. If
    // the entry page changes, both must change together.
    __uniRoutes.push(UniPageRoute("pages/index/index", GenPagesIndexIndexClass, UniPageMeta(true), _uM("navigationBarTitleText" to "\u5c0f\u6ee1\u652f\u7ebf", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/library/index", GenPagesLibraryIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u6a21\u677f", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/trace/index", GenPagesTraceIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u652f\u7ebf", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/daytrace/index", GenPagesDaytraceIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u65e5\u8ff9", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/share-poster/index", GenPagesSharePosterIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u5206\u4eab\u6d77\u62a5", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/me/index", GenPagesMeIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u6211\u7684", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/membership/index", GenPagesMembershipIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u5c0f\u6ee1\u4f1a\u5458", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/membership-orders/index", GenPagesMembershipOrdersIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u8d2d\u4e70\u8bb0\u5f55", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/auth/login", GenPagesAuthLoginClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u767b\u5f55", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/copy-detail/index", GenPagesCopyDetailIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u652f\u7ebf\u8be6\u60c5", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/role/index", GenPagesRoleIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u6211\u7684\u8bbe\u5b9a", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/feedback/index", GenPagesFeedbackIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u53cd\u9988", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/profile/index", GenPagesProfileIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u7528\u6237\u8d44\u6599", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/profile/edit", GenPagesProfileEditClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u4fee\u6539\u8d44\u6599", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/logout/index", GenPagesLogoutIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u9000\u51fa\u767b\u5f55", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/legal/index", GenPagesLegalIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u534f\u8bae", "navigationStyle" to "custom")))
    // The three uni-pay-x routes omit "navigationStyle", unlike the pages above, so they keep the
    // default navigation bar.
    __uniRoutes.push(UniPageRoute("uni_modules/uni-pay-x/pages/success/success", GenUniModulesUniPayXPagesSuccessSuccessClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u652f\u4ed8\u6210\u529f")))
    __uniRoutes.push(UniPageRoute("uni_modules/uni-pay-x/pages/ad-interactive-webview/ad-interactive-webview", GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebviewClass, UniPageMeta(false), _uM("navigationBarTitleText" to "")))
    __uniRoutes.push(UniPageRoute("uni_modules/uni-pay-x/pages/pay-desk/pay-desk", GenUniModulesUniPayXPagesPayDeskPayDeskClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u6536\u94f6\u53f0")))
}

/**
 * This is not assigned in this file. Reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
lateinit var __uniLaunchPage: Map<String, Any?>

fun defineAppConfig() {
    // This path has a leading slash, but the route paths pushed in definePageRoutes do not.
    __uniConfig.entryPagePath = "/pages/index/index"
    __uniConfig.globalStyle = _uM()
    // No tab bar is configured
    __uniConfig.getTabBarConfig = fun(): Map<String, Any>? {
        return null
    }
    // The getter returns null, so tabBar is null too.
    __uniConfig.tabBar = __uniConfig.getTabBarConfig()
    __uniConfig.conditionUrl = ""
    __uniConfig.uniIdRouter = Map()
    // The light and dark maps carry the same keys, so switching theme changes values without
    // dropping any entry.
    __uniConfig.themeConfig = _uM(
        "light" to _uM("navigationBarTextStyle" to "white", "navigationBarBackgroundColor" to "#007AFF", "backgroundColorContent" to "#efeff4", "tabBarPagebackgroundColorContent" to "#efeff4", "backgroundColor" to "#efeff4", "backgroundTextStyle" to "dark", "tabBarColor" to "#7A7E83", "tabBarSelectedColor" to "#007AFF", "tabBarBorderStyle" to "black", "tabBarBackgroundColor" to "#F8F8F8", "tabBarComponentIconPath" to "static/component.png", "tabBarComponentSelectedIconPath" to "static/componentHL.png", "tabBarAPIIconPath" to "static/api.png", "tabBarAPISelectedIconPath" to "static/apiHL.png", "tabBarCSSIconPath" to "static/css.png", "tabBarCSSSelectedIconPath" to "static/cssHL.png", "tabBarTemplateIconPath" to "static/template.png", "tabBarTemplateSelectedIconPath" to "static/templateHL.png", "tabBarUniUIIconPath" to "static/extui.png", "tabBarUniUISelectedIconPath" to "static/extuiHL.png"),
        "dark" to _uM("navigationBarTextStyle" to "white", "navigationBarBackgroundColor" to "#1F1F1F", "backgroundColor" to "#1F1F1F", "backgroundColorContent" to "#646464", "tabBarPagebackgroundColorContent" to "#1F1F1F", "backgroundTextStyle" to "light", "tabBarColor" to "#cacaca", "tabBarSelectedColor" to "#007AFF", "tabBarBorderStyle" to "white", "tabBarBackgroundColor" to "#1F1F1F", "tabBarComponentIconPath" to "static/component.png", "tabBarComponentSelectedIconPath" to "static/componentHL.png", "tabBarAPIIconPath" to "static/api.png", "tabBarAPISelectedIconPath" to "static/apiHL.png", "tabBarCSSIconPath" to "static/css.png", "tabBarCSSSelectedIconPath" to "static/cssHL.png", "tabBarTemplateIconPath" to "static/template.png", "tabBarTemplateSelectedIconPath" to "static/templateHL.png", "tabBarUniUIIconPath" to "static/extui.png", "tabBarUniUISelectedIconPath" to "static/extuiHL.png")
    )
    // This is set last, after every other config field has been filled in.
    __uniConfig.ready = true
}

fun getApp(): GenUniApp {
    // The cast throws ClassCastException if the running app instance is not a GenUniApp.
    return getUniApp() as GenUniApp
}
