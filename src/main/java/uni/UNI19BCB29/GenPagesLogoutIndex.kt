/*
 * Shows a logout notice page that, once ready, waits 300 ms, calls resetToGuest, waits another 900
 * ms and relaunches the app at the index page. Both delays share one timer slot, so unloading the
 * page cancels whichever stage is still pending.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.setTimeout

@Suppress("UNCHECKED_CAST")
open class GenPagesLogoutIndex: Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String): super(__ins, __renderer) {
	}
	companion object {
		/**
		 * Built once on first access by passing styles0 through _nCS.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return _uM("logout-page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "alignItems" to "center", "justifyContent" to "center", "backgroundImage" to "none", "backgroundColor" to "#FBF2EC")), "logout-title" to _pS(_uM("color" to "#5C5049", "fontSize" to 16, "fontWeight" to 700)), "logout-note" to _pS(_uM("color" to "#A7958B", "fontSize" to 11, "marginTop" to 8)))
			}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props: Map<String, Map<String, Any?>> = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = _uA()
		var components: Map<String, CreateVueComponent> = _uM()
		var setup = fun(__props: GenPagesLogoutIndex): Any? { 
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesLogoutIndex
			val _cache = __ins.renderCache
			// Holds the id of whichever timeout is currently pending, first the 300 ms one and
			// then the 900 ms one, or null when none is.
			var timerId: Number? = null
			val clearTimer = fun(){
				if (timerId != null) {
					clearTimeout(timerId!!)
				}
				// Nulled even when no timer was set, so a repeat call does nothing.
				timerId = null
			}
			onReady(fun(){
				timerId = setTimeout(fun(){
					resetToGuest()
					// Overwrites the id of the first timer, which has already fired, so clearTimer
					// now targets the relaunch delay.
					timerId = setTimeout(fun(){
						// Cleared before reLaunch so that an unload triggered by the relaunch does
						// not try to cancel a timer that has already fired.
						timerId = null
						reLaunch(ReLaunchOptions(url = "/pages/index/index"))
					}, 900)
				}, 300)
			})
			onUnload(fun(){
				// If the page unloads within the first 300 ms, resetToGuest never runs; after
				// that, only the relaunch is cancelled.
				clearTimer()
			})
			return fun(): Any? {
				return _cE("view", _uM("class" to "logout-page"), _uA(
					_cE("text", _uM("class" to "logout-title"), "正在退出登录"),
					_cE("text", _uM("class" to "logout-note"), "请稍候…")
				))
			}
		}
		
	}
}
