// Stand-in for the runtime's element snapshot (UniElement.takeSnapshot). There is no renderer here,
// so the snapshot is a plain white PNG of the element's size as the stand-in layout measured it.
package io.dcloud.uniapp.runtime

import io.dcloud.uniapp.extapi.ExtapiStandin
import java.awt.Color
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import kotlin.math.roundToInt

class TakeSnapshotOptions(val success: ((TakeSnapshotSuccess) -> Unit)? = null, val fail: ((TakeSnapshotFail) -> Unit)? = null)

class TakeSnapshotSuccess(val tempFilePath: String)

class TakeSnapshotFail(val errMsg: String)

/** Writes the PNG into the data dir's temp folder on an I/O thread; success gets its path. */
internal fun writeSnapshot(el: UniElement, options: TakeSnapshotOptions) {
    val w = el.rect.width.toDouble().roundToInt()
    val h = el.rect.height.toDouble().roundToInt()
    ExtapiStandin.io({
        if (w <= 0 || h <= 0) throw IllegalStateException("the element has no size")
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color.WHITE; fillRect(0, 0, w, h); dispose() }
        ExtapiStandin.tempFile("snapshot", ".png").also { ImageIO.write(img, "png", it) }.path
    }, { options.success?.invoke(TakeSnapshotSuccess(it)) }, { options.fail?.invoke(TakeSnapshotFail("takeSnapshot:fail $it")) })
}
