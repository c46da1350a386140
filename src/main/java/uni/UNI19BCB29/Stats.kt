/*
 * Plain holder of four numeric counters that can wrap itself in a StatsReactiveObject; the proxy
 * reads and writes this same instance.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Stats : UTSReactiveObject {
    @JsonNotNull
    open var completed: Number
    @JsonNotNull
    open var total: Number
    @JsonNotNull
    open var activeCount: Number
    @JsonNotNull
    open var streakDays: Number
    constructor(completed: Number, total: Number, activeCount: Number, streakDays: Number) {
        this.completed = completed
        this.total = total
        this.activeCount = activeCount
        this.streakDays = streakDays
    }
    /**
     * Passes this instance as the raw object, so the proxy and this instance share field values.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return StatsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
