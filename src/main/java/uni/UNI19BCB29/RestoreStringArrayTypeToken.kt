/*
 * Gson TypeToken subclass that keeps the generic type UTSArray<String> at runtime.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class RestoreStringArrayTypeToken : TypeToken<UTSArray<String>>()
