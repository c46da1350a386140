/*
 * Pairs an Android and an iOS PlatformAppVersionConfig, both required and non-null.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AppVersionConfig (
    @JsonNotNull
    open var android: PlatformAppVersionConfig,
    @JsonNotNull
    open var ios: PlatformAppVersionConfig
) : UTSObject()
