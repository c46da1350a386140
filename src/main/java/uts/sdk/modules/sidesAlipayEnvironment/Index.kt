/*
 * Exposes the sandbox switch as a function value that forwards to
 * AlipayEnvironmentBridge.setSandbox.
 */
package uts.sdk.modules.sidesAlipayEnvironment

val setAlipaySandboxEnvironment = fun(sandbox: Boolean): Boolean {
	return AlipayEnvironmentBridge.setSandbox(sandbox)
}
