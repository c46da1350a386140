// Stand-in for the JS Map and Set of UTS: insertion-ordered Java collections with identity
// equality (as JS objects have) and the JS members the app calls.
package io.dcloud.uts

open class Map<K, V>() : LinkedHashMap<K, V>() {
    operator fun set(key: K, value: V) {
        put(key, value)
    }

    fun delete(key: K): Boolean {
        val had = containsKey(key)
        remove(key)
        return had
    }

    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)
}

open class Set<E>() : LinkedHashSet<E>() {
    constructor(items: Iterable<E>) : this() {
        for (e in items) add(e)
    }

    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)
}
