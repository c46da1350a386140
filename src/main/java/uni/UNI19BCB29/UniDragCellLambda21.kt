package uni.UNI19BCB29

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

/**
 * Captured refs and callbacks for the cell slot; each invoke passes all fourteen, in declared
 * order, to renderCellSlot, so this field order must stay aligned with that method's parameter
 * list.
 */
class UniDragCellLambda21(val `$value_maybeUnref$0`: Ref<*>, val `$value_maybeUnref$1`: Ref<*>, val `$value_unref$2`: Ref<*>, val `$value_maybeUnref$3`: Ref<*>, val `$value_cellStyle$4`: ComputedRef<*>, val `$value_cellStyle$5`: Ref<*>, val `$value_onHandlePressDown$6`: Ref<*>, val `$value_openBuiltinActionMenu$7`: Ref<*>, val `$value_closeBuiltinActionMenu$8`: Ref<*>, val `$value__addPendingHandlePressTimer$9`: (originalCallback: () -> Unit, token: Number) -> Unit, val `$value_openBuiltinActionMenu$10`: Ref<*>, val `$value__getHandlePressToken$11`: Function1<*, *>, val `$value__dom27$12`: Function3<*, *, *, *>, val `$value_closeBuiltinActionMenu$13`: Ref<*>) : Function0<Any?> {
    override fun invoke(): Any? {
        return GenUniModulesUniDragCellComponentsUniDragCellUniDragCell.renderCellSlot(`$value_maybeUnref$0`, `$value_maybeUnref$1`, `$value_unref$2`, `$value_maybeUnref$3`, `$value_cellStyle$4`, `$value_cellStyle$5`, `$value_onHandlePressDown$6`, `$value_openBuiltinActionMenu$7`, `$value_closeBuiltinActionMenu$8`, `$value__addPendingHandlePressTimer$9`, `$value_openBuiltinActionMenu$10`, `$value__getHandlePressToken$11`, `$value__dom27$12`, `$value_closeBuiltinActionMenu$13`);
    }
}
