/*
 * Reactive wrapper for HomeSquare: the key string and three Boolean flags are read through _tRG
 * and written through _tRS against the wrapped object held in __v_raw. Every read gets
 * __v_isReadonly and __v_isShallow, and __v_canSet gates every write. __v_clone therefore lets one
 * raw square be seen through several wrappers with different flags.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class HomeSquareReactiveObject : HomeSquare, IUTSReactive<HomeSquare> {
    override var __v_raw: HomeSquare;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The three Booleans are passed by position, so their order must track the HomeSquare
     * constructor; if done, today and visible were swapped, it would compile and go unnoticed.
     */
    constructor(__v_raw: HomeSquare, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.key, __v_raw.done, __v_raw.today, __v_raw.visible) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): HomeSquareReactiveObject {
        // The clone keeps the same raw square, so a write through one wrapper is seen by every
        // other wrapper over it.
        return HomeSquareReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var key: String
        get() {
            return _tRG(this.__v_raw, "key", this.__v_raw.key, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses, the key stays as it was and no change is reported.
            if (!this.__v_canSet("key")) {
                return
            }
            val oldValue = this.__v_raw.key
            this.__v_raw.key = value
            _tRS(this.__v_raw, "key", oldValue, value)
        }
    override var done: Boolean
        get() {
            return _tRG(this.__v_raw, "done", this.__v_raw.done, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("done")) {
                return
            }
            // Capturing oldValue first lets _tRS see the transition; toggling done from false to
            // true calls _tRS(raw, "done", false, true).
            val oldValue = this.__v_raw.done
            this.__v_raw.done = value
            _tRS(this.__v_raw, "done", oldValue, value)
        }
    override var today: Boolean
        get() {
            return _tRG(this.__v_raw, "today", this.__v_raw.today, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("today")) {
                return
            }
            val oldValue = this.__v_raw.today
            this.__v_raw.today = value
            _tRS(this.__v_raw, "today", oldValue, value)
        }
    override var visible: Boolean
        get() {
            // Like the other getters, visible returns whatever _tRG yields rather than reading the
            // raw field directly.
            return _tRG(this.__v_raw, "visible", this.__v_raw.visible, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("visible")) {
                return
            }
            val oldValue = this.__v_raw.visible
            this.__v_raw.visible = value
            _tRS(this.__v_raw, "visible", oldValue, value)
        }
}
