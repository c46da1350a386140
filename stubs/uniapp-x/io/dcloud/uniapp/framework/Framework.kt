// Stand-in for the uni-app x framework: App and Page base classes, routes and config, lifecycle
// hooks, and the page stack that navigation works on.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.framework.extapi.OnLaunchOptions
import io.dcloud.uniapp.framework.extapi.OnShowOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console
import java.net.URLDecoder

open class BaseApp(__ins: ComponentInternalInstance) : VueComponent(__ins)

open class Page(__ins: ComponentInternalInstance, __renderer: String?) : VueComponent(__ins)

open class UniAppImpl

fun getAppVm(): Any? = UniRuntime.app?.proxy

fun getUniApp(): Any = UniRuntime.uniApp!!

/** The status bar height as a style value; the layout reads it as Layout.STATUS_BAR_HEIGHT. */
val CSS_VAR_STATUS_BAR_HEIGHT: Any = "var(--status-bar-height)"

class UniPageMeta(val isQuit: Boolean)

class UniPageRoute(val path: String, val component: CreateVueComponent, val meta: UniPageMeta, val style: Map<String, Any?>)

val __uniRoutes: UTSArray<UniPageRoute> = UTSArray()

object __uniConfig {
    var entryPagePath: String = ""
    var globalStyle: Map<String, Any?> = emptyMap()
    var getTabBarConfig: () -> Map<String, Any>? = { null }
    var tabBar: Map<String, Any>? = null
    var conditionUrl: String = ""
    var uniIdRouter: Map<String, Any?> = emptyMap()
    var themeConfig: Map<String, Map<String, Any>> = emptyMap()
    var ready: Boolean = false
    var getAppStyles: () -> Map<String, Map<String, Map<String, Any?>>> = { emptyMap() }
}

typealias OnLoadOptions = io.dcloud.uts.Map<String, String?>

class OnBackPressOptions(val from: String = "backbutton")

fun onLaunch(hook: (options: OnLaunchOptions) -> Unit) = getCurrentInstance()!!.addHook("onLaunch", hook)

fun onShow(hook: (options: OnShowOptions?) -> Unit) = getCurrentInstance()!!.addHook("onShow", hook)

fun onShow(hook: () -> Unit) = getCurrentInstance()!!.addHook("onShow", hook)

fun onLoad(hook: (options: OnLoadOptions) -> Unit) = getCurrentInstance()!!.addHook("onLoad", hook)

fun onReady(hook: () -> Unit) = getCurrentInstance()!!.addHook("onReady", hook)

fun onUnload(hook: () -> Unit) = getCurrentInstance()!!.addHook("onUnload", hook)

fun onBackPress(hook: (options: OnBackPressOptions) -> Boolean?) = getCurrentInstance()!!.addHook("onBackPress", hook)

/** The running app and its page stack (top last). */
internal object UniRuntime {
    var app: ComponentInternalInstance? = null
    var uniApp: UniAppImpl? = null
    val pages = ArrayList<OpenPage>()

    class OpenPage(val route: String, val query: Map<String, String?>, val instance: ComponentInternalInstance)

    val current: OpenPage? get() = pages.lastOrNull()

    fun launch(app: ComponentInternalInstance, uniApp: UniAppImpl) {
        this.app = app
        this.uniApp = uniApp
        app.callHook("onLaunch", OnLaunchOptions())
        open(__uniConfig.entryPagePath)?.let { console.error(it) }
        // The app's onShow runs here only after the entry page's onLoad, onShow and onReady,
        // whereas in uni-app both app hooks, onLaunch and onShow, run before the first page loads.
        app.callHook("onShow", OnShowOptions())
    }

    /** Route path (no leading slash) and decoded query of a page URL. */
    private fun parse(url: String): Pair<String, OnLoadOptions> {
        val q = url.indexOf('?')
        val path = (if (q < 0) url else url.substring(0, q)).trimStart('/')
        val query = OnLoadOptions()
        if (q >= 0) for (part in url.substring(q + 1).split("&")) {
            if (part.isEmpty()) continue
            val eq = part.indexOf('=')
            val key = if (eq < 0) part else part.substring(0, eq)
            val value = if (eq < 0) "" else part.substring(eq + 1)
            query.put(decode(key), decode(value))
        }
        return path to query
    }

    private fun decode(s: String) = try { URLDecoder.decode(s.replace("+", "%2B"), "UTF-8") } catch (e: IllegalArgumentException) { s }

    private fun find(url: String): UniPageRoute? = parse(url).first.let { p -> __uniRoutes.firstOrNull { it.path == p } }

    /** Opens url on top of the stack: setup, onLoad(query), first render, onShow, onReady.
     *  Returns an error message when no route matches. */
    fun open(url: String): String? {
        val route = find(url) ?: return "page `$url` is not found"
        val query = parse(url).second
        val ins = route.component.create(emptyMap(), null)
        pages.add(OpenPage(route.path, query, ins))
        ins.callHook("onLoad", query)
        ins.mount()
        ins.callHook("onShow")
        ins.callHook("onReady")
        return null
    }

    fun close(page: OpenPage) {
        pages.remove(page)
        page.instance.callHook("onUnload")
        page.instance.unmount()
    }

    /** kind is navigateTo, redirectTo or reLaunch; the error text goes to fail, else to the console. */
    fun navigate(kind: String, url: String, fail: ((String) -> Unit)?) {
        val error = if (find(url) == null) "$kind:fail page `$url` is not found" else null
        if (error != null) {
            if (fail != null) fail(error) else console.error(error)
            return
        }
        when (kind) {
            "redirectTo" -> current?.let { close(it) }
            "reLaunch" -> while (pages.isNotEmpty()) close(pages.last())
        }
        open(url)
    }

    fun back(delta: Int) {
        if (pages.size <= 1) {
            console.error("navigateBack:fail cannot navigate back at first page")
            return
        }
        repeat(minOf(delta, pages.size - 1)) { close(pages.last()) }
        current?.instance?.callHook("onShow")
    }
}
