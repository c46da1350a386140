// Stand-in for the runtime's media module: options and results of saveImageToPhotosAlbum.
package uts.sdk.modules.DCloudUniMedia

class SaveImageToPhotosAlbumOptions(
    val filePath: String,
    val success: ((SaveImageToPhotosAlbumSuccess) -> Unit)? = null,
    val fail: ((SaveImageToPhotosAlbumFail) -> Unit)? = null
)

class SaveImageToPhotosAlbumSuccess(val path: String)

class SaveImageToPhotosAlbumFail(val errMsg: String)
