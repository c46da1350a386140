/*
 * Gson TypeToken subclass that keeps the generic type UTSArray<UTSJSONObject> at runtime.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

class RestoreJsonObjectArrayTypeToken : TypeToken<UTSArray<UTSJSONObject>>()
