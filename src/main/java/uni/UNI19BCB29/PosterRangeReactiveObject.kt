/*
 * Wraps a PosterRange so that reads of key, label, startDate and endDate pass through _tRG and
 * writes pass through __v_canSet and _tRS. Every accessor works on __v_raw, never on the fields
 * the superclass constructor filled. A write is applied to the raw object before _tRS is told of
 * it, so _tRS runs with the new value already in place.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The raw range's current values are passed up only to build the PosterRange base; the overrides
 * below ignore those copies.
 */
class PosterRangeReactiveObject(__v_raw: PosterRange, __v_isReadonly:Boolean, __v_isShallow:Boolean, __v_skip:Boolean, ): PosterRange(__v_raw.key, __v_raw.label, __v_raw.startDate, __v_raw.endDate, ), IUTSReactive<PosterRange> {
    override var __v_raw:PosterRange = __v_raw;
    override var __v_isReadonly:Boolean = __v_isReadonly;
    override var __v_isShallow:Boolean = __v_isShallow;
    override var __v_skip:Boolean = __v_skip;
    /**
     * Keeps the same raw object and changes only the flags, so writes through either wrapper reach
     * one PosterRange.
     */
    override fun __v_clone(__v_isReadonly:Boolean, __v_isShallow:Boolean, __v_skip:Boolean):PosterRangeReactiveObject {
        return PosterRangeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var key:String
        get() {
            return _tRG(this.__v_raw, "key", this.__v_raw.key, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            // A refused write returns silently, leaving the raw value unchanged and _tRS uncalled.
            if (!this.__v_canSet("key")) {
                return;
            }
            // Captured before the assignment so that _tRS gets the value the field held before
            // this write.
            val oldValue = this.__v_raw.key;
            this.__v_raw.key = newValue;
            _tRS(this.__v_raw, "key", oldValue, newValue);
        }
    override var label:String
        get() {
            return _tRG(this.__v_raw, "label", this.__v_raw.label, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!this.__v_canSet("label")) {
                return;
            }
            val oldValue = this.__v_raw.label;
            this.__v_raw.label = newValue;
            _tRS(this.__v_raw, "label", oldValue, newValue);
        }
    override var startDate:String
        get() {
            return _tRG(this.__v_raw, "startDate", this.__v_raw.startDate, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!this.__v_canSet("startDate")) {
                return;
            }
            val oldValue = this.__v_raw.startDate;
            this.__v_raw.startDate = newValue;
            _tRS(this.__v_raw, "startDate", oldValue, newValue);
        }
    override var endDate:String
        get() {
            return _tRG(this.__v_raw, "endDate", this.__v_raw.endDate, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!this.__v_canSet("endDate")) {
                return;
            }
            val oldValue = this.__v_raw.endDate;
            this.__v_raw.endDate = newValue;
            _tRS(this.__v_raw, "endDate", oldValue, newValue);
        }
}
