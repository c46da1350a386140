/*
 * Holds six required string fields, none with a default; __v_create wraps this instance in a
 * RoleProfileReactiveObject that routes each field's reads and writes through this raw object.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class RoleProfile (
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
	open var supplement: String
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return RoleProfileReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
