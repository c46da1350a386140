// Stand-in for the runtime's UI thread: one FIFO of tasks plus timers ordered by due time, pumped
// by whoever drives the app (the console host or a test). I/O runs on daemon threads and posts its
// result back. Also the JS timer functions on top of it.
package io.dcloud.uts

import kotlinx.coroutines.CoroutineDispatcher
import java.util.PriorityQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext

/** The one UI thread of the stand-in: whoever pumps it runs every task, timer and continuation. */
object UTSEventLoop {
    private class Timer(val id: Int, var due: Long, val ms: Long, val repeat: Boolean, val task: () -> Unit, var seq: Long)

    private val lock = ReentrantLock()
    private val wake = lock.newCondition()
    private val tasks = ArrayDeque<() -> Unit>()
    private val timers = PriorityQueue<Timer>(compareBy<Timer>({ it.due }, { it.seq }))
    private val byId = HashMap<Int, Timer>()
    private var nextId = 0
    private var seq = 0L
    private var inFlight = 0
    private var epoch = 0
    private var pool: ExecutorService? = null

    private fun now() = System.nanoTime() / 1_000_000

    /** Thread-safe, FIFO; the task runs when the loop is pumped. */
    fun post(task: () -> Unit) {
        lock.withLock {
            tasks.addLast(task)
            wake.signalAll()
        }
    }

    /** setTimeout/setInterval: a repeating timer fires every ms (at least 1) until cleared. */
    fun setTimer(ms: Long, repeat: Boolean, task: () -> Unit): Int = lock.withLock {
        val every = if (repeat) maxOf(ms, 1) else maxOf(ms, 0)
        val t = Timer(++nextId, now() + every, every, repeat, task, seq++)
        timers.add(t)
        byId[t.id] = t
        wake.signalAll()
        t.id
    }

    fun clearTimer(id: Int) {
        lock.withLock { byId.remove(id)?.let { timers.remove(it) } }
    }

    /** Runs work on an I/O thread; done(result) is posted back to the loop. In flight until done has run. */
    fun <T> io(work: () -> T, done: (Result<T>) -> Unit) {
        val (runner, started) = lock.withLock {
            inFlight++
            val p = pool ?: Executors.newCachedThreadPool { r -> Thread(r, "uts-io").apply { isDaemon = true } }
            pool = p
            p to epoch
        }
        runner.execute {
            val result = runCatching(work)
            lock.withLock {
                if (epoch == started) {
                    tasks.addLast {
                        try {
                            done(result)
                        } finally {
                            lock.withLock { if (epoch == started && inFlight > 0) inFlight-- }
                        }
                    }
                    wake.signalAll()
                }
            }
        }
    }

    /** The next task, else the next due timer (rescheduled first when it repeats); null if none is ready. */
    private fun ready(): (() -> Unit)? {
        tasks.removeFirstOrNull()?.let { return it }
        val t = timers.peek() ?: return null
        if (t.due > now()) return null
        timers.poll()
        if (t.repeat) {
            t.due = now() + t.ms
            t.seq = seq++
            timers.add(t)
        } else {
            byId.remove(t.id)
        }
        return t.task
    }

    /** Waits for the next runnable piece of work; null once settled() holds or end has passed. */
    private fun take(end: Long, settled: () -> Boolean): (() -> Unit)? {
        lock.withLock {
            while (true) {
                ready()?.let { return it }
                val t = now()
                if (t >= end || settled()) return null
                wake.await(maxOf(1, minOf(timers.peek()?.due ?: end, end) - t), TimeUnit.MILLISECONDS)
            }
        }
    }

    private fun run(task: () -> Unit) {
        try {
            task()
        } catch (e: Throwable) {
            System.err.println("Uncaught $e")
            e.printStackTrace()
        }
    }

    /** Pumps on the calling thread until no task is ready, no io is in flight and no one-shot timer
     *  is due within settleMs; repeating timers fire while it pumps but never keep it pumping. */
    fun runUntilSettled(settleMs: Long = 1000, maxMs: Long = 120000) {
        val end = now() + maxMs
        while (true) {
            val task = take(end) { inFlight == 0 && timers.none { !it.repeat && it.due <= now() + settleMs } } ?: return
            run(task)
        }
    }

    /** Pumps for ms real milliseconds, firing timers as they fall due. */
    fun runFor(ms: Long) {
        val end = now() + ms
        while (true) run(take(end) { false } ?: return)
    }

    /** Runs coroutines on the loop. */
    val dispatcher: CoroutineDispatcher = object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) = post { block.run() }
    }

    /** Stops the io threads and drops every pending task, timer and io result. */
    fun shutdown() {
        lock.withLock {
            pool?.shutdownNow()
            pool = null
            epoch++
            inFlight = 0
            tasks.clear()
            timers.clear()
            byId.clear()
        }
    }
}

fun setTimeout(callback: () -> Unit, ms: Number = 0): Number = UTSEventLoop.setTimer(ms.toLong(), false, callback)

fun clearTimeout(id: Number?) {
    if (id != null) UTSEventLoop.clearTimer(id.toInt())
}

fun setInterval(callback: () -> Unit, ms: Number = 0): Number = UTSEventLoop.setTimer(ms.toLong(), true, callback)

fun clearInterval(id: Number?) {
    if (id != null) UTSEventLoop.clearTimer(id.toInt())
}
