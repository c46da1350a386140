// Stand-in for the runtime's modal module: the options and results of showModal.
package uts.sdk.modules.DCloudUniModal

class ShowModalOptions(
    val title: String? = null,
    val content: String? = null,
    val showCancel: Boolean? = null,
    val cancelText: String? = null,
    val confirmText: String? = null,
    val success: ((ShowModalSuccess) -> Unit)? = null,
    val fail: ((ShowModalFail) -> Unit)? = null
)

class ShowModalSuccess(val confirm: Boolean, val cancel: Boolean)

class ShowModalFail(val errMsg: String)
