/*
 * Fetches the app version config through rawRequest and builds Android and iOS entries, filling
 * absent fields with empty strings.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

val getAppVersion = fun(): UTSPromise<AppVersionConfig> {
	return wrapUTSPromise(suspend w@{
		val data = await(rawRequest("app.getVersion", _uO(), MobileRequestOptions()))
		// A missing platform section becomes an empty object, so every field for that platform
		// ends up empty.
		val android = data.getJSON("android") ?: _uO()
		val ios = data.getJSON("ios") ?: _uO()
		// The iOS download URL is always empty, whatever the server sends.
		return@w AppVersionConfig(android = PlatformAppVersionConfig(
			version = android.getString("version") ?: "",
			updateContent = android.getString("updateContent") ?: "",
			downloadUrl = android.getString("downloadUrl") ?: ""
		), ios = PlatformAppVersionConfig(
			version = ios.getString("version") ?: "",
			updateContent = ios.getString("updateContent") ?: "",
			downloadUrl = ""
		))
	})
}
