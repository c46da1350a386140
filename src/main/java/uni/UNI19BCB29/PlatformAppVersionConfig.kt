/*
 * Describes an app version entry with its version string, update content and download URL, three
 * required strings marked @JsonNotNull.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PlatformAppVersionConfig : UTSObject {
    @JsonNotNull
    open var version: String;
    @JsonNotNull
    open var updateContent: String;
    @JsonNotNull
    open var downloadUrl: String;
    constructor(version: String, updateContent: String, downloadUrl: String) : super() {
        this.version = version;
        this.updateContent = updateContent;
        this.downloadUrl = downloadUrl;
    }
}
