// Stand-in for the runtime's image preview module: the options of previewImage.
package uts.sdk.modules.DCloudUniPreviewImage

import io.dcloud.uts.UTSArray

class PreviewImageOptions(val current: Number? = null, val urls: UTSArray<String>)
