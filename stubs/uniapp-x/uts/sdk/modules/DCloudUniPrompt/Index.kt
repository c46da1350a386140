// Stand-in for the runtime's toast module: the options of showToast.
package uts.sdk.modules.DCloudUniPrompt

class ShowToastOptions(val title: String, val icon: String? = null)
