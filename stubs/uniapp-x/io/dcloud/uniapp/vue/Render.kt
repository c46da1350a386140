// Stand-in for the uni-app x render helpers: vnodes, lists, slots, style sheets, and the builder
// that turns a render result into UniElements, keeping child components across renders.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uts.UTSArray
import io.dcloud.uts.Map as UMap

class VNode internal constructor(
    val type: Any,
    val props: Map<String, Any?>?,
    val children: Any?,
    val slots: Map<String, Any?>?,
    internal val owner: ComponentInternalInstance?,
)

object Fragment

private object CommentNode

/** A component the runtime itself provides (resolveComponent("picker")): an element whose
 *  children are its default slot. */
internal class BuiltinComponent(val name: String)

/** withModifiers(fn, ["stop"]): the handler plus its event modifiers. */
class ModifiedHandler internal constructor(val fn: Function<*>, val modifiers: List<String>)

/** A slot function; while it runs, the vnodes it makes belong to the component that wrote it. */
class SlotFn internal constructor(private val owner: ComponentInternalInstance?, private val fn: (UMap<String, Any?>) -> Any?) {
    internal fun invoke(props: Map<String, Any?>): Any? {
        val prev = TreeBuilder.rendering
        TreeBuilder.rendering = owner
        try {
            return fn(props as? UMap<String, Any?> ?: UMap<String, Any?>().also { it.putAll(props) })
        } finally {
            TreeBuilder.rendering = prev
        }
    }
}

fun _cE(type: Any, props: Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: List<String>? = null): Any =
    VNode(type, props, children, null, TreeBuilder.rendering)

fun _cV(type: Any, props: Map<String, Any?>? = null, slots: Map<String, Any?>? = null, patchFlag: Number = 0, dynamicProps: List<String>? = null): Any =
    VNode(type, props, null, slots, TreeBuilder.rendering)

fun _cC(text: String, asBlock: Boolean = false): Any = VNode(CommentNode, null, text, null, null)

object RenderHelpers {
    fun <T> renderList(source: UTSArray<T>, renderItem: (value: T, key: Number, index: Number, cached: Any?) -> Any): UTSArray<Any> {
        val out = UTSArray<Any>()
        for (i in 0 until source.size) out.add(renderItem(source[i], i, i, null))
        return out
    }

    /** v-for="n in count": n runs from 1 to count. */
    fun renderList(source: Number, renderItem: (value: Number, key: Number, index: Number, cached: Any?) -> Any): UTSArray<Any> {
        val out = UTSArray<Any>()
        for (i in 0 until source.toInt()) out.add(renderItem(i + 1, i, i, null))
        return out
    }
}

fun withModifiers(fn: Function<*>, modifiers: List<String>): Any = ModifiedHandler(fn, modifiers)

fun withSlotCtx(fn: () -> UTSArray<Any>): Any = SlotFn(TreeBuilder.rendering) { fn() }

fun withScopedSlotCtx(fn: (slotProps: UMap<String, Any?>) -> UTSArray<Any>): Any = SlotFn(TreeBuilder.rendering, fn)

fun resolveComponent(name: String): Any = BuiltinComponent(name)

fun resolveEasyComponent(name: String, component: CreateVueComponent): Any = component

fun renderSlot(slots: Map<String, Any?>, name: String, props: Map<String, Any?> = UMap<String, Any?>()): Any {
    val slot = slots[name] as? SlotFn
    return VNode(Fragment, null, slot?.invoke(props), null, TreeBuilder.rendering)
}

/** One CSS rule of a style sheet: its declarations under the plain selector "". */
fun <V> _pS(style: Map<String, V>): UMap<String, UMap<String, V>> {
    val decl = UMap<String, V>()
    decl.putAll(style)
    val rule = UMap<String, UMap<String, V>>()
    rule.put("", decl)
    return rule
}

/** Merges style sheets: class -> selector -> declarations. */
fun <V> _nCS(styles: UTSArray<out Map<String, Map<String, Map<String, V>>>>): UMap<String, UMap<String, UMap<String, V>>> {
    val out = UMap<String, UMap<String, UMap<String, V>>>()
    for (sheet in styles) for ((name, rules) in sheet) {
        val merged = out.getOrPut(name) { UMap() }
        for ((selector, decl) in rules) merged.getOrPut(selector) { UMap() }.putAll(decl)
    }
    return out
}

/** Normalised props declaration: name -> {type, required, default}. */
fun _nP(props: Map<String, Map<String, Any?>>): UMap<String, UMap<String, Any?>> {
    val out = UMap<String, UMap<String, Any?>>()
    for ((name, spec) in props) out.put(name, UMap<String, Any?>().also { it.putAll(spec) })
    return out
}

/** Turns one render result into elements. Child components are kept per position (or key) and
 *  type; their props and slots are refreshed from the vnode on every render. */
internal class TreeBuilder(private val ins: ComponentInternalInstance) {
    private val seen = HashSet<String>()

    fun build(vnode: Any?): UniElement {
        val out = ArrayList<Any>()
        node(vnode, "r", out)
        for (key in ins.children.keys.filter { it !in seen }) ins.children.remove(key)!!.unmount()
        return out.singleOrNull() as? UniElement ?: UniElement("#fragment", emptyMap(), ins).also { it.children.addAll(out) }
    }

    private fun children(c: Any?, path: String, out: MutableList<Any>) {
        if (c is List<*>) {
            c.forEachIndexed { i, x -> node(x, path + "/" + ((x as? VNode)?.props?.get("key")?.let { "k$it" } ?: i), out) }
        } else {
            node(c, path, out)
        }
    }

    private fun node(v: Any?, path: String, out: MutableList<Any>) {
        when (v) {
            null -> {}
            is VNode -> when (val type = v.type) {
                CommentNode -> {}
                Fragment -> children(v.children, path, out)
                is String -> {
                    val el = UniElement(type, v.props ?: emptyMap(), v.owner)
                    children(v.children, path, el.children)
                    setRef(v, el)
                    out.add(el)
                }
                is BuiltinComponent -> {
                    val el = UniElement(type.name, v.props ?: emptyMap(), v.owner)
                    (v.slots?.get("default") as? SlotFn)?.let { children(it.invoke(emptyMap()), "$path/d", el.children) }
                    setRef(v, el)
                    out.add(el)
                }
                is CreateVueComponent -> out.add(component(type, v, path + "@" + System.identityHashCode(type)))
                else -> {}
            }
            is List<*> -> children(v, path, out)
            is String -> out.add(v)
            else -> out.add(io.dcloud.uniapp.vue.shared._tD(v))
        }
    }

    private fun component(type: CreateVueComponent, v: VNode, key: String): UniElement {
        seen.add(key)
        val props = v.props ?: emptyMap()
        var child = ins.children[key]
        if (child == null || child.unmounted) {
            child = type.create(props, v.slots)
            ins.children[key] = child
            child.mount()
        } else {
            child.vnodeProps = props
            child.slots.clear()
            v.slots?.let { child.slots.putAll(it) }
            child.resolveProps()
            if (v.slots != null) child.dirty = true
            if (child.dirty) child.update()
        }
        setRef(v, child.proxy)
        return UniElement("#component", props, v.owner).also { it.component = child }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setRef(v: VNode, target: Any?) {
        when (val r = v.props?.get("ref")) {
            is Ref<*> -> (r as Ref<Any?>).value = target
            is String -> v.owner?.proxy?.`$refs`?.put(r, target)
        }
    }

    companion object {
        /** The component whose render (or slot function) is running: the owner of new vnodes. */
        var rendering: ComponentInternalInstance? = null
    }
}
