/*
 * Wraps a PosterTask so that reads of its five properties pass through _tRG and writes through
 * __v_canSet and _tRS. Every accessor goes to __v_raw, so clones made with __v_clone share one
 * task. A setter returns early when __v_canSet refuses; otherwise it saves the old value, writes
 * the new one to the raw task, then calls _tRS with both.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Values handed to the PosterTask constructor are copies taken at wrap time; the overridden
 * accessors never read them.
 */
class PosterTaskReactiveObject(__v_raw: PosterTask, __v_isReadonly:Boolean, __v_isShallow:Boolean, __v_skip:Boolean, ): PosterTask(__v_raw.taskKey, __v_raw.templateName, __v_raw.content, __v_raw.completed, __v_raw.mainColor, ), IUTSReactive<PosterTask> {
    override var __v_raw:PosterTask = __v_raw;
    override var __v_isReadonly:Boolean = __v_isReadonly;
    override var __v_isShallow:Boolean = __v_isShallow;
    override var __v_skip:Boolean = __v_skip;
    /**
     * The clone keeps this.__v_raw and takes only new flags, so a change through one wrapper is
     * seen through the other.
     */
    override fun __v_clone(__v_isReadonly:Boolean, __v_isShallow:Boolean, __v_skip:Boolean):PosterTaskReactiveObject {
        return PosterTaskReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var taskKey:String
        get() {
            return _tRG(this.__v_raw, "taskKey", this.__v_raw.taskKey, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            // When the write is not allowed the method returns at once: no raw change and no _tRS
            // call.
            if (!this.__v_canSet("taskKey")) {
                return;
            }
            // Read first because the next line overwrites it, and _tRS needs the previous value.
            val oldValue = this.__v_raw.taskKey;
            this.__v_raw.taskKey = newValue;
            _tRS(this.__v_raw, "taskKey", oldValue, newValue);
        }
    override var templateName:String
        get() {
            return _tRG(this.__v_raw, "templateName", this.__v_raw.templateName, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!this.__v_canSet("templateName")) {
                return;
            }
            val oldValue = this.__v_raw.templateName;
            this.__v_raw.templateName = newValue;
            _tRS(this.__v_raw, "templateName", oldValue, newValue);
        }
    override var content:String
        get() {
            return _tRG(this.__v_raw, "content", this.__v_raw.content, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!this.__v_canSet("content")) {
                return;
            }
            val oldValue = this.__v_raw.content;
            this.__v_raw.content = newValue;
            _tRS(this.__v_raw, "content", oldValue, newValue);
        }
    override var completed:Boolean
        get() {
            return _tRG(this.__v_raw, "completed", this.__v_raw.completed, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!this.__v_canSet("completed")) {
                return;
            }
            val oldValue = this.__v_raw.completed;
            // Setting completed from false to true writes true to the raw task and then calls _tRS
            // with false and true; this setter does not compare values, so writing the same value
            // still calls _tRS.
            this.__v_raw.completed = newValue;
            _tRS(this.__v_raw, "completed", oldValue, newValue);
        }
    override var mainColor:String
        get() {
            return _tRG(this.__v_raw, "mainColor", this.__v_raw.mainColor, this.__v_isReadonly, this.__v_isShallow);
        }
        set(newValue) {
            if (!this.__v_canSet("mainColor")) {
                return;
            }
            val oldValue = this.__v_raw.mainColor;
            this.__v_raw.mainColor = newValue;
            _tRS(this.__v_raw, "mainColor", oldValue, newValue);
        }
}
