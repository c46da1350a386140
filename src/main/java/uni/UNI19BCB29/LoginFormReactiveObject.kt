/*
 * Wraps a LoginForm so its four string properties are read through _tRG and written to __v_raw
 * followed by _tRS. It uses the same readonly, shallow and skip flags and the same check, write,
 * then notify setter order as LibraryStateReactiveObject. Clones from __v_clone share the one raw
 * form.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class LoginFormReactiveObject: LoginForm, IUTSReactive<LoginForm> {
  override var __v_skip: Boolean = false;
  override lateinit var __v_raw: LoginForm;
  override var __v_isReadonly: Boolean = false;
  override var __v_isShallow: Boolean = false;
  /**
   * The base constructor receives the raw form's four values, but the accessors below never return
   * them; they read __v_raw instead.
   */
  constructor(__v_raw: LoginForm, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.phone, __v_raw.password, __v_raw.code, __v_raw.challengeId) {
    this.__v_raw = __v_raw
    this.__v_isReadonly = __v_isReadonly
    this.__v_isShallow = __v_isShallow
    this.__v_skip = __v_skip
  }
  /**
   * Uses IUTSReactive's output methods, so toJSON, toLog and toLogV2Simple on this wrapper go
   * through the reactive implementation rather than LoginForm's.
   */
  override fun toJSON(): Any? {
    return super<IUTSReactive>.toJSON()
  }
  override fun toLog(): Any? {
    return super<IUTSReactive>.toLog()
  }
  override fun toLogV2Simple(): Any? {
    return super<IUTSReactive>.toLogV2Simple()
  }
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LoginFormReactiveObject {
    return LoginFormReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
  }
  override var phone: String
    get() = _tRG(this.__v_raw, "phone", this.__v_raw.phone, this.__v_isReadonly, this.__v_isShallow)
    set(value) {
      // A refused key leaves the raw phone unchanged and sends no _tRS notification; password,
      // code and challengeId behave the same way.
      if (!this.__v_canSet("phone")) {
        return
      }
      val oldValue = this.__v_raw.phone
      this.__v_raw.phone = value
      _tRS(this.__v_raw, "phone", oldValue, value)
    }
  override var password: String
    get() = _tRG(this.__v_raw, "password", this.__v_raw.password, this.__v_isReadonly, this.__v_isShallow)
    set(value) {
      if (!this.__v_canSet("password")) {
        return
      }
      val oldValue = this.__v_raw.password
      // The value is stored on __v_raw exactly as given, with no check or transformation.
      this.__v_raw.password = value
      _tRS(this.__v_raw, "password", oldValue, value)
    }
  override var code: String
    get() = _tRG(this.__v_raw, "code", this.__v_raw.code, this.__v_isReadonly, this.__v_isShallow)
    set(value) {
      if (!this.__v_canSet("code")) {
        return
      }
      val oldValue = this.__v_raw.code
      this.__v_raw.code = value
      _tRS(this.__v_raw, "code", oldValue, value)
    }
  override var challengeId: String
    get() = _tRG(this.__v_raw, "challengeId", this.__v_raw.challengeId, this.__v_isReadonly, this.__v_isShallow)
    set(value) {
      if (!this.__v_canSet("challengeId")) {
        return
      }
      val oldValue = this.__v_raw.challengeId
      this.__v_raw.challengeId = value
      _tRS(this.__v_raw, "challengeId", oldValue, value)
    }
}
