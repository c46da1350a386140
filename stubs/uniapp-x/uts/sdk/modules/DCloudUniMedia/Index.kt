// Stand-in for the runtime's media module: options and results of chooseImage, compressImage and
// getImageInfo.
package uts.sdk.modules.DCloudUniMedia

import io.dcloud.uts.UTSArray

/**
 * Unlike the runtime's options, these have no fail or complete callback.
 */
class ChooseImageOptions(
    val count: Number? = null,
    val sizeType: UTSArray<String>? = null,
    val sourceType: UTSArray<String>? = null,
    val crop: ChooseImageCropOptions? = null,
    val success: ((ChooseImageSuccess) -> Unit)? = null
)

class ChooseImageCropOptions(val width: Number, val height: Number, val quality: Number? = null, val resize: Boolean? = null)

class ChooseImageSuccess(val tempFilePaths: UTSArray<String>, val tempFiles: UTSArray<ChooseImageTempFile>)

class ChooseImageTempFile(val path: String, val size: Number)

class CompressImageOptions(
    val src: String,
    val quality: Number? = null,
    val compressedWidth: Number? = null,
    val compressedHeight: Number? = null,
    val success: ((CompressImageSuccess) -> Unit)? = null,
    val fail: ((ImageFail) -> Unit)? = null
)

class CompressImageSuccess(val tempFilePath: String)

class GetImageInfoOptions(
    val src: String,
    val success: ((GetImageInfoSuccess) -> Unit)? = null,
    val fail: ((ImageFail) -> Unit)? = null
)

/**
 * The runtime also reports path, orientation and type.
 */
class GetImageInfoSuccess(val width: Number, val height: Number)

class ImageFail(val errMsg: String)
