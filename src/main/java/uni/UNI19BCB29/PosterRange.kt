/*
 * Holds a keyed, labelled date span as start and end strings, and can create a reactive wrapper
 * around itself.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class PosterRange (
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var label: String,
    @JsonNotNull
    open var startDate: String,
    @JsonNotNull
    open var endDate: String,
): UTSReactiveObject() {
    /**
     * Wraps this instance itself, not a copy, so allowed writes through the wrapper change these
     * fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PosterRangeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
