/*
 * Downloads a remote asset into the cache directory and saves a cache entry mapping the URL to the
 * file. The file name is built from hashString of the URL plus its file suffix. Returns the local
 * path, or on any failure logs a warning and returns the URL unchanged.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.env
import io.dcloud.uts.await
import io.dcloud.uts.console

suspend fun downloadRemoteAsset(source: String): String {
    try {
        ensureCacheDirectory().await();
        val targetPath = "${env.USER_DATA_PATH}/${CACHE_DIR}/${hashString(source)}${fileSuffix(source)}";
        val filePath = downloadToPath(source, targetPath).await();
        saveCacheEntry(source, filePath);
        return filePath;
    }
    catch (e: Throwable) {
        console.warn("[asset-cache] download failed: ${source}");
    }
    // Reached only after a failure, so callers still get a usable URL.
    return source;
}
