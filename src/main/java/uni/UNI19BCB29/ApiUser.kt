/*
 * Describes a user's identity, profile and membership as non-null strings, plus two flags;
 * membershipExpireAt stays a plain string, so no date parsing happens here.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ApiUser (
    @JsonNotNull
    open var userId: String,
    @JsonNotNull
    open var phoneNumber: String,
    @JsonNotNull
    open var nickname: String,
    @JsonNotNull
    open var avatar: String,
    @JsonNotNull
    open var passwordSet: Boolean = false,
    @JsonNotNull
    open var membershipType: String,
    @JsonNotNull
    open var membershipStatus: String,
    @JsonNotNull
    open var membershipExpireAt: String,
    @JsonNotNull
    open var isVip: Boolean = false
) : UTSObject()
