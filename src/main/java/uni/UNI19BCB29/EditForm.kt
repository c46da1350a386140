/*
 * Holds six non-null string fields for an edit form, each marked @JsonNotNull. It turns itself
 * into a reactive wrapper when __v_create is called.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class EditForm : UTSReactiveObject {
    @JsonNotNull
    open var nickname: String;
    @JsonNotNull
    open var phone: String;
    @JsonNotNull
    open var challengeId: String;
    @JsonNotNull
    open var code: String;
    @JsonNotNull
    open var password: String;
    @JsonNotNull
    open var confirmPassword: String;
    constructor(nickname: String, phone: String, challengeId: String, code: String, password: String, confirmPassword: String) : super() {
        this.nickname = nickname
        this.phone = phone
        this.challengeId = challengeId
        this.code = code
        this.password = password
        this.confirmPassword = confirmPassword
    }
    /**
     * Passes this instance, not a copy, plus the three flags unchanged to the
     * EditFormReactiveObject constructor.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return EditFormReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
