// Stand-in for the uni-app x Vue reactivity: ref, computed, watch and reactive wrappers that
// record what an effect reads and re-run it (through the scheduler) when that changes.
package io.dcloud.uniapp.vue

import io.dcloud.uts.UTSEventLoop
import io.dcloud.uts.UTSReactiveHooks
import io.dcloud.uts.UTSObject
import io.dcloud.uts.console
import java.lang.ref.WeakReference
import java.util.IdentityHashMap
import java.util.WeakHashMap

/** One piece of work that re-runs when what it read changes. */
internal class ReactiveEffect(private val fn: () -> Any?, val scheduler: (() -> Unit)?) {
    val deps = ArrayList<Dep>()
    var active = true

    fun run(): Any? {
        if (!active) return fn()
        cleanup()
        val prev = Reactivity.activeEffect
        Reactivity.owner = Thread.currentThread()
        Reactivity.activeEffect = this
        try {
            return fn()
        } finally {
            Reactivity.activeEffect = prev
        }
    }

    fun stop() {
        cleanup()
        active = false
    }

    private fun cleanup() {
        for (dep in deps) dep.remove(this)
        deps.clear()
    }
}

/** The effects that read one key of one object. */
internal class Dep(val target: Any, val key: String) : LinkedHashSet<ReactiveEffect>() {
    override fun remove(element: ReactiveEffect): Boolean {
        val removed = super.remove(element)
        if (isEmpty()) Reactivity.dropDep(this)
        return removed
    }
}

internal object Reactivity {
    var activeEffect: ReactiveEffect? = null
    var owner: Thread? = null
    private val targets = IdentityHashMap<Any, HashMap<String, Dep>>()
    private val wrappers = WeakHashMap<Any, WeakReference<Any>>()
    private val readonlyWrappers = WeakHashMap<Any, WeakReference<Any>>()

    init {
        UTSReactiveHooks.track = { target, key -> track(target, key) }
        UTSReactiveHooks.trigger = { target, key -> trigger(target, key) }
    }

    fun track(target: Any, key: String) {
        val effect = activeEffect ?: return
        if (Thread.currentThread() !== owner) return
        val dep = targets.getOrPut(target) { HashMap() }.getOrPut(key) { Dep(target, key) }
        if (dep.add(effect)) effect.deps.add(dep)
    }

    fun trigger(target: Any, key: String) {
        if (Thread.currentThread() !== owner) return
        val dep = targets[target]?.get(key) ?: return
        for (effect in dep.toList()) {
            if (effect === activeEffect || !effect.active) continue
            val s = effect.scheduler
            if (s != null) s() else effect.run()
        }
    }

    fun dropDep(dep: Dep) {
        val keys = targets[dep.target] ?: return
        if (keys[dep.key] === dep) keys.remove(dep.key)
        if (keys.isEmpty()) targets.remove(dep.target)
    }

    /** Runs block without recording reads (setup, hooks, handlers). */
    fun <T> untracked(block: () -> T): T {
        val prev = activeEffect
        activeEffect = null
        try {
            return block()
        } finally {
            activeEffect = prev
        }
    }

    /** The reactive wrapper of a plain data object, one per object and mode. */
    fun wrap(value: Any?, readonly: Boolean): Any? {
        if (value !is UTSReactiveObject || value is IUTSReactive<*>) return value
        val cache = if (readonly) readonlyWrappers else wrappers
        cache[value]?.get()?.let { return it }
        return value.__v_create(readonly, false, false).also { cache[value] = WeakReference(it) }
    }

    /** Object.is for the values the app stores: numbers compare by value, strings by content. */
    fun same(a: Any?, b: Any?): Boolean = a === b || (a is Number && b is Number && a.toDouble() == b.toDouble()) ||
        (a is String && a == b) || (a is Boolean && a == b) || (a is Char && a == b)
}

/** Jobs queued by triggers: watch callbacks first, then component renders, then post jobs
 *  (onMounted, nextTick). The queue is flushed by one task on the event loop. */
internal object Scheduler {
    private val pre = LinkedHashSet<() -> Unit>()
    private val renders = LinkedHashSet<() -> Unit>()
    private val post = ArrayList<() -> Unit>()
    private var posted = false
    private var flushing = false

    fun queuePre(job: () -> Unit) { pre.add(job); schedule() }
    fun queueRender(job: () -> Unit) { renders.add(job); schedule() }
    fun queuePost(job: () -> Unit) { post.add(job); schedule() }

    private fun schedule() {
        if (posted || flushing) return
        posted = true
        UTSEventLoop.post { flush() }
    }

    fun flush() {
        posted = false
        if (flushing) return
        flushing = true
        try {
            var rounds = 0
            while (pre.isNotEmpty() || renders.isNotEmpty() || post.isNotEmpty()) {
                if (++rounds > 10000) { console.error("[vue] too many recursive updates"); pre.clear(); renders.clear(); post.clear(); break }
                val job = pre.firstOrNull()?.also { pre.remove(it) } ?: renders.firstOrNull()?.also { renders.remove(it) }
                if (job != null) { guard(job); continue }
                val jobs = post.toList()
                post.clear()
                jobs.forEach { guard(it) }
            }
        } finally {
            flushing = false
        }
    }

    fun guard(job: () -> Unit) {
        try {
            Reactivity.untracked(job)
        } catch (e: Throwable) {
            reportError(e)
        }
    }
}

internal fun reportError(e: Throwable) {
    System.err.println("[vue] uncaught error: $e")
    e.stackTrace.take(8).forEach { System.err.println("    at $it") }
}

open class Ref<T> internal constructor(private var raw: T) {
    open var value: T
        get() {
            Reactivity.track(this, "value")
            @Suppress("UNCHECKED_CAST")
            return Reactivity.wrap(raw, false) as T
        }
        set(v) {
            if (Reactivity.same(raw, v)) return
            raw = v
            Reactivity.trigger(this, "value")
        }
}

open class ComputedRef<T> internal constructor(getter: () -> T) : Ref<T>(null as T) {
    private var dirty = true
    private var cached: T? = null
    @Suppress("UNCHECKED_CAST")
    private val effect = ReactiveEffect({ getter() }) {
        if (!dirty) {
            dirty = true
            Reactivity.trigger(this, "value")
        }
    }

    init {
        activeInstance?.effects?.add(effect)
    }

    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() {
            Reactivity.track(this, "value")
            if (dirty) {
                cached = effect.run() as T
                dirty = false
            }
            return cached as T
        }
        set(_) {
            console.warn("[vue] a computed value is readonly")
        }
}

fun <T> ref(value: T): Ref<T> = Ref(value)

fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)

/** Re-runs source when what it read changes; calls cb on the event loop when its value changed. */
fun <T> watch(source: () -> T, cb: (T) -> Unit): () -> Unit {
    var old: Any? = null
    lateinit var effect: ReactiveEffect
    val job: () -> Unit = {
        if (effect.active) {
            val next = effect.run()
            if (!Reactivity.same(old, next)) {
                old = next
                @Suppress("UNCHECKED_CAST")
                cb(next as T)
            }
        }
    }
    effect = ReactiveEffect({ source() }) { Scheduler.queuePre(job) }
    activeInstance?.effects?.add(effect)
    old = effect.run()
    return { effect.stop() }
}

/** reactive() of a data object: its wrapper, whose reads track and writes trigger. */
@Suppress("UNCHECKED_CAST")
fun <T> reactive(target: T): T = Reactivity.wrap(target, false) as T

fun <T> unref(ref: Ref<T>): T = ref.value

@Suppress("UNCHECKED_CAST")
fun <T> unref(value: T): T = if (value is Ref<*>) value.value as T else value

/** Tracked get of a wrapper property: nested data objects come back wrapped unless shallow. */
@Suppress("UNCHECKED_CAST")
fun <V> _tRG(target: Any, key: String, value: V, isReadonly: Boolean, isShallow: Boolean): V {
    Reactivity.track(target, key)
    return if (isShallow) value else Reactivity.wrap(value, isReadonly) as V
}

@JvmName("_tRG2")
fun <T, V> _tRG(target: T, key: String, value: V, isReadonly: Boolean, isShallow: Boolean): V =
    _tRG(target as Any, key, value, isReadonly, isShallow)

/** Trigger after a wrapper property was written. */
fun _tRS(target: Any, key: String, oldValue: Any?, newValue: Any?) {
    if (!Reactivity.same(oldValue, newValue)) Reactivity.trigger(target, key)
}

/** Supertype of the app's data classes that can be made reactive. */
open class UTSReactiveObject : UTSObject() {
    open fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject = this
}

/** Implemented by the generated XReactiveObject wrappers around a raw data object. */
interface IUTSReactive<T> {
    var __v_raw: T
    var __v_isReadonly: Boolean
    var __v_isShallow: Boolean
    var __v_skip: Boolean

    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>

    /** False while the wrapper is still being built (the data class's own constructor assigning
     *  its fields through the overridden setters) and for readonly wrappers. */
    fun __v_canSet(key: String): Boolean {
        val raw: Any? = try { __v_raw } catch (e: UninitializedPropertyAccessException) { null }
        if (raw == null) return false
        if (__v_isReadonly) console.warn("[vue] set operation on key \"$key\" failed: target is readonly")
        return !__v_isReadonly
    }

    fun toJSON(): Any? = __v_raw
    fun toLog(): Any? = __v_raw
    fun toLogV2Simple(): Any? = __v_raw
}
