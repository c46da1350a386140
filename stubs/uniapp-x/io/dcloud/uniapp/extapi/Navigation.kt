// Stand-in for uni.navigateTo / redirectTo / reLaunch / navigateBack: they change the page stack
// on the event loop after the calling code has finished, as the native navigator does.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.UniRuntime
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.extapi.RedirectToFail
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uts.UTSEventLoop

fun navigateTo(options: NavigateToOptions) {
    UTSEventLoop.post { UniRuntime.navigate("navigateTo", options.url, null) }
}

fun redirectTo(options: RedirectToOptions) {
    val fail = options.fail
    UTSEventLoop.post { UniRuntime.navigate("redirectTo", options.url, fail?.let { f -> { msg: String -> f(RedirectToFail(msg)) } }) }
}

fun reLaunch(options: ReLaunchOptions) {
    UTSEventLoop.post { UniRuntime.navigate("reLaunch", options.url, null) }
}

fun navigateBack(options: Any? = null) {
    UTSEventLoop.post { UniRuntime.back(1) }
}
