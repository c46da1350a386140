/*
 * Holds two strings, title and kind, and creates a LegalStateReactiveObject around itself when a
 * reactive view is requested.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class LegalState(
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var kind: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return LegalStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
