package uni.UNI19BCB29

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.setTimeout

/**
 * Returns at once when syncRunning__1 is false; otherwise it re-reads the flag after each wait.
 */
suspend fun waitForSyncSlot(): Unit {
    // Poll every 50 ms until the running sync has finished
    while (syncRunning__1) {
        await(UTSPromise<Any?>({ resolve, reject ->
            setTimeout(fun(){
                resolve(Unit);
            }, 50);
        }));
    }
}
