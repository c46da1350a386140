/*
 * Renders a template library page: a category dropdown, a create menu and a scrollable list of
 * template cards, with the app's top bar and tab bar around them. The setup closure keeps one
 * reactive LibraryState that every handler and the render function share. refreshLibrary copies
 * the full list from ensureState() and filters it into state.templates; it runs on every onShow,
 * on every change of remoteSyncVersion and after a category is picked. Each menu is placed by
 * measuring its trigger element after a zero-delay timeout and is drawn as a full-screen layer
 * that closes on an outside tap. Creating a template or a branch passes a membership check first,
 * then records the pending create type and navigates to the detail page.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.getElementById
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onShow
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
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString

/**
 * Page subclass whose constructor only forwards the component instance and renderer to Page; all
 * behaviour lives in the companion's setup and style maps.
 */
open class GenPagesLibraryIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * Runs once per page instance, so every closure below captures the same state object, and
         * a later render sees whatever the handlers wrote into it.
         */
        var setup = fun(__props: GenPagesLibraryIndex): Any? {
            // The !! makes setup throw a NullPointerException if no current component instance
            // exists, so setup has to be called while the component is being set up.
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesLibraryIndex;
            val _cache = __ins.renderCache;
            // Starts on the "全部" category with false flags, zero-pixel menu offsets and an empty
            // template list; the list stays empty until the first refreshLibrary call fills it.
            val state = reactive(LibraryState("全部", false, false, "0px", "0px", "0px", "0px", UTSArray<Template>()));
            // Order here is the order shown in the dropdown. refreshLibrary treats the first two
            // entries specially: "全部" matches every template and "我的模板" matches by the userCreated
            // flag. Each other entry must equal a template's category string exactly to match it.
            val categories = _uA(
                "全部",
                "我的模板",
                "状态重启",
                "关系社交",
                "学习成长",
                "健康习惯",
                "审美生活"
            );
            // The four computed values only read fields of state; the render function reads them
            // through unref. categoryLabel is used both as the trigger text and to mark the
            // selected option in the menu.
            val categoryLabel = computed(fun(): String {
                return state.category;
            }
            );
            val categoryOpen = computed(fun(): Boolean {
                return state.categoryOpen;
            }
            );
            val createMenuOpen = computed(fun(): Boolean {
                return state.createMenuOpen;
            }
            );
            // Already filtered by refreshLibrary, so the render function lists it as-is without
            // filtering again.
            val templates = computed(fun(): UTSArray<Template> {
                return state.templates;
            }
            );
            // Reads the full template list fresh from ensureState() on each call and replaces
            // state.templates with a new filtered array, leaving the source list unchanged. For
            // example, with category "学习成长", only items whose category equals "学习成长" are kept.
            var refreshLibrary = fun(){
                val nextState = ensureState();
                val allTemplates = nextState.templates;
                // The "我的模板" branch ignores item.category entirely: it keeps every template whose
                // userCreated is exactly true, so a false or null flag drops the item.
                if (state.category == "我的模板") {
                    state.templates = allTemplates.filter(fun(item): Boolean {
                        return item.userCreated == true;
                    }
                    );
                } else {
                    state.templates = allTemplates.filter(fun(item): Boolean {
                        // Under "全部" the first test is true for every item, so user-created
                        // templates appear too; for any other label only an exact category match
                        // passes.
                        return state.category == "全部" || item.category == state.category;
                    }
                    );
                }
            }
            ;
            // Refreshing on each show means a return from the detail page picks up templates added
            // or changed there without any explicit callback.
            onShow(refreshLibrary);
            // The new version number itself is ignored; any change to remoteSyncVersion.value just
            // triggers a full re-filter with the current category.
            watch(fun(): Number {
                return remoteSyncVersion.value;
            }
            , fun(version: Number){
                refreshLibrary();
            }
            );
            // Places the category menu 4px below the trigger and left-aligned with it. For
            // example, a rect with bottom 120 and left 16 gives top "124px" and left "16px". If
            // the element or its rect is missing, the previous offsets stay, which are "0px"
            // before the first measurement.
            var positionCategoryMenu = fun(){
                val query = getElementById("template-category-pill");
                val rect = query?.boundingClientRect;
                if (rect != null) {
                    state.categoryMenuTop = (rect.bottom + 4).toString(10) + "px";
                    state.categoryMenuLeft = rect.left.toString(10) + "px";
                }
            }
            ;
            // Puts the create menu 6px below the trigger with its right edge at the trigger's
            // right edge, since the menu style is 178 wide, and never lets it start closer than
            // 8px from the left. For example, right 367 gives left "189px", while right 150 gives
            // -28, which is clamped to "8px".
            var positionCreateMenu = fun(){
                val query = getElementById("template-create-trigger");
                val rect = query?.boundingClientRect;
                if (rect != null) {
                    state.createMenuTop = (rect.bottom + 6).toString(10) + "px";
                    state.createMenuLeft = Math.max(8, rect.right - 178).toString(10) + "px";
                }
            }
            ;
            // Measuring is deferred with a zero-delay timeout instead of running inside the tap
            // handler, and it happens only on opening. Opening this menu leaves createMenuOpen as
            // it is.
            var toggleCategory = fun(){
                state.categoryOpen = !state.categoryOpen;
                if (state.categoryOpen) {
                    setTimeout(fun(){
                        positionCategoryMenu();
                    }, 0);
                }
            }
            ;
            var closeCategory = fun(){
                state.categoryOpen = false;
            }
            ;
            // Refreshes right away, so the list changes without waiting for the next onShow.
            // Closing the menu here also covers a tap on the option that is already selected.
            var selectCategory = fun(value: String){
                state.category = value;
                state.categoryOpen = false;
                refreshLibrary();
            }
            ;
            // selectTemplateForDetail runs before navigation, and the same id also goes into the
            // URL query. The id is concatenated unencoded, so it must be safe to use as a query
            // value.
            var openTemplateDetail = fun(templateId: String){
                selectTemplateForDetail(templateId);
                navigateTo(NavigateToOptions(url = "/pages/copy-detail/index?templateId=" + templateId));
            }
            ;
            // Opening the create menu forces the category menu closed, so at most that pairing of
            // overlays is avoided; closing it touches nothing else.
            var toggleCreateMenu = fun(){
                state.createMenuOpen = !state.createMenuOpen;
                if (state.createMenuOpen) {
                    state.categoryOpen = false;
                    setTimeout(fun(){
                        positionCreateMenu();
                    }, 0);
                }
            }
            ;
            var closeCreateMenu = fun(){
                state.createMenuOpen = false;
            }
            ;
            // Returns true only when canCreateCustomTemplate accepts the current user. Otherwise
            // it shows the membership gate with a fixed notice and returns false, and the caller
            // stops.
            var canCreateTemplate = fun(): Boolean {
                val nextState = ensureState();
                val user = nextState.user;
                if (canCreateCustomTemplate(user)) {
                    return true;
                }
                showMembershipGate("非会员和游客不能创建或保存自定义模板。");
                return false;
            }
            ;
            // Uses a strict less-than comparison, so reaching the limit blocks creation. For
            // example, with a limit of 3, a count of 2 returns true and a count of 3 shows
            // membershipInstanceLimitNotice and returns false.
            var canCreateBranch = fun(): Boolean {
                val nextState = ensureState();
                val limit = getMembershipInstanceLimit(nextState.user);
                if (getOpenInstanceCount() < limit) {
                    return true;
                }
                showMembershipGate(membershipInstanceLimitNotice);
                return false;
            }
            ;
            // The menu is closed before the check, so it disappears even when the gate blocks
            // creation. The pending type is set before navigation, and the URL also carries
            // createType=template.
            var createTemplate = fun(){
                closeCreateMenu();
                if (!canCreateTemplate()) {
                    return;
                }
                setPendingCreateType("template");
                navigateTo(NavigateToOptions(url = "/pages/copy-detail/index?createType=template"));
            }
            ;
            // Same order as createTemplate: close the menu, check the instance limit, set pending
            // type "branch", then navigate with createType=branch.
            var createBranch = fun(){
                closeCreateMenu();
                if (!canCreateBranch()) {
                    return;
                }
                setPendingCreateType("branch");
                navigateTo(NavigateToOptions(url = "/pages/copy-detail/index?createType=branch"));
            }
            ;
            // Re-invoked whenever reactive values it reads change. From top to bottom it builds
            // the top bar, the scroll area holding the toolbar and cards, the two conditional
            // overlay layers, and then the tab bar marked "library".
            return fun(): Any {
                return _cE("view", _uM("class" to "page-shell"), _uA(
                    _cV(unref(GenComponentsAppTopBarClass), _uM("title" to "模板", "showBack" to false)),
                    _cE("scroll-view", _uM("class" to "content-scroll", "direction" to "vertical"), _uA(
                        _cE("view", _uM("class" to "page-content page-content-bottom"), _uA(
                            _cE("view", _uM("class" to "library-toolbar"), _uA(
                                _cE("view", _uM("class" to "category-dropdown"), _uA(
                                    _cE("view", _uM("id" to "template-category-pill", "class" to "category-trigger", "onClick" to toggleCategory), _uA(
                                        _cE("text", _uM("class" to "category-trigger-text"), _tD(unref(categoryLabel)), 1),
                                        _cE("text", _uM("class" to "category-trigger-arrow"), _tD(if (unref(categoryOpen)) {
                                            "▲"
                                        } else {
                                            "▼"
                                        }
                                        ), 1)
                                    ))
                                )),
                                _cE("view", _uM("class" to "create-entry"), _uA(
                                    _cE("view", _uM("id" to "template-create-trigger", "class" to "create-trigger", "onClick" to toggleCreateMenu), _uA(
                                        _cE("view", _uM("class" to "create-icon-wrap"), _uA(
                                            _cE("text", _uM("class" to "create-plus"), "+")
                                        )),
                                        _cE("text", _uM("class" to "create-text"), "创建")
                                    ))
                                ))
                            )),
                            _cE(Fragment, null, RenderHelpers.renderList(unref(templates), fun(item, __key, __index, _cached): Any {
                                // templateId serves as the list key and as the detail target, so
                                // ids in the filtered list need to be unique for cards to keep
                                // their identity across refreshes.
                                return _cE("view", _uM("key" to item.templateId, "class" to "library-card", "onClick" to fun(){
                                    openTemplateDetail(item.templateId);
                                }
                                ), _uA(
                                    _cE("image", _uM("class" to "library-card-bg", "src" to assetPath(item.coverImage, "cover"), "mode" to "aspectFill"), null, 8, _uA(
                                        "src"
                                    )),
                                    _cE("view", _uM("class" to "library-card-mask")),
                                    _cE("view", _uM("class" to "library-card-copy"), _uA(
                                        _cE("view", _uM("class" to "library-card-head"), _uA(
                                            _cE("image", _uM("class" to "library-card-icon", "src" to assetPath(item.iconImage, "icon"), "mode" to "aspectFit"), null, 8, _uA(
                                                "src"
                                            )),
                                            _cE("text", _uM("class" to "library-card-title"), _tD(item.name), 1)
                                        )),
                                        _cE("view", _uM("class" to "library-card-tag-row"), _uA(
                                            _cE("text", _uM("class" to "library-card-category"), _tD(item.category), 1),
                                            _cE("text", _uM("class" to "library-card-source"), _tD(if (item.userCreated == true) {
                                                "我的模板"
                                            } else {
                                                "系统模板"
                                            }
                                            ), 1)
                                        )),
                                        _cE("text", _uM("class" to "library-card-summary"), _tD(item.summary), 1),
                                        if (item.userCreated != true) {
                                            // Popularity is shown only when userCreated is not
                                            // exactly true, so a null flag counts as a system
                                            // template here and in the source tag above.
                                            _cE("text", _uM("key" to 0, "class" to "library-card-popularity"), "♨ 已有 " + _tD(item.popularity) + " 人开启", 1)
                                        }
                                         else {
                                            _cC("v-if", true)
                                        }
                                    )),
                                    _cE("view", _uM("class" to "library-card-arrow"), _uA(
                                        _cE("text", _uM("class" to "library-card-arrow-text"), "›")
                                    ))
                                ), 8, _uA(
                                    "onClick"
                                ));
                            }
                            ), 128)
                        ))
                    )),
                    if (unref(createMenuOpen)) {
                        // The layer covers the whole screen, so a tap anywhere outside the menu
                        // calls closeCreateMenu. The menu's own click handler is an empty function
                        // with the "stop" modifier, which keeps taps on the menu from reaching the
                        // layer. The two items close the menu themselves via createTemplate and
                        // createBranch, and the menu's position comes from the offsets written by
                        // positionCreateMenu.
                        _cE("view", _uM("key" to 0, "class" to "library-create-layer", "onClick" to closeCreateMenu), _uA(
                            _cE("view", _uM("class" to "library-create-menu", "style" to _nS(_uM("top" to unref(state).createMenuTop, "left" to unref(state).createMenuLeft)), "onClick" to withModifiers(fun(){}, _uA(
                                "stop"
                            ))), _uA(
                                _cE("view", _uM("class" to "library-create-item", "onClick" to createTemplate), _uA(
                                    _cE("text", _uM("class" to "library-create-title"), "创建模板"),
                                    _cE("text", _uM("class" to "library-create-desc"), "先沉淀一套可反复开启的专属母版")
                                )),
                                _cE("view", _uM("class" to "library-create-item library-create-item-second", "onClick" to createBranch), _uA(
                                    _cE("text", _uM("class" to "library-create-title"), "创建支线"),
                                    _cE("text", _uM("class" to "library-create-desc"), "不走模板，直接开始当下最重要的一段计划")
                                ))
                            ), 12, _uA(
                                "onClick"
                            ))
                        ));
                    }
                     else {
                        _cC("v-if", true)
                    }
                    ,
                    if (unref(categoryOpen)) {
                        // Works like the create layer: an outside tap calls closeCategory, the
                        // inner menu stops propagation, and its top and left come from
                        // positionCategoryMenu. Its zIndex of 100 sits below the create layer's
                        // 101.
                        _cE("view", _uM("key" to 1, "class" to "library-filter-layer", "onClick" to closeCategory), _uA(
                            _cE("view", _uM("class" to "category-menu", "style" to _nS(_uM("top" to unref(state).categoryMenuTop, "left" to unref(state).categoryMenuLeft)), "onClick" to withModifiers(fun(){}, _uA(
                                "stop"
                            ))), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(categories, fun(item, __key, __index, _cached): Any {
                                    // An option gets the selected class when its text equals the
                                    // current category label, so exactly one option is highlighted
                                    // as long as state.category is one of the listed categories.
                                    return _cE("text", _uM("key" to item, "class" to _nC(if (item == unref(categoryLabel)) {
                                        "category-option category-option-selected"
                                    } else {
                                        "category-option"
                                    }
                                    ), "onClick" to fun(){
                                        selectCategory(item);
                                    }
                                    ), _tD(item), 11, _uA(
                                        "onClick"
                                    ));
                                }
                                ), 64)
                            ), 12, _uA(
                                "onClick"
                            ))
                        ));
                    }
                     else {
                        _cC("v-if", true)
                    }
                    ,
                    _cV(unref(GenComponentsAppTabBarClass), _uM("active" to "library"))
                ));
            }
            ;
        }
        ;
        /**
         * Built from styles0 on first access and cached after that, while styles0 itself builds a
         * new map each time its getter is read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ));
        }
        /**
         * Component options: no props, emits, injections or registered child components are
         * declared here. The top bar and tab bar are referenced directly in the render function.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = _uA();
        var components: Map<String, CreateVueComponent> = _uM();
        /**
         * Some sizes here are tied to the code. library-create-menu is 178 wide, which matches the
         * 178 subtracted in positionCreateMenu. library-filter-layer has zIndex 100 and
         * library-create-layer has zIndex 101, so the create menu stacks above the category menu.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // In the card layout, library-card-copy stops 58 from the right, which clears the
                // 36-wide arrow placed 14 from the right edge (14 + 36 = 50) with 8 to spare. The
                // tag row's left margin of 42 equals the 34-wide icon plus its right margin of 8,
                // so the tags line up under the title. The mask gradient fades from nearly opaque
                // on the left to nearly clear on the right, which keeps text readable over the
                // cover image.
                return _uM("library-toolbar" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "marginTop" to 12, "marginRight" to 0, "marginBottom" to 15, "marginLeft" to 0)), "category-dropdown" to _pS(_uM("position" to "relative")), "category-trigger" to _pS(_uM("width" to 92, "height" to 30, "paddingTop" to 0, "paddingRight" to 9, "paddingBottom" to 0, "paddingLeft" to 9, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(226,213,204,0.72)", "borderRightColor" to "rgba(226,213,204,0.72)", "borderBottomColor" to "rgba(226,213,204,0.72)", "borderLeftColor" to "rgba(226,213,204,0.72)", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "boxShadow" to "0 4px 8px rgba(88,60,40,.04)")), "category-trigger-text" to _pS(_uM("color" to "#302925", "fontSize" to 11, "fontWeight" to 700)), "category-trigger-arrow" to _pS(_uM("color" to "#B47D62", "fontSize" to 9)), "library-filter-layer" to _pS(_uM("position" to "fixed", "left" to 0, "top" to 0, "width" to "100%", "height" to "100%", "zIndex" to 100)), "category-menu" to _pS(_uM("position" to "absolute", "width" to 126, "paddingTop" to 5, "paddingRight" to 5, "paddingBottom" to 5, "paddingLeft" to 5, "borderTopLeftRadius" to 13, "borderTopRightRadius" to 13, "borderBottomRightRadius" to 13, "borderBottomLeftRadius" to 13, "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E9DDD5", "borderRightColor" to "#E9DDD5", "borderBottomColor" to "#E9DDD5", "borderLeftColor" to "#E9DDD5", "boxShadow" to "0 8px 18px rgba(88,60,40,.14)")), "category-option" to _pS(_uM("paddingTop" to 8, "paddingRight" to 10, "paddingBottom" to 8, "paddingLeft" to 10, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "color" to "#806F66", "fontSize" to 11)), "category-option-selected" to _pS(_uM("color" to "#CF7B71", "backgroundImage" to "none", "backgroundColor" to "#FCECE9", "fontWeight" to 700)), "create-entry" to _pS(_uM("position" to "relative")), "create-trigger" to _pS(_uM("height" to 30, "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "flex-end")), "create-icon-wrap" to _pS(_uM("width" to 15, "height" to 15, "alignItems" to "center", "justifyContent" to "center", "marginRight" to 4)), "create-plus" to _pS(_uM("color" to "#E5965F", "fontSize" to 16, "fontWeight" to 500, "lineHeight" to "15px", "textAlign" to "center")), "create-text" to _pS(_uM("color" to "#4B403B", "fontSize" to 12, "fontWeight" to 700, "lineHeight" to "15px")), "library-create-layer" to _pS(_uM("position" to "fixed", "left" to 0, "top" to 0, "right" to 0, "bottom" to 0, "zIndex" to 101)), "library-create-menu" to _pS(_uM("position" to "absolute", "width" to 178, "paddingTop" to 8, "paddingRight" to 8, "paddingBottom" to 8, "paddingLeft" to 8, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "backgroundImage" to "none", "backgroundColor" to "rgba(255,253,250,0.98)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(226,213,204,0.8)", "borderRightColor" to "rgba(226,213,204,0.8)", "borderBottomColor" to "rgba(226,213,204,0.8)", "borderLeftColor" to "rgba(226,213,204,0.8)", "boxShadow" to "0 10px 24px rgba(88,60,40,.16)")), "library-create-item" to _pS(_uM("paddingTop" to 10, "paddingRight" to 11, "paddingBottom" to 10, "paddingLeft" to 11, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10)), "library-create-item-second" to _pS(_uM("marginTop" to 4)), "library-create-title" to _pS(_uM("display" to "flex", "color" to "#302925", "fontSize" to 13, "fontWeight" to 700)), "library-create-desc" to _pS(_uM("display" to "flex", "color" to "#A7958B", "fontSize" to 10, "lineHeight" to "14px", "marginTop" to 4)), "library-card" to _pS(_uM("height" to 137, "position" to "relative", "overflow" to "hidden", "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "marginBottom" to 12, "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(226,213,204,0.62)", "borderRightColor" to "rgba(226,213,204,0.62)", "borderBottomColor" to "rgba(226,213,204,0.62)", "borderLeftColor" to "rgba(226,213,204,0.62)")), "library-card-bg" to _pS(_uM("position" to "absolute", "width" to "100%", "height" to "100%")), "library-card-mask" to _pS(_uM("position" to "absolute", "width" to "100%", "height" to "100%", "backgroundImage" to "linear-gradient(to right, rgba(255,253,250,.98) 0%, rgba(255,253,250,.86) 38%, rgba(255,253,250,.16) 76%, rgba(255,253,250,.04) 100%)", "backgroundColor" to "rgba(0,0,0,0)")), "library-card-copy" to _pS(_uM("position" to "absolute", "left" to 14, "top" to 14, "right" to 58)), "library-card-head" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")), "library-card-icon" to _pS(_uM("width" to 34, "height" to 34, "marginRight" to 8, "borderTopLeftRadius" to 17, "borderTopRightRadius" to 17, "borderBottomRightRadius" to 17, "borderBottomLeftRadius" to 17)), "library-card-title" to _pS(_uM("color" to "#2B201B", "fontSize" to 23, "fontWeight" to 800)), "library-card-tag-row" to _pS(_uM("flexDirection" to "row", "marginTop" to 4, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 42)), "library-card-category" to _pS(_uM("color" to "#BF806E", "backgroundImage" to "none", "backgroundColor" to "rgba(255,255,255,0.86)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(216,192,178,0.48)", "borderRightColor" to "rgba(216,192,178,0.48)", "borderBottomColor" to "rgba(216,192,178,0.48)", "borderLeftColor" to "rgba(216,192,178,0.48)", "borderTopLeftRadius" to 9, "borderTopRightRadius" to 9, "borderBottomRightRadius" to 9, "borderBottomLeftRadius" to 9, "paddingTop" to 2, "paddingRight" to 6, "paddingBottom" to 2, "paddingLeft" to 6, "fontSize" to 10)), "library-card-source" to _pS(_uM("color" to "#897B70", "backgroundImage" to "none", "backgroundColor" to "rgba(255,255,255,0.86)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(216,192,178,0.48)", "borderRightColor" to "rgba(216,192,178,0.48)", "borderBottomColor" to "rgba(216,192,178,0.48)", "borderLeftColor" to "rgba(216,192,178,0.48)", "borderTopLeftRadius" to 9, "borderTopRightRadius" to 9, "borderBottomRightRadius" to 9, "borderBottomLeftRadius" to 9, "paddingTop" to 2, "paddingRight" to 6, "paddingBottom" to 2, "paddingLeft" to 6, "marginLeft" to 6, "fontSize" to 10)), "library-card-summary" to _pS(_uM("display" to "flex", "color" to "#75675F", "fontSize" to 12, "lineHeight" to "17px", "marginTop" to 12)), "library-card-popularity" to _pS(_uM("display" to "flex", "color" to "#8D8179", "fontSize" to 11, "marginTop" to 10)), "library-card-arrow" to _pS(_uM("position" to "absolute", "right" to 14, "top" to 50, "width" to 36, "height" to 36, "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "backgroundImage" to "none", "backgroundColor" to "rgba(255,255,255,0.92)", "alignItems" to "center", "justifyContent" to "center")), "library-card-arrow-text" to _pS(_uM("color" to "#C9B7AA", "fontSize" to 25, "lineHeight" to "28px")));
            }
    }
}
