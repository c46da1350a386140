/*
 * Gives a TimelineTask a reactive view in which all six properties read from and write to the
 * wrapped raw task. Reads go through _tRG with the property name, the raw value and the readonly
 * and shallow flags. Writes are gated by __v_canSet, applied to the raw task, then passed to _tRS
 * with the previous and the new value. TimelineTask.__v_create builds this wrapper, and __v_clone
 * builds further ones over the same raw task.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The values handed to the TimelineTask constructor are taken once, at construction. The
 * overridden properties ignore them and use __v_raw instead.
 */
class TimelineTaskReactiveObject(override var __v_raw: TimelineTask, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean): TimelineTask(__v_raw.taskKey, __v_raw.instanceId, __v_raw.templateName, __v_raw.content, __v_raw.completed, __v_raw.mainColor), IUTSReactive<TimelineTask> {
    override var taskKey: String
        get() {
            return _tRG(this.__v_raw, "taskKey", this.__v_raw.taskKey, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // A refused key leaves the raw task unchanged and skips _tRS.
            if (!this.__v_canSet("taskKey")) {
                return;
            }
            var old_taskKey = this.__v_raw.taskKey;
            this.__v_raw.taskKey = value;
            _tRS(this.__v_raw, "taskKey", old_taskKey, value);
        }
    override var instanceId: String
        get() {
            return _tRG(this.__v_raw, "instanceId", this.__v_raw.instanceId, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("instanceId")) {
                return;
            }
            var old_instanceId = this.__v_raw.instanceId;
            this.__v_raw.instanceId = value;
            _tRS(this.__v_raw, "instanceId", old_instanceId, value);
        }
    override var templateName: String
        get() {
            return _tRG(this.__v_raw, "templateName", this.__v_raw.templateName, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("templateName")) {
                return;
            }
            var old_templateName = this.__v_raw.templateName;
            this.__v_raw.templateName = value;
            _tRS(this.__v_raw, "templateName", old_templateName, value);
        }
    override var content: String
        get() {
            return _tRG(this.__v_raw, "content", this.__v_raw.content, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("content")) {
                return;
            }
            var old_content = this.__v_raw.content;
            this.__v_raw.content = value;
            _tRS(this.__v_raw, "content", old_content, value);
        }
    override var completed: Boolean
        get() {
            return _tRG(this.__v_raw, "completed", this.__v_raw.completed, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("completed")) {
                return;
            }
            // Example: setting completed from false to true stores true on the raw task and calls
            // _tRS with old false and new true. Nothing here compares the two values, so _tRS is
            // called even when they are equal.
            var old_completed = this.__v_raw.completed;
            this.__v_raw.completed = value;
            _tRS(this.__v_raw, "completed", old_completed, value);
        }
    override var mainColor: String
        get() {
            return _tRG(this.__v_raw, "mainColor", this.__v_raw.mainColor, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("mainColor")) {
                return;
            }
            var old_mainColor = this.__v_raw.mainColor;
            this.__v_raw.mainColor = value;
            _tRS(this.__v_raw, "mainColor", old_mainColor, value);
        }
    /**
     * The clone shares __v_raw, so a change made through any clone reaches the same task.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TimelineTaskReactiveObject {
        return TimelineTaskReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
