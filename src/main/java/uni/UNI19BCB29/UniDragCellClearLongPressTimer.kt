package uni.UNI19BCB29

import kotlin.jvm.internal.Ref

/**
 * The timer id sits in a mutable ObjectRef box shared with other holders.
 */
internal class UniDragCellClearLongPressTimer(val longPressTimer: Ref.ObjectRef<Number>) : Function0<Unit> {
    override fun invoke() {
        GenUniModulesUniDragCellComponentsUniDragCellUniDragCell.setupFn_GenClearLongPressTimer(longPressTimer);
    }
}
