/*
 * Gson type token that keeps the UTSArray<String> element type at runtime.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ApplyTemplatesStringArrayToken internal constructor() : TypeToken<UTSArray<String>>()
