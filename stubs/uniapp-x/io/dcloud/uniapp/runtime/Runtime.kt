// Stand-in for the uni-app x native runtime types the app sees: the native app handle, the events
// the console host dispatches, and the elements a render builds (with their measured boxes).
package io.dcloud.uniapp.runtime

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.UTSArray

/** The native application handle passed to the app's main(). */
class UniNativeApp

open class UniEvent(val type: String) {
    internal var stopped = false
    fun stopPropagation() { stopped = true }
    fun preventDefault() {}
}

class UniInputEventDetail(val value: String)

class UniInputEvent(type: String, val detail: UniInputEventDetail) : UniEvent(type)

class UniTouch(val identifier: Number, val clientX: Number, val clientY: Number) {
    val pageX: Number get() = clientX
    val pageY: Number get() = clientY
}

class UniTouchEvent(type: String, val touches: UTSArray<UniTouch>, val changedTouches: UTSArray<UniTouch>) : UniEvent(type)

class DOMRect(x: Double, y: Double, width: Double, height: Double) {
    val x: Number = num(x)
    val y: Number = num(y)
    val width: Number = num(width)
    val height: Number = num(height)
    val left: Number = num(x)
    val top: Number = num(y)
    val right: Number = num(x + width)
    val bottom: Number = num(y + height)

    override fun toString() = "DOMRect(left=$left, top=$top, width=$width, height=$height)"

    internal companion object {
        /** Integral values as Int, so they print and compare like the JS numbers they stand for. */
        fun num(d: Double): Number = if (d == Math.rint(d) && Math.abs(d) < Int.MAX_VALUE) d.toInt() else d
    }
}

/** An element of a rendered page. Component and fragment nodes are transparent: their content
 *  counts as children of the element around them. */
open class UniElement internal constructor(
    val tagName: String,
    internal val props: Map<String, Any?>,
    internal val owner: ComponentInternalInstance?,
) {
    internal val children = ArrayList<Any>()
    internal var component: ComponentInternalInstance? = null
    internal var rect = DOMRect(0.0, 0.0, 0.0, 0.0)

    val id: String get() = props["id"] as? String ?: ""

    fun getBoundingClientRect(): DOMRect = rect

    fun takeSnapshot(options: TakeSnapshotOptions) = writeSnapshot(this, options)

    @get:JvmName("boundingClientRectValue")
    val boundingClientRect: DOMRect get() = rect

    internal val transparent: Boolean get() = tagName.startsWith("#")

    internal val classes: List<String> get() = _nC(props["class"]).split(" ").filter { it.isNotEmpty() }

    /** Children as seen on screen: elements and text, with transparent nodes opened up. */
    internal fun nodes(): List<Any> {
        val out = ArrayList<Any>()
        val own = component?.subTree?.let { listOf<Any>(it) } ?: children
        for (c in own) if (c is UniElement && c.transparent) out.addAll(c.nodes()) else out.add(c)
        return out
    }

    internal fun elements(): List<UniElement> = nodes().filterIsInstance<UniElement>()

    /** This element and all below it, in document order. */
    internal fun walk(): Sequence<UniElement> = sequence {
        if (!transparent) yield(this@UniElement)
        for (c in (component?.subTree?.let { listOf(it) } ?: children)) if (c is UniElement) yieldAll(c.walk())
    }

    internal fun matches(selector: String): Boolean = when {
        selector.startsWith(".") -> selector.substring(1).split(".").all { it in classes }
        selector.startsWith("#") -> id == selector.substring(1)
        else -> tagName == selector
    }

    override fun toString() = "<$tagName${classes.joinToString("") { ".$it" }}>"
}
