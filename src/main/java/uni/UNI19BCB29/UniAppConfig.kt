/*
 * Supplies AppConfig with the app's fixed display name, app id, version name and code, and
 * compiler version, all as strings.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.appframe.AppConfig

open class UniAppConfig : AppConfig() {
    override var name: String = "小满支线"
    override var appid: String = "__UNI__APPID"
    override var versionName: String = "0.1.1"
    override var versionCode: String = "106"
    override var uniCompilerVersion: String = "5.15"
}
