/*
 * True for any value, null included, that isn't a UTSJSONObject.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSJSONObject

val NotJsonObjectFilter: (Any?) -> Boolean = { it !is UTSJSONObject }
