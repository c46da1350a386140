// Stand-in for the native layout: a plain box stacking (no renderer) that gives each element of a
// page a rectangle, enough for the rect queries the pages make.
package io.dcloud.uniapp.runtime

import io.dcloud.uniapp.framework.CSS_VAR_STATUS_BAR_HEIGHT
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.vue.shared._nS

/** Children stack top to bottom (rows sit side by side, flexGrow shares the free width, flexWrap
 *  wraps); a box's height is its style height or its content's; a line of text is 20 px high;
 *  absolute and fixed boxes sit at their left/top/right/bottom. */
internal object Layout {
    /**
     * These are fixed sizes, where a device reports its own window and status bar; with a 375 px
     * width, 750rpx fills the width, so 100rpx comes to 50 px.
     */
    const val WINDOW_WIDTH = 375.0
    const val WINDOW_HEIGHT = 812.0
    const val STATUS_BAR_HEIGHT = 24.0
    private const val LINE = 20.0

    fun run(root: UniElement) {
        place(root, 0.0, 0.0, WINDOW_WIDTH, WINDOW_HEIGHT, null)
    }

    /** The element's declarations: app rules, then its component's rules, in class order, then inline style. */
    fun style(el: UniElement): Map<String, Any?> {
        val out = HashMap<String, Any?>()
        val app = try { __uniConfig.getAppStyles() } catch (e: Throwable) { emptyMap() }
        val own = el.owner?.options?.styles ?: emptyMap()
        for (sheet in listOf(app, own)) for (c in el.classes) sheet[c]?.get("")?.let { out.putAll(it) }
        el.props["style"]?.let { @Suppress("UNCHECKED_CAST") out.putAll(_nS(it) as Map<String, Any?>) }
        return out
    }

    private fun len(v: Any?, base: Double?): Double? = when (v) {
        is Number -> v.toDouble()
        CSS_VAR_STATUS_BAR_HEIGHT -> STATUS_BAR_HEIGHT
        is String -> v.trim().let { s ->
            when {
                s.endsWith("rpx") -> s.dropLast(3).toDoubleOrNull()?.let { it * WINDOW_WIDTH / 750 }
                s.endsWith("px") -> s.dropLast(2).toDoubleOrNull()
                s.endsWith("%") -> base?.let { b -> s.dropLast(1).toDoubleOrNull()?.let { it * b / 100 } }
                else -> s.toDoubleOrNull()
            }
        }
        else -> null
    }

    private fun side(s: Map<String, Any?>, prop: String, base: Double) = len(s[prop], base) ?: 0.0

    private fun outOfFlow(s: Map<String, Any?>) = s["position"] == "absolute" || s["position"] == "fixed"

    /** Lays out el with its outer left/top at x/y; returns its outer height (margins included). */
    private fun place(el: UniElement, x: Double, y: Double, availW: Double, parentH: Double?, forcedW: Double?): Double {
        val s = style(el)
        if (s["display"] == "none") {
            el.rect = DOMRect(x, y, 0.0, 0.0)
            return 0.0
        }
        val mt = side(s, "marginTop", availW); val mb = side(s, "marginBottom", availW)
        val ml = side(s, "marginLeft", availW); val mr = side(s, "marginRight", availW)
        val pl = side(s, "paddingLeft", availW) + side(s, "borderLeftWidth", availW)
        val pr = side(s, "paddingRight", availW) + side(s, "borderRightWidth", availW)
        val pt = side(s, "paddingTop", availW) + side(s, "borderTopWidth", availW)
        val pb = side(s, "paddingBottom", availW) + side(s, "borderBottomWidth", availW)
        val w = forcedW ?: len(s["width"], availW) ?: (availW - ml - mr)
        val fixedH = len(s["height"], parentH)
        val left = x + ml
        val top = y + mt
        val innerW = w - pl - pr
        val innerH = fixedH?.let { it - pt - pb }
        val nodes = el.nodes()
        val flow = nodes.filter { it !is UniElement || !outOfFlow(style(it)) }
        var contentH = when {
            el.tagName == "text" -> {
                flow.filterIsInstance<UniElement>().forEach { place(it, left + pl, top + pt, innerW, innerH, null) }
                lineHeight(s)
            }
            s["flexDirection"] == "row" -> row(flow, left + pl, top + pt, innerW, innerH, s["flexWrap"] == "wrap")
            else -> {
                var cy = top + pt
                for (n in flow) cy += if (n is UniElement) place(n, left + pl, cy, innerW, innerH, null) else if ((n as String).isBlank()) 0.0 else LINE
                cy - top - pt
            }
        }
        // Empty images, inputs, buttons and textareas get one 20 px line as their height, whereas
        // a device sizes them by its own defaults.
        if (contentH == 0.0 && el.tagName in setOf("image", "input", "button", "textarea")) contentH = LINE
        var h = fixedH ?: (contentH + pt + pb)
        len(s["minHeight"], parentH)?.let { h = maxOf(h, it) }
        len(s["maxHeight"], parentH)?.let { h = minOf(h, it) }
        el.rect = DOMRect(left, top, w, h)
        for (n in nodes) if (n is UniElement && outOfFlow(style(n))) placeOutOfFlow(n, el.rect)
        return mt + h + mb
    }

    private fun lineHeight(s: Map<String, Any?>): Double {
        val v = s["lineHeight"]
        return if (v is String) len(v, null) ?: LINE else LINE
    }

    private fun row(items: List<Any>, x: Double, y: Double, innerW: Double, innerH: Double?, wrap: Boolean): Double {
        val styles = items.map { if (it is UniElement) style(it) else emptyMap() }
        val margins = styles.map { side(it, "marginLeft", innerW) + side(it, "marginRight", innerW) }
        val grows = styles.map { (it["flexGrow"] as? Number)?.toDouble() ?: 0.0 }
        val bases = items.indices.map { i ->
            len(styles[i]["width"], innerW) ?: if (grows[i] > 0) 0.0 else intrinsic(items[i], innerW)
        }
        val free = innerW - bases.sum() - margins.sum()
        val growTotal = grows.sum()
        var cx = x
        var lineTop = y
        var lineH = 0.0
        for (i in items.indices) {
            // Free width is shared only when it is positive, so items that overflow never shrink
            // as flexShrink would let them, and justifyContent and alignItems play no part.
            val wi = bases[i] + if (grows[i] > 0 && free > 0) free * grows[i] / growTotal else 0.0
            if (wrap && cx > x && cx + wi + margins[i] > x + innerW + 0.5) {
                lineTop += lineH
                cx = x
                lineH = 0.0
            }
            val item = items[i]
            val h = if (item is UniElement) place(item, cx, lineTop, wi + margins[i], innerH, wi) else LINE
            lineH = maxOf(lineH, h)
            cx += wi + margins[i]
        }
        return lineTop + lineH - y
    }

    /** A rough natural width: text by its characters, boxes by their content. */
    private fun intrinsic(n: Any, maxW: Double): Double {
        if (n is String) return minOf(maxW, textWidth(n, 14.0))
        val el = n as UniElement
        val s = style(el)
        len(s["width"], maxW)?.let { return it }
        val pad = side(s, "paddingLeft", maxW) + side(s, "paddingRight", maxW) + side(s, "borderLeftWidth", maxW) + side(s, "borderRightWidth", maxW)
        val fontSize = (s["fontSize"] as? Number)?.toDouble() ?: 14.0
        val kids = el.nodes()
        val inner = when {
            el.tagName == "text" -> textWidth(kids.joinToString("") { if (it is String) it else "" }, fontSize) +
                kids.filterIsInstance<UniElement>().sumOf { intrinsic(it, maxW) }
            el.tagName == "image" -> LINE
            s["flexDirection"] == "row" -> kids.sumOf { intrinsic(it, maxW) }
            else -> kids.maxOfOrNull { intrinsic(it, maxW) } ?: 0.0
        }
        return minOf(maxW, inner + pad)
    }

    /**
     * Widths are estimated per character rather than measured from a font: "abc" at 14 px gives 3
     * × 7.7 = 23.1, and each non-ASCII character counts as a full font size.
     */
    private fun textWidth(t: String, fontSize: Double) = t.sumOf { if (it.code < 128) fontSize * 0.55 else fontSize }

    private fun placeOutOfFlow(el: UniElement, parent: DOMRect) {
        val s = style(el)
        val fixed = s["position"] == "fixed"
        val bx = if (fixed) 0.0 else parent.left.toDouble()
        val by = if (fixed) 0.0 else parent.top.toDouble()
        val bw = if (fixed) WINDOW_WIDTH else parent.width.toDouble()
        val bh = if (fixed) WINDOW_HEIGHT else parent.height.toDouble()
        val l = len(s["left"], bw)
        val r = len(s["right"], bw)
        val t = len(s["top"], bh)
        val b = len(s["bottom"], bh)
        val ml = side(s, "marginLeft", bw) + side(s, "marginRight", bw)
        val w = len(s["width"], bw) ?: if (l != null && r != null) bw - l - r - ml else bw - (l ?: 0.0) - (r ?: 0.0) - ml
        val x = when {
            l != null -> bx + l
            r != null -> bx + bw - r - w - ml
            else -> bx
        }
        val h = place(el, x, by + (t ?: 0.0), bw, bh, w)
        if (t == null && b != null) place(el, x, by + bh - b - h, bw, bh, w)
    }
}
