/*
 * Predicate that returns true for any value, null included, that is not a UTSJSONObject.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSJSONObject

object RestoreNotJsonObjectFilter: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item !is UTSJSONObject
    }
}
