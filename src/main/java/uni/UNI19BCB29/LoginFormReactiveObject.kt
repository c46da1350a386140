package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Proxy over a LoginForm. Field reads and writes go to the wrapped raw object, never to the
 * inherited copies.
 */
class LoginFormReactiveObject: LoginForm, IUTSReactive<LoginForm> {
  override var __v_skip: Boolean = false;
  override lateinit var __v_raw: LoginForm;
  override var __v_isReadonly: Boolean = false;
  override var __v_isShallow: Boolean = false;
  /**
   * The raw object is set before the flags. The super call copies current values only to satisfy
   * the base constructor.
   */
  constructor(__v_raw: LoginForm, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.phone, __v_raw.password, __v_raw.code, __v_raw.challengeId) {
    this.set__v_raw(__v_raw)
    this.set__v_isReadonly(__v_isReadonly)
    this.set__v_isShallow(__v_isShallow)
    this.set__v_skip(__v_skip)
  }
  override fun toJSON(): Any {
    return IUTSReactive.DefaultImpls.toJSON(this)
  }
  override fun toLog(): Any {
    return IUTSReactive.DefaultImpls.toLog(this)
  }
  override fun toLogV2Simple(): Any {
    return IUTSReactive.DefaultImpls.toLogV2Simple(this)
  }
  /**
   * Wraps the original raw object, so clones share one form and never nest.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LoginFormReactiveObject {
    return LoginFormReactiveObject(this.get__v_raw(), __v_isReadonly, __v_isShallow, __v_skip)
  }
  override var phone: String
    get() = _tRG(this.get__v_raw(), "phone", this.get__v_raw().phone, this.get__v_isReadonly(), this.get__v_isShallow())
    set(value) {
      // A refused write returns quietly and leaves the raw value unchanged.
      if (!this.__v_canSet("phone")) {
        return
      }
      // Captured before the write so that _tRS receives the real previous value rather than the
      // new one.
      val oldValue = this.get__v_raw().phone
      this.get__v_raw().phone = value
      _tRS(this.get__v_raw(), "phone", oldValue, value)
    }
  override var password: String
    get() = _tRG(this.get__v_raw(), "password", this.get__v_raw().password, this.get__v_isReadonly(), this.get__v_isShallow())
    set(value) {
      if (!this.__v_canSet("password")) {
        return
      }
      val oldValue = this.get__v_raw().password
      this.get__v_raw().password = value
      _tRS(this.get__v_raw(), "password", oldValue, value)
    }
  override var code: String
    get() = _tRG(this.get__v_raw(), "code", this.get__v_raw().code, this.get__v_isReadonly(), this.get__v_isShallow())
    set(value) {
      if (!this.__v_canSet("code")) {
        return
      }
      val oldValue = this.get__v_raw().code
      this.get__v_raw().code = value
      _tRS(this.get__v_raw(), "code", oldValue, value)
    }
  override var challengeId: String
    get() = _tRG(this.get__v_raw(), "challengeId", this.get__v_raw().challengeId, this.get__v_isReadonly(), this.get__v_isShallow())
    set(value) {
      if (!this.__v_canSet("challengeId")) {
        return
      }
      val oldValue = this.get__v_raw().challengeId
      this.get__v_raw().challengeId = value
      _tRS(this.get__v_raw(), "challengeId", oldValue, value)
    }
}

// The wrapper's own code reads and writes its state through these accessor calls.
private fun LoginFormReactiveObject.get__v_raw(): LoginForm = this.__v_raw
private fun LoginFormReactiveObject.set__v_raw(value: LoginForm) { this.__v_raw = value }
private fun LoginFormReactiveObject.get__v_isReadonly(): Boolean = this.__v_isReadonly
private fun LoginFormReactiveObject.set__v_isReadonly(value: Boolean) { this.__v_isReadonly = value }
private fun LoginFormReactiveObject.get__v_isShallow(): Boolean = this.__v_isShallow
private fun LoginFormReactiveObject.set__v_isShallow(value: Boolean) { this.__v_isShallow = value }
private fun LoginFormReactiveObject.set__v_skip(value: Boolean) { this.__v_skip = value }
