/*
 * Handles a paid callback only off Apple platforms: it clears the paying flag, shows a syncing
 * toast, then waits for the membership refresh.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun onPaymentPaid(
  isApplePlatform: Ref<Boolean>,
  paying: Ref<Boolean>,
  refreshMembership: () -> UTSPromise<Unit>
) {
  if (isApplePlatform.value) {
    return
  }
  paying.value = false
  uni_showToast(ShowToastOptions(title = "支付成功，正在同步会员权益", icon = "none"))
  await<Unit>(refreshMembership())
}
