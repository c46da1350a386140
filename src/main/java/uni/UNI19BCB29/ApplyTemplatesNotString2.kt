package uni.UNI19BCB29

/**
 * True for every non-String value, including null.
 */
val ApplyTemplatesNotString2 = fun(item: Any?): Boolean {
  return if (item !is String) {
    true
  } else {
    false
  }
}
