// Stand-in for the open-schema module: prints the link or scheme the system would open.
package uts.sdk.modules.utsOpenSchema

import io.dcloud.uniapp.host.Prompts

fun openSchema(url: String) {
    Prompts.say("open: $url")
}
