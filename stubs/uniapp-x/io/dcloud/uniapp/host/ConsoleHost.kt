// The console host: starts the app's entry by name as a native host does, prints the current page
// as a text tree with numbered handlers, and turns console commands into the events a user makes.
package io.dcloud.uniapp.host

import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.UniRuntime
import io.dcloud.uniapp.framework.extapi.OnShowOptions
import io.dcloud.uniapp.runtime.Layout
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputEventDetail
import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ModifiedHandler
import io.dcloud.uniapp.vue.callHandler
import io.dcloud.uniapp.vue.freshTree
import io.dcloud.uniapp.vue.handlerKey
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSEventLoop
import standin.Driver
import standin.Settings
import uts.sdk.modules.DCloudUniPicker.UniPickerChangeEvent
import java.lang.reflect.InvocationTargetException
import java.util.IdentityHashMap

class ConsoleHost : Driver {
    /** One printed page: its text and the numbered elements, [N] being numbered[N - 1]. */
    private class Screen(val text: String, val numbered: List<UniElement>, val parents: Map<UniElement, UniElement>)

    private val notes = ArrayList<String>()

    init {
        withLoader {
            val entry = Class.forName(Settings.get("app.package") + ".IndexKt", true, javaClass.classLoader)
            val main = entry.getMethod("main", UniNativeApp::class.java)
            UTSEventLoop.post {
                try {
                    main.invoke(null, UniNativeApp())
                } catch (e: InvocationTargetException) {
                    note("error: the app failed to start: ${e.cause}")
                    e.cause?.printStackTrace()
                }
            }
            UTSEventLoop.runUntilSettled()
        }
    }

    override fun command(line: String): String = withLoader {
        try {
            // Only the start is trimmed, so `input N TEXT` can end in a typed space.
            run(line.trimStart())
        } catch (e: IllegalArgumentException) {
            note("error: ${e.message}")
        } catch (e: Throwable) {
            note("error: $e")
            e.printStackTrace()
        }
        UTSEventLoop.runUntilSettled()
        output()
    }

    override fun screen(): String = withLoader { render().text }

    override fun number(text: String): Int = withLoader {
        val s = render()
        val matches = s.numbered.indices.filter { contains(s.numbered[it], text) }
        val i = matches.firstOrNull { m -> matches.none { it != m && isInside(s.numbered[it], s.numbered[m], s.parents) } }
            ?: throw NoSuchElementException("no element with a handler shows \"$text\"")
        i + 1
    }

    override fun close() = UTSEventLoop.shutdown()

    private fun <T> withLoader(block: () -> T): T {
        val thread = Thread.currentThread()
        val previous = thread.contextClassLoader
        thread.contextClassLoader = javaClass.classLoader
        try {
            return block()
        } finally {
            thread.contextClassLoader = previous
        }
    }

    private fun note(line: String) {
        notes.add(line)
    }

    /** The screen, then the lines said since the last command, then the waiting question. */
    private fun output(): String {
        val sb = StringBuilder(render().text)
        (notes + Prompts.drain()).forEach { sb.append(it).append('\n') }
        notes.clear()
        Prompts.questions.peekFirst()?.let { sb.append("? ").append(it.text).append('\n') }
        return sb.toString()
    }

    private fun run(line: String) {
        val parts = line.split(Regex("\\s+"), limit = 3)
        val arg = parts.getOrNull(1) ?: ""
        val rest = if (parts.size > 2) parts[2] else ""
        when (parts[0]) {
            "", "show", "quit" -> {}
            "tap" -> bubble(element(arg), "onClick", UniEvent("click"))
            "input" -> input(element(arg), rest)
            "longpress" -> longpress(element(arg))
            "drag" -> drag(element(arg), rest.trim().toDoubleOrNull() ?: throw IllegalArgumentException("usage: drag N DY"))
            "back" -> back()
            "ok" -> answer("modal", "ok")
            "cancel" -> answer(null, null)
            "sheet" -> answer("sheet", arg.ifEmpty { throw IllegalArgumentException("usage: sheet K") })
            "choose" -> answer("choose", line.substringAfter(' ', "").trim().ifEmpty { throw IllegalArgumentException("usage: choose PATH") })
            "link" -> link(arg)
            "wait" -> UTSEventLoop.runFor(arg.toLongOrNull() ?: throw IllegalArgumentException("usage: wait MS"))
            else -> throw IllegalArgumentException("unknown command: ${parts[0]} (tap N, input N TEXT, longpress N, drag N DY, back, ok, cancel, sheet K, choose PATH, link URL, wait MS, show, quit)")
        }
    }

    private fun element(arg: String): Pair<UniElement, Screen> {
        val s = render()
        val n = arg.toIntOrNull() ?: throw IllegalArgumentException("not an element number: $arg")
        val el = s.numbered.getOrNull(n - 1) ?: throw IllegalArgumentException("no element [$n] on this page")
        return el to s
    }

    /** Calls the handler named key on the element, then on its ancestors, until one stops the event. */
    private fun bubble(target: Pair<UniElement, Screen>, key: String, event: Any) {
        // A tap arrives as a bare click event built from its type alone, with no touchstart or
        // touchend before it and no position, unlike a finger on a device.
        var el: UniElement? = target.first
        while (el != null) {
            val handler = el.props[key]
            if (handler != null) {
                callHandler(handler, event)
                if ((event as? UniEvent)?.stopped == true || (handler is ModifiedHandler && "stop" in handler.modifiers)) return
            }
            el = target.second.parents[el]
        }
    }

    private fun input(target: Pair<UniElement, Screen>, text: String) {
        val el = target.first
        if (el.tagName == "picker") {
            val mode = el.props["mode"] as? String ?: "selector"
            // Date and time pickers take the typed text unchecked as their value, where a device's
            // picker only returns a value it offered; other modes take an option index, which is
            // not checked against the range either.
            val value: Any = if (mode == "date" || mode == "time") text else text.trim().toIntOrNull() ?: throw IllegalArgumentException("a picker takes the index of an option")
            bubble(target, "onChange", UniPickerChangeEvent(value))
            return
        }
        val max = (el.props["maxlength"] as? Number)?.toInt() ?: -1
        val value = if (max >= 0 && text.length > max) text.substring(0, max) else text
        if (el.props["onInput"] == null) throw IllegalArgumentException("[${target.second.numbered.indexOf(el) + 1}] takes no input")
        // Only the element's own onInput runs, once, with the whole text, and there is no focus,
        // blur or confirm as on a device; the printed value is read from the value prop, so it
        // follows the text only if the handler updates what that prop is bound to.
        callHandler(el.props["onInput"], UniInputEvent("input", UniInputEventDetail(value)))
    }

    private fun touchTarget(target: Pair<UniElement, Screen>): UniElement? {
        var el: UniElement? = target.first
        while (el != null && el.props["onTouchstart"] == null) el = target.second.parents[el]
        return el
    }

    private fun touch(target: Pair<UniElement, Screen>, el: UniElement, type: String, x: Double, y: Double) {
        val touches = UTSArray<UniTouch>()
        val point = UTSArray<UniTouch>()
        point.add(UniTouch(0, x, y))
        if (type != "touchend") touches.add(UniTouch(0, x, y))
        bubble(el to target.second, handlerKey(type), UniTouchEvent(type, touches, point))
    }

    private fun center(el: UniElement): Pair<Double, Double> {
        freshTree(UniRuntime.current!!.instance)?.let { Layout.run(it) }
        val r = el.getBoundingClientRect()
        return (r.left.toDouble() + r.width.toDouble() / 2) to (r.top.toDouble() + r.height.toDouble() / 2)
    }

    private fun longpress(target: Pair<UniElement, Screen>) {
        val handler = target.first.props["onLongpress"]
        if (handler != null) {
            // With an onLongpress handler the long press fires at once, with no touch events and
            // no hold time, while a device sends touchstart first and waits.
            callHandler(handler, UniEvent("longpress"))
            return
        }
        val el = touchTarget(target) ?: throw IllegalArgumentException("this element takes no long press")
        val (x, y) = center(el)
        touch(target, el, "touchstart", x, y)
        UTSEventLoop.runUntilSettled()
        touch(target, el, "touchend", x, y)
    }

    /** Press, hold until the long press has fired, move by dy in steps, release. */
    private fun drag(target: Pair<UniElement, Screen>, dy: Double) {
        val el = touchTarget(target)
        if (el == null) {
            var s: UniElement? = target.first
            while (s != null && s.props["onScrolltolower"] == null) s = target.second.parents[s]
            if (s == null || dy >= 0) throw IllegalArgumentException("this element cannot be dragged")
            // Any upward drag fires scrolltolower at once, whatever the scroll position, while a
            // device fires it only when the content nears its end; nothing is scrolled here.
            callHandler(s.props["onScrolltolower"], UniEvent("scrolltolower"))
            return
        }
        val (x, y) = center(el)
        touch(target, el, "touchstart", x, y)
        UTSEventLoop.runUntilSettled()
        for (step in 1..4) {
            touch(target, el, "touchmove", x, y + dy * step / 4)
            UTSEventLoop.runUntilSettled()
        }
        touch(target, el, "touchend", x, y + dy)
    }

    private fun back() {
        val page = UniRuntime.current ?: return
        if (page.instance.callHook("onBackPress", OnBackPressOptions()).any { it == true }) return
        if (UniRuntime.pages.size > 1) UniRuntime.back(1) else note("(back on the first page would leave the app)")
    }

    private fun answer(kind: String?, value: String?) {
        val q = Prompts.questions.peekFirst() ?: throw IllegalArgumentException("nothing is waiting for an answer")
        if (kind != null && q.kind != kind) throw IllegalArgumentException("the waiting question is a ${q.kind}")
        try {
            q.answer(value)
        } finally {
            Prompts.questions.remove(q)
        }
    }

    /** The app comes back to the foreground, opened by a link (http/https) or a scheme URL. */
    private fun link(url: String) {
        if (url.isEmpty()) throw IllegalArgumentException("usage: link URL")
        val web = url.startsWith("http://") || url.startsWith("https://")
        // No onHide runs before these onShow calls, while on a device the app and the page would
        // have been hidden when the app went to the background.
        UniRuntime.app?.callHook("onShow", if (web) OnShowOptions(appLink = url) else OnShowOptions(appScheme = url))
        UniRuntime.current?.instance?.callHook("onShow")
    }

    // ---- the printed screen ----

    private fun render(): Screen {
        val page = UniRuntime.current ?: return Screen("== (no page) ==\n", emptyList(), emptyMap())
        val root = freshTree(page.instance)
        val query = page.query.entries.joinToString("&") { "${it.key}=${it.value}" }
        val sb = StringBuilder("== ${page.route}${if (query.isEmpty()) "" else "?$query"} ==\n")
        val numbered = ArrayList<UniElement>()
        val parents = IdentityHashMap<UniElement, UniElement>()
        fun visit(el: UniElement, depth: Int) {
            val kids = el.elements()
            kids.forEach { parents[it] = el }
            val handler = hasHandler(el)
            val text = text(el)
            val attrs = attrs(el)
            val own = handler || text.isNotEmpty() || attrs.isNotEmpty() || mark(el)
            if (!own && kids.isEmpty()) return
            if (!own && el.classes.isEmpty() && el.id.isEmpty()) {
                kids.forEach { visit(it, depth) }
                return
            }
            if (!own && kids.none { printable(it) }) return
            sb.append("  ".repeat(depth)).append(el.tagName)
            el.classes.forEach { sb.append('.').append(it) }
            if (el.id.isNotEmpty()) sb.append('#').append(el.id)
            if (handler) {
                numbered.add(el)
                sb.append(" [").append(numbered.size).append(']')
            }
            if (text.isNotEmpty()) sb.append(' ').append(quote(text))
            sb.append(attrs).append('\n')
            if (!(el.tagName == "text" && mergedText(el))) kids.forEach { visit(it, depth + 1) }
        }
        root?.let { r -> if (r.transparent) r.elements().forEach { visit(it, 0) } else visit(r, 0) }
        return Screen(sb.toString(), numbered, parents)
    }

    private fun printable(el: UniElement): Boolean = hasHandler(el) || text(el).isNotEmpty() || attrs(el).isNotEmpty() || mark(el) || el.elements().any { printable(it) }

    /** A childless element that carries classes (a calendar dot, a month square) shows by its classes alone. */
    private fun mark(el: UniElement) = el.nodes().isEmpty() && el.classes.isNotEmpty()

    private fun hasHandler(el: UniElement) = el.props.any { (k, v) ->
        v != null && k.length > 2 && k.startsWith("on") && k[2].isUpperCase() && k != "onLoad" && k != "onError"
    }

    /** A text element shows its nested texts in its own line unless one of them has a handler. */
    private fun mergedText(el: UniElement) = el.elements().none { child -> child.walk().any { hasHandler(it) } }

    private fun text(el: UniElement): String {
        if (el.tagName == "text" && mergedText(el)) return allText(el)
        return el.nodes().filterIsInstance<String>().joinToString("").trim()
    }

    private fun allText(el: UniElement): String = el.nodes().joinToString("") { if (it is String) it else allText(it as UniElement) }.trim()

    private fun attrs(el: UniElement): String {
        val p = el.props
        val sb = StringBuilder()
        when (el.tagName) {
            "input", "textarea" -> {
                val value = _tD(p["value"])
                val secret = p["password"] == true || p["type"] == "password"
                sb.append(" value=").append(quote(if (secret) "•".repeat(value.length) else value))
                if (value.isEmpty() && p["placeholder"] != null) sb.append(" placeholder=").append(quote(_tD(p["placeholder"])))
            }
            "image" -> p["src"]?.let { sb.append(" src=").append(_tD(it)) }
            "picker" -> {
                p["mode"]?.let { sb.append(" mode=").append(_tD(it)) }
                sb.append(" value=").append(_tD(p["value"]))
                (p["range"] as? List<*>)?.let { r -> sb.append(" range=").append(r.mapIndexed { i, x -> "$i:${_tD(x)}" }.joinToString("|", "[", "]")) }
            }
        }
        if (mark(el)) (_nS(p["style"]) as Map<*, *>)["backgroundColor"]?.let { sb.append(" bg=").append(_tD(it)) }
        if (p["disabled"] == true) sb.append(" (disabled)")
        return sb.toString()
    }

    private fun quote(s: String) = "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""

    private fun contains(el: UniElement, text: String): Boolean =
        el.walk().any { e -> text(e).contains(text) || listOf("value", "placeholder").any { _tD(e.props[it]).contains(text) } } || allText(el).contains(text)

    private fun isInside(inner: UniElement, outer: UniElement, parents: Map<UniElement, UniElement>): Boolean {
        var p = parents[inner]
        while (p != null) {
            if (p === outer) return true
            p = parents[p]
        }
        return false
    }
}
