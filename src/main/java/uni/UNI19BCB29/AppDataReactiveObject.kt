/*
 * Wraps an AppData so that each property read and write goes through the reactive helpers, while
 * the real values stay in __v_raw. Getters pass the raw value to _tRG. Setters check __v_canSet,
 * update the raw field, then report the old and new values to _tRS. Clones share the same raw
 * object and differ only in their flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The raw values passed to the superclass only satisfy its constructor: every property is
 * overridden to use __v_raw, so those copied fields are never read through these accessors.
 */
class AppDataReactiveObject(
    override var __v_raw: AppData,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : AppData(__v_raw.dataOwner, __v_raw.user, __v_raw.templates, __v_raw.instances, __v_raw.records, __v_raw.role), IUTSReactive<AppData> {
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AppDataReactiveObject {
        return AppDataReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var dataOwner: String
        get() {
            // _tRG receives the raw object, the property name, the current raw value and both
            // flags, so readonly and shallow handling happens there.
            return _tRG(__v_raw, "dataOwner", __v_raw.dataOwner, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses, the setter returns silently: the raw field keeps its value
            // and _tRS is not called.
            if (!__v_canSet("dataOwner")) {
                return
            }
            // The old value must be read before the assignment, because _tRS is called only after
            // the raw field already holds the new value.
            val oldValue = __v_raw.dataOwner
            __v_raw.dataOwner = value
            _tRS(__v_raw, "dataOwner", oldValue, value)
        }
    override var user: User
        get() {
            return _tRG(__v_raw, "user", __v_raw.user, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("user")) {
                return
            }
            val oldValue = __v_raw.user
            __v_raw.user = value
            _tRS(__v_raw, "user", oldValue, value)
        }
    /**
     * Only assigning a whole new array reaches this setter; adding or removing elements inside the
     * existing array does not.
     */
    override var templates: UTSArray<Template>
        get() {
            return _tRG(__v_raw, "templates", __v_raw.templates, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("templates")) {
                return
            }
            val oldValue = __v_raw.templates
            __v_raw.templates = value
            _tRS(__v_raw, "templates", oldValue, value)
        }
    override var instances: UTSArray<Branch>
        get() {
            return _tRG(__v_raw, "instances", __v_raw.instances, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("instances")) {
                return
            }
            val oldValue = __v_raw.instances
            __v_raw.instances = value
            _tRS(__v_raw, "instances", oldValue, value)
        }
    override var records: UTSArray<TaskRecord>
        get() {
            return _tRG(__v_raw, "records", __v_raw.records, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("records")) {
                return
            }
            val oldValue = __v_raw.records
            __v_raw.records = value
            _tRS(__v_raw, "records", oldValue, value)
        }
    override var role: RoleProfile
        get() {
            return _tRG(__v_raw, "role", __v_raw.role, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("role")) {
                return
            }
            val oldValue = __v_raw.role
            __v_raw.role = value
            // No equality check happens first, so assigning the same role still calls _tRS.
            _tRS(__v_raw, "role", oldValue, value)
        }
}
