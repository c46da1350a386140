/*
 * Uploads a picked image for the form's icon or cover field. It writes the returned URL back only
 * if that field still holds the uploaded local path. On failure it restores previousPath when the
 * field is unchanged. Every exit clears assetUploading and hides the loading indicator.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal suspend fun uploadSelectedAssetAction(
    path: String,
    imageFileName: (String) -> String,
    purpose: String,
    assetType: String,
    data: DetailState,
    markFormChanged: () -> Unit,
    previousPath: String
) {
  try {
    val imageUrl = uploadImage(path, imageFileName(path), purpose).await()
    val currentPath = if (assetType == "icon") {
      data.form.iconImage
    } else {
      data.form.coverImage
    }
    // The selection may have changed while uploading; only apply the result if it still matches.
    if (currentPath != path || imageUrl.length <= 0) {
      data.assetUploading = false
      hideLoading(null)
      return
    }
    if (assetType == "icon") {
      data.form.iconImage = imageUrl
    } else {
      // An assetType other than icon or cover reads coverImage above but writes no field here, yet
      // it still sets the preview and marks the form changed.
      if (assetType == "cover") {
        data.form.coverImage = imageUrl
      }
    }
    data.assetUploadPreview = imageUrl
    markFormChanged()
    data.assetUploading = false
    hideLoading(null)
  } catch (error: Throwable) {
    console.warn("[asset-upload] upload failed type=" + assetType)
    val currentPath = if (assetType == "icon") {
      data.form.iconImage
    } else {
      data.form.coverImage
    }
    if (currentPath == path) {
      if (assetType == "icon") {
        data.form.iconImage = previousPath
      } else {
        if (assetType == "cover") {
          data.form.coverImage = previousPath
        }
      }
    }
    // The preview is cleared even when a newer selection has already replaced the field.
    data.assetUploadPreview = ""
    data.assetUploading = false
    hideLoading(null)
    showToast(ShowToastOptions(title = "图片上传失败，请重试", icon = "none"))
  }
}
