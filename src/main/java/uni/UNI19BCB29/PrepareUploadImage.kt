/*
 * Builds the base64 upload body for an image. The original is returned unchanged when it fits the
 * single-upload limit. Otherwise each compression step is tried in turn, and FILE_TOO_LARGE is
 * thrown when no step fits.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSError
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus

internal suspend fun prepareUploadImageBody(filePath: String, fileName: String): PreparedUploadImage {
	val sourceBase64 = await(fileBase64(filePath))
	if (sourceBase64.length <= MAX_SINGLE_UPLOAD_BASE64_LENGTH) {
		return PreparedUploadImage(base64 = sourceBase64, fileName = fileName)
	}
	// Dimensions are read once from the source and reused to size every step's output.
	val dimensions = await(imageDimensions(filePath))
	var compressedPath = ""
	var compressionIndex: Number = 0
	// 每一步都从原图压缩，直到 base64 长度不超过单次上传限制
	while (compressionIndex < COMPRESSION_STEPS.length) {
		val step = COMPRESSION_STEPS[compressionIndex]
		val outputSize = compressedDimensions(dimensions, step.maxSide)
		compressedPath = await(compressImageOnce(filePath, outputSize, step.quality))
		val compressedBase64 = await(fileBase64(compressedPath))
		if (compressedBase64.length <= MAX_SINGLE_UPLOAD_BASE64_LENGTH) {
			return PreparedUploadImage(
				base64 = compressedBase64,
				fileName = compressedFileName(fileName, compressedPath)
			)
		}
		compressionIndex = compressionIndex + 1
	}
	// Reached when every step still exceeds the limit, and also when COMPRESSION_STEPS is empty.
	throw UTSError("[FILE_TOO_LARGE] 图片压缩后仍超过上传限制")
}
