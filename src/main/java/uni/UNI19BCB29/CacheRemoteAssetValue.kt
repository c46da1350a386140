/*
 * Turns a remote asset value into a local cached file path, falling back to the trimmed input
 * whenever that is not possible. Empty or non-HTTP values pass straight through, and an existing
 * cached file is reused. Otherwise one download per URL is kept in pendingDownloads, so concurrent
 * callers await the same result.
 */
package uni.UNI19BCB29

import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise

suspend fun cacheRemoteAssetValue(value: String): String {
    val source = value.trim();
    try {
        if (source.length == 0 || !isHttpUrl(source)) {
            return source;
        }
        val cached = cachedAssetPath(source);
        // A recorded path counts only if its file still exists; otherwise the asset is downloaded
        // again.
        if (cached.length > 0 && fileExists(cached).await()) {
            return cached;
        }
    }
    catch (e: Throwable) {
        console.warn("[asset-cache] cache failed: ${source}");
        return source;
    }
    try {
        val existingDownload = pendingDownloads.get(source);
        if (existingDownload != null) {
            return existingDownload.await();
        }
        val download = wrapUTSPromise<String> {
            // 同一 URL 并发请求时复用同一个 Promise，避免多次下载同一资源。
            return@wrapUTSPromise downloadRemoteAsset(source);
        };
        pendingDownloads.set(source, download);
        try {
            return download.await();
        }
        finally{
            // Removing the entry in finally, even after a failure, lets the next call start a
            // fresh download.
            pendingDownloads.delete(source);
        }
    }
    catch (e: Throwable) {
        console.warn("[asset-cache] cache failed: ${source}");
    }
    return source;
}
