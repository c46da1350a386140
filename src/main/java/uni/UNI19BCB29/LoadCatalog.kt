/*
 * Loads the membership plan catalog into the reactive plans list and keeps selectedPlanId pointing
 * at a listed plan. A shared flag blocks overlapping loads and is reset in finally, so a failed
 * load can be retried.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.resolveUTSValueIterator

suspend fun loadCatalog(
  catalogLoading: kotlin.jvm.internal.Ref.BooleanRef,
  isApplePlatform: Ref<Boolean>,
  plans: Ref<UTSArray<AppleMembershipPlan>>,
  selectedPlanId: Ref<String>
) {
  // A call made while a load is running returns at once without waiting for that load.
  if (catalogLoading.element) {
    return
  }
  catalogLoading.element = true
  try {
    val catalog = await<UTSArray<AppleMembershipPlan>>(getAppleMembershipPlans())
    // Off Apple platforms, the monthly and yearly plans get their cycleText overwritten in place
    // before the list is published.
    if (!isApplePlatform.value) {
      var _loop_iterator = resolveUTSValueIterator(catalog).iterator()
      while(_loop_iterator.hasNext()){
        val p = _loop_iterator.next() as AppleMembershipPlan
        if (p.id == "monthly") {
          p.cycleText = "有效期 1 个月"
        }
        if (p.id == "yearly") {
          p.cycleText = "有效期 1 年"
        }
      }
    }
    plans.value = catalog
    var _loop_has = false
    var _loop_iterator = resolveUTSValueIterator(catalog).iterator()
    while(_loop_iterator.hasNext()){
      val p = _loop_iterator.next() as AppleMembershipPlan
      if (p.id == selectedPlanId.value) {
        _loop_has = true
      }
    }
    // fall back to the first plan when the selected one is not in the catalog
    if (!_loop_has && catalog.length > 0) {
      selectedPlanId.value = catalog[0].id
    }
  } catch (error: Throwable) {
    // A failure empties the list but leaves selectedPlanId as it was.
    plans.value = UTSArray()
    console.warn("[membership] catalog load failed: " + apiErrorMessage(error as? UTSError ?: UTSError(error.toString())))
  } finally {
    catalogLoading.element = false
  }
}
