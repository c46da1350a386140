/*
 * Wraps an ItemLayout so every read and write of its six fields goes to the raw object it was
 * built on. Each getter passes the raw value and the readonly and shallow flags to _tRG, and
 * returns what that call gives back. Each setter asks __v_canSet, stores the value on the raw
 * object, then passes the field name with the old and new values to _tRS. Clones reuse the same
 * raw object, so all wrappers of one ItemLayout see the same data.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class ItemLayoutReactiveObject : ItemLayout, IUTSReactive<ItemLayout> {
    /**
     * The accessors below read and write this object, not the values passed to the superclass
     * constructor.
     */
    override var __v_raw: ItemLayout;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override var left: Number
        get() {
            return _tRG(__v_raw, "left", __v_raw.left, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses, the write is dropped silently: no value changes and _tRS is
            // not called.
            if (!__v_canSet("left")) {
                return;
            }
            // Read before the write, so _tRS gets the value being replaced; reading it afterwards
            // would pass the new value twice.
            val oldValue = __v_raw.left;
            __v_raw.left = value;
            _tRS(__v_raw, "left", oldValue, value);
        }
    override var pageTop: Number
        get() {
            return _tRG(__v_raw, "pageTop", __v_raw.pageTop, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("pageTop")) {
                return;
            }
            val oldValue = __v_raw.pageTop;
            __v_raw.pageTop = value;
            _tRS(__v_raw, "pageTop", oldValue, value);
        }
    override var width: Number
        get() {
            return _tRG(__v_raw, "width", __v_raw.width, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("width")) {
                return;
            }
            val oldValue = __v_raw.width;
            __v_raw.width = value;
            _tRS(__v_raw, "width", oldValue, value);
        }
    override var height: Number
        get() {
            return _tRG(__v_raw, "height", __v_raw.height, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("height")) {
                return;
            }
            val oldValue = __v_raw.height;
            __v_raw.height = value;
            _tRS(__v_raw, "height", oldValue, value);
        }
    override var centerX: Number
        get() {
            return _tRG(__v_raw, "centerX", __v_raw.centerX, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("centerX")) {
                return;
            }
            val oldValue = __v_raw.centerX;
            __v_raw.centerX = value;
            _tRS(__v_raw, "centerX", oldValue, value);
        }
    override var centerY: Number
        get() {
            return _tRG(__v_raw, "centerY", __v_raw.centerY, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("centerY")) {
                return;
            }
            val oldValue = __v_raw.centerY;
            __v_raw.centerY = value;
            _tRS(__v_raw, "centerY", oldValue, value);
        }
    /**
     * The six values handed to super are only a copy taken at construction; the overridden
     * accessors ignore it and use __v_raw.
     */
    constructor(__v_raw: ItemLayout, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(left = __v_raw.left, pageTop = __v_raw.pageTop, width = __v_raw.width, height = __v_raw.height, centerX = __v_raw.centerX, centerY = __v_raw.centerY) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * Keeps the same raw object and changes only the three flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ItemLayoutReactiveObject {
        return ItemLayoutReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
