// Stand-in for the runtime's toast, loading, modal, action sheet and image preview: lines and
// questions for the console host (Prompts).
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.host.Prompts
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetOptions
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetSuccess
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalSuccess
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

private var loadingTitle: String? = null

fun showToast(options: ShowToastOptions) {
    Prompts.say("toast: ${options.title}")
}

fun showLoading(options: ShowLoadingOptions) {
    loadingTitle = options.title
    Prompts.say("loading: ${options.title}")
}

fun hideLoading(options: Any? = null) {
    if (loadingTitle != null) Prompts.say("loading hidden")
    loadingTitle = null
}

/** Asks "ok"/"cancel"; success gets confirm true for ok, false for cancel. */
fun showModal(options: ShowModalOptions) {
    val buttons = "  [ok] " + (options.confirmText ?: "OK") +
        if (options.showCancel != false) "  [cancel] " + (options.cancelText ?: "Cancel") else ""
    val text = listOfNotNull("modal: " + (options.title ?: ""), options.content?.prependIndent("  "), buttons).joinToString("\n")
    Prompts.ask(Prompts.Question("modal", text) { answer ->
        options.success?.invoke(ShowModalSuccess(answer == "ok", answer != "ok"))
    })
}

/** Asks "sheet K"; success gets tapIndex K, a cancel calls nothing. */
fun showActionSheet(options: ShowActionSheetOptions) {
    val items = options.itemList.toList()
    val text = "sheet: " + (options.title ?: "") + items.withIndex().joinToString("") { (i, s) -> "\n  [$i] $s" }
    Prompts.ask(Prompts.Question("sheet", text) { answer ->
        val index = answer?.trim()?.toIntOrNull()
        if (index != null && index in items.indices) options.success?.invoke(ShowActionSheetSuccess(index))
    })
}

fun previewImage(options: PreviewImageOptions) {
    val i = options.current?.toInt() ?: 0
    Prompts.say("preview image ${i + 1}/${options.urls.size}: " + options.urls.getOrElse(i) { "" })
}
