/*
 * Defines a bottom tab bar component with five fixed tabs that highlights the current page and
 * navigates to another page when a tab is tapped. The required `active` prop is copied once during
 * setup, and the render closure compares each tab's key against that copy to pick its icon and
 * label class. Tapping a tab passes its key to `go`, which builds the page URL from the key.
 * Styles are keyed by the class names that the render output uses.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsAppTabBar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }
    /**
     * Bound to the component's props, so it holds whatever key the parent passes, and it must
     * match a `TabItem` key for any tab to be highlighted.
     */
    open var active: String by `$props`
    companion object {
        /**
         * Returns the render function and keeps `tabs`, `active` and `go` in its closure, so they
         * are created once per instance rather than on every render.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsAppTabBar) -> Any? = fun(__props: GenComponentsAppTabBar): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsAppTabBar
            val _cache = __ins.renderCache
            // Order here is the left-to-right order on screen, and each key also names the page
            // folder that `go` opens.
            val tabs = _uA(
                TabItem("index", "今日", "/static/sides/home.png", "/static/sides/home-active.png"),
                TabItem("library", "模板", "/static/sides/examples.png", "/static/sides/examples-active.png"),
                TabItem("trace", "支线", "/static/sides/business.png", "/static/sides/business-active.png"),
                TabItem("daytrace", "日迹", "/static/sides/daytrace.png", "/static/sides/daytrace-active.png"),
                TabItem("me", "我的", "/static/sides/usercenter.png", "/static/sides/usercenter-active.png")
            )
            // the active key is read once when the component is set up
            val active = __props.active
            // Turns a key into a page path, so "trace" becomes "/pages/trace/index".
            val go = fun(key: String) {
                // Tapping the tab already active does nothing, so no navigation to the current
                // page happens.
                if (key != active) {
                    redirectTo(RedirectToOptions(url = "/pages/" + key + "/index"))
                }
            }
            // Patch flag 8 with "src" or "onClick" marks those props as dynamic, 3 marks a text
            // node with dynamic text and class, and 64 marks the list fragment as stable.
            return fun(): Any? {
                return _cE("view", _uM("class" to "tabbar"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(tabs, fun(tab, __key, __index, _cached): Any {
                        // The key is unique among the five tabs, and the list renderer needs it to
                        // tell the items apart.
                        return _cE("view", _uM("key" to tab.key, "class" to "tab-item", "onClick" to fun(){
                            go(tab.key)
                        }), _uA(
                            _cE("image", _uM("class" to "tab-icon", "src" to (if (unref(active) == tab.key) {
                                // With active "library", only the second tab shows its "-active"
                                // image.
                                tab.activeIcon
                            } else {
                                tab.icon
                            }), "mode" to "aspectFit"), null, 8, _uA(
                                "src"
                            )),
                            _cE("text", _uM("class" to _nC(if (unref(active) == tab.key) {
                                "tab-label active"
                            } else {
                                "tab-label"
                            })), _tD(tab.label), 3)
                        ), 8, _uA(
                            "onClick"
                        ))
                    }), 64)
                ))
            }
            
        }
        
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Declares `active` as a required string, which backs the delegated property above.
         */
        var props = _nP(_uM("active" to _uM("type" to "String", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Computed on first access and reused after that, while `styles0` builds a new map each
         * time it is read.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy{
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // A highlighted label gets both "tab-label" and "active", and the "active" rule
                // changes its color and makes it bold.
                return _uM("tabbar" to _pS(_uM("height" to 60, "paddingTop" to 6, "paddingRight" to 10, "paddingBottom" to 6, "paddingLeft" to 10, "backgroundImage" to "none", "backgroundColor" to "rgba(255,253,250,0.98)", "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#F1E6DF", "flexDirection" to "row", "justifyContent" to "space-around")), "tab-item" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "alignItems" to "center", "justifyContent" to "center")), "tab-icon" to _pS(_uM("width" to 21, "height" to 21, "marginBottom" to 2)), "tab-label" to _pS(_uM("fontSize" to 10, "color" to "#9E918A")), "active" to _pS(_uM("color" to "#E07F73", "fontWeight" to 700)))
            }
        
    }
}
