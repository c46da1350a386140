// Stand-in for the runtime's action sheet module: the options and result of showActionSheet.
package uts.sdk.modules.DCloudUniActionSheet

import io.dcloud.uts.UTSArray

class ShowActionSheetOptions(
    val title: String? = null,
    val itemList: UTSArray<String>,
    val success: ((ShowActionSheetSuccess) -> Unit)? = null
)

class ShowActionSheetSuccess(val tapIndex: Number)
