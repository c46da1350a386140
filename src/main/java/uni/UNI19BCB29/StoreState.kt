/*
 * Pairs an AppData with a ready flag, which starts false unless given. __v_create wraps this
 * instance in a StoreStateReactiveObject over the same object.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class StoreState : UTSReactiveObject {
    @JsonNotNull
    open var data: AppData
    @JsonNotNull
    open var ready: Boolean
    constructor(data: AppData, ready: Boolean = false) {
        this.data = data
        this.ready = ready
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return StoreStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
