// Stand-in for the generated client of the uni-pay-co cloud object (uni-pay-x plug-in): each call
// goes through uniCloud to the backend stand-in.
package uni.UNI19BCB29

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import uts.sdk.modules.DCloudUniCloudClient.InternalUniCloudCloudObject
import uts.sdk.modules.DCloudUniCloudClient.InternalUniCloudCloudObjectCaller

open class GenCloudObjUniPayCo : InternalUniCloudCloudObjectCaller {
    constructor(obj: InternalUniCloudCloudObject) : super(obj)
    open fun getMembershipCatalog(vararg args: Any): UTSPromise<UTSJSONObject> {
        return this.get_obj().callMethod0("getMembershipCatalog", this._getArgs(*args))
    }
    open fun createOrder(vararg args: Any): UTSPromise<UTSJSONObject> {
        return this.get_obj().callMethod0("createOrder", this._getArgs(*args))
    }
}
