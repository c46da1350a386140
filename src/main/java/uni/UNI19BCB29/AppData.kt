/*
 * Bundles app state (owner string, user, templates, branch instances, task records and role) as a
 * reactive object. Its reactive view is an AppDataReactiveObject wrapping this same instance.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class AppData (
    @JsonNotNull
    open var dataOwner: String,
    @JsonNotNull
    open var user: User,
    @JsonNotNull
    open var templates: UTSArray<Template>,
    @JsonNotNull
    open var instances: UTSArray<Branch>,
    @JsonNotNull
    open var records: UTSArray<TaskRecord>,
    @JsonNotNull
    open var role: RoleProfile
) : UTSReactiveObject() {
    /**
     * Each call builds a new wrapper around this instance and passes the readonly, shallow and
     * skip flags through unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AppDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
