/*
 * Fetches the remote version config and fills shared state from it: the latest version, update
 * notes, Android download URL and an update-available flag. loadCurrentVersion runs first so the
 * comparison has the installed version. checkingVersion stops overlapping checks. forcePrompt is
 * passed on to the update prompt, and showNoUpdate decides whether a toast reports "no update" or
 * a failure.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun checkForUpdateInternal(forcePrompt: Boolean, showNoUpdate: Boolean) {
    loadCurrentVersion();
    // Returns at once if a check is already running.
    if (checkingVersion.value) {
        return;
    }
    checkingVersion.value = true;
    try {
        val config = getAppVersion().await();
        val platform = getClientPlatform();
        // Any platform other than ios uses the android config.
        val platformConfig = if (platform == "ios") {
            config.ios;
        } else {
            config.android;
        };
        // A blank configured version falls back to the current one, so no update is reported.
        latestVersion.value = if (platformConfig.version.trim().length > 0) {
            platformConfig.version.trim();
        } else {
            currentVersion.value;
        };
        updateContent.value = platformConfig.updateContent;
        androidDownloadUrl.value = if (platform == "android") {
            platformConfig.downloadUrl;
        } else {
            "";
        };
        // Only a result above zero counts as an update.
        updateAvailable.value = compareVersions(latestVersion.value, currentVersion.value) > 0;
        if (updateAvailable.value) {
            showUpdatePrompt(forcePrompt);
        }
        else if (showNoUpdate) {
            showToast(ShowToastOptions(title = "已是最新版本", icon = "none"));
        }
    }
    catch (e: Throwable) {
        if (showNoUpdate) {
            showToast(ShowToastOptions(title = "检查更新失败，请稍后重试", icon = "none"));
        }
    }
    // Reset after the catch so a failed check does not block later ones.
    checkingVersion.value = false;
}
