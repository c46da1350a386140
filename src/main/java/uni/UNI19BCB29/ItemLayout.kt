/*
 * Stores six layout numbers (left, pageTop, width, height and the center point) and creates its
 * reactive wrapper on request.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ItemLayout(
    @JsonNotNull
    open var left: Number,
    @JsonNotNull
    open var pageTop: Number,
    @JsonNotNull
    open var width: Number,
    @JsonNotNull
    open var height: Number,
    @JsonNotNull
    open var centerX: Number,
    @JsonNotNull
    open var centerY: Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // The wrapper shares this instance, so writes made through it change these fields.
        return ItemLayoutReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
