/*
 * Predicate that returns true only for values that are not a UTSJSONObject.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSJSONObject

object GetArrayWithTypeFilter: Function1<Any?, Boolean> {
	override fun invoke(o: Any?): Boolean {
		return o !is UTSJSONObject
	}
}
