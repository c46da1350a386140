/*
 * Runs the post-login sync: after waiting for a slot, it flushes pending changes, refreshes the
 * user, then pulls templates, instances, task records and the role profile in that order. After
 * each await, syncContextActive with the captured generation and user id decides whether to stop
 * early and return the partial summary. Shared module state holds the running flag and the last
 * completed user, time and summary.
 */
package uni.UNI19BCB29

import io.dcloud.uts.Date
import io.dcloud.uts.UTSError
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.plus

internal suspend fun syncAfterLoginBody(): RemoteSyncSummary {
    // Captured before waiting, so it is true only if another sync held the flag when this call
    // began.
    val wasRunning = syncAfterLoginRunning
    waitForSyncSlot()
    val userId = ensureState().user.userId
    // A mismatched user gets an empty summary, and the running flag is never set.
    if (!authenticatedUserMatches(userId)) return createSyncSummary()
    // A sync for the same user finished moments ago: reuse its result
    if (wasRunning && userId.length > 0 && userId == lastSyncUserId && Date.now() - lastSyncCompletedAt < 2000) {
        // E.g. finished at 10000 ms, now 11500 ms: 1500 < 2000, so the cached summary is returned.
        return lastSyncSummary
    }
    syncAfterLoginRunning = true
    val generation = syncGeneration
    val summary = createSyncSummary()
    var currentUserId = userId
    try {
        await(flushPendingChanges())
        if (!syncContextActive(generation, currentUserId)) {
            syncAfterLoginRunning = false
            return summary
        }
        try {
            await(refreshCurrentUser())
            if (!syncContextActive(generation, currentUserId)) {
                syncAfterLoginRunning = false
                return summary
            }
            summary.userLoaded = true
            val refreshedUserId = ensureState().user.userId
            if (refreshedUserId.length > 0) {
                // Later pulls use the refreshed id; an empty refreshed id keeps the original one.
                currentUserId = refreshedUserId
            }
        }
        catch (error: Throwable) {
            if (!syncContextActive(generation, currentUserId)) {
                syncAfterLoginRunning = false
                return summary
            }
            // A failed refresh adds one failure, but the pulls still run.
            summary.failureCount = summary.failureCount + 1
            console.warn("[app-sync] user refresh failed: " + apiErrorMessage(error as UTSError))
        }
        summary.templateCount = await(pullTemplates(currentUserId, generation))
        if (!syncContextActive(generation, currentUserId)) {
            syncAfterLoginRunning = false
            return summary
        }
        // A negative count from a pull marks one failure and stays negative in the summary.
        if (summary.templateCount < 0) summary.failureCount = summary.failureCount + 1
        summary.instanceCount = await(pullInstances(currentUserId, generation))
        if (!syncContextActive(generation, currentUserId)) {
            syncAfterLoginRunning = false
            return summary
        }
        if (summary.instanceCount < 0) summary.failureCount = summary.failureCount + 1
        summary.recordCount = await(pullTaskRecords(currentUserId, generation))
        if (!syncContextActive(generation, currentUserId)) {
            syncAfterLoginRunning = false
            return summary
        }
        if (summary.recordCount < 0) summary.failureCount = summary.failureCount + 1
        summary.roleCount = await(pullRoleProfile(currentUserId, generation))
        if (!syncContextActive(generation, currentUserId)) {
            syncAfterLoginRunning = false
            return summary
        }
        if (summary.roleCount < 0) summary.failureCount = summary.failureCount + 1
        // Only a run that reaches this point updates the cache and bumps remoteSyncVersion.
        lastSyncUserId = currentUserId
        lastSyncCompletedAt = Date.now()
        lastSyncSummary = summary
        remoteSyncVersion.value = remoteSyncVersion.value + 1
        syncAfterLoginRunning = false
        return summary
    }
    catch (error: Throwable) {
        // The flag is cleared before rethrowing so that it is not left set.
        syncAfterLoginRunning = false
        throw (error)
    }
}
