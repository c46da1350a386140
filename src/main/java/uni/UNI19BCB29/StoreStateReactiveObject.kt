/*
 * Wraps a raw StoreState so reads of data and ready pass through _tRG, and allowed writes update
 * the raw object before calling _tRS with the old and new values. Clones share the raw object and
 * differ only in their flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy: reads are tracked and writes are forwarded to the wrapped raw store state.
class StoreStateReactiveObject : StoreState, IUTSReactive<StoreState> {
    override var __v_raw: StoreState
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): StoreStateReactiveObject {
        return StoreStateReactiveObject(__v_raw = __v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    constructor(__v_raw: StoreState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.data, __v_raw.ready) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Assigning data swaps the whole AppData reference; changes made inside the returned AppData
     * do not pass through this setter.
     */
    override var data: AppData
        get() = _tRG<StoreState, AppData>(__v_raw, "data", __v_raw.data, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("data")) {
                return
            }
            val rawVal = __v_raw.data
            __v_raw.data = value
            _tRS(__v_raw, "data", rawVal, value)
        }
    override var ready: Boolean
        get() = _tRG<StoreState, Boolean>(__v_raw, "ready", __v_raw.ready, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("ready")) {
                return
            }
            // Example: setting ready from false to true keeps false in rawVal, stores true on the
            // raw object and reports both values to _tRS.
            val rawVal = __v_raw.ready
            __v_raw.ready = value
            _tRS(__v_raw, "ready", rawVal, value)
        }
}
