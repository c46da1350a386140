/*
 * Wraps a TraceBranch so that each field access goes through the reactive helpers from
 * io.dcloud.uniapp.vue. Every property reads and writes the wrapped raw branch in __v_raw, not
 * this object's own inherited fields. Getters pass the raw value, together with the readonly and
 * shallow flags, to _tRG. Setters first ask __v_canSet, then write the raw field, then report the
 * old and new values to _tRS. Several wrappers with different flags can share one raw branch.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class TraceBranchReactiveObject:TraceBranch,IUTSReactive<TraceBranch> {
    override var __v_raw: TraceBranch;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The super call copies the raw branch's current values into the inherited fields, but every
     * override below goes to __v_raw, so this class never reads those copies again.
     */
    constructor(__v_raw: TraceBranch, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean):super(__v_raw.instanceId, __v_raw.title, __v_raw.goal, __v_raw.status, __v_raw.color, __v_raw.openedAt, __v_raw.total) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone keeps the same __v_raw and changes only the flags, so a write through either
     * wrapper changes the branch that both see.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TraceBranchReactiveObject {
        return TraceBranchReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    /**
     * The getter never caches: each read fetches __v_raw.instanceId again and hands it to _tRG
     * with this wrapper's readonly and shallow flags.
     */
    override var instanceId: String
        get() = _tRG(this.__v_raw, "instanceId", this.__v_raw.instanceId, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            // When __v_canSet refuses the key, the setter returns silently: the raw branch stays
            // the same and _tRS is not called.
            if (!__v_canSet("instanceId")) {
                return
            }
            // The old value must be read before the assignment on the next line, or it would be
            // lost and _tRS would receive the new value twice.
            val oldValue = this.__v_raw.instanceId
            this.__v_raw.instanceId = value
            // _tRS runs only after the raw field already holds the new value, so any code it
            // triggers reads the updated branch.
            _tRS(this.__v_raw, "instanceId", oldValue, value)
        }
    override var title: String
        get() = _tRG(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = this.__v_raw.title
            this.__v_raw.title = value
            _tRS(this.__v_raw, "title", oldValue, value)
        }
    override var goal: String
        get() = _tRG(this.__v_raw, "goal", this.__v_raw.goal, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!__v_canSet("goal")) {
                return
            }
            val oldValue = this.__v_raw.goal
            this.__v_raw.goal = value
            _tRS(this.__v_raw, "goal", oldValue, value)
        }
    override var status: String
        get() = _tRG(this.__v_raw, "status", this.__v_raw.status, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!__v_canSet("status")) {
                return
            }
            val oldValue = this.__v_raw.status
            this.__v_raw.status = value
            _tRS(this.__v_raw, "status", oldValue, value)
        }
    override var color: String
        get() = _tRG(this.__v_raw, "color", this.__v_raw.color, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!__v_canSet("color")) {
                return
            }
            val oldValue = this.__v_raw.color
            this.__v_raw.color = value
            _tRS(this.__v_raw, "color", oldValue, value)
        }
    override var openedAt: String
        get() = _tRG(this.__v_raw, "openedAt", this.__v_raw.openedAt, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!__v_canSet("openedAt")) {
                return
            }
            val oldValue = this.__v_raw.openedAt
            this.__v_raw.openedAt = value
            _tRS(this.__v_raw, "openedAt", oldValue, value)
        }
    /**
     * Same pattern as the string fields. For example, with total 3, setting 5 stores 5 on the raw
     * branch and then calls _tRS with oldValue 3 and value 5.
     */
    override var total: Number
        get() = _tRG(this.__v_raw, "total", this.__v_raw.total, this.__v_isReadonly, this.__v_isShallow)
        set(value) {
            if (!__v_canSet("total")) {
                return
            }
            val oldValue = this.__v_raw.total
            this.__v_raw.total = value
            _tRS(this.__v_raw, "total", oldValue, value)
        }
}
