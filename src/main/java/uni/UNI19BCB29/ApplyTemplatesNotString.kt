/*
 * Returns true for any item that is not a String, null included.
 */
package uni.UNI19BCB29

val ApplyTemplatesNotString = fun(item: Any?): Boolean {
  return if (item !is String) {
    true
  } else {
    false
  }
}
