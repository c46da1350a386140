/*
 * Switches the Alipay SDK between its sandbox and online environments through reflection,
 * reporting success as a Boolean.
 */
package uts.sdk.modules.sidesAlipayEnvironment

import kotlin.jvm.JvmStatic

object AlipayEnvironmentBridge {
    @JvmStatic
    fun setSandbox(sandbox: Boolean): Boolean = try {
        val envUtilsClass = Class.forName("com.alipay.sdk.app.EnvUtils")
        val envEnumClass = Class.forName("com.alipay.sdk.app.EnvUtils${'$'}EnvEnum")
        val envKey = if (sandbox) "SANDBOX" else "ONLINE"

        val envValue = envEnumClass.getField(envKey).get(null)
        envUtilsClass.getMethod("setEnv", envEnumClass).invoke(null, envValue)
        true
    } catch (e: Throwable) {
        false
    }
}
