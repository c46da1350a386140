/*
 * Holds one square's key and three flags, with done, today and visible defaulting to false;
 * __v_create lets the reactivity layer wrap an instance in a HomeSquareReactiveObject that uses
 * this object as its raw store.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class HomeSquare : UTSReactiveObject {
    @JsonNotNull
    open var key: String
    @JsonNotNull
    open var done: Boolean
    @JsonNotNull
    open var today: Boolean
    @JsonNotNull
    open var visible: Boolean
    constructor(key: String, done: Boolean = false, today: Boolean = false, visible: Boolean = false) : super() {
        this.key = key
        this.done = done
        this.today = today
        this.visible = visible
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return HomeSquareReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
