/*
 * Captures the generic type UTSArray<UTSJSONObject> as a TypeToken so it can be read by reflection
 * at runtime.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

class GetArrayWithTypeToken: TypeToken<UTSArray<UTSJSONObject>>() {
}
