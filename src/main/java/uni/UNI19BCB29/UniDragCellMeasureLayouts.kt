package uni.UNI19BCB29

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

/**
 * Forwards the captured instance, refs and rebuildGridAxisCache; each invoke returns the promise
 * from setupFn_GenMeasureLayouts unchanged.
 */
internal class UniDragCellMeasureLayouts(val instance: ComponentInternalInstance, val containerLayout: Ref<ContainerLayout>, val layouts: Ref<UTSArray<ItemLayout>>, val rebuildGridAxisCache: (cells: UTSArray<ItemLayout>) -> Unit) : Function0<UTSPromise<Unit>> {
    override fun invoke(): UTSPromise<Unit> {
        return GenUniModulesUniDragCellComponentsUniDragCellUniDragCell.setupFn_GenMeasureLayouts(instance, containerLayout, layouts, rebuildGridAxisCache);
    }
}
