/*
 * Runs a feedback page where the user types up to 100 characters, attaches up to 3 images and
 * submits both. The companion's setup creates one reactive state holding the text, the local image
 * paths and a submitting flag. It defines handlers that change that state and returns a render
 * function that reads it, so the view follows every change. A submit goes through content and
 * login checks, then uploads the images one at a time and passes the returned remote paths with
 * the trimmed text to submitFeedback. On success the form is cleared.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console

import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalSuccess
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * Page subclass whose behaviour and view come entirely from the companion's setup, styles and
 * option fields below.
 */
open class GenPagesFeedbackIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer)

    companion object {
        // Runs once per page instance. Everything declared here is captured by the returned render
        // function and the handlers, so they all share the same state object.
        var setup: (__props: GenPagesFeedbackIndex) -> Any? = fun(__props: GenPagesFeedbackIndex): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesFeedbackIndex
            val _cache = __ins.renderCache
            // A single reactive object, so assigning content, images or submitting re-renders the
            // counters, the image grid and the button label.
            val state = reactive(FeedbackState(content = "", images = UTSArray<String>(), submitting = false))
            // Used by both the input handler's cut and the textarea's maxlength attribute, so
            // those two limits stay equal.
            val maxLength: Number = 100
            // Caps the image count in three places: the remaining count in onAddImage, the
            // picker's slice, and whether the add tile is rendered.
            val maxImages: Number = 3
            // Applied as both width and height of every image tile and of the add tile, so they
            // form a grid of equal squares.
            val itemSize = "96px"
            // Takes the text after the last slash as the upload file name. For example
            // "tmp/a/b.jpg" gives "b.jpg" and "b.jpg" with no slash is returned as is. A path
            // ending in "/" gives an empty name.
            val imageFileName = fun(path: String): String {
                val index = path.lastIndexOf("/")
                return if (index >= 0) {
                    path.substring(index + 1)
                } else {
                    path
                }
            }
            val onContentInput = fun(event: UniInputEvent){
                val value = event.detail.value
                // The stored value is cut to 100 characters, untrimmed so typed spaces and line
                // breaks stay. This matches the textarea's own maxlength, so the counter never
                // shows more than 100.
                state.content = value.substring(0, maxLength)
            }
            val onAddImage = fun(){
                // Counts the free slots. With 1 image already added, 3 - 1 gives 2, so the picker
                // is asked for at most 2.
                val remainCount = maxImages - state.images.length
                if (remainCount <= 0) {
                    showToast(ShowToastOptions(title = "最多 3 张图", icon = "none"))
                    return
                }
                // Only compressed images are requested, and the user may pick from the album or
                // take a photo with the camera.
                chooseImage(ChooseImageOptions(count = remainCount, sizeType = _uA(
                    "compressed"
                ), sourceType = _uA(
                    "album", 
                    "camera"
                ), success = fun(res: ChooseImageSuccess){
                    // The slice caps the result at remainCount even if the picker returns more.
                    // concat builds a new array, and assigning it to state.images triggers the
                    // re-render.
                    state.images = state.images.concat(res.tempFilePaths.slice(0, remainCount))
                }))
            }
            val onPreviewImage = fun(index: Number){
                // Opens the full-screen viewer on the tapped image, with every attached image
                // available to swipe through.
                previewImage(PreviewImageOptions(current = index, urls = state.images))
            }
            val onRemoveImage = fun(index: Number){
                // An out-of-range index is ignored. Otherwise splice removes the one entry in
                // place, and the reactive array updates the grid.
                if (index >= 0 && index < state.images.length) {
                    state.images.splice(index, 1)
                }
            }
            // Uploads paths one after another, in order, waiting for each to finish before
            // starting the next. An empty remote path is dropped, so the result can be shorter
            // than the input. If an await throws, the loop stops and the error reaches the
            // caller's catch.
            val uploadImages = fun(paths: UTSArray<String>): UTSPromise<UTSArray<String>> {
                return wrapUTSPromise(suspend w@{
                    val uploaded = UTSArray<String>()
                    var index: Number = 0
                    while(index < paths.length){
                        val path = paths.get(index)
                        val fileName: String = imageFileName(path)
                        val remotePath: String = await(uploadImage(path, fileName, "feedback"))
                        if (remotePath.length > 0) {
                            uploaded.push(remotePath)
                        }
                        index += 1
                    }
                    return@w uploaded
                })
            }
            val submitFeedbackForm = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Blocks a second submit while one is running. Nothing between this check and
                    // setting the flag suspends, so a second tap always sees the flag already set.
                    if (state.submitting) {
                        return@w
                    }
                    // Trimming means text made only of spaces counts as empty. The trimmed text,
                    // not the stored one, is what gets sent.
                    val content = state.content.trim()
                    if (content.length == 0) {
                        showToast(ShowToastOptions(title = "请先填写反馈内容", icon = "none"))
                        return@w
                    }
                    // Both the stored user's loggedIn flag and hasAuthSession must hold. If either
                    // fails, the modal offers to go to the login page and nothing is uploaded.
                    if (!ensureState().user.loggedIn || !hasAuthSession()) {
                        showModal(ShowModalOptions(title = "登录后提交", content = "反馈需要关联账号，请先登录后再提交。", confirmText = "去登录", success = fun(res: ShowModalSuccess){
                            if (res.confirm) {
                                navigateTo(NavigateToOptions(url = "/pages/auth/login"))
                            }
                        }))
                        return@w
                    }
                    state.submitting = true
                    // mask blocks touches on the page while the loading overlay is shown.
                    showLoading(ShowLoadingOptions(title = "提交中", mask = true))
                    try {
                        // slice() hands the upload loop a copy, so removing a tile during the
                        // upload does not shift the indexes the loop is reading.
                        val imageUrls = await(uploadImages(state.images.slice()))
                        await(submitFeedback(content, imageUrls))
                        // The form is cleared only after both the upload and submitFeedback have
                        // finished without throwing. On failure the user keeps the text and the
                        // images.
                        state.content = ""
                        state.images = UTSArray<String>()
                        showToast(ShowToastOptions(title = "提交成功", icon = "success"))
                    }
                     catch (error: Throwable) {
                        console.warn("[feedback] submit failed: " + (error as UTSError).message)
                        // The toast shows the message from userFacingError, while the log line
                        // keeps the raw error message.
                        showToast(ShowToastOptions(title = userFacingError(error), icon = "none"))
                    }
                     finally {
                        // Runs on success, on failure and on the early error path, so the overlay
                        // always closes and the submit button accepts taps again.
                        hideLoading(null)
                        state.submitting = false
                    }
                })
            }
            // Render function. It reads state through unref on every call, so the counters, the
            // grid and the button label reflect the current values.
            return fun(): Any? {
                return _cE("view", _uM("class" to "form-page"), _uA(
                    _cV(unref(GenComponentsAppTopBarClass), _uM("title" to "反馈", "showBack" to true)),
                    _cE("scroll-view", _uM("class" to "content-scroll", "direction" to "vertical"), _uA(
                        _cE("view", _uM("class" to "form-page-content feedback-content"), _uA(
                            _cE("view", _uM("class" to "feedback-card card"), _uA(
                                _cE("view", _uM("class" to "feedback-card-head"), _uA(
                                    _cE("text", _uM("class" to "feedback-card-title"), "反馈内容"),
                                    _cE("text", _uM("class" to "feedback-counter"), _tD(unref(state).content.length) + " / " + _tD(maxLength), 1)
                                )),
                                _cE("textarea", _uM("class" to "feedback-textarea", "value" to unref(state).content, "maxlength" to maxLength, "onInput" to onContentInput, "placeholder" to "请描述你遇到的问题、建议，或者想增加的功能"), null, 40, _uA(
                                    "value"
                                ))
                            )),
                            _cE("view", _uM("class" to "feedback-card card"), _uA(
                                _cE("view", _uM("class" to "feedback-card-head"), _uA(
                                    _cE("text", _uM("class" to "feedback-card-title"), "图片上传"),
                                    _cE("text", _uM("class" to "feedback-counter"), _tD(unref(state).images.length) + " / " + _tD(maxImages), 1)
                                )),
                                _cE("view", _uM("class" to "feedback-upload-grid"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(state).images, fun(path, index, __index, _cached): Any {
                                        // Each tile is keyed by its path. Tapping it previews the
                                        // image at that tile's index.
                                        return _cE("view", _uM("key" to path, "class" to "feedback-image-item", "style" to _nS(_uM("width" to itemSize, "height" to itemSize)), "onClick" to fun(){
                                            onPreviewImage(index)
                                        }), _uA(
                                            _cE("image", _uM("class" to "feedback-image", "src" to path, "mode" to "aspectFill"), null, 8, _uA(
                                                "src"
                                            )),
                                            _cE("text", _uM("class" to "feedback-image-remove", "onClick" to withModifiers(fun(){
                                                // The "stop" modifier keeps a tap on × from bubbling
                                                // to the tile, so removing an image does not also
                                                // open the preview.
                                                onRemoveImage(index)
                                            }
                                            , _uA(
                                                "stop"
                                            ))), "×", 8, _uA(
                                                "onClick"
                                            ))
                                        ), 12, _uA(
                                            "onClick"
                                        ))
                                    }), 128),
                                    if (unref(state).images.length < maxImages) {
                                        // The add tile is shown only while there are fewer than 3
                                        // images. At 3 it is replaced by the empty v-if
                                        // placeholder below.
                                        _cE("view", _uM("key" to 0, "class" to "feedback-add", "style" to _nS(_uM("width" to itemSize, "height" to itemSize)), "onClick" to onAddImage), _uA(
                                            _cE("text", _uM("class" to "feedback-add-plus"), "+"),
                                            _cE("text", _uM("class" to "feedback-add-text"), "添加图片")
                                        ), 4)
                                    }
                                     else {
                                        _cC("v-if", true)
                                    }
                                ))
                            )),
                            _cE("view", _uM("class" to "feedback-submit-wrap"), _uA(
                                _cE("view", _uM("class" to "button-primary feedback-submit", "onClick" to submitFeedbackForm), _uA(
                                    _cE("text", _uM("class" to "button-primary-text"), _tD(if (unref(state).submitting) {
                                        "提交中…"
                                    }
                                     else {
                                        "提交反馈"
                                    }), 1)
                                )),
                                _cE("text", _uM("class" to "feedback-note"), "欢迎提出新想法，我们会持续迭代和优化。")
                            ))
                        ))
                    ))
                ))
            }
        }
        // Built once, on first use, from styles0. This gives the page's class-to-style map.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        // The page declares no props, emits, injections or child component registrations. The top
        // bar is passed directly to _cV in the render function.
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM<String, Map<String, Any?>>())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        // A getter, so each read builds a new map. The lazy styles above reads it once.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each key is a class name used in the render function. Sizes are plain numbers
                // except where a string unit such as "px" or "%" is given.
                return _uM("form-page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundImage" to "none", "backgroundColor" to "#FBF2EC")), "form-page-content" to _pS(_uM("paddingTop" to 6, "paddingRight" to 16, "paddingBottom" to 24, "paddingLeft" to 16)), "feedback-content" to _pS(_uM("paddingTop" to 8)), "feedback-card" to _pS(_uM("marginTop" to 14, "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "feedback-card-head" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "feedback-card-title" to _pS(_uM("color" to "#2B1E17", "fontSize" to 15, "fontWeight" to 700)), "feedback-counter" to _pS(_uM("color" to "#8F7A6C", "fontSize" to 11)), "feedback-textarea" to _pS(_uM("width" to "100%", "minHeight" to 150, "marginTop" to 12, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(135,98,78,0.12)", "borderRightColor" to "rgba(135,98,78,0.12)", "borderBottomColor" to "rgba(135,98,78,0.12)", "borderLeftColor" to "rgba(135,98,78,0.12)", "color" to "#2D2019", "fontSize" to 13, "lineHeight" to "20px")), "feedback-upload-grid" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "marginTop" to 12)), "feedback-image-item" to _pS(_uM("position" to "relative", "overflow" to "hidden", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "marginRight" to 8, "marginBottom" to 8)), "feedback-image" to _pS(_uM("position" to "absolute", "left" to 0, "top" to 0, "width" to "100%", "height" to "100%")), "feedback-image-remove" to _pS(_uM("position" to "absolute", "right" to 6, "top" to 6, "width" to 22, "height" to 22, "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11, "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0.45)", "color" to "#FFFFFF", "fontSize" to 16, "lineHeight" to "20px", "textAlign" to "center")), "feedback-add" to _pS(_uM("alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "dashed", "borderRightStyle" to "dashed", "borderBottomStyle" to "dashed", "borderLeftStyle" to "dashed", "borderTopColor" to "rgba(135,98,78,0.18)", "borderRightColor" to "rgba(135,98,78,0.18)", "borderBottomColor" to "rgba(135,98,78,0.18)", "borderLeftColor" to "rgba(135,98,78,0.18)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundImage" to "none", "backgroundColor" to "#FBF5F0", "marginRight" to 8, "marginBottom" to 8)), "feedback-add-plus" to _pS(_uM("color" to "#946D56", "fontSize" to 34, "lineHeight" to "34px", "fontWeight" to 300)), "feedback-add-text" to _pS(_uM("color" to "#946D56", "fontSize" to 11, "fontWeight" to 700, "marginTop" to 4)), "feedback-submit-wrap" to _pS(_uM("alignItems" to "center", "marginTop" to 18, "paddingBottom" to 24)), "feedback-submit" to _pS(_uM("width" to 180)), "feedback-note" to _pS(_uM("color" to "#8F7A6C", "fontSize" to 11, "lineHeight" to "17px", "marginTop" to 10, "textAlign" to "center")))
            }
    }
}
