/*
 * Describes one selectable asset by id, label, path and color, with isVipLocked defaulting to
 * false when it is omitted.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AssetOption (
    @JsonNotNull
    open var assetId: String,
    @JsonNotNull
    open var label: String,
    @JsonNotNull
    open var path: String,
    @JsonNotNull
    open var color: String,
    @JsonNotNull
    open var isVipLocked: Boolean = false
) : UTSObject()
