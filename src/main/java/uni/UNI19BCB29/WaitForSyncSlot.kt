package uni.UNI19BCB29

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.setTimeout

/**
 * Returns at once when syncAfterLoginRunning is false; otherwise it re-reads the flag after each wait.
 */
suspend fun waitForSyncSlot(): Unit {
    // Poll every 50 ms until the running sync has finished
    while (syncAfterLoginRunning) {
        await(UTSPromise<Any?>({ resolve, reject ->
            setTimeout(fun(){
                resolve(Unit);
            }, 50);
        }));
    }
}
