/*
 * Reactive wrapper for MembershipOrderRecord that holds the real record in __v_raw and overrides
 * each of the five string properties so every access goes through the uni-app reactive helpers. A
 * getter hands _tRG the raw record, the key, the current value and the readonly and shallow flags,
 * and returns what _tRG returns. A setter checks __v_canSet, writes the new value into the raw
 * record, then calls _tRS with the old and new values. Instances come from
 * MembershipOrderRecord.__v_create or from __v_clone.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class MembershipOrderRecordReactiveObject : MembershipOrderRecord, IUTSReactive<MembershipOrderRecord> {
    override var __v_raw: MembershipOrderRecord;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The record is kept by reference, and __v_isReadonly and __v_isShallow are passed to every
     * _tRG call in the getters below.
     */
    constructor(__v_raw: MembershipOrderRecord, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.planName, __v_raw.priceText, __v_raw.channelName, __v_raw.paidAtText) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    override fun toJSON(): Any? {
        // JSON and both log methods use the IUTSReactive implementations, not any that comes
        // through MembershipOrderRecord.
        return super<IUTSReactive>.toJSON();
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog();
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple();
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MembershipOrderRecordReactiveObject {
        // The clone wraps the same raw record, not a copy, so only the flags change and all clones
        // share one set of values.
        return MembershipOrderRecordReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var id: String
        get() {
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            // A refused key makes the setter return without writing or calling _tRS; every setter
            // below has the same guard.
            if (!(this.__v_canSet("id"))) {
                return;
            }
            // Reading the old value before assigning is what lets _tRS see the previous id;
            // swapping these two lines would report the new value as the old one too.
            val oldValue = this.__v_raw.id;
            this.__v_raw.id = newValue;
            _tRS(this.__v_raw, "id", oldValue, newValue);
        }
    override var planName: String
        get() {
            return _tRG(this.__v_raw, "planName", this.__v_raw.planName, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!(this.__v_canSet("planName"))) {
                return;
            }
            val oldValue = this.__v_raw.planName;
            this.__v_raw.planName = newValue;
            _tRS(this.__v_raw, "planName", oldValue, newValue);
        }
    override var priceText: String
        get() {
            return _tRG(this.__v_raw, "priceText", this.__v_raw.priceText, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!(this.__v_canSet("priceText"))) {
                return;
            }
            val oldValue = this.__v_raw.priceText;
            this.__v_raw.priceText = newValue;
            _tRS(this.__v_raw, "priceText", oldValue, newValue);
        }
    override var channelName: String
        get() {
            return _tRG(this.__v_raw, "channelName", this.__v_raw.channelName, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!(this.__v_canSet("channelName"))) {
                return;
            }
            val oldValue = this.__v_raw.channelName;
            this.__v_raw.channelName = newValue;
            _tRS(this.__v_raw, "channelName", oldValue, newValue);
        }
    override var paidAtText: String
        get() {
            return _tRG(this.__v_raw, "paidAtText", this.__v_raw.paidAtText, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!(this.__v_canSet("paidAtText"))) {
                return;
            }
            val oldValue = this.__v_raw.paidAtText;
            this.__v_raw.paidAtText = newValue;
            _tRS(this.__v_raw, "paidAtText", oldValue, newValue);
        }
}
