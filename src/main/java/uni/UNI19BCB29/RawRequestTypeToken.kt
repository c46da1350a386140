/*
 * A Gson type token capturing Any, for parsing a value without a fixed type.
 */
package uni.UNI19BCB29

import io.dcloud.uts.gson.reflect.TypeToken

class RawRequestTypeToken : TypeToken<Any>()
