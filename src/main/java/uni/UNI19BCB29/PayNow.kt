/*
 * Runs a membership purchase. Guard checks return early, most of them with a toast; after the user
 * confirms, a server payment order is created and handed to the uni-pay component's createOrder.
 * The provider is appleiap on Apple platforms and alipay elsewhere. Only the catch block clears
 * paying, so a successful hand-off leaves it true here.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

public suspend fun payNow(
	paying: Ref<Boolean>,
	restoring: Ref<Boolean>,
	currentMembership: Ref<CurrentMembership>,
	isSelectedAppleSubscription: ComputedRef<Boolean>,
	openAppleSubscriptions: () -> Unit,
	selectedPlan: ComputedRef<AppleMembershipPlan>,
	isApplePlatform: Ref<Boolean>,
	agreementAccepted: Ref<Boolean>,
	confirmPurchaseChange: () -> UTSPromise<Boolean>,
	lastPaymentProductId: Ref<String>,
	selectedPlanId: Ref<String>,
	uniPayRef: Ref<GenUniModulesUniPayXComponentsUniPayUniPay?>,
	paymentErrorMessage: (error: UTSError, fallback: String) -> String
) {
	// Prevents a second purchase from starting while one is paying or a restore is running.
	if (paying.value || restoring.value) {
		return
	}
	if (currentMembership.value.isVip && currentMembership.value.`type` == "lifetime") {
		showToast(ShowToastOptions(
			title = "你已开通终身会员",
			icon = "none",
		));
		return
	}
	// Apple subscription plans go to openAppleSubscriptions instead of the order flow below.
	if (isSelectedAppleSubscription.value) {
		openAppleSubscriptions()
		return
	}
	if (selectedPlan.value.id.length == 0) {
		showToast(ShowToastOptions(
			title = "会员套餐尚未配置",
			icon = "none",
		));
		return
	}
	if (isApplePlatform.value && !selectedPlan.value.storePriceLoaded) {
		showToast(ShowToastOptions(
			title = "暂时无法获取 App Store 价格，请稍后重试",
			icon = "none",
		));
		return
	}
	if (!agreementAccepted.value) {
		showToast(ShowToastOptions(
			title = "请先阅读并同意相关协议",
			icon = "none",
		));
		return
	}
	// Stops if the user declines the confirmation, before any state has changed.
	val confirmed = await(confirmPurchaseChange())
	if (!confirmed) {
		return
	}
	// Set only after every check and the confirmation, so no early return can leave paying stuck
	// at true.
	paying.value = true
	try {
		val paymentMethod = if (isApplePlatform.value) "appleiap" else "alipay"
		if (isApplePlatform.value) {
			lastPaymentProductId.value = selectedPlan.value.productId
		}
		val order = await(createMembershipPaymentOrder(selectedPlanId.value, paymentMethod))
		// An empty orderId or paymentToken makes the server order unusable, so payment is not
		// attempted.
		if (order.orderId.length == 0 || order.paymentToken.length == 0) {
			throw UTSError("业务支付订单创建失败")
		}
		val businessData = _uO(
			"businessOrderId" to order.orderId,
			"paymentToken" to order.paymentToken
		)
		val payData = _uO(
			"provider" to paymentMethod,
			"total_fee" to selectedPlan.value.totalFee,
			"order_no" to order.orderId,
			"description" to selectedPlan.value.name,
			"type" to "sides_membership",
			"custom" to businessData
		)
		// Apple purchases also need the store product id and type, with the quantity fixed at 1.
		if (isApplePlatform.value) {
			payData["apple_virtual"] = _uO(
				"product_id" to selectedPlan.value.productId,
				"product_type" to selectedPlan.value.productType,
				"buy_quantity" to 1
			)
		}
		val uniPay = uniPayRef.value
		if (uniPay == null) {
			throw UTSError("统一支付组件尚未就绪")
		}
		await(uniPay.createOrder(payData))
	} catch (error: Throwable) {
		paying.value = false
		// An error that is not a UTSError carries no message of the app's, so the fallback is shown.
		val payError = error as? UTSError ?: UTSError("")
		showToast(ShowToastOptions(
			title = paymentErrorMessage(payError, "支付未完成，请稍后重试"),
			icon = "none",
		));
	}
}
