// Stand-in for the uni-pay-x plug-in's pages the app's routes name (success, ad-interactive-webview,
// pay-desk). Nothing in the app opens them and no payment completes here, so each is a plain page.
package uni.UNI19BCB29

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uts._uM

private val plainPage = fun(): Any? = _cE("view", _uM("class" to "page-shell"))

open class GenUniModulesUniPayXPagesSuccessSuccess(__ins: ComponentInternalInstance, __renderer: String?) : Page(__ins, __renderer) {
    companion object : UniPayXStatics() {
        var setup = fun(__props: GenUniModulesUniPayXPagesSuccessSuccess): Any? = plainPage
    }
}

open class GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview(__ins: ComponentInternalInstance, __renderer: String?) : Page(__ins, __renderer) {
    companion object : UniPayXStatics() {
        var setup = fun(__props: GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview): Any? = plainPage
    }
}

open class GenUniModulesUniPayXPagesPayDeskPayDesk(__ins: ComponentInternalInstance, __renderer: String?) : Page(__ins, __renderer) {
    companion object : UniPayXStatics() {
        var setup = fun(__props: GenUniModulesUniPayXPagesPayDeskPayDesk): Any? = plainPage
    }
}
