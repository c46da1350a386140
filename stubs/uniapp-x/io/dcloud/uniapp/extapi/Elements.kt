// Stand-in for uni.getElementById, uni.createSelectorQuery and uni.getWindowInfo over the current
// page's element tree and the boxes the stand-in layout gives it.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.UniRuntime
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.runtime.Layout
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.componentTree
import io.dcloud.uniapp.vue.freshTree
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSEventLoop

/** The current page's tree, rendered if anything changed, with fresh boxes. */
internal fun measuredPage(): UniElement? {
    val root = UniRuntime.current?.instance?.let { freshTree(it) } ?: return null
    Layout.run(root)
    return root
}

fun getElementById(id: String): UniElement? = measuredPage()?.walk()?.firstOrNull { it.id == id }

class GetWindowInfoResult(val windowWidth: Number, val windowHeight: Number, val statusBarHeight: Number, val screenWidth: Number, val screenHeight: Number)

fun getWindowInfo(): GetWindowInfoResult =
    GetWindowInfoResult(Layout.WINDOW_WIDTH.toInt(), Layout.WINDOW_HEIGHT.toInt(), Layout.STATUS_BAR_HEIGHT.toInt(), Layout.WINDOW_WIDTH.toInt(), Layout.WINDOW_HEIGHT.toInt())

fun createSelectorQuery(): SelectorQuery = SelectorQuery()

/** Collects select()/selectAll() requests; exec() answers them on the event loop, in order. */
class SelectorQuery {
    private var scope: VueComponent? = null
    private val requests = ArrayList<NodesRef>()

    fun `in`(component: Any?): SelectorQuery {
        scope = component as? VueComponent
        return this
    }

    fun select(selector: String): NodesRef = NodesRef(this, selector, false).also { requests.add(it) }

    fun selectAll(selector: String): NodesRef = NodesRef(this, selector, true).also { requests.add(it) }

    fun exec(callback: ((UTSArray<Any?>) -> Unit)? = null) {
        // Each exec re-renders the page if anything changed and measures it again before matching,
        // so the boxes returned reflect the tree at the time the loop runs. A component given to
        // `in` that is not a VueComponent leaves the whole page as the scope.
        UTSEventLoop.post {
            val root = measuredPage()
            val scoped = scope?.let { s -> componentTree(s) }
            val all = ((scoped ?: root)?.walk() ?: emptySequence()).toList()
            val results = UTSArray<Any?>()
            for (r in requests) {
                val found = all.filter { it.matches(r.selector) }
                val res: Any? = if (r.all) UTSArray<Any?>().also { a -> found.forEach { a.add(info(it)) } } else found.firstOrNull()?.let { info(it) }
                results.add(res)
                r.callback?.invoke(res)
            }
            callback?.invoke(results)
        }
    }

    private fun info(el: UniElement): NodeInfo = el.getBoundingClientRect().let { NodeInfo(it.left, it.top, it.width, it.height, it.right, it.bottom) }
}

class NodesRef internal constructor(private val query: SelectorQuery, internal val selector: String, internal val all: Boolean) {
    internal var callback: ((Any?) -> Unit)? = null

    fun boundingClientRect(callback: ((Any?) -> Unit)? = null): SelectorQuery {
        this.callback = callback
        return query
    }
}
