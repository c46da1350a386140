/*
 * Holds four strings, phone, password, code and challengeId, as a reactive object; all four are
 * required constructor arguments, and __v_create wraps this very instance in
 * LoginFormReactiveObject.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class LoginForm: UTSReactiveObject {
  @JsonNotNull
  open var phone: String;
  @JsonNotNull
  open var password: String;
  @JsonNotNull
  open var code: String;
  @JsonNotNull
  open var challengeId: String;
  constructor(phone: String, password: String, code: String, challengeId: String): super() {
    this.phone = phone
    this.password = password
    this.code = code
    this.challengeId = challengeId
  }
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
    return LoginFormReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
  }
}
