/*
 * Holds a user's identity, login state and membership details. __v_create wraps the instance in a
 * UserReactiveObject with the requested flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * Only the four Boolean parameters have defaults, all false, so every String field must be passed.
 * For example, a caller that omits isGuest gets a user whose isGuest is false.
 */
open class User(
  userId: String,
  nickname: String,
  phoneNumber: String,
  avatar: String,
  passwordSet: Boolean = false,
  loggedIn: Boolean = false,
  isGuest: Boolean = false,
  membership: String,
  membershipType: String,
  membershipStatus: String,
  membershipExpireAt: String,
  isVip: Boolean = false,
) : UTSReactiveObject() {
  @JsonNotNull
  open var userId: String = userId
  @JsonNotNull
  open var nickname: String = nickname
  @JsonNotNull
  open var phoneNumber: String = phoneNumber
  @JsonNotNull
  open var avatar: String = avatar
  @JsonNotNull
  open var passwordSet: Boolean = passwordSet
  @JsonNotNull
  open var loggedIn: Boolean = loggedIn
  @JsonNotNull
  open var isGuest: Boolean = isGuest
  @JsonNotNull
  open var membership: String = membership
  @JsonNotNull
  open var membershipType: String = membershipType
  @JsonNotNull
  open var membershipStatus: String = membershipStatus
  @JsonNotNull
  open var membershipExpireAt: String = membershipExpireAt
  @JsonNotNull
  open var isVip: Boolean = isVip
  /**
   * The wrapper receives this instance itself along with the readonly, shallow and skip flags.
   */
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
      return UserReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
  }
}
