// Stand-in for the runtime's image picker, compressImage and getImageInfo: real files and
// javax.imageio.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.host.Prompts
import io.dcloud.uts._uA
import uts.sdk.modules.DCloudUniMedia.ChooseImageCropOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile
import uts.sdk.modules.DCloudUniMedia.CompressImageOptions
import uts.sdk.modules.DCloudUniMedia.CompressImageSuccess
import uts.sdk.modules.DCloudUniMedia.GetImageInfoOptions
import uts.sdk.modules.DCloudUniMedia.GetImageInfoSuccess
import uts.sdk.modules.DCloudUniMedia.ImageFail
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import java.io.IOException
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageWriteParam
import kotlin.math.roundToInt

private fun readImage(path: String): BufferedImage {
    val file = ExtapiStandin.localFile(path)
    if (!file.isFile) throw IOException("no such file $path")
    return ImageIO.read(file) ?: throw IOException("not a readable image $path")
}

/** The image scaled to w x h on a white RGB canvas (JPEG has no alpha). */
private fun scaled(img: BufferedImage, w: Int, h: Int): BufferedImage {
    val out = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    val g = out.createGraphics()
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
    g.color = java.awt.Color.WHITE
    g.fillRect(0, 0, w, h)
    g.drawImage(img, 0, 0, w, h, null)
    g.dispose()
    return out
}

private fun writeJpeg(img: BufferedImage, quality: Int, file: File): File {
    val writer = ImageIO.getImageWritersByFormatName("jpeg").next()
    val param = writer.defaultWriteParam.apply {
        compressionMode = ImageWriteParam.MODE_EXPLICIT
        compressionQuality = quality.coerceIn(1, 100) / 100f
    }
    ImageIO.createImageOutputStream(file).use { out ->
        writer.output = out
        writer.write(null, IIOImage(img, null, null), param)
    }
    writer.dispose()
    return file
}

/** The chosen file copied into the data dir's temp folder, or cut to crop's aspect (centred) and,
 *  with resize (the default), scaled to crop's width x height. */
private fun pickImage(src: File, crop: ChooseImageCropOptions?): File {
    if (!src.isFile) throw IOException("no such file")
    if (crop == null) return src.copyTo(ExtapiStandin.tempFile("choose", "." + src.extension.ifEmpty { "jpg" }))
    val img = readImage(src.path)
    val w = crop.width.toInt()
    val h = crop.height.toInt()
    val scale = minOf(img.width.toDouble() / w, img.height.toDouble() / h)
    val cw = (w * scale).roundToInt().coerceIn(1, img.width)
    val ch = (h * scale).roundToInt().coerceIn(1, img.height)
    val part = img.getSubimage((img.width - cw) / 2, (img.height - ch) / 2, cw, ch)
    val out = if (crop.resize != false) scaled(part, w, h) else scaled(part, cw, ch)
    return writeJpeg(out, crop.quality?.toInt() ?: 80, ExtapiStandin.tempFile("choose", ".jpg"))
}

/** Asks "choose PATH"; success gets the copied (or cropped) file, a cancel calls nothing. */
fun chooseImage(options: ChooseImageOptions) {
    val crop = options.crop?.let { ", cropped to ${it.width}x${it.height}" } ?: ""
    val text = "choose: pick an image (choose PATH), up to ${options.count ?: 9}$crop"
    // One path is taken and one file returned, so count only shows in the prompt, where the
    // runtime's picker can return up to count images. A cancel calls nothing, where the runtime's
    // picker calls fail.
    Prompts.ask(Prompts.Question("choose", text) { path ->
        if (path == null) return@Question
        ExtapiStandin.io({ pickImage(ExtapiStandin.localFile(path.trim()), options.crop) }, { f ->
            options.success?.invoke(ChooseImageSuccess(_uA(f.path), _uA(ChooseImageTempFile(f.path, f.length()))))
        }, { Prompts.say("choose: cannot use $path: $it") })
    })
}

/** Scales src to compressedWidth x compressedHeight (one of them keeps the aspect) and saves it as JPEG. */
fun compressImage(options: CompressImageOptions) {
    ExtapiStandin.io({
        val img = readImage(options.src)
        val w = options.compressedWidth?.toInt()
        val h = options.compressedHeight?.toInt()
        val tw = w ?: if (h != null) maxOf(1, (img.width * h.toDouble() / img.height).roundToInt()) else img.width
        val th = h ?: if (w != null) maxOf(1, (img.height * w.toDouble() / img.width).roundToInt()) else img.height
        // The output is always a JPEG written to a new temp file, whatever the source format.
        writeJpeg(scaled(img, tw, th), options.quality?.toInt() ?: 80, ExtapiStandin.tempFile("compress", ".jpg")).path
    }, { options.success?.invoke(CompressImageSuccess(it)) }, { options.fail?.invoke(ImageFail("compressImage:fail $it")) })
}

fun getImageInfo(options: GetImageInfoOptions) {
    // Success carries only width and height; the runtime's result also has path, orientation and
    // type.
    ExtapiStandin.io({ readImage(options.src) }, { options.success?.invoke(GetImageInfoSuccess(it.width, it.height)) },
        { options.fail?.invoke(ImageFail("getImageInfo:fail $it")) })
}
