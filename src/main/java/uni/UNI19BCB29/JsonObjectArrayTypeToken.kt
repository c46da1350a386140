package uni.UNI19BCB29

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

/**
 * TypeToken 的目的是捕获类型信息
 */
class JsonObjectArrayTypeToken : TypeToken<UTSArray<UTSJSONObject>>()
