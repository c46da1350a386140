/*
 * Always fails with an error asking the user to restore Apple purchases on an iOS device.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSError

internal class RestoreAppleMembershipPurchasesLambda {
	suspend fun invoke(): Unit = throw UTSError("请在 iOS 设备上恢复 Apple 购买")
}
