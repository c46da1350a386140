/*
 * Reactive wrapper for TraceState, built the same way as the branch wrapper. The filter and
 * branches properties read and write the wrapped raw state through _tRG and _tRS. Writes are
 * blocked when __v_canSet refuses the key.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class TraceStateReactiveObject:TraceState,IUTSReactive<TraceState> {
    override var __v_raw: TraceState;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The filter and branches values handed to super are only initial copies; both overrides below
     * use __v_raw.
     */
    constructor(__v_raw: TraceState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean):super(__v_raw.filter, __v_raw.branches) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone shares __v_raw and differs only in its flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TraceStateReactiveObject {
        return TraceStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var filter: String
        get() = _tRG(this.__v_raw, "filter", this.__v_raw.filter, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!__v_canSet("filter")) {
                return
            }
            val oldValue = this.__v_raw.filter
            this.__v_raw.filter = value
            _tRS(this.__v_raw, "filter", oldValue, value)
        }
    override var branches: UTSArray<TraceBranch>
        get() = _tRG(this.__v_raw, "branches", this.__v_raw.branches, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!__v_canSet("branches")) {
                return
            }
            // Assigning branches replaces the whole array reference on the raw state and reports
            // the old and new arrays. Changes made inside the array do not pass through this
            // setter.
            val oldValue = this.__v_raw.branches
            this.__v_raw.branches = value
            _tRS(this.__v_raw, "branches", oldValue, value)
        }
}
