/*
 * Describes a traced branch: its identifiers, text, status, color, opening time and total, all
 * marked non-null for JSON. It can produce a reactive wrapper over itself.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class TraceBranch (
    @JsonNotNull
    open var instanceId: String,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var goal: String,
    @JsonNotNull
    open var status: String,
    @JsonNotNull
    open var color: String,
    @JsonNotNull
    open var openedAt: String,
    @JsonNotNull
    open var total: Number,
): UTSReactiveObject() {
    /**
     * The wrapper receives this instance itself together with the three flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TraceBranchReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
