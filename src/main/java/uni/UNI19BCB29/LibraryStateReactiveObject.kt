/*
 * Wraps a LibraryState so each of its eight properties is read and written through the framework's
 * reactive helpers. The plain object sits in __v_raw beside readonly, shallow and skip flags.
 * Every getter passes the raw object, the property name, the raw value and the readonly and
 * shallow flags to _tRG. Every setter checks __v_canSet, stores the new value on __v_raw, then
 * reports the old and new values to _tRS. __v_clone builds another wrapper over the same raw
 * object, so all clones share one underlying state.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class LibraryStateReactiveObject: LibraryState, IUTSReactive<LibraryState> {
  override var __v_skip: Boolean = false;
  /**
   * The plain LibraryState that every accessor reads from and writes to; the values this wrapper
   * got through its base constructor are not what the accessors return.
   */
  override lateinit var __v_raw: LibraryState;
  override var __v_isReadonly: Boolean = false;
  override var __v_isShallow: Boolean = false;
  /**
   * The LibraryState constructor needs all eight values, so they are read from __v_raw here; the
   * flags are then stored so accessors and __v_clone can use them.
   */
  constructor(__v_raw: LibraryState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.category, __v_raw.categoryOpen, __v_raw.createMenuOpen, __v_raw.categoryMenuTop, __v_raw.categoryMenuLeft, __v_raw.createMenuTop, __v_raw.createMenuLeft, __v_raw.templates) {
    this.__v_raw = __v_raw
    this.__v_isReadonly = __v_isReadonly
    this.__v_isShallow = __v_isShallow
    this.__v_skip = __v_skip
  }
  /**
   * Delegates to the IUTSReactive implementation rather than the one inherited through
   * LibraryState; toLog and toLogV2Simple below do the same.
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
  /**
   * Returns a new wrapper over the same __v_raw with the given flags, so a readonly or shallow
   * view still reads the one shared state object.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LibraryStateReactiveObject {
    return LibraryStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
  }
  /**
   * The getter returns whatever _tRG yields for the raw value; all eight properties follow this
   * pattern.
   */
  override var category: String
    get() = _tRG(this.__v_raw, "category", this.__v_raw.category, this.__v_isReadonly, this.__v_isShallow)
    set(value) {
      // When __v_canSet refuses the key, the assignment is dropped without error: the raw field
      // keeps its value and _tRS is not called.
      if (!this.__v_canSet("category")) {
        return
      }
      // The old value is captured before the write so _tRS receives both; changing category from
      // "a" to "b" reports old "a" and new "b".
      val oldValue = this.__v_raw.category
      this.__v_raw.category = value
      // _tRS runs after the raw field already holds the new value, and it runs even when value
      // equals oldValue, since this setter does no comparison.
      _tRS(this.__v_raw, "category", oldValue, value)
    }
  override var categoryOpen: Boolean
    get() = _tRG(this.__v_raw, "categoryOpen", this.__v_raw.categoryOpen, this.__v_isReadonly, this.__v_isShallow)
    set(value) {
      if (!this.__v_canSet("categoryOpen")) {
        return
      }
      val oldValue = this.__v_raw.categoryOpen
      this.__v_raw.categoryOpen = value
      _tRS(this.__v_raw, "categoryOpen", oldValue, value)
    }
  override var createMenuOpen: Boolean
    get() = _tRG(this.__v_raw, "createMenuOpen", this.__v_raw.createMenuOpen, this.__v_isReadonly, this.__v_isShallow)
    set(value) {
      if (!this.__v_canSet("createMenuOpen")) {
        return
      }
      val oldValue = this.__v_raw.createMenuOpen
      this.__v_raw.createMenuOpen = value
      _tRS(this.__v_raw, "createMenuOpen", oldValue, value)
    }
  override var categoryMenuTop: String
    get() = _tRG(this.__v_raw, "categoryMenuTop", this.__v_raw.categoryMenuTop, this.__v_isReadonly, this.__v_isShallow)
    set(value) {
      if (!this.__v_canSet("categoryMenuTop")) {
        return
      }
      val oldValue = this.__v_raw.categoryMenuTop
      this.__v_raw.categoryMenuTop = value
      _tRS(this.__v_raw, "categoryMenuTop", oldValue, value)
    }
  override var categoryMenuLeft: String
    get() = _tRG(this.__v_raw, "categoryMenuLeft", this.__v_raw.categoryMenuLeft, this.__v_isReadonly, this.__v_isShallow)
    set(value) {
      if (!this.__v_canSet("categoryMenuLeft")) {
        return
      }
      val oldValue = this.__v_raw.categoryMenuLeft
      this.__v_raw.categoryMenuLeft = value
      _tRS(this.__v_raw, "categoryMenuLeft", oldValue, value)
    }
  override var createMenuTop: String
    get() = _tRG(this.__v_raw, "createMenuTop", this.__v_raw.createMenuTop, this.__v_isReadonly, this.__v_isShallow)
    set(value) {
      if (!this.__v_canSet("createMenuTop")) {
        return
      }
      val oldValue = this.__v_raw.createMenuTop
      this.__v_raw.createMenuTop = value
      _tRS(this.__v_raw, "createMenuTop", oldValue, value)
    }
  override var createMenuLeft: String
    get() = _tRG(this.__v_raw, "createMenuLeft", this.__v_raw.createMenuLeft, this.__v_isReadonly, this.__v_isShallow)
    set(value) {
      if (!this.__v_canSet("createMenuLeft")) {
        return
      }
      val oldValue = this.__v_raw.createMenuLeft
      this.__v_raw.createMenuLeft = value
      _tRS(this.__v_raw, "createMenuLeft", oldValue, value)
    }
  /**
   * Only assigning a whole new list passes through this setter; changing elements inside the
   * existing UTSArray does not.
   */
  override var templates: UTSArray<Template>
    get() = _tRG(this.__v_raw, "templates", this.__v_raw.templates, this.__v_isReadonly, this.__v_isShallow)
    set(value) {
      if (!this.__v_canSet("templates")) {
        return
      }
      val oldValue = this.__v_raw.templates
      this.__v_raw.templates = value
      _tRS(this.__v_raw, "templates", oldValue, value)
    }
}
