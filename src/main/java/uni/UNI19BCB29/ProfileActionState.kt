/*
 * Holds busy and logoutPreparing flags, both false by default; __v_create wraps this instance in a
 * ProfileActionStateReactiveObject with the given readonly, shallow and skip flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ProfileActionState (
	@JsonNotNull
	open var busy: Boolean = false,
	@JsonNotNull
	open var logoutPreparing: Boolean = false
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ProfileActionStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
