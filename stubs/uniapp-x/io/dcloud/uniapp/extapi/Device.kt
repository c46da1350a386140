// Stand-in for the runtime's device and app info (platform from app.platform, the rest from
// the app's own UniAppConfig), exit, installApk and resetPrivacyAuthorization (these print what
// they would do).
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.appframe.AppConfig
import io.dcloud.uniapp.host.Prompts
import standin.Settings
import uts.sdk.modules.DCloudUniExit.ExitOptions
import uts.sdk.modules.DCloudUniInstallApk.InstallApkFail
import uts.sdk.modules.DCloudUniInstallApk.InstallApkOptions
import uts.sdk.modules.DCloudUniInstallApk.InstallApkSuccess

class GetDeviceInfoResult(val platform: String)

class GetAppBaseInfoResult(val appName: String, val appVersion: String?, val appVersionCode: String?, val appLanguage: String?)

/**
 * Only platform is filled, from the app.platform setting; the runtime's device info also carries
 * model, brand, OS and more.
 */
fun getDeviceInfo(options: Any? = null) = GetDeviceInfoResult(Settings.get("app.platform"))

fun getAppBaseInfo(options: Any? = null): GetAppBaseInfoResult {
    val config = Class.forName(Settings.get("app.package") + ".UniAppConfig").getDeclaredConstructor().newInstance() as AppConfig
    /**
     * appLanguage is always "zh-Hans" here, where the runtime reports the app's actual language.
     */
    return GetAppBaseInfoResult(config.name, config.versionName, config.versionCode, "zh-Hans")
}

fun exit(options: ExitOptions? = null) {
    // This only prints a line and the app keeps running, unlike the runtime's exit, which closes
    // the app.
    Prompts.say("exit: the app would close now")
}

fun installApk(options: InstallApkOptions) {
    val file = ExtapiStandin.localFile(options.filePath)
    if (!file.isFile) {
        options.fail?.invoke(InstallApkFail("installApk:fail no such file ${options.filePath}"))
        return
    }
    Prompts.say("installApk: the system installer would open ${file.path} (${file.length()} bytes)")
    options.success?.invoke(InstallApkSuccess())
}

fun resetPrivacyAuthorization() {
    Prompts.say("privacy: authorization reset, the next start asks for consent again")
}
