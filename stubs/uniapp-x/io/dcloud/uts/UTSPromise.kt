// Stand-in for the UTS Promise and its coroutine bridge: JS promise semantics, with every callback
// and continuation run on UTSEventLoop (posted, as JS microtasks). A rejection nobody listens to
// prints one line to stderr.
package io.dcloud.uts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Suppress("UNCHECKED_CAST")
open class UTSPromise<T>(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
    private var state = 0 // 0 pending, 1 fulfilled, 2 rejected
    private var result: Any? = null
    private var handled = false
    private val waiting = ArrayList<() -> Unit>()

    init {
        try {
            executor({ settle(1, it) }, { settle(2, it) })
        } catch (e: Throwable) {
            settle(2, e)
        }
    }

    private fun settle(to: Int, value: Any?) {
        val callbacks = synchronized(this) {
            if (state != 0) return
            state = to
            result = value
            waiting.toList().also { waiting.clear() }
        }
        callbacks.forEach { UTSEventLoop.post(it) }
        if (to == 2) UTSEventLoop.post { if (!handled) System.err.println("Uncaught (in promise) " + describe(value)) }
    }

    /** Calls back on the loop once settled: with true and the value, or false and the reason. */
    private fun whenSettled(callback: (Boolean, Any?) -> Unit) {
        synchronized(this) {
            handled = true
            if (state == 0) {
                waiting.add { callback(state == 1, result) }
                return
            }
        }
        UTSEventLoop.post { callback(state == 1, result) }
    }

    suspend fun await(): T = suspendCoroutine { c ->
        whenSettled { ok, v -> if (ok) c.resume(v as T) else c.resumeWithException(asThrowable(v)) }
    }

    fun <R> then(onFulfilled: (T) -> R, onRejected: ((Any?) -> Unit)? = null): UTSPromise<R> = UTSPromise { resolve, reject ->
        whenSettled { ok, v ->
            try {
                when {
                    ok -> resolve(onFulfilled(v as T))
                    onRejected != null -> {
                        onRejected(v)
                        resolve(Unit as R)
                    }
                    else -> reject(v)
                }
            } catch (e: Throwable) {
                reject(e)
            }
        }
    }

    fun <R> then(onFulfilled: () -> R): UTSPromise<R> = then({ _: T -> onFulfilled() })

    fun finally(onFinally: () -> Unit): UTSPromise<T> = UTSPromise { resolve, reject ->
        whenSettled { ok, v ->
            try {
                onFinally()
                if (ok) resolve(v as T) else reject(v)
            } catch (e: Throwable) {
                reject(e)
            }
        }
    }

    companion object {
        fun <T> resolve(value: T): UTSPromise<T> = UTSPromise { ok, _ -> ok(value) }
        fun resolve(): UTSPromise<Unit> = resolve(Unit)
    }
}

private fun describe(reason: Any?): String =
    if (reason is Throwable) reason.javaClass.simpleName + ": " + reason.message else display(reason)

/** A rejection reason as the error await throws. */
internal fun asThrowable(reason: Any?): Throwable = reason as? Throwable ?: UTSError(display(reason))

/** Starts block at once on the calling thread; after a suspension it continues on the loop. */
fun <T> wrapUTSPromise(block: suspend () -> T): UTSPromise<T> = UTSPromise { resolve, reject ->
    CoroutineScope(UTSEventLoop.dispatcher).launch(start = CoroutineStart.UNDISPATCHED) {
        val value = try {
            block()
        } catch (e: Throwable) {
            reject(e)
            return@launch
        }
        resolve(value)
    }
}

/** Waits for the promise; a rejection is thrown (a non-error reason as UTSError). */
suspend fun <T> await(p: UTSPromise<T>): T = p.await()
