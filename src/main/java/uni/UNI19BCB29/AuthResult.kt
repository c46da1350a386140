/*
 * Carries the access and refresh tokens, their expiresIn number, the ApiUser, and a syncRequired
 * flag that defaults to false.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AuthResult (
    @JsonNotNull
    open var accessToken: String,
    @JsonNotNull
    open var refreshToken: String,
    @JsonNotNull
    open var expiresIn: Number,
    @JsonNotNull
    open var user: ApiUser,
    @JsonNotNull
    open var syncRequired: Boolean = false
) : UTSObject()
