package uni.UNI19BCB29

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

/**
 * The twenty captured values go first and the invoke arguments (index, touchX, touchY) last in the
 * setupFn_GenBeginDrag call; note the interleaved order dragCoordOffsetX, activeViewLeft,
 * dragCoordOffsetY, activeViewTop.
 */
internal class UniDragCellBeginDrag(val layouts: Ref<UTSArray<ItemLayout>>, val innerList: Ref<UTSArray<Any>>, val cancelPendingPress: () -> Unit, val clearLongPressTimer: KFunction<Unit>, val pendingIndex: Ref<Number>, val startTouchX: Ref<Number>, val startTouchY: Ref<Number>, val dragOffsetX: Ref<Number>, val dragOffsetY: Ref<Number>, val dragCoordOffsetX: Ref<Number>, val activeViewLeft: Ref<Number>, val dragCoordOffsetY: Ref<Number>, val activeViewTop: Ref<Number>, val settling: Ref<Boolean>, val dragging: Ref<Boolean>, val activeIndex: Ref<Number>, val hoverIndex: Ref<Number>, val overDeleteBar: Ref<Boolean>, val applyPreviewOrder: (ordered: UTSArray<Number>) -> Unit, val createIdentityOrder: (length: Number) -> UTSArray<Number>) : Function3<Number, Number, Number, Unit> {
    override fun invoke(index: Number, touchX: Number, touchY: Number) {
        return GenUniModulesUniDragCellComponentsUniDragCellUniDragCell.setupFn_GenBeginDrag(layouts, innerList, cancelPendingPress, clearLongPressTimer, pendingIndex, startTouchX, startTouchY, dragOffsetX, dragOffsetY, dragCoordOffsetX, activeViewLeft, dragCoordOffsetY, activeViewTop, settling, dragging, activeIndex, hoverIndex, overDeleteBar, applyPreviewOrder, createIdentityOrder, index, touchX, touchY);
    }
}
