/*
 * Wraps a HomeBranch so that every property read and write goes to __v_raw instead of the
 * wrapper's own inherited fields. The constructor copies each raw value into the HomeBranch
 * superclass only to fill its required parameters; the overridden accessors never touch those
 * copies. Each getter passes the raw object, key, current value and the readonly and shallow flags
 * to _tRG and returns its result. Each setter asks __v_canSet, writes the raw field, then passes
 * the old and new values to _tRS.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The only state of its own is the three flags. Wrappers built over the same raw object therefore
 * see each other's writes.
 */
class HomeBranchReactiveObject (
    override var __v_raw: HomeBranch,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : HomeBranch(
    __v_raw.instanceId,
    __v_raw.title,
    __v_raw.summary,
    __v_raw.status,
    __v_raw.taskMode,
    __v_raw.color,
    __v_raw.coverImage,
    __v_raw.iconImage,
    __v_raw.todayTask,
    __v_raw.taskModeLabel,
    __v_raw.taskNote,
    __v_raw.total,
    __v_raw.todayDone,
    __v_raw.softColor,
    __v_raw.squares,
), IUTSReactive<HomeBranch> {
    /**
     * Builds a new wrapper over the same __v_raw with different flags instead of copying the
     * HomeBranch. Writes made through either wrapper land on one object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): HomeBranchReactiveObject {
        return HomeBranchReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var instanceId: String
        get() {
            // The raw field is read fresh on each access. The caller receives whatever _tRG
            // returns, not the field directly.
            return _tRG(__v_raw, "instanceId", __v_raw.instanceId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses the key, the setter returns silently: nothing is thrown, the
            // raw field keeps its value and _tRS is not called.
            if (!__v_canSet("instanceId")) {
                return
            }
            // The old value must be taken before the write; reading it afterwards would hand _tRS
            // the new value twice.
            val oldValue = __v_raw.instanceId
            __v_raw.instanceId = value
            // By this point the raw field already holds the new value, so anything reached from
            // _tRS that reads __v_raw sees it.
            _tRS(__v_raw, "instanceId", oldValue, value)
        }
    override var title: String
        get() {
            // Every remaining property repeats the instanceId pair exactly, changing only the key
            // string and field. The key string is written to match the property name.
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = __v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", oldValue, value)
        }
    override var summary: String
        get() {
            return _tRG(__v_raw, "summary", __v_raw.summary, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("summary")) {
                return
            }
            val oldValue = __v_raw.summary
            __v_raw.summary = value
            _tRS(__v_raw, "summary", oldValue, value)
        }
    override var status: String
        get() {
            return _tRG(__v_raw, "status", __v_raw.status, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("status")) {
                return
            }
            val oldValue = __v_raw.status
            __v_raw.status = value
            _tRS(__v_raw, "status", oldValue, value)
        }
    override var taskMode: String
        get() {
            return _tRG(__v_raw, "taskMode", __v_raw.taskMode, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("taskMode")) {
                return
            }
            val oldValue = __v_raw.taskMode
            __v_raw.taskMode = value
            _tRS(__v_raw, "taskMode", oldValue, value)
        }
    override var color: String
        get() {
            return _tRG(__v_raw, "color", __v_raw.color, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("color")) {
                return
            }
            val oldValue = __v_raw.color
            __v_raw.color = value
            _tRS(__v_raw, "color", oldValue, value)
        }
    override var coverImage: String
        get() {
            return _tRG(__v_raw, "coverImage", __v_raw.coverImage, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("coverImage")) {
                return
            }
            val oldValue = __v_raw.coverImage
            __v_raw.coverImage = value
            _tRS(__v_raw, "coverImage", oldValue, value)
        }
    override var iconImage: String
        get() {
            return _tRG(__v_raw, "iconImage", __v_raw.iconImage, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("iconImage")) {
                return
            }
            val oldValue = __v_raw.iconImage
            __v_raw.iconImage = value
            _tRS(__v_raw, "iconImage", oldValue, value)
        }
    override var todayTask: String
        get() {
            return _tRG(__v_raw, "todayTask", __v_raw.todayTask, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("todayTask")) {
                return
            }
            val oldValue = __v_raw.todayTask
            __v_raw.todayTask = value
            _tRS(__v_raw, "todayTask", oldValue, value)
        }
    override var taskModeLabel: String
        get() {
            return _tRG(__v_raw, "taskModeLabel", __v_raw.taskModeLabel, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("taskModeLabel")) {
                return
            }
            val oldValue = __v_raw.taskModeLabel
            __v_raw.taskModeLabel = value
            _tRS(__v_raw, "taskModeLabel", oldValue, value)
        }
    override var taskNote: String
        get() {
            return _tRG(__v_raw, "taskNote", __v_raw.taskNote, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("taskNote")) {
                return
            }
            val oldValue = __v_raw.taskNote
            __v_raw.taskNote = value
            _tRS(__v_raw, "taskNote", oldValue, value)
        }
    override var total: Number
        get() {
            return _tRG(__v_raw, "total", __v_raw.total, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("total")) {
                return
            }
            val oldValue = __v_raw.total
            __v_raw.total = value
            _tRS(__v_raw, "total", oldValue, value)
        }
    /**
     * The setter does no equality check. Setting todayDone to the value it already holds still
     * writes the field and still calls _tRS.
     */
    override var todayDone: Boolean
        get() {
            return _tRG(__v_raw, "todayDone", __v_raw.todayDone, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("todayDone")) {
                return
            }
            val oldValue = __v_raw.todayDone
            __v_raw.todayDone = value
            _tRS(__v_raw, "todayDone", oldValue, value)
        }
    override var softColor: String
        get() {
            return _tRG(__v_raw, "softColor", __v_raw.softColor, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("softColor")) {
                return
            }
            val oldValue = __v_raw.softColor
            __v_raw.softColor = value
            _tRS(__v_raw, "softColor", oldValue, value)
        }
    override var squares: UTSArray<HomeSquare>
        get() {
            // Only replacing the whole array goes through the setter below. Changes to the array's
            // elements do not pass through this class.
            return _tRG(__v_raw, "squares", __v_raw.squares, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("squares")) {
                return
            }
            val oldValue = __v_raw.squares
            // The previous array reference is what _tRS receives as oldValue.
            __v_raw.squares = value
            _tRS(__v_raw, "squares", oldValue, value)
        }
}
