// PLACEHOLDER for the uni-pay-x stand-in (issue 11): replaced as a whole.
package uni.UNI19BCB29

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSError
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesUniPayXComponentsUniPayUniPay : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open fun createOrder(options: UTSJSONObject): UTSPromise<Any?> = UTSPromise({ _, reject -> reject(UTSError("placeholder")) })
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any>>> = _uM()
        var setup = fun(__props: GenUniModulesUniPayXComponentsUniPayUniPay, context: SetupContext): Any? = fun(): Any? = _cE("view")
    }
}
open class GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any>>> = _uM()
        var setup = fun(__props: GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup, context: SetupContext): Any? = fun(): Any? = _cE("view")
    }
}
open class GenUniModulesUniPayXPagesSuccessSuccess : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any>>> = _uM()
        var setup = fun(__props: GenUniModulesUniPayXPagesSuccessSuccess): Any? = fun(): Any? = _cE("view")
    }
}
open class GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any>>> = _uM()
        var setup = fun(__props: GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview): Any? = fun(): Any? = _cE("view")
    }
}
open class GenUniModulesUniPayXPagesPayDeskPayDesk : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any>>> = _uM()
        var setup = fun(__props: GenUniModulesUniPayXPagesPayDeskPayDesk): Any? = fun(): Any? = _cE("view")
    }
}
