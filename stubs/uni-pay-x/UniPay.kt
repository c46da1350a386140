// Stand-in for the uni-pay-x plug-in's uni-pay component and the popup it shows: createOrder hands the
// order to the uni-pay-co cloud object, which has no payment provider here, so a started payment
// always ends in the fail event (never success or paid).
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.unicloud.uniCloud
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniCloudClient.UniCloudImportObjectOptions

/** The statics the runtime reads from a uni-pay-x component or page class. */
abstract class UniPayXStatics {
    var inheritAttrs = true
    var inject: Map<String, Map<String, Any?>> = _uM()
    var props: Map<String, Map<String, Any?>> = _nP(_uM())
    var propsNeedCastKeys: UTSArray<String> = _uA()
    var emits: Map<String, Any?> = _uM()
    var components: Map<String, CreateVueComponent> = _uM()
    val styles: Map<String, Map<String, Map<String, Any>>> = _uM()
}

open class GenUniModulesUniPayXComponentsUniPayUniPay(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    /** True while createOrder waits for uni-pay-co; the popup shows meanwhile. */
    internal val waiting = ref(false)

    /**
     * Pays an order ({provider, total_fee, order_no, description, type, custom, apple_virtual}) through
     * uni-pay-co. Rejects when uni-pay-co cannot be reached; otherwise its answer ({errCode, errMsg})
     * is emitted as fail and resolved.
     */
    open fun createOrder(options: UTSJSONObject): UTSPromise<UTSJSONObject> = wrapUTSPromise {
        waiting.value = true
        try {
            val reply = await(uniCloud.importObject("uni-pay-co", UniCloudImportObjectOptions(customUI = true), GenCloudObjUniPayCo::class.java).createOrder(options))
            if (`$props`["debug"] == true) console.log("[uni-pay] createOrder", options, reply)
            `$emit`("fail", reply)
            reply
        } finally {
            waiting.value = false
        }
    }

    companion object : UniPayXStatics() {
        init {
            props = _nP(_uM("debug" to _uM("type" to "Boolean", "default" to false), "toSuccessPage" to _uM("type" to "Boolean", "default" to false)))
            emits = _uM("success" to null, "paid" to null, "fail" to null, "cancel" to null)
            components = _uM("uni-pay-popup" to GenUniModulesUniPayXComponentsUniPayPopupUniPayPopupClass)
        }
        var setup = fun(__props: GenUniModulesUniPayXComponentsUniPayUniPay, context: SetupContext): Any? = fun(): Any? =
            _cV(GenUniModulesUniPayXComponentsUniPayPopupUniPayPopupClass, _uM("show" to __props.waiting.value), _uM("default" to withSlotCtx { _uA(_cE("text", null, "正在发起支付…")) }))
    }
}

open class GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    companion object : UniPayXStatics() {
        init {
            props = _nP(_uM("show" to _uM("type" to "Boolean", "default" to false)))
        }
        var setup = fun(__props: GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup, context: SetupContext): Any? = fun(): Any? =
            if (__props.`$props`["show"] == true) _cE("view", _uM("class" to "uni-pay-popup"), renderSlot(context.slots, "default")) else _cC("v-if", true)
    }
}
