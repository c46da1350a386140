// Stand-in for the uni-app x Vue component model: instances, props, slots, emits, setup and the
// render effect that turns a render function's vnodes into an element tree.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.framework.UniRuntime
import io.dcloud.uniapp.framework.UniAppImpl
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniNativeApp

internal var activeInstance: ComponentInternalInstance? = null

fun getCurrentInstance(): ComponentInternalInstance? = activeInstance

fun setCurrentInstance(instance: ComponentInternalInstance?) {
    activeInstance = instance
}

open class ComponentInternalInstance internal constructor(internal val options: VueComponentOptions?) {
    var proxy: VueComponent? = null
    val renderCache = ArrayList<Any?>()
    internal val hooks = HashMap<String, MutableList<Function<*>>>()
    internal val effects = ArrayList<ReactiveEffect>()
    internal var vnodeProps: Map<String, Any?> = emptyMap()
    internal val slots = LinkedHashMap<String, Any?>()
    internal val props = PropsMap()
    internal val children = LinkedHashMap<String, ComponentInternalInstance>()
    internal var render: (() -> Any?)? = null
    internal var renderEffect: ReactiveEffect? = null
    internal var subTree: UniElement? = null
    internal var dirty = true
    internal var unmounted = false

    fun emit(event: String, vararg args: Any?) {
        val handler = vnodeProps[handlerKey(event)] ?: return
        Reactivity.untracked { callHandler(handler, *args) }
    }

    internal fun addHook(name: String, hook: Function<*>) {
        hooks.getOrPut(name) { ArrayList() }.add(hook)
    }

    /** Calls the hooks registered under name with args; returns their results. */
    internal fun callHook(name: String, vararg args: Any?): List<Any?> = hooks[name].orEmpty().toList().map {
        try {
            Reactivity.untracked { callHandler(it, *args) }
        } catch (e: Throwable) {
            reportError(e)
            null
        }
    }

    /** Runs setup with this instance current and the proxy assigned; keeps the render function. */
    @Suppress("UNCHECKED_CAST")
    internal fun setup() {
        val prev = activeInstance
        activeInstance = this
        try {
            val result = Reactivity.untracked {
                when (val s = options!!.setup) {
                    is Function2<*, *, *> -> (s as (VueComponent, SetupContext) -> Any?)(proxy!!, SetupContext(this))
                    else -> (s as (VueComponent) -> Any?)(proxy!!)
                }
            }
            render = result as? () -> Any?
        } finally {
            activeInstance = prev
        }
    }

    /** Starts the render effect: renders now and again (on the loop) whenever what it read changes. */
    internal fun mount() {
        renderEffect = ReactiveEffect({ renderNow() }) {
            if (!dirty) {
                dirty = true
                Scheduler.queueRender { if (dirty && !unmounted) update() }
            }
        }
        update()
        Scheduler.queuePost { if (!unmounted) callHook("onMounted") }
    }

    internal fun update() {
        dirty = false
        try {
            renderEffect?.run()
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    private fun renderNow() {
        val fn = render ?: return
        val prev = TreeBuilder.rendering
        TreeBuilder.rendering = this
        try {
            subTree = TreeBuilder(this).build(fn())
        } finally {
            TreeBuilder.rendering = prev
        }
    }

    /** Renders this instance and its children again if something they read changed. */
    internal fun ensureFresh() {
        if (dirty && !unmounted) update()
        for (child in children.values.toList()) child.ensureFresh()
    }

    internal fun unmount() {
        if (unmounted) return
        unmounted = true
        for (child in children.values) child.unmount()
        renderEffect?.stop()
        effects.forEach { it.stop() }
        callHook("onUnmounted")
    }

    /** Sets the declared props from the parent's vnode: the value given (by camelCase or
     *  kebab-case name), else the declared default, else false for Boolean props, else null. */
    internal fun resolveProps() {
        val decl = options?.props ?: return
        for ((name, spec) in decl) {
            val kebab = hyphenate(name)
            val value = when {
                vnodeProps.containsKey(name) -> vnodeProps[name]
                vnodeProps.containsKey(kebab) -> vnodeProps[kebab]
                spec.containsKey("default") -> spec["default"].let { if (it is Function0<*>) it() else it }
                spec["type"] == "Boolean" -> false
                else -> null
            }
            if (!props.containsKey(name) || !Reactivity.same(props.peek(name), value)) props[name] = value
        }
    }
}

/** A component's props: reads are tracked and changed writes trigger, so computed and watch
 *  over props re-run when the parent passes new values. */
internal class PropsMap : LinkedHashMap<String, Any?>() {
    override fun get(key: String): Any? {
        Reactivity.track(this, key)
        return super.get(key)
    }

    fun peek(key: String): Any? = super.get(key)

    override fun put(key: String, value: Any?): Any? {
        val old = super.put(key, value)
        Reactivity.trigger(this, key)
        return old
    }
}

open class VueComponent(__ins: ComponentInternalInstance) {
    internal val __instance: ComponentInternalInstance = __ins
    val `$props`: MutableMap<String, Any?> = __ins.props
    val `$slots`: Map<String, Any?> = __ins.slots
    val `$refs`: MutableMap<String, Any?> = LinkedHashMap()

    fun `$emit`(event: String, vararg args: Any?) = __instance.emit(event, *args)

    init {
        __ins.proxy = this
    }
}

open class SetupContext internal constructor(private val instance: ComponentInternalInstance) {
    val attrs: Map<String, Any?> get() = instance.vnodeProps
    val slots: Map<String, Any?> get() = instance.slots
    fun emit(event: String, vararg args: Any?) = instance.emit(event, *args)
}

open class VueComponentOptions(
    val name: String,
    val inheritAttrs: Boolean,
    val type: String,
    val inject: Map<String, Map<String, Any?>>,
    val props: Map<String, Map<String, Any?>>,
    val propsNeedCastKeys: List<String>,
    val emits: Map<String, Any?>,
    val components: Map<String, CreateVueComponent>,
    val styles: Map<String, Map<String, Map<String, Any?>>>,
    val setup: Function<Any?>,
)

open class CreateVueComponent(
    val clazz: Class<*>,
    val options: () -> VueComponentOptions,
    val factory: (instance: ComponentInternalInstance, renderer: String) -> VueComponent,
) {
    internal val resolved: VueComponentOptions by lazy { options() }

    /** Creates a page or child component instance and runs its setup (not yet its render). */
    internal fun create(vnodeProps: Map<String, Any?>, slots: Map<String, Any?>?): ComponentInternalInstance {
        val ins = ComponentInternalInstance(resolved)
        ins.vnodeProps = vnodeProps
        slots?.let { ins.slots.putAll(it) }
        ins.resolveProps()
        ins.proxy = Reactivity.untracked { factory(ins, "") }
        ins.setup()
        return ins
    }
}

open class CreateVueAppComponent(
    val clazz: Class<*>,
    val options: () -> VueComponentOptions,
    val factory: (instance: ComponentInternalInstance) -> VueComponent,
)

open class VueApp internal constructor(internal val component: CreateVueAppComponent) {
    /** Creates the App (its constructor runs its own setup), launches it and opens the entry page. */
    fun mount(app: UniNativeApp, uniApp: UniAppImpl) {
        val ins = ComponentInternalInstance(component.options())
        val prev = activeInstance
        try {
            Reactivity.untracked { component.factory(ins) }
        } finally {
            activeInstance = prev
        }
        UniRuntime.launch(ins, uniApp)
    }
}

/** An instance's element tree after pending updates have been applied. */
internal fun freshTree(ins: ComponentInternalInstance): UniElement? {
    Scheduler.flush()
    ins.ensureFresh()
    return ins.subTree
}

internal fun componentTree(component: VueComponent): UniElement? = component.__instance.subTree

fun createSSRApp(component: CreateVueAppComponent): VueApp = VueApp(component)

fun useSlots(): Map<String, Any?> = activeInstance!!.slots

fun nextTick(fn: () -> Unit) = Scheduler.queuePost(fn)

fun onMounted(fn: () -> Unit) = activeInstance!!.addHook("onMounted", fn)

/** Style isolation only matters to a real renderer; the measuring here always scopes class rules
 *  to the component that rendered the element. */
fun enableStyleIsolation() {}

internal fun handlerKey(event: String): String = "on" + camelize(event).replaceFirstChar { it.uppercaseChar() }

internal fun camelize(s: String): String = Regex("-(\\w)").replace(s) { it.groupValues[1].uppercase() }

internal fun hyphenate(s: String): String = Regex("\\B([A-Z])").replace(s, "-$1").lowercase()

/** Calls an event handler or hook with as many of args as it takes. */
@Suppress("UNCHECKED_CAST")
internal fun callHandler(fn: Any?, vararg args: Any?): Any? {
    val a = { i: Int -> args.getOrNull(i) }
    return when (fn) {
        is ModifiedHandler -> callHandler(fn.fn, *args)
        is Function0<*> -> fn()
        is Function1<*, *> -> (fn as (Any?) -> Any?)(a(0))
        is Function2<*, *, *> -> (fn as (Any?, Any?) -> Any?)(a(0), a(1))
        is Function3<*, *, *, *> -> (fn as (Any?, Any?, Any?) -> Any?)(a(0), a(1), a(2))
        else -> null
    }
}
