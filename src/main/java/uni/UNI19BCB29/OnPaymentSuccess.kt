/*
 * Clears the paying flag, waits for the membership refresh, and only then shows a success toast,
 * so a refresh that throws shows no toast.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun onPaymentSuccess(paying: Ref<Boolean>, refreshMembership: () -> UTSPromise<Unit>) {
  paying.value = false
  await<Unit>(refreshMembership())
  uni_showToast(ShowToastOptions(title = "会员已开通", icon = "success"))
}
