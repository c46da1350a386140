package uni.UNI19BCB29

import io.dcloud.uts.UTSJSONObject

/**
 * True for every non-UTSJSONObject value, including null.
 */
val ApplyTemplatesNotJsonObject2 = fun(item: Any?): Boolean {
  return if (item !is UTSJSONObject) {
    true
  } else {
    false
  }
}
