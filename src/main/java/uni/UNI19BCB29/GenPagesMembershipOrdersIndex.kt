/*
 * Shows a page listing the signed-in user's membership purchase records, loading them from a
 * cursor-paged source and adding pages as the user scrolls. The setup function keeps four refs
 * (records, loading flag, more-available flag, next cursor) that loadOrders updates and the
 * returned render function reads. Each time the page is shown, the list reloads from the first
 * page. Reaching the bottom of the scroll view, or tapping the footer, appends the next page
 * through the same loader. The loading flag is shared by the loader, the scroll guard and the
 * render branches, so only one fetch runs at a time.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showToast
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
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.resolveUTSValueIterator
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page component whose state and rendering all live in the companion's setup function; the
 * constructor only passes its arguments to Page.
 */
open class GenPagesMembershipOrdersIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
    }
    companion object {
        /**
         * Builds the reactive state and loaders once per page instance and returns the render
         * function, which is re-run whenever the refs it reads change.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesMembershipOrdersIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMembershipOrdersIndex
            val _cache = __ins.renderCache
            // Holds every record loaded so far, in fetch order; it is replaced with a new array on
            // each load instead of being changed in place.
            val orders = ref(_uA<MembershipOrderRecord>())
            val loading = ref(false)
            val hasMore = ref(false)
            // Cursor returned by the last fetch, passed to the next append; an empty string asks
            // for the first page.
            val nextCursor = ref("")
            // Fetches one page of 20 records; reset replaces the list and false appends. A call
            // made while another is in flight returns at once, so an onShow reload arriving during
            // an append is dropped, not queued.
            val loadOrders = fun(reset: Boolean): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w1@{
                    if (loading.value) {
                        return@w1
                    }
                    // Without an auth session the page opens login and fetches nothing, and the
                    // loading flag is never set.
                    if (!hasAuthSession()) {
                        navigateTo(NavigateToOptions(url = "/pages/auth/login"))
                        return@w1
                    }
                    // Set before the await so scroll events and the render branches see the fetch
                    // as in progress.
                    loading.value = true
                    try {
                        // A reset starts again from the first page
                        val page = getMembershipOrderRecords(if (reset) {
                            ""
                        } else {
                            nextCursor.value
                        }
                        , 20).await()
                        if (reset) {
                            orders.value = page.items
                        } else {
                            // Copies the old and new records into a fresh array. For example, 20
                            // loaded records plus a 20-record page become a 40-record array, which
                            // is assigned as a whole.
                            val merged = _uA<MembershipOrderRecord>()
                            for (record in resolveUTSValueIterator(orders.value)) {
                                merged.push(record)
                            }
                            for (record in resolveUTSValueIterator(page.items)) {
                                merged.push(record)
                            }
                            orders.value = merged
                        }
                        // Both paging values come from the newest page, so the next append resumes
                        // where this one stopped.
                        hasMore.value = page.hasMore
                        nextCursor.value = page.nextCursor
                    }
                    catch (e: Throwable) {
                        // A failed fetch leaves the list, hasMore and cursor as they were and only
                        // shows a toast.
                        showToast(ShowToastOptions(title = userFacingError(e as UTSError), icon = "none"))
                    }
                    finally {
                        // Cleared in finally so one failure doesn't block every later load.
                        loading.value = false
                    }
                }
)
            }
            // Used by the scroll-to-bottom event and by the footer tap; it does nothing when no
            // more pages exist or a fetch is running, and it doesn't wait for the load to finish.
            val loadMore = fun() {
                if (!hasMore.value || loading.value) {
                    return
                }
                loadOrders(false)
            }
            // Runs on every show, including returning from another page or from login, so the list
            // always starts again from the first page.
            onShow(fun() {
                loadOrders(true)
            }
            )
            // Picks one of three body states: loading with no records, no records, or the record
            // list with a footer.
            return fun(): Any? {
                return _cE("view", _uM("class" to "page-shell"), _uA(
                    _cV(unref(GenComponentsAppTopBarClass), _uM("title" to "\u8d2d\u4e70\u8bb0\u5f55", "showBack" to true)),
                    _cE("scroll-view", _uM("class" to "content-scroll", "direction" to "vertical", "show-scrollbar" to "false", "onScrolltolower" to loadMore), _uA(
                        _cE("view", _uM("class" to "orders-content"), _uA(
                            if (isTrue(unref(loading) && numberEquals(unref(orders).length, 0))) {
                                // Only reached during the first fetch, or a reset fetch, while the
                                // list is still empty; later appends keep the list visible.
                                _cE("view", _uM("key" to 0, "class" to "empty-card"), _uA(
                                    _cE("text", _uM("class" to "empty-copy"), "\u6b63\u5728\u52a0\u8f7d\u8d2d\u4e70\u8bb0\u5f55\u2026")
                                ))
                            } else if (numberEquals(unref(orders).length, 0)) {
                                // Shown when the list is empty and nothing is loading, including
                                // after a failed first fetch.
                                _cE("view", _uM("key" to 1, "class" to "empty-card"), _uA(
                                    _cE("text", _uM("class" to "empty-title"), "\u8fd8\u6ca1\u6709\u8d2d\u4e70\u8bb0\u5f55"),
                                    _cE("text", _uM("class" to "empty-copy"), "\u6210\u529f\u8d2d\u4e70\u4f1a\u5458\u540e\uff0c\u8bb0\u5f55\u4f1a\u663e\u793a\u5728\u8fd9\u91cc\u3002")
                                ))
                            } else {
                                // The distinct keys on the three branches let the renderer tell
                                // the states apart when switching between them.
                                _cE("view", _uM("key" to 2, "class" to "order-list"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(orders), fun(record, __key, __index, _cached): Any {
                                        // Each card is keyed by record id, so ids need to be
                                        // unique across all appended pages.
                                        return _cE("view", _uM("key" to record.id, "class" to "order-card"), _uA(
                                            _cE("view", _uM("class" to "order-main"), _uA(
                                                _cE("text", _uM("class" to "order-title"), _tD(record.planName), 1),
                                                _cE("text", _uM("class" to "order-channel"), "\u8d2d\u4e70\u6e20\u9053\uff1a" + _tD(record.channelName), 1),
                                                _cE("text", _uM("class" to "order-time"), "\u652f\u4ed8\u65f6\u95f4\uff1a" + _tD(record.paidAtText), 1)
                                            )),
                                            _cE("view", _uM("class" to "order-side"), _uA(
                                                _cE("text", _uM("class" to "order-price-label"), "\u8d2d\u4e70\u4ef7\u683c"),
                                                _cE("text", _uM("class" to "order-price"), _tD(record.priceText), 1)
                                            ))
                                        ))
                                    }
                                    ), 128),
                                    if (isTrue(unref(loading))) {
                                        // The footer shows progress during an append, a tappable
                                        // load-more while pages remain, and otherwise only a
                                        // placeholder comment node.
                                        _cE("text", _uM("key" to 0, "class" to "loading-more"), "\u6b63\u5728\u52a0\u8f7d\u2026")
                                    } else if (isTrue(unref(hasMore))) {
                                        // Gives a way to load more when scrolling can't fire the
                                        // bottom event, for example when the loaded records don't
                                        // fill the screen.
                                        _cE("text", _uM("key" to 1, "class" to "loading-more", "onClick" to loadMore), "\u52a0\u8f7d\u66f4\u591a")
                                    } else {
                                        // Keeps a node in the footer slot when nothing is shown.
                                        _cC("v-if", true)
                                    }
                                ))
                            }
                        ))
                    ), 32)
                ))
            }
        }
        /**
         * Built once on first use from styles0 and shared by every instance of the page.
         */
        val styles by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Class-name keyed style table; the getter builds a new map on each read, which is why
         * styles caches it lazily.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Sizes are plain numbers and colors are hex strings; class names here must match
                // the class values used in the render function.
                return _uM("orders-content" to _pS(_uM("paddingTop" to 14, "paddingRight" to 16, "paddingBottom" to 30, "paddingLeft" to 16)), "empty-card" to _pS(_uM("marginTop" to 12, "paddingTop" to 30, "paddingRight" to 18, "paddingBottom" to 30, "paddingLeft" to 18, "alignItems" to "center", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopColor" to "#E9DDD5", "borderRightColor" to "#E9DDD5", "borderBottomColor" to "#E9DDD5", "borderLeftColor" to "#E9DDD5", "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "backgroundColor" to "#FFFDFC")), "empty-title" to _pS(_uM("color" to "#4A3F39", "fontSize" to 15, "fontWeight" to 700)), "empty-copy" to _pS(_uM("marginTop" to 7, "color" to "#9B8A81", "fontSize" to 11, "textAlign" to "center")), "order-card" to _pS(_uM("minHeight" to 82, "marginBottom" to 9, "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopColor" to "#E9DDD5", "borderRightColor" to "#E9DDD5", "borderBottomColor" to "#E9DDD5", "borderLeftColor" to "#E9DDD5", "borderTopLeftRadius" to 17, "borderTopRightRadius" to 17, "borderBottomRightRadius" to 17, "borderBottomLeftRadius" to 17, "backgroundColor" to "#FFFDFC")), "order-main" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "order-title" to _pS(_uM("color" to "#302925", "fontSize" to 15, "fontWeight" to 700)), "order-channel" to _pS(_uM("marginTop" to 6, "color" to "#77675F", "fontSize" to 10)), "order-time" to _pS(_uM("marginTop" to 5, "color" to "#A09189", "fontSize" to 10)), "order-side" to _pS(_uM("marginLeft" to 12, "alignItems" to "flex-end")), "order-price-label" to _pS(_uM("color" to "#A09189", "fontSize" to 9)), "order-price" to _pS(_uM("marginTop" to 4, "color" to "#D9786D", "fontSize" to 14, "fontWeight" to 700)), "loading-more" to _pS(_uM("paddingTop" to 12, "paddingRight" to 0, "paddingBottom" to 12, "paddingLeft" to 0, "color" to "#A09189", "fontSize" to 10, "textAlign" to "center")))
            }
        /**
         * The page declares no props, emits, injections or child component registrations; the top
         * bar is referenced directly in the render function.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
