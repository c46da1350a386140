/*
 * Wraps a RoleState so that every property access goes through the reactive helpers while the data
 * stays in the wrapped raw object. Reads pass the raw value and the readonly and shallow flags to
 * _tRG and return its result. Writes first ask __v_canSet, then store into the raw object and
 * report the old and new value to _tRS. Wrappers made by __v_clone share one raw object, so a
 * write through any of them is seen by all.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The raw values given to the RoleState constructor only fill its parameters; the overridden
 * properties below read and write __v_raw instead.
 */
class RoleStateReactiveObject (
	__v_raw: RoleState,
	__v_isReadonly: Boolean,
	__v_isShallow: Boolean,
	__v_skip: Boolean
): RoleState(__v_raw.age, __v_raw.gender, __v_raw.occupation, __v_raw.identityTag, __v_raw.currentStatus, __v_raw.supplement, __v_raw.customIdentityVisible, __v_raw.customIdentityInput, __v_raw.showCustomIdentityTag), IUTSReactive<RoleState> {
	override var __v_raw: RoleState
	override var __v_isReadonly: Boolean
	override var __v_isShallow: Boolean
	override var __v_skip: Boolean
	/**
	 * Builds a new wrapper over the same __v_raw with other flags, so the state is shared, not
	 * copied.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): RoleStateReactiveObject {
		return RoleStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var age: String
		get() {
			// Returns whatever _tRG gives back for this key, not __v_raw.age directly.
			return _tRG(__v_raw, "age", __v_raw.age, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			// When __v_canSet refuses the key, the write is dropped silently: neither the raw
			// field nor _tRS is touched. Every setter below follows this pattern.
			if (!__v_canSet("age")) {
				return
			}
			// The old value is captured before the overwrite because _tRS needs both; setting age
			// from "20" to "21" passes "20" then "21".
			val oldValue = __v_raw.age
			__v_raw.age = value
			_tRS(__v_raw, "age", oldValue, value)
		}
	override var gender: String
		get() {
			return _tRG(__v_raw, "gender", __v_raw.gender, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("gender")) {
				return
			}
			val oldValue = __v_raw.gender
			__v_raw.gender = value
			_tRS(__v_raw, "gender", oldValue, value)
		}
	override var occupation: String
		get() {
			return _tRG(__v_raw, "occupation", __v_raw.occupation, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("occupation")) {
				return
			}
			val oldValue = __v_raw.occupation
			__v_raw.occupation = value
			_tRS(__v_raw, "occupation", oldValue, value)
		}
	override var identityTag: String
		get() {
			return _tRG(__v_raw, "identityTag", __v_raw.identityTag, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("identityTag")) {
				return
			}
			val oldValue = __v_raw.identityTag
			__v_raw.identityTag = value
			_tRS(__v_raw, "identityTag", oldValue, value)
		}
	override var currentStatus: String
		get() {
			return _tRG(__v_raw, "currentStatus", __v_raw.currentStatus, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("currentStatus")) {
				return
			}
			val oldValue = __v_raw.currentStatus
			__v_raw.currentStatus = value
			_tRS(__v_raw, "currentStatus", oldValue, value)
		}
	override var supplement: String
		get() {
			return _tRG(__v_raw, "supplement", __v_raw.supplement, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("supplement")) {
				return
			}
			val oldValue = __v_raw.supplement
			__v_raw.supplement = value
			_tRS(__v_raw, "supplement", oldValue, value)
		}
	override var customIdentityVisible: Boolean
		get() {
			return _tRG(__v_raw, "customIdentityVisible", __v_raw.customIdentityVisible, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("customIdentityVisible")) {
				return
			}
			val oldValue = __v_raw.customIdentityVisible
			__v_raw.customIdentityVisible = value
			_tRS(__v_raw, "customIdentityVisible", oldValue, value)
		}
	override var customIdentityInput: String
		get() {
			return _tRG(__v_raw, "customIdentityInput", __v_raw.customIdentityInput, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("customIdentityInput")) {
				return
			}
			val oldValue = __v_raw.customIdentityInput
			__v_raw.customIdentityInput = value
			_tRS(__v_raw, "customIdentityInput", oldValue, value)
		}
	override var showCustomIdentityTag: Boolean
		get() {
			return _tRG(__v_raw, "showCustomIdentityTag", __v_raw.showCustomIdentityTag, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("showCustomIdentityTag")) {
				return
			}
			val oldValue = __v_raw.showCustomIdentityTag
			__v_raw.showCustomIdentityTag = value
			_tRS(__v_raw, "showCustomIdentityTag", oldValue, value)
		}
	/**
	 * The four override fields have no initializers, so they are assigned here, after the
	 * superclass constructor has run.
	 */
	init {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
}
