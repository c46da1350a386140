/*
 * Reactive wrapper for HomeState that sends all nine properties through _tRG on read and _tRS on
 * write, always against the wrapped object in __v_raw. Each setter follows the same order: a
 * __v_canSet check, capture of the old value, the write to __v_raw, then _tRS. Wrappers made by
 * __v_clone share one raw state, so they differ only in their readonly, shallow and skip flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class HomeStateReactiveObject : HomeState, IUTSReactive<HomeState> {
    override var __v_raw: HomeState;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The nine base arguments are positional and must follow the HomeState constructor order;
     * userName and filter are both String and filterMenuTop is too, so a swap among them would
     * compile and silently exchange values.
     */
    constructor(__v_raw: HomeState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.branches, __v_raw.stats, __v_raw.userName, __v_raw.isGuest, __v_raw.filter, __v_raw.filterOpen, __v_raw.filterMenuTop, __v_raw.refreshingTaskIds, __v_raw.privacyVisible) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): HomeStateReactiveObject {
        // A new wrapper is built over the same raw state instead of over this wrapper, so wrappers
        // never nest.
        return HomeStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var branches: UTSArray<HomeBranch>
        get() {
            // The getter hands the raw array plus the shallow flag to _tRG, and it returns
            // whatever _tRG returns.
            return _tRG(this.__v_raw, "branches", this.__v_raw.branches, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused write is silent: branches keeps its old array and nothing is reported.
            if (!this.__v_canSet("branches")) {
                return
            }
            val oldValue = this.__v_raw.branches
            // Only assigning a new array passes through this setter; changing the existing
            // branches array in place never reaches this code or its _tRS call.
            this.__v_raw.branches = value
            _tRS(this.__v_raw, "branches", oldValue, value)
        }
    override var stats: Stats
        get() {
            return _tRG(this.__v_raw, "stats", this.__v_raw.stats, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("stats")) {
                return
            }
            // Replacing stats swaps the whole object reference, so _tRS sees the old and new Stats
            // instances rather than any field inside them.
            val oldValue = this.__v_raw.stats
            this.__v_raw.stats = value
            _tRS(this.__v_raw, "stats", oldValue, value)
        }
    override var userName: String
        get() {
            return _tRG(this.__v_raw, "userName", this.__v_raw.userName, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("userName")) {
                return
            }
            val oldValue = this.__v_raw.userName
            // Old value first, then write, then report; renaming from "A" to "B" calls _tRS(raw,
            // "userName", "A", "B") with raw already holding "B".
            this.__v_raw.userName = value
            _tRS(this.__v_raw, "userName", oldValue, value)
        }
    override var isGuest: Boolean
        get() {
            return _tRG(this.__v_raw, "isGuest", this.__v_raw.isGuest, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("isGuest")) {
                return
            }
            val oldValue = this.__v_raw.isGuest
            this.__v_raw.isGuest = value
            _tRS(this.__v_raw, "isGuest", oldValue, value)
        }
    override var filter: String
        get() {
            return _tRG(this.__v_raw, "filter", this.__v_raw.filter, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("filter")) {
                return
            }
            val oldValue = this.__v_raw.filter
            // Setting filter to the value it already holds still writes it and still calls _tRS,
            // because this setter makes no equality check of its own.
            this.__v_raw.filter = value
            _tRS(this.__v_raw, "filter", oldValue, value)
        }
    override var filterOpen: Boolean
        get() {
            return _tRG(this.__v_raw, "filterOpen", this.__v_raw.filterOpen, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("filterOpen")) {
                return
            }
            // filterOpen follows the same order, so a refused toggle leaves the raw flag and any
            // reported state unchanged.
            val oldValue = this.__v_raw.filterOpen
            this.__v_raw.filterOpen = value
            _tRS(this.__v_raw, "filterOpen", oldValue, value)
        }
    override var filterMenuTop: String
        get() {
            return _tRG(this.__v_raw, "filterMenuTop", this.__v_raw.filterMenuTop, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("filterMenuTop")) {
                return
            }
            val oldValue = this.__v_raw.filterMenuTop
            // filterMenuTop is stored as a String, and this setter does no parsing or checking of
            // its content.
            this.__v_raw.filterMenuTop = value
            _tRS(this.__v_raw, "filterMenuTop", oldValue, value)
        }
    override var refreshingTaskIds: UTSArray<String>
        get() {
            return _tRG(this.__v_raw, "refreshingTaskIds", this.__v_raw.refreshingTaskIds, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("refreshingTaskIds")) {
                return
            }
            val oldValue = this.__v_raw.refreshingTaskIds
            // Like branches, a new refreshingTaskIds array must be assigned for this setter to
            // run, because adding an id to the current array skips it.
            this.__v_raw.refreshingTaskIds = value
            _tRS(this.__v_raw, "refreshingTaskIds", oldValue, value)
        }
    override var privacyVisible: Boolean
        get() {
            return _tRG(this.__v_raw, "privacyVisible", this.__v_raw.privacyVisible, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("privacyVisible")) {
                return
            }
            val oldValue = this.__v_raw.privacyVisible
            // privacyVisible is the last field and is written the same way, with the string key
            // again matching the property name.
            this.__v_raw.privacyVisible = value
            _tRS(this.__v_raw, "privacyVisible", oldValue, value)
        }
}
