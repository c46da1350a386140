/*
 * Shows a modal with the caller's message and a VIP title, cancel and confirm buttons; only a
 * confirm navigates to /pages/membership/index, and cancelling just closes the dialog.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalSuccess

/**
 * Tells why a members-only action is refused and offers the membership page.
 */
fun showMembershipGate(message: String) {
    showModal(ShowModalOptions(title = "开通VIP会员", content = message, cancelText = "取消", confirmText = "开通VIP", success = fun(res: ShowModalSuccess) {
        if (res.confirm) {
            navigateTo(NavigateToOptions(url = "/pages/membership/index"))
        }
    }))
}
