/*
 * Holds a category string, two Boolean flags, four position strings and a list of Template values
 * as one reactive object, and hands itself to LibraryStateReactiveObject when the framework asks
 * for a reactive wrapper.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class LibraryState: UTSReactiveObject {
  @JsonNotNull
  open var category: String;
  @JsonNotNull
  open var categoryOpen: Boolean;
  @JsonNotNull
  open var createMenuOpen: Boolean;
  @JsonNotNull
  open var categoryMenuTop: String;
  @JsonNotNull
  open var categoryMenuLeft: String;
  @JsonNotNull
  open var createMenuTop: String;
  @JsonNotNull
  open var createMenuLeft: String;
  @JsonNotNull
  open var templates: UTSArray<Template>;
  /**
   * categoryOpen and createMenuOpen default to false, so callers may leave them out; the other six
   * arguments have no default and must be given.
   */
  constructor(category: String, categoryOpen: Boolean = false, createMenuOpen: Boolean = false, categoryMenuTop: String, categoryMenuLeft: String, createMenuTop: String, createMenuLeft: String, templates: UTSArray<Template>): super() {
    this.category = category
    this.categoryOpen = categoryOpen
    this.createMenuOpen = createMenuOpen
    this.categoryMenuTop = categoryMenuTop
    this.categoryMenuLeft = categoryMenuLeft
    this.createMenuTop = createMenuTop
    this.createMenuLeft = createMenuLeft
    this.templates = templates
  }
  /**
   * Passes this very instance as the raw object, so the wrapper's setters write back into these
   * fields.
   */
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
    return LibraryStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
  }
}
