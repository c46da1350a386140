/*
 * Holds the feedback page state: the text content, a list of image strings and a submitting flag.
 * Its __v_create supplies the reactive wrapper over this instance.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class FeedbackState: UTSReactiveObject {
    /**
     * Only submitting has a default of false. The images array is stored as the reference that was
     * passed in.
     */
    constructor(content: String, images: UTSArray<String>, submitting: Boolean = false) : super() {
        this.content = content
        this.images = images
        this.submitting = submitting
    }
    @JsonNotNull
    open var content: String
    @JsonNotNull
    open var images: UTSArray<String>
    @JsonNotNull
    open var submitting: Boolean = false
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return FeedbackStateReactiveObject(__v_raw = this, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
}
