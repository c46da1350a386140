/*
 * Wraps a LegalState so reads of title and kind pass through _tRG, while writes go to the raw
 * object and are then reported to _tRS with old and new values. Clones share the raw object, so
 * every wrapper of one LegalState sees the same strings.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class LegalStateReactiveObject : LegalState, IUTSReactive<LegalState> {
    override var __v_raw: LegalState;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // A refused write returns early, leaving the raw value unchanged and skipping _tRS.
            if (!__v_canSet("title")) {
                return;
            }
            val oldValue = __v_raw.title;
            __v_raw.title = value;
            _tRS(__v_raw, "title", oldValue, value);
        }
    override var kind: String
        get() {
            return _tRG(__v_raw, "kind", __v_raw.kind, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("kind")) {
                return;
            }
            val oldValue = __v_raw.kind;
            __v_raw.kind = value;
            _tRS(__v_raw, "kind", oldValue, value);
        }
    /**
     * The strings handed to super are a copy made at construction; the accessors use __v_raw
     * instead.
     */
    constructor(__v_raw: LegalState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.title, __v_raw.kind) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LegalStateReactiveObject {
        return LegalStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
