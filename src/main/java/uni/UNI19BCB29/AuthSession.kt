/*
 * Stores the access and refresh token pair, an expiresAt number and the userId they belong to.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AuthSession (
    @JsonNotNull
    open var accessToken: String,
    @JsonNotNull
    open var refreshToken: String,
    @JsonNotNull
    open var expiresAt: Number,
    @JsonNotNull
    open var userId: String
) : UTSObject()
