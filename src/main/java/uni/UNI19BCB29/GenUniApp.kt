/*
 * Both properties read the current app VM through getAppVm and cast it to GenApp on every access.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.framework.getAppVm
import io.dcloud.uniapp.framework.UniAppImpl

open class GenUniApp: UniAppImpl() {
    open val vm: GenApp?
        get() {
            return getAppVm() as GenApp?;
        }
    open val `$vm`: GenApp?
        get() {
            return getAppVm() as GenApp?;
        }
}
