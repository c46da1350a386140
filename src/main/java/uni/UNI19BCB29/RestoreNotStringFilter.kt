/*
 * Predicate that returns true for any value, null included, that is not a String.
 */
package uni.UNI19BCB29

object RestoreNotStringFilter: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item !is String
    }
}
