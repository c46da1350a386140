/*
 * Holds one branch record as plain mutable fields. Through __v_create, it gives the reactive layer
 * a HomeBranchReactiveObject that wraps this same instance, so reads and writes made through the
 * wrapper reach these fields.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class HomeBranch (
    @JsonNotNull
    open var instanceId: String,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var summary: String,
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
    open var todayTask: String,
    @JsonNotNull
    open var taskModeLabel: String,
    @JsonNotNull
    open var taskNote: String,
    @JsonNotNull
    open var total: Number,
    @JsonNotNull
    open var todayDone: Boolean = false,
    @JsonNotNull
    open var softColor: String,
    @JsonNotNull
    open var squares: UTSArray<HomeSquare>,
) : UTSReactiveObject() {
    /**
     * Passes this object itself as the raw target, with the three flags forwarded unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return HomeBranchReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
