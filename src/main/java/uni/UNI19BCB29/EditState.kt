/*
 * Holds the edit-page state: a mode string, busy and sendingCode flags, a countdown number and an
 * EditForm. As a UTSReactiveObject it hands out its reactive wrapper through __v_create.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class EditState: UTSReactiveObject {
    /**
     * Only busy and sendingCode have defaults, both false; mode, countdown and form must be passed
     * in.
     */
    constructor(mode: String, busy: Boolean = false, sendingCode: Boolean = false, countdown: Number, form: EditForm) : super() {
        this.mode = mode
        this.busy = busy
        this.sendingCode = sendingCode
        this.countdown = countdown
        this.form = form
    }
    @JsonNotNull
    open var mode: String
    @JsonNotNull
    open var busy: Boolean = false
    @JsonNotNull
    open var sendingCode: Boolean = false
    @JsonNotNull
    open var countdown: Number
    @JsonNotNull
    open var form: EditForm
    /**
     * The wrapper is built over this instance, so writes made through it change this object.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return EditStateReactiveObject(__v_raw = this, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
}
