/*
 * Holds one page of MembershipOrderRecord items with a hasMore flag and a nextCursor string, all
 * marked @JsonNotNull.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class MembershipOrderPage : UTSObject {
    @JsonNotNull
    open var items: UTSArray<MembershipOrderRecord>;
    @JsonNotNull
    open var hasMore: Boolean;
    @JsonNotNull
    open var nextCursor: String;
    /**
     * hasMore defaults to false, but nextCursor has no default and must always be passed.
     */
    constructor(items: UTSArray<MembershipOrderRecord>, hasMore: Boolean = false, nextCursor: String) : super() {
        this.items = items;
        this.hasMore = hasMore;
        this.nextCursor = nextCursor;
    }
}
