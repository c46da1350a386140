// Stand-in for the runtime's uniCloud entry: importObject builds the app's proxy class around a
// cloud object.
package io.dcloud.unicloud

import uts.sdk.modules.DCloudUniCloudClient.InternalUniCloudCloudObject
import uts.sdk.modules.DCloudUniCloudClient.UniCloudImportObjectOptions

object uniCloud {
    fun <T> importObject(name: String, options: UniCloudImportObjectOptions?, clazz: Class<T>): T =
        clazz.getConstructor(InternalUniCloudCloudObject::class.java).newInstance(InternalUniCloudCloudObject(name))
}
