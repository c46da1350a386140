package uni.UNI19BCB29

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

/**
 * Captured refs and callbacks for the handle slot; each invoke forwards all thirteen, in declared
 * order, to renderHandleSlot, so reordering fields needs the matching change to its parameters.
 */
class UniDragCellLambda30(val `$value_maybeUnref$0`: Ref<*>, val `$value_maybeUnref$1`: Function0<*>, val `$value_unref$2`: Ref<*>, val `$value_maybeUnref$3`: Ref<*>, val `$value_cellStyle$4`: ComputedRef<*>, val `$value_handleTopEdgeHoverMove$5`: Function0<*>, val `$value_onHandlePressDown$6`: Ref<*>, val `$value_openBuiltinActionMenu$7`: Ref<*>, val `$value_closeBuiltinActionMenu$8`: Ref<*>, val `$value_clearPendingHandlePressTimers$9`: Function0<*>, val `$value_handleHandlePressUp$10`: Function0<*>, val `$value_handleHandlePressCancel$11`: Function0<*>, val `$value_dom46$12`: Ref<*>) : Function0<Any?> {
    override fun invoke(): Any? {
        return GenUniModulesUniDragCellComponentsUniDragCellUniDragCell.renderHandleSlot(`$value_maybeUnref$0`, `$value_maybeUnref$1`, `$value_unref$2`, `$value_maybeUnref$3`, `$value_cellStyle$4`, `$value_handleTopEdgeHoverMove$5`, `$value_onHandlePressDown$6`, `$value_openBuiltinActionMenu$7`, `$value_closeBuiltinActionMenu$8`, `$value_clearPendingHandlePressTimers$9`, `$value_handleHandlePressUp$10`, `$value_handleHandlePressCancel$11`, `$value_dom46$12`);
    }
}
