/*
 * Fetches and parses the current user through "user.getMe".
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

val getMe = fun(): UTSPromise<ApiUser> {
	return wrapUTSPromise(suspend w@{
		val data = await(authorizedRequest("user.getMe", _uO(), ""))
		// Without a "user" object, the whole response is parsed as the user.
		return@w parseUser(data.getJSON("user") ?: data)
	})
}
