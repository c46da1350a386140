/*
 * Client-side caller for a uniCloud cloud object, exposing its "secureTest" method. Arguments are
 * packed by _getArgs and sent through the cloud object from get_obj.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import uts.sdk.modules.DCloudUniCloudClient.InternalUniCloudCloudObject
import uts.sdk.modules.DCloudUniCloudClient.InternalUniCloudCloudObjectCaller

open class GenCloudObjEncryptionObject : InternalUniCloudCloudObjectCaller {
    constructor(obj: InternalUniCloudCloudObject) : super(obj)
    /**
     * Untyped form: the call goes through callMethod0 and the result arrives as a UTSJSONObject
     * promise.
     */
    open fun secureTest(vararg do_not_transform_spread: Any): UTSPromise<UTSJSONObject> {
        return this.get_obj().callMethod0("secureTest", this._getArgs(*do_not_transform_spread))
    }
    /**
     * Typed form: the reified T becomes a Gson TypeToken, so _callMethod can decode the result as
     * T. The promise is then cast to UTSPromise<T>.
     */
    inline fun <reified T> secureTest1(vararg do_not_transform_spread: Any): UTSPromise<T> {
        return this.get_obj()._callMethod("secureTest", this._getArgs(*do_not_transform_spread), object : io.dcloud.uts.gson.reflect.TypeToken<T>() {}.type) as UTSPromise<T>
    }
}
