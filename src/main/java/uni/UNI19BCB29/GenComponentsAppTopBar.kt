/*
 * Renders a page top bar with a spacer as tall as the device status bar, then a row holding an
 * optional back button and a centered title. The setup function builds a back handler and returns
 * a render function that reads the props each time it runs. The back button either emits "back" to
 * the parent or leaves the page, depending on interceptBack. The companion object declares the
 * props, the emitted event and the style table.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.CSS_VAR_STATUS_BAR_HEIGHT
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsAppTopBar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var title: String by `$props`
    open var showBack: Boolean by `$props`
    /**
     * Optional prop, so it may be null. Null counts as false, which keeps ordinary back navigation
     * as the default.
     */
    open var interceptBack: Boolean? by `$props`
    companion object {
        var setup: (__props: GenComponentsAppTopBar) -> Any? = fun(__props: GenComponentsAppTopBar): Any? {
            var ins = getCurrentInstance()!!
            var ctx = ins.proxy as GenComponentsAppTopBar
            var cache = ins.renderCache
            var props = __props
            fun emit(event: String, vararg args: Any?) {
                ins.emit(event, *args)
            }
            var handleBack = fun() {
                // Comparing with == true sends both null and false to navigateBack. Only an
                // explicit true hands the back action to the parent through the "back" event, and
                // then the page stays open.
                if (props.interceptBack == true) {
                    emit("back")
                } else {
                    navigateBack(null)
                }
            }
            return fun(): Any? {
                // When showBack is false, the other branch takes the back button's place, so the
                // title text stays the second child of the inner row.
                return _cE("view", _uM("class" to "app-topbar"), _uA(_cE("view", _uM("class" to "status-bar")), _cE("view", _uM("class" to "app-topbar-inner"), _uA(if (isTrue(props.showBack)) {
                    _cE("view", _uM("key" to 0, "class" to "app-topbar-back", "onClick" to handleBack), _uA(_cE("text", _uM("class" to "app-topbar-back-icon"), "‹")))
                } else {
                    _cC("v-if", true)
                }, _cE("text", _uM("class" to "app-topbar-title"), _tD(props.title), 1 /* TEXT */)))))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * This getter builds a new map on every access. The lazy styles above reads it once and
         * keeps the result.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // The back button is absolutely positioned at left 16, matching the row's 16
                // padding. It takes no space in the centered row, so the title stays centered
                // whether or not the button shows.
                return _uM("app-topbar" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "rgba(251,242,236,0.98)")), "status-bar" to _pS(_uM("height" to CSS_VAR_STATUS_BAR_HEIGHT)), "app-topbar-inner" to _pS(_uM("height" to 46, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "position" to "relative")), "app-topbar-back" to _pS(_uM("position" to "absolute", "left" to 16, "top" to 3, "width" to 30, "height" to 40, "alignItems" to "flex-start", "justifyContent" to "center")), "app-topbar-back-icon" to _pS(_uM("color" to "#62564F", "fontSize" to 27, "lineHeight" to "32px")), "app-topbar-title" to _pS(_uM("color" to "#302925", "fontSize" to 17, "fontWeight" to 700, "textAlign" to "center")))
            }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * "back" is the only declared event, and handleBack is what emits it.
         */
        var emits: Map<String, Any?> = _uM("back" to null)
        var props: Map<String, Map<String, Any?>> = _nP(_uM("title" to _uM("type" to "String", "required" to true), "showBack" to _uM("type" to "Boolean", "required" to true), "interceptBack" to _uM("type" to "Boolean", "required" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "showBack",
            "interceptBack"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
