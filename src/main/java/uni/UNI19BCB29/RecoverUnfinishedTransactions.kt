/*
 * Asks for unfinished Apple membership transactions to be recovered and refreshes membership only
 * when at least one was restored; a failure is logged as a warning and not rethrown.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSError
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console

public suspend fun recoverUnfinishedTransactions(refreshMembership: () -> UTSPromise<Unit>) {
	try {
		val recovery = await(recoverAppleMembershipTransactions())
		if (recovery.restoredCount <= 0) {
			return
		}
		await(refreshMembership())
	} catch (error: Throwable) {
		val recoveryError = error as UTSError
		console.warn("[membership] unfinished transaction recovery failed: " + recoveryError.message)
	}
}
