/*
 * Restores Apple membership purchases, refreshes membership, then reports the outcome in a toast.
 * The restoring flag is set before any work and cleared in finally, so it is released on every
 * path.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun restorePurchases(paying: Ref<Boolean>, restoring: Ref<Boolean>, refreshMembership: () -> UTSPromise<Unit>, paymentErrorMessage: (error: UTSError, fallback: String) -> String) {
    // While a payment or another restore is running, it returns silently, so repeated taps do
    // nothing.
    if (paying.value || restoring.value) {
        return;
    }
    restoring.value = true;
    try {
        val result = await(restoreAppleMembershipPurchases() as UTSPromise<AppleRecoveryResult>);
        // No purchases were found at all, so it shows a neutral toast, not an error.
        if (numberEquals(result.totalCount, 0)) {
            uni_showToast(ShowToastOptions(title = "\u6ca1\u6709\u53ef\u6062\u590d\u7684\u8d2d\u4e70", icon = "none"));
            return;
        }
        // Purchases exist but none were restored, so it throws into the catch below.
        if (numberEquals(result.restoredCount, 0)) {
            throw UTSError("\u672a\u627e\u5230\u4e0e\u5f53\u524d\u8d26\u53f7\u7ed1\u5b9a\u7684\u6709\u6548\u8d2d\u4e70");
        }
        await(refreshMembership());
        uni_showToast(ShowToastOptions(title = "\u8d2d\u4e70\u5df2\u6062\u590d", icon = "success"));
    }
     catch (e: Throwable) {
        val error = e as UTSError;
        // The helper gets the caught error and the fallback text, and its result becomes the toast
        // title.
        val message = paymentErrorMessage(error, "\u6062\u590d\u8d2d\u4e70\u5931\u8d25");
        uni_showToast(ShowToastOptions(title = message, icon = "none"));
    }
     finally {
        restoring.value = false;
    }
}
