/*
 * Configures the cloud client. Development mode and secure networking are off. spaceList is a JSON
 * array in string form with one entry that names the provider, space and endpoint, and
 * debuggerInfo is null.
 */
package uni.UNI19BCB29

import uts.sdk.modules.DCloudUniCloudClient.InternalUniCloudConfig

open class UniCloudConfig : InternalUniCloudConfig() {
    override var isDev: Boolean = false
    override var spaceList: String = "[{\"provider\":\"aliyun\",\"spaceName\":\"sides\",\"spaceId\":\"YOUR_SPACE_ID\",\"clientSecret\":\"YOUR_CLIENT_SECRET\",\"endpoint\":\"https://api.next.bspapp.com\"}]"
    override var debuggerInfo: String? = null
    override var secureNetworkEnable: Boolean = false
    override var secureNetworkConfig: String? = "[]"
}
