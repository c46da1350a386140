// Stand-in for the runtime's exit module: the (empty) options of exit.
package uts.sdk.modules.DCloudUniExit

class ExitOptions
