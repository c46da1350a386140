// Stand-in for uni.saveImageToPhotosAlbum: the photo album is the "album" folder in app.dataDir; the
// image is copied there and the console says so.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.host.Prompts
import uts.sdk.modules.DCloudUniMedia.SaveImageToPhotosAlbumFail
import uts.sdk.modules.DCloudUniMedia.SaveImageToPhotosAlbumOptions
import uts.sdk.modules.DCloudUniMedia.SaveImageToPhotosAlbumSuccess
import java.io.File
import java.io.IOException

fun saveImageToPhotosAlbum(options: SaveImageToPhotosAlbumOptions) {
    ExtapiStandin.io({
        val src = ExtapiStandin.localFile(options.filePath)
        if (!src.isFile) throw IOException("no such file ${options.filePath}")
        src.copyTo(File(File(ExtapiStandin.dataDir(), "album"), src.name), overwrite = true)
    }, { f ->
        Prompts.say("album: saved ${f.path}")
        options.success?.invoke(SaveImageToPhotosAlbumSuccess(f.path))
    }, { options.fail?.invoke(SaveImageToPhotosAlbumFail("saveImageToPhotosAlbum:fail $it")) })
}
