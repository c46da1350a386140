/*
 * Always returns an AppleRecoveryResult of three zeros; nothing else runs.
 */
package uni.UNI19BCB29

suspend fun recoverAppleMembershipTransactionsRemote(): AppleRecoveryResult {
	return AppleRecoveryResult(
		0,
		0,
		0
	)
}
