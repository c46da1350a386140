// Stand-in for the runtime's loading module: the options of showLoading.
package uts.sdk.modules.DCloudUniShowLoading

class ShowLoadingOptions(val title: String, val mask: Boolean? = null)
