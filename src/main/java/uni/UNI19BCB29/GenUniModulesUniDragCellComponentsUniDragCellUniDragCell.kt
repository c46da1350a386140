/*
 * Implements a reorderable list or grid: items from modelValue are copied into a local list,
 * rendered through the default slot, and moved or deleted by touch drags, after which the new
 * array is emitted as update:modelValue and change. A touch on an item arms a long-press timer,
 * while in handle mode a touch on the handle starts at once; either path measures every cell with
 * a selector query before beginDrag switches on the drag state. While dragging, each move updates
 * the finger offset, the delete-zone check and the target index, and applyPreview maps a
 * provisional order to keys so itemStyle can shift each absolutely placed cell into its preview
 * slot. On release finishDrag splices the list, rebuilds keys and emits. A touchVersion counter,
 * bumped on touch end, lets queued timer and measurement callbacks from an earlier touch see that
 * they are stale.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*

open class GenUniModulesUniDragCellComponentsUniDragCellUniDragCell : VueComponent {
	constructor(__ins: ComponentInternalInstance): super(__ins){
	}
	// Source array from the parent; it is only read and sliced here, never written, so the
	// component works on its own copy in list.
	open var modelValue: UTSArray<Any>? by `$props`
	// Column count; columns floors it, and 0 or a negative value selects the wrapping row layout.
	open var column: Number by `$props`
	open var showClose: Boolean by `$props`
	// The append slot shows after the items only when such a slot is supplied and no drag is
	// running.
	open var showAppend: Boolean by `$props`
	// Handle mode starts drags at once from the handle slot instead of by long press on the item,
	// and only applies when a handle slot is given.
	open var handleMode: Boolean by `$props`
	companion object {
		/**
		 * Builds all reactive state and handlers once per instance and returns the render
		 * function; every helper below closes over these locals.
		 */
		var setup: (__props: GenUniModulesUniDragCellComponentsUniDragCellUniDragCell) -> Any? = fun(__props): Any? {
			val instance = getCurrentInstance()!!
			val __ctx = instance.proxy as GenUniModulesUniDragCellComponentsUniDragCellUniDragCell
			val __renderCache = instance.renderCache
			val currentInstance = getCurrentInstance()
			val slots = useSlots()
			// Slicing means drag moves and deletes splice this copy rather than the parent's
			// array.
			val list = ref(if (__props.modelValue != null) {
				__props.modelValue!!.slice()
			} else {
				UTSArray<Any>()
			})
			// Render keys, one per list position; previewKeys holds the same keys in provisional
			// drag order, and layouts holds one measured rect per item in DOM order.
			val itemKeys = ref(UTSArray<Number>())
			val layouts = ref(UTSArray<ItemLayout>())
			// Center X of each grid column and center Y of each grid row, filled by updateAxes;
			// both stay empty in row layout.
			val columnCenters = ref(UTSArray<Number>())
			val rowCenters = ref(UTSArray<Number>())
			val previewKeys = ref(UTSArray<Number>())
			// True from a committed move or delete until the next tick; itemStyle reads it so the
			// render reruns when it clears.
			val settling = ref(false)
			val dragging = ref(false)
			// Index of the item being dragged, or -1; pressIndex is the item under a pending long
			// press, also -1 when there is none.
			val dragIndex = ref<Number>(-1)
			val targetIndex = ref<Number>(-1)
			// Finger offset since startX/startY, applied as the translate of the dragged cell or
			// of the proxy.
			val dragDeltaX = ref<Number>(0)
			val dragDeltaY = ref<Number>(0)
			val startX = ref<Number>(0)
			val startY = ref<Number>(0)
			val pressIndex = ref<Number>(-1)
			val overDelete = ref(false)
			// Measured rect of the .drag-cell container, used to turn item rects into positions
			// relative to it and to pin its height while dragging.
			val containerLayout = ref<ContainerLayout?>(null)
			// Fixed-position origin of the dragged cell, set by prepareDrag from its measured
			// rect.
			val proxyLeft = ref<Number>(0)
			val proxyTop = ref<Number>(0)
			// Difference between the item's measured left/top and the proxy origin;
			// gridTargetIndex adds it to the finger position.
			val anchorOffsetX = ref<Number>(0)
			val anchorOffsetY = ref<Number>(0)
			// Source for nextKeys; it only increases, so keys handed out by successive model syncs
			// never repeat.
			val keySeed = ref<Number>(0)
			// Handle of the pending long-press timeout, 0 when none is queued.
			var longPressTimer: Number = 0
			val longPressDelay: Number = 500
			val moveTolerance: Number = 10
			val dragScaleFactor: Number = 1.12
			// Height of the bottom drop zone; it matches the 56 height in the drag-cell-delete-bar
			// style, so changing one needs the other.
			val deleteBarHeight: Number = 56
			// bumped whenever a touch ends so that pending long-press callbacks of older touches are ignored
			var touchVersion: Number = 0
			// Floored column count: 3.7 gives 3, while 0 or -2 give 0, which every caller treats
			// as row layout.
			val columns = computed<Number>({
				val value = __props.column
				if (value <= 0) {
					return@computed 0
				}
				return@computed Math.floor(value)
			})
			val layoutClass = computed({
				return@computed if (columns.value > 0) {
					"drag-cell-grid"
				} else {
					"drag-cell-row"
				}
			})
			val allowClose = computed({
				return@computed if (__props.showClose) {
					true
				} else {
					false
				}
			})
			// Both the prop and a supplied append slot are needed; with showAppend true but no
			// slot nothing extra renders.
			val allowAppend = computed({
				return@computed __props.showAppend && slots["append"] != null
			})
			val useHandle = computed({
				return@computed __props.handleMode && slots["handle"] != null
			})
			val showDeleteBar = computed({
				return@computed allowClose.value && dragging.value
			})
			// The dragged cell grows to 1.12 times its size unless the drag comes from a handle,
			// where it stays at scale 1; scaledRect uses the same factor for the delete check.
			val dragScale = computed<Number>({
				return@computed if (useHandle.value) {
					1
				} else {
					dragScaleFactor
				}
			})
			// Chooses, for a deletable drag, between a separate proxy view (true) and moving the
			// real cell with fixedItemStyle; nothing here changes it.
			var useDeleteProxy = true
			// The proxy appears only while dragging with close enabled and a dragIndex inside
			// list, since the render reads list at that index.
			val showDeleteProxy = computed({
				return@computed useDeleteProxy && allowClose.value && dragging.value && dragIndex.value >= 0 && dragIndex.value < list.value.length
			})
			// While dragging, items become absolutely positioned and no longer size the flex
			// container, so its measured height is pinned to keep the content below from shifting.
			val containerStyle = computed({
				val layout = containerLayout.value
				if (dragging.value && layout != null) {
					return@computed "height: " + layout.height.toString(10) + "px;"
				}
				return@computed ""
			})
			// Places the proxy at fixed coordinates on the dragged item's origin plus the finger
			// offset, at that item's measured size; outside a proxy drag the view gets
			// display:none.
			fun deleteProxyStyle(): String {
				if (showDeleteProxy.value && dragIndex.value >= 0 && dragIndex.value < layouts.value.length) {
					val layout = layouts.value[dragIndex.value]
					return "position: fixed; left: " + proxyLeft.value.toString(10) + "px; top: " + proxyTop.value.toString(10) + "px; width: " + layout.width.toString(10) + "px; height: " + layout.height.toString(10) + "px; z-index: 30; transform: translateX(" + dragDeltaX.value.toString(10) + "px) translateY(" + dragDeltaY.value.toString(10) + "px) scale(" + dragScale.value.toString(10) + ");"
				}
				return "display: none;"
			}
			// Same placement as the proxy but for the real cell, with transition disabled so it
			// follows the finger without animating.
			fun fixedItemStyle(layout: ItemLayout): String {
				return "position: fixed; left: " + proxyLeft.value.toString(10) + "px; top: " + proxyTop.value.toString(10) + "px; width: " + layout.width.toString(10) + "px; height: " + layout.height.toString(10) + "px; z-index: 30; transition-duration: 0ms; transform: translateX(" + dragDeltaX.value.toString(10) + "px) translateY(" + dragDeltaY.value.toString(10) + "px) scale(" + dragScale.value.toString(10) + ");"
			}
			// Keeps the dragged cell in its slot at full size but invisible, so the proxy stands
			// in for it without changing the other cells' layout.
			fun hiddenItemStyle(left: Number, top: Number, layout: ItemLayout): String {
				return "position: absolute; left: " + left.toString(10) + "px; top: " + top.toString(10) + "px; width: " + layout.width.toString(10) + "px; height: " + layout.height.toString(10) + "px; z-index: 0; transition-duration: 0ms; opacity: 0; transform: translateX(0px) translateY(0px);"
			}
			// Read once at setup; later language changes do not update the delete-bar texts.
			val appLanguage = getAppBaseInfo(null).appLanguage ?: "en"
			// Prefix matches on the lowercased tag: the Traditional Chinese region checks come
			// before the generic zh check, since a tag such as zh-hant-tw also starts with zh;
			// anything unmatched falls back to the last pair.
			val deleteLocale = (fun(): DeleteBarLocale {
				val lang = appLanguage.toLowerCase()
				if (numberEquals(lang.indexOf("zh-hant"), 0) || numberEquals(lang.indexOf("zh-tw"), 0) || numberEquals(lang.indexOf("zh-hk"), 0) || numberEquals(lang.indexOf("zh-mo"), 0)) {
					return DeleteBarLocale(idle = "\u62d6\u5230\u6B64\u8655\u522A\u9664", active = "\u9B06\u624B\u522A\u9664")
				}
				if (numberEquals(lang.indexOf("zh"), 0)) {
					return DeleteBarLocale(idle = "\u62d6\u5230\u6B64\u5904\u5220\u9664", active = "\u677E\u624B\u5220\u9664")
				}
				if (numberEquals(lang.indexOf("fr"), 0)) {
					return DeleteBarLocale(idle = "Faites glisser ici pour supprimer", active = "Rel\u00E2chez pour supprimer")
				}
				if (numberEquals(lang.indexOf("la"), 0)) {
					return DeleteBarLocale(idle = "Huc trahe ut deleas", active = "Dimitte ut deleas")
				}
				return DeleteBarLocale(idle = "Drag here to delete", active = "Release to delete")
			})()
			val deleteText = computed({
				return@computed if (overDelete.value) {
					deleteLocale.active
				} else {
					deleteLocale.idle
				}
			})
			// Identity order [0, 1, ..., count-1]; a count of 0 or less gives an empty array.
			fun buildSequence(count: Number): UTSArray<Number> {
				val result = UTSArray<Number>()
				var i: Number = 0
				while (i < count) {
					result.push(i)
					i++
				}
				return result
			}
			// maps an order of positions to the item keys shown at those positions
			fun applyPreview(order: UTSArray<Number>) {
				// order[i] is the original position whose item shows at slot i; out-of-range
				// positions are dropped, so the result can be shorter than order. Example: keys
				// [10,11,12] and order [0,2,1] give previewKeys [10,12,11].
				val next = UTSArray<Number>()
				var i: Number = 0
				while (i < order.length) {
					val position = order[i]
					if (position >= 0 && position < itemKeys.value.length) {
						next.push(itemKeys.value[position])
					}
					i++
				}
				previewKeys.value = next
			}
			// Slot an item's key occupies in the preview, found by linear search; -1 when the key
			// is absent, which itemStyle treats as no shift.
			fun previewPositionOf(key: Number): Number {
				var i: Number = 0
				while (i < previewKeys.value.length) {
					if (numberEquals(previewKeys.value[i], key)) {
						return i
					}
					i++
				}
				return -1
			}
			// Hands out count fresh keys from keySeed and advances it; with keySeed at 5, count 3
			// returns [5,6,7] and leaves 8.
			fun nextKeys(count: Number): UTSArray<Number> {
				val result = UTSArray<Number>()
				var i: Number = 0
				while (i < count) {
					result.push(keySeed.value)
					keySeed.value = keySeed.value + 1
					i++
				}
				return result
			}
			// 0 marks that no timer is pending, so a second call does nothing.
			fun clearLongPressTimer() {
				if (!numberEquals(longPressTimer, 0)) {
					clearTimeout(longPressTimer)
					longPressTimer = 0
				}
			}
			// Returns every drag and press field to idle and restores the identity preview for the
			// current list length; it does not touch list, itemKeys or settling.
			fun resetDrag() {
				clearLongPressTimer()
				dragging.value = false
				dragIndex.value = -1
				targetIndex.value = -1
				pressIndex.value = -1
				overDelete.value = false
				proxyLeft.value = 0
				proxyTop.value = 0
				anchorOffsetX.value = 0
				anchorOffsetY.value = 0
				dragDeltaX.value = 0
				dragDeltaY.value = 0
				applyPreview(buildSequence(list.value.length))
			}
			fun layoutAt(index: Number): ItemLayout? {
				if (index >= 0 && index < layouts.value.length) {
					return layouts.value[index]
				}
				return null
			}
			// Measured rect of an item in the QueryRect shape (left, top, width, height, right,
			// bottom), or null when the index has no layout.
			fun rectOf(index: Number): QueryRect? {
				val layout = layoutAt(index)
				if (layout == null) {
					return null
				}
				return QueryRect(layout.left, layout.pageTop, layout.width, layout.height, layout.left + layout.width, layout.pageTop + layout.height)
			}
			// collects the column center X values of the first row and the row center Y values of the first column
			fun updateAxes(items: UTSArray<ItemLayout>) {
				val xs = UTSArray<Number>()
				val ys = UTSArray<Number>()
				val count = items.length
				val cols = columns.value
				if (cols > 0 && count > 0) {
					// A grid with fewer items than columns has only one row, so perRow shrinks to
					// count. Example: 3 columns and 7 items take X from items 0 to 2 and Y from
					// items 0, 3 and 6.
					val perRow = Math.min(cols, count)
					var i: Number = 0
					while (i < perRow) {
						xs.push(items[i].centerX)
						i++
					}
					var j: Number = 0
					while (j < count) {
						ys.push(items[j].centerY)
						j = j + perRow
					}
				}
				columnCenters.value = xs
				rowCenters.value = ys
			}
			// Queries this component's container and every .drag-cell-item in one selector query;
			// the rect callbacks store containerLayout, layouts and the axes, and the returned
			// promise resolves from exec's callback. Without a proxy instance it resolves at once
			// and leaves layouts as they were.
			fun measureLayouts(): UTSPromise<Unit> {
				if (currentInstance != null && currentInstance.proxy != null) {
					val query = createSelectorQuery().`in`(currentInstance.proxy)
					query.select(".drag-cell").boundingClientRect(fun(res: Any?) {
						if (res != null) {
							val info = res as NodeInfo
							var top: Number = info.top ?: 0
							val height: Number = info.height ?: 0
							// A top of 0 with a bottom given is rebuilt as bottom minus height:
							// top missing, bottom 300 and height 80 give 220.
							if (numberEquals(top, 0) && info.bottom != null) {
								top = info.bottom!! - height
							}
							val left: Number = info.left ?: 0
							val width: Number = info.width ?: 0
							containerLayout.value = ContainerLayout(left, top, width, height)
						}
					})
					// Only item views carry this class, not the append view or the delete proxy,
					// so layouts lines up index by index with list, which beginDrag checks.
					query.selectAll(".drag-cell-item").boundingClientRect(fun(res: Any?) {
						val next = UTSArray<ItemLayout>()
						if (res != null) {
							val nodes = res as UTSArray<*>
							var i: Number = 0
							while (i < nodes.length) {
								val info = nodes[i] as NodeInfo
								val left: Number = info.left ?: 0
								var top: Number = info.top ?: 0
								val width: Number = info.width ?: 0
								val height: Number = info.height ?: 0
								if (numberEquals(top, 0) && info.bottom != null) {
									top = info.bottom!! - height
								}
								// The center uses the corrected top; a 100-wide item at left 20
								// gets centerX 70.
								next.push(ItemLayout(left, top, width, height, left + width / 2, top + height / 2))
								i++
							}
						}
						layouts.value = next
						updateAxes(next)
					})
					return UTSPromise<Unit>({ resolve, _ ->
						query.exec({ _ ->
							resolve(Unit)
						})
					})
				}
				return UTSPromise.resolve()
			}
			// Model changes that arrive mid-drag are dropped here, and the watcher fires again
			// only on a later change. Otherwise the list is recopied, every item gets fresh keys
			// and the drag state is reset.
			fun syncFromModel() {
				if (dragging.value) {
					return
				}
				list.value = if (__props.modelValue != null) {
					__props.modelValue!!.slice()
				} else {
					UTSArray<Any>()
				}
				itemKeys.value = nextKeys(list.value.length)
				resetDrag()
			}
			fun emit(event: String, vararg args: Any?) {
				instance.emit(event, *args)
			}
			// Both events carry the component's own list array.
			fun emitChange() {
				emit("update:modelValue", list.value)
				emit("change", list.value)
			}
			// After a local move or delete, keys restart at 0..n-1, unlike syncFromModel, which
			// draws fresh keys from keySeed.
			fun rebuildKeys() {
				itemKeys.value = buildSequence(list.value.length)
				applyPreview(buildSequence(list.value.length))
			}
			// Watches the serialized model, so edits inside the same array trigger a resync and a
			// new array with identical content does not.
			watch(fun(): String {
				val modelValue = __props.modelValue
				if (modelValue != null) {
					return JSON.stringify(modelValue)
				}
				return ""
			}, { _: String ->
				syncFromModel()
			})
			// Always 0, so page and viewport coordinates are treated as equal in prepareDrag and
			// updateOverDelete.
			fun pageScrollTop(): Number {
				return 0
			}
			// Order that moving from to to would produce, matching finishDrag's splice. Example:
			// count 5, from 1 and to 3 give [0,2,3,1,4], so slot 3 shows the dragged item.
			fun buildPreviewOrder(count: Number, from: Number, to: Number): UTSArray<Number> {
				val order = buildSequence(count)
				if (numberEquals(from, to)) {
					return order
				}
				order.splice(from, 1)
				order.splice(to, 0, from)
				return order
			}
			// Index of the value closest to target; ties keep the earlier index, and an empty
			// array yields 0.
			fun nearestIndex(values: UTSArray<Number>, target: Number): Number {
				var bestDistance: Number = -1.0
				var best: Number = 0
				var i: Number = 0
				while (i < values.length) {
					val distance = Math.abs(values[i] - target)
					if (bestDistance < 0 || distance < bestDistance) {
						best = i
						bestDistance = distance
					}
					i++
				}
				return best
			}
			// Picks the nearest column by X and the nearest row by Y, then clamps into that row so
			// a short last row maps to its last item. Example: 3 columns, 7 items, column 2 and
			// row 2 give index 8, clamped to 6. Without a grid or layouts it returns dragIndex.
			fun gridTargetIndex(x: Number, y: Number): Number {
				val count = layouts.value.length
				val cols = columns.value
				if (cols > 0 && !numberEquals(count, 0)) {
					val perRow = Math.min(cols, count)
					val column = nearestIndex(columnCenters.value, x)
					val rowStart = nearestIndex(rowCenters.value, y) * perRow
					val rowEnd = Math.min(rowStart + perRow, count)
					val index = rowStart + column
					if (index >= rowEnd) {
						return rowEnd - 1
					}
					return index
				}
				return dragIndex.value
			}
			// Acts only when dragIndex has a layout. The grid layout aims with the finger
			// position; the row layout aims with the dragged cell's shifted center and takes the
			// item whose center is nearest by squared distance. The preview is rebuilt only when
			// the target changes.
			fun updateTarget() {
				val from = dragIndex.value
				if (from >= 0 && from < layouts.value.length) {
					val layout = layouts.value[from]
					val centerX = layout.left + layout.width / 2 + dragDeltaX.value
					val centerY = layout.pageTop + layout.height / 2 + dragDeltaY.value
					if (columns.value > 0) {
						// startX plus the delta is the current finger X; the anchor offsets are
						// zero after prepareDrag, since proxyLeft/proxyTop come from the same
						// layout.
						val next = gridTargetIndex(startX.value + dragDeltaX.value + anchorOffsetX.value, startY.value + dragDeltaY.value + anchorOffsetY.value)
						if (!numberEquals(next, targetIndex.value)) {
							targetIndex.value = next
							applyPreview(buildPreviewOrder(list.value.length, from, next))
						}
						return
					}
					var bestDistance: Number = -1.0
					var best: Number = from
					var i: Number = 0
					while (i < layouts.value.length) {
						val candidate = layouts.value[i]
						val dx = candidate.centerX - centerX
						val dy = candidate.centerY - centerY
						val distance = dx * dx + dy * dy
						if (bestDistance < 0 || distance < bestDistance) {
							best = i
							bestDistance = distance
						}
						i++
					}
					if (!numberEquals(best, targetIndex.value)) {
						targetIndex.value = best
						applyPreview(buildPreviewOrder(list.value.length, from, best))
					}
				}
			}
			fun cancelPress() {
				clearLongPressTimer()
				pressIndex.value = -1
			}
			// Records the press point and puts the fixed origin on the item's measured rect, or on
			// 0,0 if it has none; both callers run it just before beginDrag.
			fun prepareDrag(index: Number, x: Number, y: Number) {
				startX.value = x
				startY.value = y
				val rect = rectOf(index)
				proxyLeft.value = if (rect != null) rect.left else 0
				proxyTop.value = if (rect != null) rect.top + pageScrollTop() else 0
			}
			// rectangle of a box scaled around its center
			fun scaledRect(left: Number, top: Number, width: Number, height: Number, scale: Number): QueryRect {
				// Each edge moves away from the center by half the size times scale. Example: left
				// 100, width 80 and scale 1.12 give left 95.2, width 89.6 and right 184.8.
				if (numberEquals(scale, 1)) {
					return QueryRect(left, top, width, height, left + width, top + height)
				}
				val halfWidth = width / 2
				val halfHeight = height / 2
				return QueryRect(left + halfWidth + ((0 as Number) - halfWidth) * scale, top + halfHeight + ((0 as Number) - halfHeight) * scale, width * scale, height * scale, left + halfWidth + (width - halfWidth) * scale, top + halfHeight + (height - halfHeight) * scale)
			}
			// Starts the drag only if the fresh measurement found one layout per list item and the
			// index lies inside it; otherwise the press is dropped. The preview starts as the
			// identity order and the target as the item's own index.
			fun beginDrag(index: Number, x: Number, y: Number) {
				if (numberEquals(layouts.value.length, list.value.length) && index < layouts.value.length) {
					clearLongPressTimer()
					pressIndex.value = -1
					startX.value = x
					startY.value = y
					dragDeltaX.value = 0
					dragDeltaY.value = 0
					anchorOffsetX.value = layouts.value[index].left - proxyLeft.value
					anchorOffsetY.value = layouts.value[index].pageTop - proxyTop.value
					settling.value = false
					dragging.value = true
					dragIndex.value = index
					targetIndex.value = index
					overDelete.value = false
					applyPreview(buildSequence(list.value.length))
					return
				}
				cancelPress()
			}
			// Handle-mode start: it measures at once and drops the result if touchVersion has
			// moved on, that is, if this touch has already ended.
			fun startDragAfterMeasure(context: TouchContext, x: Number, y: Number) {
				measureLayouts().then(fun() {
					if (!numberEquals(context.version, touchVersion)) {
						return
					}
					prepareDrag(context.index, x, y)
					beginDrag(context.index, x, y)
				})
			}
			// Builds the dragged cell's scaled fixed rect and marks it over the delete zone once
			// its bottom reaches windowHeight minus deleteBarHeight; with a window height of 800
			// that means bottom >= 744. Entering the zone snaps the target back to the dragged
			// index and the preview to identity, so the other cells return to their places.
			fun updateOverDelete() {
				if (allowClose.value && dragging.value && dragIndex.value >= 0 && dragIndex.value < layouts.value.length) {
					val layout = layouts.value[dragIndex.value]
					val rect = scaledRect(proxyLeft.value + dragDeltaX.value, proxyTop.value + dragDeltaY.value, layout.width, layout.height, dragScale.value)
					val rectLeft = rect.left
					val rectRight = rect.right ?: (rect.left + rect.width)
					val bottom = rect.bottom ?: (rect.top + rect.height)
					var over = false
					if (bottom - pageScrollTop() >= getWindowInfo().windowHeight - deleteBarHeight) {
						over = true
					}
					if (over != overDelete.value) {
						overDelete.value = over
						if (over) {
							targetIndex.value = dragIndex.value
							applyPreview(buildSequence(list.value.length))
						}
					}
					return
				}
				overDelete.value = false
			}
			// Arms the long-press timer; the context's version, captured at touch start, is
			// compared after measuring so a timer from a finished touch does not start a drag.
			fun onPressStart(context: TouchContext, x: Number, y: Number) {
				clearLongPressTimer()
				pressIndex.value = context.index
				startX.value = x
				startY.value = y
				longPressTimer = setTimeout(fun() {
					longPressTimer = 0
					measureLayouts().then(fun() {
						if (!numberEquals(touchVersion, context.version)) {
							return
						}
						prepareDrag(context.index, x, y)
						beginDrag(context.index, x, y)
					})
				}, longPressDelay)
			}
			// During a drag, the target is not updated while over the delete zone. Before the drag
			// starts, moving beyond moveTolerance cancels the press, compared in squares: offsets
			// 6 and 8 give 100 and keep it, 7 and 8 give 113 and cancel it.
			fun onPointerMove(x: Number, y: Number) {
				if (dragging.value && dragIndex.value >= 0) {
					dragDeltaX.value = x - startX.value
					dragDeltaY.value = y - startY.value
					updateOverDelete()
					if (!overDelete.value) {
						updateTarget()
					}
					return
				}
				if (pressIndex.value >= 0) {
					val dx = x - startX.value
					val dy = y - startY.value
					if (dx * dx + dy * dy > moveTolerance * moveTolerance) {
						cancelPress()
					}
				}
			}
			// A press that never became a drag is just cancelled. Otherwise the delete check is
			// rerun for the release position, and the item is then removed, moved to targetIndex
			// or left in place.
			fun finishDrag() {
				if (pressIndex.value >= 0) {
					cancelPress()
					return
				}
				if (dragging.value && dragIndex.value >= 0) {
					val from = dragIndex.value
					if (allowClose.value) {
						updateOverDelete()
					}
					if (allowClose.value && overDelete.value) {
						// Example: [a,b,c] with from 1 becomes [a,c]. resetDrag runs before the
						// new list is assigned, and rebuildKeys then aligns keys and preview to
						// the new length.
						val next = list.value.slice()
						next.splice(from, 1)
						settling.value = true
						resetDrag()
						list.value = next
						rebuildKeys()
						emitChange()
						// settling stays true for one tick, then clears, which reruns itemStyle.
						nextTick(fun() {
							settling.value = false
						})
						return
					}
					val to = targetIndex.value
					if (to >= 0 && !numberEquals(to, from)) {
						// Example: [a,b,c,d] with from 0 and to 2 gives [b,c,a,d], the order the
						// preview showed.
						val next = list.value.slice()
						val moved = next.splice(from, 1)[0]
						next.splice(to, 0, moved)
						settling.value = true
						resetDrag()
						list.value = next
						rebuildKeys()
						emitChange()
						nextTick(fun() {
							settling.value = false
						})
						return
					}
					resetDrag()
				}
			}
			// The touch that last started on an item or handle, with the touchVersion it saw; only
			// the end of that same index bumps the version.
			var activeTouch: TouchContext? = null
			// Ignored in handle mode and during a drag; the stop modifier on the binding keeps the
			// start from reaching parent views. Uses the first touch's client coordinates.
			fun onItemTouchStart(event: Any?, index: Number) {
				if (useHandle.value) {
					return
				}
				if (dragging.value) {
					return
				}
				activeTouch = TouchContext(touchVersion, index)
				val touch: UniTouch = (event as UniTouchEvent).touches[0]
				onPressStart(activeTouch!!, touch.clientX, touch.clientY)
			}
			// During a drag the default action is cancelled and only moves from the dragged item
			// count; otherwise the move only checks the press tolerance.
			fun onItemTouchMove(event: Any?, index: Number) {
				val touchEvent = event as UniTouchEvent
				val touch: UniTouch = touchEvent.touches[0]
				if (dragging.value) {
					touchEvent.preventDefault()
					if (!numberEquals(index, dragIndex.value)) {
						return
					}
					onPointerMove(touch.clientX, touch.clientY)
					return
				}
				onPointerMove(touch.clientX, touch.clientY)
			}
			// Also bound to touchcancel. Bumping touchVersion invalidates any queued timer or
			// measurement callback of this touch; a drag is finished only when the lifted item is
			// the dragged one.
			fun onItemTouchEnd(event: Any?, index: Number) {
				if (isTruthy(activeTouch)) {
					if (numberEquals(activeTouch!!.index, index)) {
						touchVersion++
						activeTouch = null
					}
				}
				if (!numberEquals(index, dragIndex.value)) {
					return
				}
				if (dragging.value) {
					finishDrag()
				}
			}
			fun onHandleTouchStart(event: Any?, index: Number) {
				// As on the items, a second touch during a drag is ignored.
				if (!useHandle.value || dragging.value) {
					return
				}
				val touch: UniTouch = (event as UniTouchEvent).touches[0]
				// No long-press wait here: the drag starts as soon as measurement finishes.
				activeTouch = TouchContext(touchVersion, index)
				startDragAfterMeasure(activeTouch!!, touch.clientX, touch.clientY)
			}
			// A handle release finishes any running drag, whichever handle was lifted; otherwise
			// it clears a pending press.
			fun onHandleTouchEnd(event: Any?, index: Number) {
				if (isTruthy(activeTouch)) {
					if (numberEquals(activeTouch!!.index, index)) {
						touchVersion++
						activeTouch = null
					}
				}
				if (dragging.value) {
					finishDrag()
					return
				}
				cancelPress()
			}
			fun handleClass(index: Number): String {
				if (useHandle.value && dragging.value && numberEquals(dragIndex.value, index)) {
					return "drag-cell-handle-active"
				}
				return ""
			}
			// Outside a drag, grid cells get 100/columns percent width (3 columns give 33.33...%)
			// and stay in flow. During a drag with a measured container, every cell is placed
			// absolutely at its measured rect relative to the container, so only transforms move
			// it; other cells shift from their own slot to the slot their key holds in the
			// preview.
			fun itemStyle(index: Number): String {
				var widthStyle = if (columns.value > 0) {
					"width: " + ((100 as Number) / columns.value).toString(10) + "%;"
				} else {
					"width: auto;"
				}
				// Read only so that the render depends on settling.
				settling.value
				val container = containerLayout.value
				val isDragging = dragging.value
				var zIndexStyle = "z-index: 1;"
				var transformStyle = "translateX(0px) translateY(0px)"
				val positionStyle: String
				if (isDragging && index < layouts.value.length && container != null) {
					val layout = layouts.value[index]
					val left = layout.left - container.left
					val top = layout.pageTop - container.pageTop
					positionStyle = "position: absolute; left: " + left.toString(10) + "px; top: " + top.toString(10) + "px; width: " + layout.width.toString(10) + "px; height: " + layout.height.toString(10) + "px;"
					if (numberEquals(dragIndex.value, index)) {
						if (allowClose.value) {
							// With deletion on, the real cell is hidden in place and the proxy
							// view draws it.
							if (useDeleteProxy) {
								return hiddenItemStyle(left, top, layout)
							}
							return fixedItemStyle(layout)
						}
						transformStyle = "translateX(" + dragDeltaX.value.toString(10) + "px) translateY(" + dragDeltaY.value.toString(10) + "px) scale(" + dragScale.value.toString(10) + ")"
						zIndexStyle = "z-index: 30;"
					} else if (index < itemKeys.value.length) {
						val targetPosition = previewPositionOf(itemKeys.value[index])
						if (targetPosition >= 0 && targetPosition < layouts.value.length) {
							val targetLayout = layouts.value[targetPosition]
							// Example: a cell at slot 1 whose key sits at preview slot 2 moves by
							// layouts[2] minus layouts[1].
							val dx = targetLayout.left - layout.left
							val dy = targetLayout.pageTop - layout.pageTop
							transformStyle = "translateX(" + dx.toString(10) + "px) translateY(" + dy.toString(10) + "px)"
						}
					}
					// The width already comes from the measured rect in positionStyle.
					widthStyle = ""
				} else {
					positionStyle = ""
				}
				// The inline 0ms duration overrides the classes' transform transition, so cells
				// jump straight to their transform.
				return widthStyle + positionStyle + zIndexStyle + "transition-duration: 0ms;transform: " + transformStyle + ";"
			}
			// Gives the append cell the same width as a grid cell.
			fun appendStyle(): String {
				if (columns.value > 0) {
					return "width: " + ((100 as Number) / columns.value).toString(10) + "%;"
				}
				return "width: auto;"
			}
			// Initial keys come from keySeed; before this runs, the render falls back to the index
			// as key.
			onMounted(fun() {
				itemKeys.value = nextKeys(list.value.length)
				applyPreview(buildSequence(list.value.length))
			})
			// Renders the items, then the append slot (hidden while dragging), the delete bar and
			// the delete proxy, each behind its own condition.
			return fun(): Any? {
				return _cE("view", _uM("class" to "drag-cell-host"), _uA(
					_cE("view", _uM("class" to _nC(_uA("drag-cell", unref(layoutClass))), "style" to _nS(unref(containerStyle))), _uA(
						_cE(Fragment, null, RenderHelpers.renderList(unref(list), { item: Any?, index: Number, _: Number, _: Any? ->
							_cE("view", _uM(
								"key" to (if (unref(itemKeys).length > index) unref(itemKeys)[index] else index),
								"class" to "drag-cell-item",
								"style" to _nS(itemStyle(index)),
								"onTouchstart" to withModifiers(fun(event: Any?) {
									onItemTouchStart(event, index)
								}, _uA("stop")),
								"onTouchmove" to fun(event: Any?) {
									onItemTouchMove(event, index)
								},
								"onTouchend" to fun(event: Any?) {
									onItemTouchEnd(event, index)
								},
								"onTouchcancel" to fun(event: Any?) {
									onItemTouchEnd(event, index)
								}
							), _uA(
								_cE("view", _uM("class" to "drag-cell-item-inner"), _uA(
									_cE("view", _uM("class" to "drag-cell-slot-content"), _uA(
										renderSlot(__ctx.`$slots`, "default", _uM("item" to item, "index" to index))
									)),
									if (isTrue(unref(useHandle))) {
										// The handle gets start, end and cancel listeners but no
										// move listener of its own.
										_cE("view", _uM(
											"key" to 0,
											"class" to _nC(_uA("drag-cell-handle", handleClass(index))),
											"onTouchstart" to withModifiers(fun(event: Any?) {
												onHandleTouchStart(event, index)
											}, _uA("stop")),
											"onTouchend" to withModifiers(fun(event: Any?) {
												onHandleTouchEnd(event, index)
											}, _uA("stop")),
											"onTouchcancel" to withModifiers(fun(event: Any?) {
												onHandleTouchEnd(event, index)
											}, _uA("stop"))
										), _uA(
											renderSlot(__ctx.`$slots`, "handle", _uM("item" to item, "index" to index))
										), 42, _uA("onTouchstart", "onTouchend", "onTouchcancel"))
									} else {
										_cC("v-if", true)
									}
								))
							), 44, _uA("onTouchstart", "onTouchmove", "onTouchend", "onTouchcancel"))
						}), 128),
						if (isTrue(unref(allowAppend) && !unref(dragging))) {
							_cE("view", _uM("key" to 0, "class" to "drag-cell-append", "style" to _nS(appendStyle())), _uA(
								renderSlot(__ctx.`$slots`, "append")
							), 4)
						} else {
							_cC("v-if", true)
						},
						if (isTrue(unref(showDeleteBar))) {
							_cE("view", _uM("key" to 1, "class" to _nC(_uA("drag-cell-delete-bar", if (unref(overDelete)) "drag-cell-delete-bar-active" else ""))), _uA(
								_cE("text", _uM("class" to "drag-cell-delete-text"), _tD(unref(deleteText)), 1)
							), 2)
						} else {
							_cC("v-if", true)
						},
						if (isTrue(unref(showDeleteProxy))) {
							// Renders the default slot again for the dragged item; the range check
							// in showDeleteProxy keeps list[dragIndex] valid.
							_cE("view", _uM("key" to 2, "class" to "drag-cell-delete-proxy", "style" to _nS(deleteProxyStyle())), _uA(
								_cE("view", _uM("class" to "drag-cell-delete-proxy-inner"), _uA(
									renderSlot(__ctx.`$slots`, "default", _uM("item" to unref(list)[unref(dragIndex)], "index" to unref(dragIndex)))
								))
							), 4)
						} else {
							_cC("v-if", true)
						}
					), 6)
				))
			}
		}
		/**
		 * Style sheet, normalized once on first use.
		 */
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				return _uM(
					"drag-cell-host" to _pS(_uM(
						"position" to "relative",
						"width" to "100%",
						"overflow" to "visible"
					)),
					"drag-cell" to _pS(_uM(
						"display" to "flex",
						"flexDirection" to "row",
						"flexWrap" to "wrap",
						"alignItems" to "flex-start",
						"width" to "100%",
						"position" to "relative",
						"overflow" to "visible"
					)),
					"drag-cell-row" to _pS(_uM("justifyContent" to "flex-start")),
					"drag-cell-grid" to _pS(_uM("justifyContent" to "flex-start")),
					"drag-cell-item" to _pS(_uM(
						"position" to "relative",
						"display" to "flex",
						"flexDirection" to "column",
						"transitionProperty" to "transform",
						"transitionTimingFunction" to "ease",
						"transformOrigin" to "center center",
						"overflow" to "visible"
					)),
					"drag-cell-append" to _pS(_uM(
						"position" to "relative",
						"display" to "flex",
						"flexDirection" to "column",
						"overflow" to "visible"
					)),
					"drag-cell-item-inner" to _pS(_uM(
						"position" to "relative",
						"display" to "flex",
						"flexDirection" to "column",
						"width" to "100%",
						"height" to "100%",
						"transitionProperty" to "transform",
						"transitionTimingFunction" to "ease",
						"transformOrigin" to "center center"
					)),
					"drag-cell-slot-content" to _pS(_uM(
						"display" to "flex",
						"flexDirection" to "column",
						"width" to "100%",
						"height" to "100%"
					)),
					"drag-cell-handle" to _pS(_uM(
						"position" to "absolute",
						"right" to 0,
						"top" to 0,
						"zIndex" to 2,
						"display" to "flex",
						"flexDirection" to "column",
						"alignItems" to "flex-end",
						"justifyContent" to "flex-start",
						"opacity" to 0.82,
						"transitionProperty" to "transform,opacity",
						"transitionDuration" to "160ms"
					)),
					"drag-cell-handle-active" to _pS(_uM(
						"opacity" to 1,
						"transform" to "scale(1.08)"
					)),
					"drag-cell-delete-bar" to _pS(_uM(
						"position" to "fixed",
						"left" to 0,
						"right" to 0,
						"bottom" to 0,
						"height" to 56,
						"borderTopLeftRadius" to 0,
						"borderTopRightRadius" to 0,
						"borderBottomRightRadius" to 0,
						"borderBottomLeftRadius" to 0,
						"backgroundColor" to "rgba(255,59,48,0.92)",
						"display" to "flex",
						"flexDirection" to "row",
						"alignItems" to "center",
						"justifyContent" to "center",
						"transform" to "translateY(0px)",
						"zIndex" to 20
					)),
					"drag-cell-delete-bar-active" to _pS(_uM(
						"backgroundColor" to "rgba(209,33,23,0.96)",
						"transform" to "scale(1.02)"
					)),
					"drag-cell-delete-text" to _pS(_uM(
						"fontSize" to 16,
						"fontWeight" to "bold",
						"color" to "#ffffff",
						"textAlign" to "center"
					)),
					"drag-cell-delete-proxy" to _pS(_uM(
						"position" to "fixed",
						"zIndex" to 30,
						"overflow" to "visible"
					)),
					"drag-cell-delete-proxy-inner" to _pS(_uM(
						"display" to "flex",
						"flexDirection" to "column",
						"width" to "100%",
						"height" to "100%"
					)),
					"drag-cell-drag-layer" to _pS(_uM(
						"position" to "fixed",
						"left" to 0,
						"top" to 0,
						"right" to 0,
						"bottom" to 0,
						"backgroundColor" to "rgba(0,0,0,0)",
						"zIndex" to 25
					)),
					"@TRANSITION" to _uM(
						"drag-cell-item" to _uM(
							"property" to "transform",
							"timingFunction" to "ease"
						),
						"drag-cell-item-inner" to _uM(
							"property" to "transform",
							"timingFunction" to "ease"
						),
						"drag-cell-handle" to _uM(
							"property" to "transform,opacity",
							"duration" to "160ms"
						)
					)
				)
			}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		/**
		 * The two events emitChange sends, both with the whole list.
		 */
		var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
		/**
		 * Defaults: column 0 selects the row layout, showAppend is true, and showClose and
		 * handleMode are false; modelValue has no default, so list starts empty when it is
		 * omitted.
		 */
		var props = _nP(_uM("modelValue" to _uM("type" to "Array", "required" to false), "column" to _uM("type" to "Number", "default" to 0), "showClose" to _uM("type" to "Boolean", "default" to false), "showAppend" to _uM("type" to "Boolean", "default" to true), "handleMode" to _uM("type" to "Boolean", "default" to false)))
		var propsNeedCastKeys = _uA(
			"column",
			"showClose",
			"showAppend",
			"handleMode"
		)
		var components: Map<String, CreateVueComponent> = _uM()
	}
	// Snapshot of a touch: the item index and the touchVersion current when it began; async
	// callbacks compare version with touchVersion to detect a later touch end.
	open class TouchContext(version: Number, index: Number) {
		open lateinit var index: Number
		open lateinit var version: Number
		init {
			this.index = index
			this.version = version
		}
	}
}
