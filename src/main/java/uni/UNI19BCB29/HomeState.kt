/*
 * Holds the state used by the home code: a list of HomeBranch entries, a Stats value, userName and
 * isGuest, the filter text with its open flag and the filterMenuTop string, the ids in
 * refreshingTaskIds, and privacyVisible.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class HomeState : UTSReactiveObject {
    @JsonNotNull
    open var branches: UTSArray<HomeBranch>
    @JsonNotNull
    open var stats: Stats
    @JsonNotNull
    open var userName: String
    @JsonNotNull
    open var isGuest: Boolean
    @JsonNotNull
    open var filter: String
    @JsonNotNull
    open var filterOpen: Boolean
    @JsonNotNull
    open var filterMenuTop: String
    @JsonNotNull
    open var refreshingTaskIds: UTSArray<String>
    @JsonNotNull
    open var privacyVisible: Boolean
    /**
     * Only isGuest, filterOpen and privacyVisible have defaults (false), so the six other values
     * must be given; both arrays are stored as the references passed in.
     */
    constructor(branches: UTSArray<HomeBranch>, stats: Stats, userName: String, isGuest: Boolean = false, filter: String, filterOpen: Boolean = false, filterMenuTop: String, refreshingTaskIds: UTSArray<String>, privacyVisible: Boolean = false) : super() {
        this.branches = branches
        this.stats = stats
        this.userName = userName
        this.isGuest = isGuest
        this.filter = filter
        this.filterOpen = filterOpen
        this.filterMenuTop = filterMenuTop
        this.refreshingTaskIds = refreshingTaskIds
        this.privacyVisible = privacyVisible
    }
    /**
     * Hands this object to a HomeStateReactiveObject as its raw store, passing the three flags on
     * unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return HomeStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
