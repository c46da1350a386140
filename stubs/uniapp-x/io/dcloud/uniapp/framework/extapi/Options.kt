// Stand-in for the uni-app x framework option classes of navigation, app lifecycle and node queries.
package io.dcloud.uniapp.framework.extapi

class NavigateToOptions(val url: String)

class RedirectToOptions(val url: String, val fail: ((RedirectToFail) -> Unit)? = null)

class RedirectToFail(val errMsg: String)

class ReLaunchOptions(val url: String)

/** What the app was opened with: a custom scheme URL or an http(s) link. */
class OnLaunchOptions(val appScheme: String? = null, val appLink: String? = null)

class OnShowOptions(val appScheme: String? = null, val appLink: String? = null)

/** One node's box as a selector query reports it. */
class NodeInfo(val left: Number?, val top: Number?, val width: Number?, val height: Number?, val right: Number?, val bottom: Number?)
