/*
 * Fetches one page of membership orders for a cursor and maps each raw JSON item into a
 * MembershipOrderRecord. Any missing field gets fixed fallback text, and the records are returned
 * together with the paging fields.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.resolveUTSValueIterator
import io.dcloud.uts.wrapUTSPromise

val getMembershipOrderRecords = fun(cursor: String, pageSize: Number): UTSPromise<MembershipOrderPage> {
    return wrapUTSPromise(suspend w@{
        val response = await(getMembershipOrders(cursor, pageSize))
        val items = response.getArray<UTSJSONObject>("items")
        val results = UTSArray<MembershipOrderRecord>()
        // A response with no items array gives an empty page instead of an error.
        if (items != null) {
            for (item in resolveUTSValueIterator(items)) {
                results.push(
                    MembershipOrderRecord(
                        item.getString("id") ?: "",
                        item.getString("planName") ?: "会员订单",
                        item.getString("priceText") ?: "--",
                        item.getString("channelName") ?: "其他渠道",
                        item.getString("paidAtText") ?: ""
                    )
                )
            }
        }
        // A missing hasMore becomes false, so the page reads as the last one, and a missing
        // nextCursor becomes an empty string.
        return@w MembershipOrderPage(results, response.getBoolean("hasMore") ?: false, response.getString("nextCursor") ?: "")
    })
}
