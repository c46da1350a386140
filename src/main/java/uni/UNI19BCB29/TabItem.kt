/*
 * Holds one tab entry's key, label, icon and active icon strings, all marked non-null for JSON.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TabItem (
    @JsonNotNull
    var key: String,
    @JsonNotNull
    var label: String,
    @JsonNotNull
    var icon: String,
    @JsonNotNull
    var activeIcon: String
): UTSObject()
