/*
 * Holds a filter string and the list of trace branches. When a reactive view is requested,
 * __v_create wraps this instance in a TraceStateReactiveObject with the given flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class TraceState(
  filter: String,
  branches: UTSArray<TraceBranch>,
) : UTSReactiveObject() {
  @JsonNotNull
  open var filter: String = filter
  @JsonNotNull
  open var branches: UTSArray<TraceBranch> = branches
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
      return TraceStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
  }
}
