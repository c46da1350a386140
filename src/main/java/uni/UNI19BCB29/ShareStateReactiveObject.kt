/*
 * Wraps a raw ShareState so that every property read goes through _tRG, and every property write
 * goes through a __v_canSet check, then an assignment on the raw object, then a _tRS call with the
 * old and new values. The wrapper holds no state of its own beyond the raw reference and three
 * flags. All fifteen overridden properties are read from and written to __v_raw, so the raw object
 * and every proxy built over it see the same values. Proxies come from the constructor directly or
 * from __v_clone, which keeps the raw reference and changes only the flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

// Reactive proxy: reads are tracked and writes are forwarded to the wrapped raw state.
class ShareStateReactiveObject : ShareState, IUTSReactive<ShareState> {
    /**
     * Target of every accessor below. It is not reassigned anywhere in this file, so clones made
     * from this proxy share the same underlying object.
     */
    override var __v_raw: ShareState
    /**
     * Passed to _tRG on each read together with __v_isShallow, so _tRG, not this class, decides
     * what a read returns under these modes.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    /**
     * Only stored here and passed on to clones; no accessor in this file reads it.
     */
    override var __v_skip: Boolean
    /**
     * Returns a new proxy over the same __v_raw with the given flags. A readonly view and a
     * writable view can therefore coexist, and a write through the writable one shows up in reads
     * through the other.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ShareStateReactiveObject {
        return ShareStateReactiveObject(__v_raw = __v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    /**
     * The super call copies the raw object's current values only to satisfy ShareState's
     * constructor. The overriding accessors never use those copies, so later reads follow __v_raw
     * even after it changes.
     */
    constructor(__v_raw: ShareState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.kind, __v_raw.homeVariant, __v_raw.greeting, __v_raw.userName, __v_raw.isGuest, __v_raw.dateLabel, __v_raw.homeStats, __v_raw.homeBranches, __v_raw.daytraceRange, __v_raw.collapsedDates, __v_raw.daytraceDays, __v_raw.daytraceCompleted, __v_raw.daytraceTaskTotal, __v_raw.generated, __v_raw.posterPath) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The raw value is read first and handed to _tRG along with the property name as key and both
     * mode flags; whatever _tRG returns is what the caller gets.
     */
    override var kind: String
        get() = _tRG<ShareState, String>(__v_raw, "kind", __v_raw.kind, __v_isReadonly, __v_isShallow)
        set(value) {
            // If __v_canSet rejects the key, the write is dropped silently: no exception is
            // thrown, the raw value stays unchanged and _tRS is not called.
            if (!__v_canSet("kind")) {
                return
            }
            // The old value must be captured before the assignment; swapping these two lines would
            // make _tRS receive the new value twice.
            val rawVal = __v_raw.kind
            __v_raw.kind = value
            _tRS(__v_raw, "kind", rawVal, value)
        }
    override var homeVariant: String
        get() = _tRG<ShareState, String>(__v_raw, "homeVariant", __v_raw.homeVariant, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("homeVariant")) {
                return
            }
            val rawVal = __v_raw.homeVariant
            __v_raw.homeVariant = value
            _tRS(__v_raw, "homeVariant", rawVal, value)
        }
    override var greeting: String
        get() = _tRG<ShareState, String>(__v_raw, "greeting", __v_raw.greeting, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("greeting")) {
                return
            }
            val rawVal = __v_raw.greeting
            __v_raw.greeting = value
            _tRS(__v_raw, "greeting", rawVal, value)
        }
    override var userName: String
        get() = _tRG<ShareState, String>(__v_raw, "userName", __v_raw.userName, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("userName")) {
                return
            }
            val rawVal = __v_raw.userName
            __v_raw.userName = value
            _tRS(__v_raw, "userName", rawVal, value)
        }
    override var isGuest: Boolean
        get() = _tRG<ShareState, Boolean>(__v_raw, "isGuest", __v_raw.isGuest, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("isGuest")) {
                return
            }
            val rawVal = __v_raw.isGuest
            __v_raw.isGuest = value
            _tRS(__v_raw, "isGuest", rawVal, value)
        }
    override var dateLabel: String
        get() = _tRG<ShareState, String>(__v_raw, "dateLabel", __v_raw.dateLabel, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("dateLabel")) {
                return
            }
            val rawVal = __v_raw.dateLabel
            __v_raw.dateLabel = value
            _tRS(__v_raw, "dateLabel", rawVal, value)
        }
    override var homeStats: HomePosterStats
        get() = _tRG<ShareState, HomePosterStats>(__v_raw, "homeStats", __v_raw.homeStats, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("homeStats")) {
                return
            }
            val rawVal = __v_raw.homeStats
            __v_raw.homeStats = value
            _tRS(__v_raw, "homeStats", rawVal, value)
        }
    /**
     * Assigning here replaces the whole array reference and goes through this setter; changing
     * elements of the returned array in place does not pass through it.
     */
    override var homeBranches: UTSArray<HomeBranch>
        get() = _tRG<ShareState, UTSArray<HomeBranch>>(__v_raw, "homeBranches", __v_raw.homeBranches, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("homeBranches")) {
                return
            }
            val rawVal = __v_raw.homeBranches
            __v_raw.homeBranches = value
            _tRS(__v_raw, "homeBranches", rawVal, value)
        }
    override var daytraceRange: PosterRange
        get() = _tRG<ShareState, PosterRange>(__v_raw, "daytraceRange", __v_raw.daytraceRange, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("daytraceRange")) {
                return
            }
            val rawVal = __v_raw.daytraceRange
            __v_raw.daytraceRange = value
            _tRS(__v_raw, "daytraceRange", rawVal, value)
        }
    override var collapsedDates: UTSArray<String>
        get() = _tRG<ShareState, UTSArray<String>>(__v_raw, "collapsedDates", __v_raw.collapsedDates, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("collapsedDates")) {
                return
            }
            val rawVal = __v_raw.collapsedDates
            __v_raw.collapsedDates = value
            _tRS(__v_raw, "collapsedDates", rawVal, value)
        }
    override var daytraceDays: UTSArray<PosterDay>
        get() = _tRG<ShareState, UTSArray<PosterDay>>(__v_raw, "daytraceDays", __v_raw.daytraceDays, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("daytraceDays")) {
                return
            }
            val rawVal = __v_raw.daytraceDays
            __v_raw.daytraceDays = value
            _tRS(__v_raw, "daytraceDays", rawVal, value)
        }
    /**
     * Example: with daytraceCompleted at 3, assigning 4 stores 3 in rawVal, sets the raw field to
     * 4 and calls _tRS(raw, "daytraceCompleted", 3, 4).
     */
    override var daytraceCompleted: Number
        get() = _tRG<ShareState, Number>(__v_raw, "daytraceCompleted", __v_raw.daytraceCompleted, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("daytraceCompleted")) {
                return
            }
            val rawVal = __v_raw.daytraceCompleted
            __v_raw.daytraceCompleted = value
            _tRS(__v_raw, "daytraceCompleted", rawVal, value)
        }
    override var daytraceTaskTotal: Number
        get() = _tRG<ShareState, Number>(__v_raw, "daytraceTaskTotal", __v_raw.daytraceTaskTotal, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("daytraceTaskTotal")) {
                return
            }
            val rawVal = __v_raw.daytraceTaskTotal
            __v_raw.daytraceTaskTotal = value
            _tRS(__v_raw, "daytraceTaskTotal", rawVal, value)
        }
    override var generated: Boolean
        get() = _tRG<ShareState, Boolean>(__v_raw, "generated", __v_raw.generated, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("generated")) {
                return
            }
            val rawVal = __v_raw.generated
            __v_raw.generated = value
            _tRS(__v_raw, "generated", rawVal, value)
        }
    /**
     * Same guard, capture, assign and notify order as every property above. A ShareState property
     * without an override like this would be read and written on the base object's own field,
     * bypassing _tRG and _tRS.
     */
    override var posterPath: String
        get() = _tRG<ShareState, String>(__v_raw, "posterPath", __v_raw.posterPath, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("posterPath")) {
                return
            }
            val rawVal = __v_raw.posterPath
            __v_raw.posterPath = value
            _tRS(__v_raw, "posterPath", rawVal, value)
        }
}
