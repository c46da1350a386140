/*
 * Wraps a User in a reactive proxy for the io.dcloud.uniapp.vue runtime. Every User property is
 * overridden: a read goes through _tRG, and a write is stored on the wrapped raw User and then
 * reported to _tRS. The wrapper keeps no working copy of the data, so __v_raw is the single store
 * that all accessors share. __v_clone makes another wrapper over the same raw object that differs
 * only in its readonly, shallow and skip flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The User constructor receives a snapshot of raw's twelve field values. The overrides below never
 * read those copies and work only on __v_raw, so later changes land on the raw object.
 */
class UserReactiveObject(__v_raw: User, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : User(__v_raw.userId, __v_raw.nickname, __v_raw.phoneNumber, __v_raw.avatar, __v_raw.passwordSet, __v_raw.loggedIn, __v_raw.isGuest, __v_raw.membership, __v_raw.membershipType, __v_raw.membershipStatus, __v_raw.membershipExpireAt, __v_raw.isVip), IUTSReactive<User> {
    /**
     * The wrapped object that every getter reads and every setter mutates. It is declared without
     * an initializer and is assigned in the init block.
     */
    override var __v_raw: User
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Returns a new wrapper over the same raw User, so a write through the clone is visible
     * through this wrapper too. Only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserReactiveObject {
        return UserReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var userId: String
        get() {
            // Passes the raw object, the key, the current raw value and the readonly and shallow
            // flags to _tRG. It returns _tRG's result rather than the raw field directly.
            return _tRG(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // When __v_canSet rejects the key, the assignment is dropped silently: nothing is
            // thrown, raw stays unchanged and _tRS is not called.
            if (!__v_canSet("userId")) {
                return;
            }
            val raw = __v_raw;
            // The old value must be captured before the assignment below, or _tRS would receive
            // the new value twice.
            val oldValue = raw.userId;
            raw.userId = value;
            // _tRS gets raw, the key, and the old and new values after the raw field already holds
            // the new one. It is called even when the old and new values are equal, since no
            // comparison is made here.
            _tRS(__v_raw, "userId", oldValue, value);
        }
    override var nickname: String
        get() {
            return _tRG(__v_raw, "nickname", __v_raw.nickname, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("nickname")) {
                return;
            }
            val raw = __v_raw;
            val oldValue = raw.nickname;
            raw.nickname = value;
            _tRS(__v_raw, "nickname", oldValue, value);
        }
    override var phoneNumber: String
        get() {
            return _tRG(__v_raw, "phoneNumber", __v_raw.phoneNumber, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("phoneNumber")) {
                return;
            }
            val raw = __v_raw;
            val oldValue = raw.phoneNumber;
            raw.phoneNumber = value;
            _tRS(__v_raw, "phoneNumber", oldValue, value);
        }
    override var avatar: String
        get() {
            return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("avatar")) {
                return;
            }
            val raw = __v_raw;
            val oldValue = raw.avatar;
            raw.avatar = value;
            _tRS(__v_raw, "avatar", oldValue, value);
        }
    /**
     * Boolean properties follow the same guard, capture, write and notify order as the String
     * properties above.
     */
    override var passwordSet: Boolean
        get() {
            return _tRG(__v_raw, "passwordSet", __v_raw.passwordSet, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("passwordSet")) {
                return;
            }
            val raw = __v_raw;
            val oldValue = raw.passwordSet;
            raw.passwordSet = value;
            _tRS(__v_raw, "passwordSet", oldValue, value);
        }
    override var loggedIn: Boolean
        get() {
            return _tRG(__v_raw, "loggedIn", __v_raw.loggedIn, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("loggedIn")) {
                return;
            }
            val raw = __v_raw;
            val oldValue = raw.loggedIn;
            raw.loggedIn = value;
            _tRS(__v_raw, "loggedIn", oldValue, value);
        }
    override var isGuest: Boolean
        get() {
            return _tRG(__v_raw, "isGuest", __v_raw.isGuest, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("isGuest")) {
                return;
            }
            val raw = __v_raw;
            val oldValue = raw.isGuest;
            raw.isGuest = value;
            _tRS(__v_raw, "isGuest", oldValue, value);
        }
    override var membership: String
        get() {
            return _tRG(__v_raw, "membership", __v_raw.membership, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("membership")) {
                return;
            }
            val raw = __v_raw;
            val oldValue = raw.membership;
            raw.membership = value;
            _tRS(__v_raw, "membership", oldValue, value);
        }
    override var membershipType: String
        get() {
            return _tRG(__v_raw, "membershipType", __v_raw.membershipType, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("membershipType")) {
                return;
            }
            val raw = __v_raw;
            val oldValue = raw.membershipType;
            raw.membershipType = value;
            _tRS(__v_raw, "membershipType", oldValue, value);
        }
    override var membershipStatus: String
        get() {
            return _tRG(__v_raw, "membershipStatus", __v_raw.membershipStatus, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("membershipStatus")) {
                return;
            }
            val raw = __v_raw;
            val oldValue = raw.membershipStatus;
            raw.membershipStatus = value;
            _tRS(__v_raw, "membershipStatus", oldValue, value);
        }
    /**
     * The expiry is kept as a plain String, and any text is stored as given with no parsing or
     * validation here.
     */
    override var membershipExpireAt: String
        get() {
            return _tRG(__v_raw, "membershipExpireAt", __v_raw.membershipExpireAt, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("membershipExpireAt")) {
                return;
            }
            val raw = __v_raw;
            val oldValue = raw.membershipExpireAt;
            raw.membershipExpireAt = value;
            _tRS(__v_raw, "membershipExpireAt", oldValue, value);
        }
    override var isVip: Boolean
        get() {
            return _tRG(__v_raw, "isVip", __v_raw.isVip, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("isVip")) {
                return;
            }
            val raw = __v_raw;
            val oldValue = raw.isVip;
            raw.isVip = value;
            _tRS(__v_raw, "isVip", oldValue, value);
        }
    /**
     * __v_raw and the three flags are assigned here, after the User super constructor has already
     * received raw's values.
     */
    init{
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
