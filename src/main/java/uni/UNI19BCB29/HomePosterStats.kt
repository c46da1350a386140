/*
 * Holds four numeric figures as mutable fields. __v_create wraps this same instance in a
 * HomePosterStatsReactiveObject for the reactive layer.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * No field has a default, so all four must be passed.
 */
open class HomePosterStats (
    @JsonNotNull
    open var completed: Number,
    @JsonNotNull
    open var total: Number,
    @JsonNotNull
    open var activeCount: Number,
    @JsonNotNull
    open var streakDays: Number,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return HomePosterStatsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
