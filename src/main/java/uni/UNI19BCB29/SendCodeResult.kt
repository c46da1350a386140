/*
 * Holds a challenge id plus expiry and cooldown numbers, all non-null.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SendCodeResult (
	@JsonNotNull
	var challengeId: String,
	@JsonNotNull
	var expireIn: Number,
	@JsonNotNull
	var cooldown: Number
): UTSObject()
