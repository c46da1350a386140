package uni.UNI19BCB29

import io.dcloud.uts.await

internal suspend fun prepareUploadedAssetBody(value: String): String {
	val next = value.trim()
	if (next.length == 0) {
		return next
	}
	if (isHttpUrl(next)) {
		await(cacheRemoteAsset(next))
		return next
	}
	if (!next.startsWith("cloud://")) {
		return next
	}
	val httpUrl = publicAssetUrl(next)
	await(cacheRemoteAsset(httpUrl))
	val cachedPath = cachedAssetPath(httpUrl)
	if (cachedPath.length > 0) {
		saveCacheEntry(next, cachedPath)
	}
	return next
}
