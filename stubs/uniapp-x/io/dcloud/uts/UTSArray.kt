// Stand-in for UTSArray: a JS array as a java.util.ArrayList with the JS members the app calls.
// Reads report "length" to UTSReactiveHooks.track and mutations report it to trigger. Equality is
// identity, as for JS arrays, and iteration reads the live list by index.
package io.dcloud.uts

open class UTSArray<E>() : ArrayList<E>() {
    private fun track() {
        UTSReactiveHooks.track?.invoke(this, "length")
    }

    private fun trigger() {
        UTSReactiveHooks.trigger?.invoke(this, "length")
    }

    val length: Number get() = size

    override val size: Int
        get() {
            track()
            return super.size
        }

    override fun get(index: Int): E {
        track()
        return super.get(index)
    }

    operator fun get(index: Number): E = get(index.toInt())

    override fun set(index: Int, element: E): E = super.set(index, element).also { trigger() }

    operator fun set(index: Number, value: E) {
        val i = index.toInt()
        if (i == super.size) add(value) else set(i, value)
    }

    override fun add(element: E): Boolean = super.add(element).also { trigger() }

    override fun add(index: Int, element: E) {
        super.add(index, element)
        trigger()
    }

    override fun addAll(elements: Collection<E>): Boolean = super.addAll(elements).also { trigger() }

    override fun addAll(index: Int, elements: Collection<E>): Boolean = super.addAll(index, elements).also { trigger() }

    override fun removeAt(index: Int): E = super.removeAt(index).also { trigger() }

    override fun remove(element: E): Boolean = super.remove(element).also { trigger() }

    override fun clear() {
        super.clear()
        trigger()
    }

    /** JS indexOf: numbers compare by value whatever their boxed type. */
    override fun indexOf(element: E): Int {
        track()
        for (i in 0 until super.size) if (numberEquals(super.get(i), element)) return i
        return -1
    }

    override fun contains(element: E): Boolean = indexOf(element) >= 0

    override fun iterator(): MutableIterator<E> {
        track()
        return object : MutableIterator<E> {
            var next = 0
            var last = -1
            override fun hasNext() = next < size
            override fun next(): E {
                if (next >= size) throw NoSuchElementException()
                last = next++
                return get(last)
            }

            override fun remove() {
                check(last >= 0)
                removeAt(last)
                next = last
                last = -1
            }
        }
    }

    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)

    override fun toString(): String = join(",")

    fun push(vararg items: E): Number {
        for (e in items) super.add(e)
        trigger()
        return super.size
    }

    fun unshift(vararg items: E): Number {
        super.addAll(0, items.asList())
        trigger()
        return super.size
    }

    fun filter(fn: (E) -> Boolean): UTSArray<E> {
        val out = UTSArray<E>()
        for (e in this) if (fn(e)) out.add(e)
        return out
    }

    fun <R> map(fn: (E) -> R): UTSArray<R> {
        val out = UTSArray<R>()
        for (e in this) out.add(fn(e))
        return out
    }

    fun find(fn: (E) -> Boolean): E? {
        for (e in this) if (fn(e)) return e
        return null
    }

    fun findIndex(fn: (E) -> Boolean): Number {
        for (i in 0 until size) if (fn(get(i))) return i
        return -1
    }

    fun some(fn: (E) -> Boolean): Boolean = findIndex(fn) != -1

    /**
     * Size is read again on every pass, so items pushed by the callback are visited too, whereas
     * JS forEach stops at the length the array had when it began. Filter, map and find iterate the
     * same live way.
     */
    fun forEach(fn: (E, Number) -> Unit) {
        var i = 0
        while (i < size) {
            fn(get(i), i)
            i++
        }
    }

    private fun position(x: Number, n: Int): Int {
        val d = x.toDouble()
        return if (d.isNaN()) 0 else if (d < 0) maxOf(n + d, 0.0).toInt() else minOf(d, n.toDouble()).toInt()
    }

    fun slice(start: Number = 0, end: Number? = null): UTSArray<E> {
        val n = size
        val from = position(start, n)
        val to = if (end == null) n else position(end, n)
        val out = UTSArray<E>()
        for (i in from until to) out.add(get(i))
        return out
    }

    fun splice(start: Number, deleteCount: Number, vararg items: E): UTSArray<E> {
        val n = size
        val from = position(start, n)
        val count = deleteCount.toDouble().let { if (it.isNaN()) 0 else it.coerceIn(0.0, (n - from).toDouble()).toInt() }
        val removed = UTSArray<E>()
        val range = subList(from, from + count)
        removed.addAll(range)
        range.clear()
        super.addAll(from, items.asList())
        trigger()
        return removed
    }

    fun concat(vararg others: UTSArray<out E>): UTSArray<E> {
        val out = slice()
        for (o in others) out.addAll(o)
        return out
    }

    fun join(separator: String = ","): String = joinToString(separator) { if (it == null) "" else jsString(it) }

    /**
     * NaN is never found here because numberEquals compares doubles with ==, whereas JS includes
     * uses SameValueZero and finds NaN.
     */
    fun includes(element: E): Boolean = indexOf(element) >= 0

    /** In place and stable; without a comparator elements compare as JS strings. */
    fun sort(compareFn: ((E, E) -> Number)? = null): UTSArray<E> {
        val cmp = if (compareFn != null) {
            Comparator<E> { a, b -> compareFn(a, b).toDouble().let { if (it > 0) 1 else if (it < 0) -1 else 0 } }
        } else {
            // Nulls go last here, whereas JS moves only undefined to the end and sorts null as the
            // string null.
            Comparator<E> { a, b -> if (a == null || b == null) (if (a == null) 1 else 0) - (if (b == null) 1 else 0) else jsString(a).compareTo(jsString(b)) }
        }
        java.util.Collections.sort(this, cmp)
        trigger()
        return this
    }

    fun reverse(): UTSArray<E> {
        java.util.Collections.reverse(this)
        trigger()
        return this
    }

    companion object {
        fun <T> from(src: Iterable<T>): UTSArray<T> {
            val out = UTSArray<T>()
            for (e in src) out.add(e)
            return out
        }
    }
}
