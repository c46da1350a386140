/*
 * Loads membership plans from the catalog of the "uni-pay-co" cloud object and converts them into
 * AppleMembershipPlan items. A non-zero errCode is thrown as a UTSError carrying errMsg. Otherwise
 * each plan's absent fields get defaults, and only plans that have both an id and a productId are
 * kept.
 */
package uni.UNI19BCB29

import io.dcloud.unicloud.uniCloud
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.resolveUTSValueIterator
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniCloudClient.UniCloudImportObjectOptions

val getAppleMembershipPlans = fun(): UTSPromise<UTSArray<AppleMembershipPlan>> {
	return wrapUTSPromise(suspend w@{
		val uniPayCo = uniCloud.importObject("uni-pay-co", UniCloudImportObjectOptions(customUI = true), GenCloudObjUniPayCo::class.java)
		val payload = uniPayCo.getMembershipCatalog(_uO())
		val result = await(payload)
		if (!numberEquals(result.get("errCode") as Number, 0)) {
			throw UTSError(result.get("errMsg") as String)
		}
		// A missing plans array yields an empty list rather than an error.
		val plans = result.getArray<UTSJSONObject>("plans") ?: UTSArray()
		val list: UTSArray<AppleMembershipPlan> = UTSArray()
		for (plan in resolveUTSValueIterator(plans)) {
			val item = AppleMembershipPlan(
				id = plan.getString("id") ?: "",
				name = plan.getString("name") ?: "",
				priceText = plan.getString("priceText") ?: "",
				cycleText = plan.getString("cycleText") ?: "",
				productId = plan.getString("productId") ?: "",
				productType = plan.getString("productType") ?: "",
				totalFee = plan.getNumber("totalFee") ?: 0,
				currency = plan.getString("currency") ?: "CNY",
				recommended = plan.getBoolean("recommended") ?: false,
				storePriceLoaded = false
			)
			// For example, a plan with an id but an empty productId is dropped.
			if (item.id.length > 0 && item.productId.length > 0) {
				list.push(item)
			}
		}
		// Every kept plan is marked storePriceLoaded before the list is returned.
		for (item in resolveUTSValueIterator(list)) {
			item.storePriceLoaded = true
		}
		return@w list
	})
}
