// Stand-in for the runtime's APK installer module: the options and results of installApk.
package uts.sdk.modules.DCloudUniInstallApk

class InstallApkOptions(
    val filePath: String,
    val success: ((InstallApkSuccess) -> Unit)? = null,
    val fail: ((InstallApkFail) -> Unit)? = null
)

class InstallApkSuccess

class InstallApkFail(val errMsg: String)
