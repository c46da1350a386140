/*
 * Holds one branch record as plain string fields on uni-app's reactive object base. Wrapping a
 * Branch returns a BranchReactiveObject that routes every property through this original instance.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull

@Suppress("invisible_reference", "invisible_member")
open class Branch(
    @JsonNotNull
    open var instanceId: String,
    @JsonNotNull
    open var templateId: String,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var summary: String,
    @JsonNotNull
    open var goal: String,
    open var userSituation: String? = null,
    open var dailyTimeBudget: String? = null,
    open var aiTone: String? = null,
    open var constraints: String? = null,
    @JsonNotNull
    open var status: String,
    @JsonNotNull
    open var taskMode: String,
    @JsonNotNull
    open var color: String,
    @JsonNotNull
    open var coverImage: String,
    @JsonNotNull
    open var iconImage: String,
    @JsonNotNull
    open var openedAt: String,
    @JsonNotNull
    open var closedAt: String,
    @JsonNotNull
    open var fixedTask: String,
    @JsonNotNull
    open var todayTask: String
) : io.dcloud.uniapp.vue.UTSReactiveObject() {
    /**
     * Passes this instance itself as the raw target, so writes made through the wrapper land on
     * this object.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): io.dcloud.uniapp.vue.UTSReactiveObject {
        return BranchReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
