/*
 * Reactive wrapper for FeedbackState. Reads of content, images and submitting go through _tRG with
 * this wrapper's flags. Writes check __v_canSet, update the shared raw state, then report the
 * change through _tRS.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class FeedbackStateReactiveObject: FeedbackState, IUTSReactive<FeedbackState> {
    /**
     * Values passed to super come from the raw state, but the overridden properties read __v_raw
     * directly afterwards.
     */
    constructor(__v_raw: FeedbackState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.content, __v_raw.images, __v_raw.submitting) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var __v_raw: FeedbackState
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FeedbackStateReactiveObject {
        return FeedbackStateReactiveObject(__v_raw = this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var content: String
        get() = _tRG(__v_raw, "content", __v_raw.content, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("content")) {
                val oldValue = __v_raw.content
                __v_raw.content = value
                _tRS(__v_raw, "content", oldValue, value)
            }
        }
    /**
     * Only assigning a new array reaches this setter and reports the key "images". Changing
     * elements inside the existing array does not pass through it.
     */
    override var images: UTSArray<String>
        get() = _tRG(__v_raw, "images", __v_raw.images, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("images")) {
                val oldValue = __v_raw.images
                __v_raw.images = value
                _tRS(__v_raw, "images", oldValue, value)
            }
        }
    override var submitting: Boolean
        get() = _tRG(__v_raw, "submitting", __v_raw.submitting, __v_isReadonly, __v_isShallow)
        set(value) {
            if (__v_canSet("submitting")) {
                val oldValue = __v_raw.submitting
                __v_raw.submitting = value
                _tRS(__v_raw, "submitting", oldValue, value)
            }
        }
}
