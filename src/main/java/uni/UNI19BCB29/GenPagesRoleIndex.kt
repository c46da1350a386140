/*
 * Shows and edits the user's role profile (age, gender, occupation, identity tag, current status
 * and a free-text note) as a single form page. The setup function creates one reactive state
 * object that every handler and the render function share. Each time the page is shown,
 * syncFromApp copies the stored role from the app data returned by ensureState into that state.
 * Input handlers trim and clip each value to the same limits as on load, and saveCurrentRole
 * passes a normalized RoleProfile to saveRole. The identity tag can be a preset chip or a custom
 * value entered through an inline editor, and the showCustomIdentityTag flag records which one
 * applies.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.showToast as uniShowToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.replace
import io.dcloud.uts.substring
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page subclass whose behaviour is defined entirely by the companion setup function and style
 * tables; the constructor only forwards the instance and renderer to Page.
 */
open class GenPagesRoleIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        // Runs once per page instance; every local function below captures the same state object,
        // and the returned lambda is the render function that is called again whenever a state
        // field it reads changes.
        var setup = fun(__props: GenPagesRoleIndex): Any? {
            // The non-null assertion means setup must run while the framework is creating this
            // component; called at any other time, getCurrentInstance yields null and this line
            // throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesRoleIndex
            val _cache = __ins.renderCache
            // Starts with empty fields and both custom-tag UI parts hidden; real values arrive
            // only when syncFromApp runs from onShow.
            val state = reactive(RoleState(
                age = "",
                gender = "",
                occupation = "",
                identityTag = "",
                currentStatus = "",
                supplement = "",
                customIdentityVisible = false,
                customIdentityInput = "",
                showCustomIdentityTag = false
            ))
            // Chip order on screen follows this list, and selectGender stores the label itself, so
            // the saved gender is one of these strings; entries must be distinct because they are
            // also used as render keys.
            val genders: UTSArray<String> = _uA(
                "女",
                "男",
                "其他",
                "不想填"
            )
            // Used both as the chip list and as the preset set for isPresetIdentityTag; a stored
            // tag that is not exactly one of these strings is treated as custom, so renaming an
            // entry turns previously saved tags into custom chips.
            val identityTags: UTSArray<String> = _uA(
                "学生党",
                "打工人",
                "待业中",
                "宝妈",
                "自由职业",
                "其他"
            )
            // Trims before cutting, so surrounding spaces never use up the limit: "  产品经理  " with
            // limit 10 gives "产品经理". The cut counts UTF-16 units, and an end index past the length
            // returns the whole trimmed string. Input handlers call this on every keystroke, so
            // leading and trailing spaces disappear while typing.
            fun clipText(text: String, maxLength: Number): String {
                return text.trim().substring(0, maxLength)
            }
            // Removes every non-digit with a global regex and then cuts: "2a8b9c1" becomes "2891"
            // and, with limit 3, "289". Input without digits gives "". Leading zeros such as "007"
            // are kept because the age stays a string.
            fun digitsOnly(value: String, maxLength: Number): String {
                return value.replace(UTSRegExp("[^\\d]", "g"), "").substring(
                    0,
                    maxLength
                )
            }
            // Exact, case-sensitive membership by indexOf; callers first check that the tag is
            // non-empty, so an empty tag never counts as custom.
            fun isPresetIdentityTag(value: String): Boolean {
                return identityTags.indexOf(value) >= 0
            }
            // Applies the same clip limits as the inputs, so a stored value longer than its limit
            // is shortened on screen, though not in storage until the next save. It also closes
            // the custom editor and drops its draft. Example: a stored tag "设计师" is not a preset,
            // so the custom chip shows. A stored "宝妈" is a preset, so only that preset chip is
            // highlighted. Gender is clipped but not checked against genders, so an unknown value
            // highlights no chip.
            fun syncFromApp() {
                val appData = ensureState()
                val role = appData.role
                state.age = digitsOnly(role.age, 3)
                state.gender = clipText(role.gender, 10)
                state.occupation = clipText(role.occupation, 10)
                state.identityTag = clipText(role.identityTag, 10)
                state.currentStatus = clipText(role.currentStatus, 20)
                state.supplement = clipText(role.supplement, 50)
                state.customIdentityVisible = false
                state.customIdentityInput = ""
                state.showCustomIdentityTag = state.identityTag.length > 0 && !isPresetIdentityTag(state.identityTag)
            }
            // Runs each time the page becomes visible, not just the first time, so any unsaved
            // edits are overwritten by the stored role when the user comes back to this page.
            onShow(fun() {
                syncFromApp()
            }
            )
            // event.detail.value is the field's whole current text, not one keystroke; because the
            // input's value is bound to state.age, the rendered field follows the filtered result.
            fun handleAgeInput(event: UniInputEvent) {
                state.age = digitsOnly(event.detail.value, 3)
            }
            fun handleOccupationInput(event: UniInputEvent) {
                state.occupation = clipText(event.detail.value, 10)
            }
            fun handleStatusInput(event: UniInputEvent) {
                state.currentStatus = clipText(event.detail.value, 20)
            }
            fun handleSupplementInput(event: UniInputEvent) {
                state.supplement = clipText(event.detail.value, 50)
            }
            fun handleCustomIdentityInput(event: UniInputEvent) {
                state.customIdentityInput = clipText(event.detail.value, 10)
            }
            // Has no toggle: tapping the already active chip keeps it selected, and only clearForm
            // empties the gender.
            fun selectGender(value: String) {
                state.gender = value
            }
            // Choosing a preset clears the custom chip flag and closes the inline editor, dropping
            // any unconfirmed draft.
            fun selectIdentity(value: String) {
                state.identityTag = value
                state.customIdentityVisible = false
                state.customIdentityInput = ""
                state.showCustomIdentityTag = false
            }
            // Prefills the draft with the current tag even when that tag is a preset. For example,
            // with "学生党" selected the editor opens holding "学生党". showCustomIdentityTag is not
            // changed until confirm.
            fun openCustomIdentity() {
                state.customIdentityVisible = true
                state.customIdentityInput = state.identityTag
            }
            // Cancelling leaves identityTag and showCustomIdentityTag as they were; only the
            // editor and its draft are reset.
            fun closeCustomIdentity() {
                state.customIdentityVisible = false
                state.customIdentityInput = ""
            }
            // Clips again so a draft made only of spaces becomes empty and is rejected with a
            // toast, leaving the editor open. On success it sets the custom flag without checking
            // the presets. Typing "宝妈" therefore highlights the preset chip and also shows a
            // custom chip with the same text, until a save or the next onShow recomputes the flag
            // as false.
            fun confirmCustomTag() {
                val value = clipText(state.customIdentityInput, 10)
                if (value.length == 0) {
                    uniShowToast(ShowToastOptions(title = "请输入标签", icon = "none"))
                    return
                }
                state.identityTag = value
                state.customIdentityVisible = false
                state.customIdentityInput = ""
                state.showCustomIdentityTag = true
            }
            // Resets only the on-screen state; nothing is written to storage, so the next onShow
            // reloads the saved role unless the user saves the empty form first.
            fun clearForm() {
                state.age = ""
                state.gender = ""
                state.occupation = ""
                state.identityTag = ""
                state.currentStatus = ""
                state.supplement = ""
                state.customIdentityVisible = false
                state.customIdentityInput = ""
                state.showCustomIdentityTag = false
            }
            // Builds the saved profile by passing every field through the same normalizers again,
            // so the stored values respect the limits whatever path set the state. There is no
            // required-field check, so an empty form saves empty strings. The custom flag is
            // recomputed from preset membership afterwards, and customIdentityVisible is left
            // alone. An open editor therefore stays open, and its unconfirmed draft is not part of
            // the saved profile.
            fun saveCurrentRole() {
                val saved = RoleProfile(
                    age = digitsOnly(state.age, 3),
                    gender = clipText(state.gender, 10),
                    occupation = clipText(state.occupation, 10),
                    identityTag = clipText(state.identityTag, 10),
                    currentStatus = clipText(state.currentStatus, 20),
                    supplement = clipText(state.supplement, 50)
                )
                // Persists before the normalized values are copied back into state below, so the
                // screen shows exactly what was stored.
                saveRole(saved)
                state.age = saved.age
                state.gender = saved.gender
                state.occupation = saved.occupation
                state.identityTag = saved.identityTag
                state.currentStatus = saved.currentStatus
                state.supplement = saved.supplement
                state.showCustomIdentityTag = saved.identityTag.length > 0 && !isPresetIdentityTag(saved.identityTag)
                uniShowToast(ShowToastOptions(title = "已保存", icon = "success"))
            }
            // Builds the whole page tree on each render; every field read through unref(state)
            // ties the re-render to that field, including the live length counters such as "n /
            // 10".
            return fun(): Any? {
                return _cE("view", _uM("class" to "form-page"), _uA(
                    _cV(unref(GenComponentsAppTopBarClass), _uM("title" to "我的设定", "showBack" to true)),
                    _cE("scroll-view", _uM("class" to "content-scroll", "direction" to "vertical"), _uA(
                        _cE("view", _uM("class" to "form-page-content"), _uA(
                            _cE("text", _uM("class" to "role-tip-line"), "告诉 AI 你是谁，它会更懂你现在适合什么样的任务。"),
                            _cE("view", _uM("class" to "role-panel card"), _uA(
                                _cE("view", _uM("class" to "role-section"), _uA(
                                    _cE("view", _uM("class" to "role-section-head"), _uA(
                                        _cE("text", _uM("class" to "role-section-title"), "年龄"),
                                        _cE("text", _uM("class" to "role-section-tip"), "只填整数")
                                    )),
                                    _cE("input", _uM(
                                        "class" to "input-box role-input role-age-input",
                                        "type" to "number",
                                        "maxlength" to 3,
                                        "value" to unref(state).age,
                                        "onInput" to ::handleAgeInput,
                                        "placeholder" to "例如 28"
                                    ), null, 40, _uA(
                                        "value"
                                    ))
                                )),
                                _cE("view", _uM("class" to "role-section"), _uA(
                                    _cE("view", _uM("class" to "role-section-head"), _uA(
                                        _cE("text", _uM("class" to "role-section-title"), "性别"),
                                        _cE("text", _uM("class" to "role-section-tip"), "用于调整语气和任务建议")
                                    )),
                                    _cE("view", _uM("class" to "chip-row"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(genders, fun(item, __key, __index, _cached): Any {
                                            // Keyed by the label, and highlighted when
                                            // state.gender equals it exactly; the click closure
                                            // captures this item, so each chip selects its own
                                            // label.
                                            return _cE("text", _uM(
                                                "key" to item,
                                                "class" to _nC(if (unref(state).gender == item) "chip chip-active" else "chip"),
                                                "onClick" to fun(){
                                                    // Goes through selectGender rather than assigning
                                                    // here, so all gender changes share one place.
                                                    selectGender(item)
                                                }
                                            ), _tD(item), 11, _uA(
                                                "onClick"
                                            ))
                                        }), 64)
                                    ))
                                )),
                                _cE("view", _uM("class" to "role-section"), _uA(
                                    _cE("view", _uM("class" to "role-section-head"), _uA(
                                        _cE("text", _uM("class" to "role-section-title"), "职业 / 身份"),
                                        _cE("text", _uM("class" to "role-section-tip"), "" + _tD(unref(state).occupation.length) + " / 10", 1)
                                    )),
                                    _cE("input", _uM(
                                        "class" to "input-box role-input",
                                        "maxlength" to 10,
                                        "value" to unref(state).occupation,
                                        "onInput" to ::handleOccupationInput,
                                        "placeholder" to "例如 产品经理"
                                    ), null, 40, _uA(
                                        "value"
                                    ))
                                )),
                                _cE("view", _uM("class" to "role-section"), _uA(
                                    _cE("view", _uM("class" to "role-section-head"), _uA(
                                        _cE("text", _uM("class" to "role-section-title"), "角色标签"),
                                        _cE("text", _uM("class" to "role-section-tip"), "AI 会优先参考这个标签")
                                    )),
                                    _cE("view", _uM("class" to "chip-row"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(identityTags, fun(item, __key, __index, _cached): Any {
                                            // Same pattern as the gender chips; a custom tag that
                                            // matches no preset leaves every chip here
                                            // unhighlighted, and the extra custom chip below shows
                                            // it instead.
                                            return _cE("text", _uM(
                                                "key" to item,
                                                "class" to _nC(if (unref(state).identityTag == item) "chip chip-active" else "chip"),
                                                "onClick" to fun(){
                                                    // Routed through selectIdentity so that choosing a
                                                    // preset also clears the custom flag and the editor.
                                                    selectIdentity(item)
                                                }
                                            ), _tD(item), 11, _uA(
                                                "onClick"
                                            ))
                                        }), 64),
                                        if (isTrue(unref(state).showCustomIdentityTag)) {
                                            // Displays the current identityTag as a non-clickable
                                            // chip only while showCustomIdentityTag is true.
                                            _cE("text", _uM(
                                                "key" to 0,
                                                "class" to "chip chip-custom"
                                            ), _tD(unref(state).identityTag), 1)
                                        } else {
                                            // When hidden, a placeholder comment node is rendered
                                            // in the same position, so the edit button after it
                                            // keeps a stable place among its siblings.
                                            _cC("v-if", true)
                                        },
                                        _cE("view", _uM(
                                            "class" to _nC(if (unref(state).showCustomIdentityTag) "chip-edit chip-edit-active" else "chip-edit"),
                                            "onClick" to ::openCustomIdentity
                                        ), _uA(
                                            _cE("text", _uM("class" to _nC(if (unref(state).showCustomIdentityTag) "chip-edit-icon chip-edit-icon-active" else "chip-edit-icon")), "✎", 2),
                                            _cE("text", _uM("class" to _nC(if (unref(state).showCustomIdentityTag) "chip-edit-label chip-edit-label-active" else "chip-edit-label")), "自定义", 2)
                                        ), 2)
                                    )),
                                    if (isTrue(unref(state).customIdentityVisible)) {
                                        // The inline editor exists only while
                                        // customIdentityVisible is true; its input is bound to the
                                        // draft, and its two buttons either discard the draft
                                        // (closeCustomIdentity) or validate and apply it
                                        // (confirmCustomTag).
                                        _cE("view", _uM("key" to 0, "class" to "role-inline-editor"), _uA(
                                            _cE("input", _uM(
                                                "class" to "input-box role-input role-inline-input",
                                                "maxlength" to 10,
                                                "value" to unref(state).customIdentityInput,
                                                "onInput" to ::handleCustomIdentityInput,
                                                "placeholder" to "输入自定义标签，最多 10 个字"
                                            ), null, 40, _uA(
                                                "value"
                                            )),
                                            _cE("view", _uM("class" to "role-inline-actions"), _uA(
                                                _cE("text", _uM(
                                                    "class" to "role-inline-cancel",
                                                    "onClick" to ::closeCustomIdentity
                                                ), "取消"),
                                                _cE("text", _uM(
                                                    "class" to "role-inline-confirm",
                                                    "onClick" to ::confirmCustomTag
                                                ), "确认")
                                            ))
                                        ))
                                    } else {
                                        // Placeholder node for the hidden editor, in the same way
                                        // as the hidden custom chip above.
                                        _cC("v-if", true)
                                    }
                                )),
                                _cE("view", _uM("class" to "role-section"), _uA(
                                    _cE("view", _uM("class" to "role-section-head"), _uA(
                                        _cE("text", _uM("class" to "role-section-title"), "当前状态"),
                                        _cE("text", _uM("class" to "role-section-tip"), "" + _tD(unref(state).currentStatus.length) + " / 20", 1)
                                    )),
                                    _cE("input", _uM(
                                        "class" to "input-box role-input",
                                        "maxlength" to 20,
                                        "value" to unref(state).currentStatus,
                                        "onInput" to ::handleStatusInput,
                                        "placeholder" to "例如 刚毕业 / 正在转行"
                                    ), null, 40, _uA(
                                        "value"
                                    ))
                                )),
                                _cE("view", _uM("class" to "role-section"), _uA(
                                    _cE("view", _uM("class" to "role-section-head"), _uA(
                                        _cE("text", _uM("class" to "role-section-title"), "补充描述"),
                                        _cE("text", _uM("class" to "role-section-tip"), "" + _tD(unref(state).supplement.length) + " / 50", 1)
                                    )),
                                    _cE("textarea", _uM(
                                        "class" to "textarea-box role-textarea",
                                        "maxlength" to 50,
                                        "value" to unref(state).supplement,
                                        "onInput" to ::handleSupplementInput,
                                        "placeholder" to "补充一点 AI 需要知道的细节，比如作息、压力源、偏好等"
                                    ), null, 40, _uA(
                                        "value"
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "role-actions"), _uA(
                                _cE("view", _uM(
                                    "class" to "button-primary role-save-button",
                                    "onClick" to ::saveCurrentRole
                                ), _uA(
                                    _cE("text", _uM("class" to "button-primary-text"), "保存角色")
                                )),
                                _cE("text", _uM(
                                    "class" to "role-clear",
                                    "onClick" to ::clearForm
                                ), "清空当前填写")
                            ))
                        ))
                    ))
                ))
            }
        }
        // Plain component options: no props, emits, injections or locally registered components,
        // since the top bar is passed to _cV directly as a class.
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        // Computed lazily on first access and then cached, so the normalization through _nCS runs
        // once, although styles0 builds a new map on every read.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        // Getter, not a stored value: each access builds the whole class map again, which is why
        // callers go through the lazy styles property.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are the class names used in the render function, so renaming a class there
                // requires renaming it here. A chip with the classes "chip chip-active" takes
                // spacing and shape from chip, while chip-active overrides its text colour, border
                // colours and background. The same layering applies to chip-edit with
                // chip-edit-active and to the icon and label variants.
                return _uM("form-page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundImage" to "none", "backgroundColor" to "#FBF2EC")), "form-page-content" to _pS(_uM("paddingTop" to 6, "paddingRight" to 16, "paddingBottom" to 24, "paddingLeft" to 16)), "role-tip-line" to _pS(_uM("color" to "#816C60", "fontSize" to 12, "lineHeight" to "18px", "marginTop" to 8)), "role-panel" to _pS(_uM("marginTop" to 14, "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14)), "role-section" to _pS(_uM("marginBottom" to 16)), "role-section-head" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "marginBottom" to 8)), "role-section-title" to _pS(_uM("color" to "#2B1E17", "fontSize" to 15, "fontWeight" to 700)), "role-section-tip" to _pS(_uM("color" to "#8D7568", "fontSize" to 11)), "role-input" to _pS(_uM("minHeight" to 42)), "role-age-input" to _pS(_uM("textAlign" to "left")), "chip-row" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap")), "chip" to _pS(_uM("color" to "#8C7D74", "backgroundImage" to "none", "backgroundColor" to "#F9F3EF", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#EFE2DA", "borderRightColor" to "#EFE2DA", "borderBottomColor" to "#EFE2DA", "borderLeftColor" to "#EFE2DA", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 7, "paddingRight" to 11, "paddingBottom" to 7, "paddingLeft" to 11, "marginRight" to 6, "marginBottom" to 6, "fontSize" to 11)), "chip-active" to _pS(_uM("color" to "#D77E73", "borderTopColor" to "#EBA69C", "borderRightColor" to "#EBA69C", "borderBottomColor" to "#EBA69C", "borderLeftColor" to "#EBA69C", "backgroundImage" to "none", "backgroundColor" to "#FCECE9")), "chip-custom" to _pS(_uM("color" to "#9A6A54", "backgroundImage" to "none", "backgroundColor" to "#F3DFD4")), "chip-edit" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "backgroundImage" to "none", "backgroundColor" to "#F9F3EF", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#EFE2DA", "borderRightColor" to "#EFE2DA", "borderBottomColor" to "#EFE2DA", "borderLeftColor" to "#EFE2DA", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 7, "paddingRight" to 11, "paddingBottom" to 7, "paddingLeft" to 11, "marginRight" to 6, "marginBottom" to 6)), "chip-edit-active" to _pS(_uM("borderTopColor" to "#EBA69C", "borderRightColor" to "#EBA69C", "borderBottomColor" to "#EBA69C", "borderLeftColor" to "#EBA69C", "backgroundImage" to "none", "backgroundColor" to "#FCECE9")), "chip-edit-icon" to _pS(_uM("color" to "#8C7D74", "fontSize" to 12, "marginRight" to 4)), "chip-edit-icon-active" to _pS(_uM("color" to "#D77E73")), "chip-edit-label" to _pS(_uM("color" to "#8C7D74", "fontSize" to 11)), "chip-edit-label-active" to _pS(_uM("color" to "#D77E73")), "role-inline-editor" to _pS(_uM("marginTop" to 10, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundImage" to "none", "backgroundColor" to "#FBF5F0", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(135,98,78,0.1)", "borderRightColor" to "rgba(135,98,78,0.1)", "borderBottomColor" to "rgba(135,98,78,0.1)", "borderLeftColor" to "rgba(135,98,78,0.1)")), "role-inline-input" to _pS(_uM("minHeight" to 42)), "role-inline-actions" to _pS(_uM("flexDirection" to "row", "justifyContent" to "flex-end", "marginTop" to 10)), "role-inline-cancel" to _pS(_uM("color" to "#8C7D74", "fontSize" to 11, "paddingTop" to 7, "paddingRight" to 14, "paddingBottom" to 7, "paddingLeft" to 14)), "role-inline-confirm" to _pS(_uM("color" to "#FFFFFF", "backgroundImage" to "none", "backgroundColor" to "#E7867A", "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "paddingTop" to 7, "paddingRight" to 14, "paddingBottom" to 7, "paddingLeft" to 14, "fontSize" to 11, "marginLeft" to 8)), "role-textarea" to _pS(_uM("minHeight" to 120, "lineHeight" to "18px")), "role-actions" to _pS(_uM("alignItems" to "center", "marginTop" to 14, "paddingBottom" to 24)), "role-save-button" to _pS(_uM("width" to "58%", "minWidth" to 176)), "role-clear" to _pS(_uM("color" to "#987B6B", "fontSize" to 12, "marginTop" to 12)))
            }
    }
}
