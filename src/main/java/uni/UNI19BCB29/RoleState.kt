/*
 * Holds a role profile as six non-null strings, a custom identity input and two flags that default
 * to false, and hands out a RoleStateReactiveObject wrapper over itself for reactive access.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class RoleState (
	@JsonNotNull
	open var age: String,
	@JsonNotNull
	open var gender: String,
	@JsonNotNull
	open var occupation: String,
	@JsonNotNull
	open var identityTag: String,
	@JsonNotNull
	open var currentStatus: String,
	@JsonNotNull
	open var supplement: String,
	@JsonNotNull
	open var customIdentityVisible: Boolean = false,
	@JsonNotNull
	open var customIdentityInput: String,
	@JsonNotNull
	open var showCustomIdentityTag: Boolean = false
): UTSReactiveObject() {
	/**
	 * Passes this instance as the raw object, so the wrapper reads and writes these same fields.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return RoleStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
