/*
 * A branch-detail page whose setup builds one reactive `DetailState` and returns a render function
 * that switches on `data.pageMode`. The modes are branch view (edit), template view, form view
 * (create and template-edit) and an empty state; the asset panel and the backfill sheet overlay
 * whichever is shown. `onLoad` chooses the mode from query options or from consumed side-channel
 * values. `onShow` and a watch on `remoteSyncVersion` reload the current branch or template. Form
 * edits set `branchChanged` or `templateChanged`, and both back paths consult these flags before
 * leaving. `returnMode` lets a form opened from the template view fall back to it instead of
 * leaving the page. Saving today's check-in, refreshing the AI task and uploading images are
 * handed to action functions run under `wrapUTSPromise`, which receive `data` to write their
 * results into.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.chooseImage
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.onBackPress
import io.dcloud.uniapp.framework.onLoad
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
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalSuccess
import uts.sdk.modules.DCloudUniPicker.UniPickerChangeEvent
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * The branch detail page. One page for five modes: an existing branch ("edit": today's task,
 * check-in, backfill, history, settings), a template ("template"), a new branch ("create") and a
 * new or edited custom template ("template-edit").
 */
open class GenPagesCopyDetailIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        // Runs once per page instance. Every closure below captures the same `data` object and the
        // mutable `returnMode`, so they all read and write shared state.
        var setup = fun(__props: GenPagesCopyDetailIndex): Any? {
            // A placeholder so that `data.template` is never null before `onLoad`. It is only
            // replaced when a template is actually found.
            val blankTemplate = Template(templateId = "", name = "", category = "", summary = "", detail = "", dailyTimeBudget = "", tags = _uA(), coverImage = "", iconImage = "", color = "", popularity = 0, tasks = _uA())
            // `pageMode` starts empty, so until `onLoad` picks a mode the render function shows
            // the not-found empty state. The form starts in `fixed` task mode and the branch view
            // on the `today` tab.
            val data = reactive(DetailState(pageMode = "", template = blankTemplate, form = TemplateForm("", "", "", "", "", "", "", "fixed", "", "", "", "", "", ""), records = UTSArray(), tab = "today", note = "", assetPanel = "", assetSource = "system", assetToneGroup = "basic", assetUploadPreview = "", backfillDate = "", backfillMinDate = "", backfillMaxDate = "", backfillTask = "", backfillInput = ""))
            // The mode to go back to when a form was opened from the template view.
            var returnMode = ""
            // The keys are exactly the values `branchView` compares `data.tab` against, so a new
            // tab needs a matching case there.
            val tabs = _uA(FilterItem("today", "今日"), FilterItem("history", "历史"), FilterItem("settings", "设置"))
            // Used as the blank form's AI tone and as the fallback whenever a template or branch
            // carries no `aiTone`.
            val defaultTone = "\u6e29\u67d4\u9f13\u52b1"
            // `modeLabel` depends on this order. Index 0 must be `fixed`, and any other mode is
            // labelled with index 1.
            val modes = _uA(FilterItem("fixed", "\u56fa\u5b9a\u4efb\u52a1"), FilterItem("ai", "AI \u5b9a\u5236"))
            val sources = _uA(FilterItem("system", "素材"), FilterItem("upload", "上传图片"))
            val toneGroups = _uA(FilterItem("basic", "主题"), FilterItem("tone", "会员色调"))
            // Key and label are the same string, so the category saved on a template is the
            // visible label. `blankForm` preselects the first entry.
            val categories = _uA(FilterItem("状态重启", "状态重启"), FilterItem("关系社交", "关系社交"), FilterItem("学习成长", "学习成长"), FilterItem("健康习惯", "健康习惯"), FilterItem("审美生活", "审美生活"))
            // One membership check gates several features: the default AI mode, refreshing an AI
            // task, VIP-locked assets and uploading one's own image.
            val isVipAssetUser = computed(fun(): Boolean {
                return isVipMembership(ensureState().user)
            })
            // Picks the first record whose `taskDate` equals `today()`. It recomputes whenever
            // `data.records` is replaced, which `loadBranch` does on every load.
            val todayRecord = computed(fun(): TaskRecord? {
                return data.records.find(fun(item): Boolean {
                    return item.taskDate == today()
                })
            })
            val todayDone = computed(fun(): Boolean {
                val record = todayRecord.value
                return record != null && recordIsCompleted(record.status)
            })
            // Saving is only offered for a branch in progress and not while a previous save is
            // still running. The computed object itself is handed to `saveTodayAction`.
            val canSaveToday = computed(fun(): Boolean {
                return data.branch?.status == "in_progress" && !data.completingTask
            })
            // In edit mode the branch title is used, with a fixed fallback while the branch is
            // missing. Template-edit reads as editing when the form carries a `templateId`, and as
            // creating otherwise.
            val title = computed(fun(): String {
                return when (data.pageMode) {
                    "edit" -> data.branch?.title ?: "\u652f\u7ebf\u8be6\u60c5"
                    "template" -> "模板详情"
                    "create" -> "开启支线"
                    "template-edit" -> if (data.form.templateId.length > 0) "编辑模板" else "创建模板"
                    else -> "\u652f\u7ebf\u8be6\u60c5"
                }
            })
            val showAiMembershipNotice = fun() {
                showMembershipGate("AI 定制会根据你的现状、目标和约束生成每日专属任务。开通会员后即可使用。")
            }
            val toast = fun(title: String) {
                showToast(ShowToastOptions(title = title, icon = "none"))
            }
            // Only `fixed` gets the first label; `ai` or any unknown mode gets the second.
            val modeLabel = fun(mode: String): String {
                return if (mode == "fixed") modes[0].label else modes[1].label
            }
            // Members start in AI mode, everyone else with a fixed task.
            val defaultMode = fun(): String {
                return if (isVipAssetUser.value) "ai" else "fixed"
            }
            // Cover path and colour both come from the first cover asset so they match, the icon
            // from the first icon asset, and the mode from the membership default.
            val blankForm = fun(): TemplateForm {
                val cover = coverAssets[0]
                return TemplateForm("", "", "", categories[0].key, "", "", "", defaultMode(), "", defaultTone, "", cover.path, iconAssets[0].path, cover.color)
            }
            // For a new branch the template's detail (who it suits) is not the user's situation,
            // so detail starts empty; for editing a template it is the template's own.
            val formFromTemplate = fun(t: Template, editing: Boolean): TemplateForm {
                // Only the first template task becomes the fixed task. A null `sourceTemplateId`,
                // `aiTone` or `constraints` falls back to an empty string or the defaults.
                return TemplateForm(t.templateId, t.sourceTemplateId ?: "", t.name, t.category, if (editing) t.detail else "", t.summary, t.dailyTimeBudget, t.taskMode ?: defaultMode(), if (t.tasks.length > 0) t.tasks[0] else "", t.aiTone ?: defaultTone, t.constraints ?: "", t.coverImage, t.iconImage, t.color)
            }
            val formFromBranch = fun(b: Branch): TemplateForm {
                // A branch has no category and no source template, so both start empty. The
                // branch's `goal` fills the form's `goal` and its `userSituation` fills `detail`.
                return TemplateForm(b.templateId, "", b.title, "", b.userSituation ?: "", b.goal, b.dailyTimeBudget ?: "", b.taskMode, b.fixedTask, b.aiTone ?: defaultTone, b.constraints ?: "", b.coverImage, b.iconImage, b.color)
            }
            // Create, template-edit and template mode all raise `templateChanged`, so that flag
            // also guards an unsaved new branch. Only edit mode raises `branchChanged`.
            val markFormChanged = fun() {
                if (data.pageMode == "edit") {
                    data.branchChanged = true
                } else {
                    data.templateChanged = true
                }
            }
            // Unsaved settings are kept when the branch reloads.
            val loadBranch = fun(instanceId: String) {
                // A missing branch sets `data.branch` to null and leaves the old form in place;
                // `branchView` then renders the missing-branch message.
                val branch = getBranch(instanceId)
                data.branch = branch
                data.records = recordsFor(instanceId)
                if (branch != null && !data.branchChanged) {
                    data.form = formFromBranch(branch)
                }
            }
            // The query wins over the side channel; both are consumed so a later visit starts clean.
            onLoad(fun(options: OnLoadOptions) {
                // Both side-channel values are consumed before the query is consulted, so they are
                // cleared even when the query supplies its own values.
                val pendingType = consumePendingCreateType()
                val selectedBranch = consumeSelectedBranchForDetail()
                // A `createType` other than `branch` or `template` falls through to the id and
                // template checks below.
                val createType = options["createType"] ?: pendingType
                // Three sources are tried in order: `id`, then `instanceId`, then the branch
                // handed over through the side channel.
                val instanceId = options["id"] ?: options["instanceId"] ?: selectedBranch
                if (createType == "branch" || createType == "template") {
                    // For example, `createType=branch` opens an empty create form and
                    // `createType=template` an empty template form.
                    data.pageMode = if (createType == "branch") "create" else "template-edit"
                    data.form = blankForm()
                } else if (instanceId.length > 0) {
                    data.pageMode = "edit"
                    // Only `view=history` opens the history tab; any other value, or none, opens
                    // today's tab.
                    data.tab = if (options["view"] == "history") "history" else "today"
                    loadBranch(instanceId)
                    // This must come after `loadBranch`, because `todayRecord` reads the records
                    // that call just filled in.
                    data.note = todayRecord.value?.userInput ?: ""
                } else {
                    // A template found by id wins over the stored template object. If neither
                    // yields one, `pageMode` stays empty and the empty state is shown.
                    val template = getTemplate(options["templateId"] ?: selectedTemplateForDetail()) ?: selectedTemplateObjectForDetail()
                    if (template != null) {
                        data.pageMode = "template"
                        data.template = template
                    }
                }
            })
            // Create and template-edit are skipped, so returning to the page or a remote sync
            // never overwrites a form being filled in. A template that can no longer be found
            // keeps the copy already shown.
            val reload = fun() {
                val branch = data.branch
                if (data.pageMode == "edit" && branch != null) {
                    loadBranch(branch.instanceId)
                } else if (data.pageMode == "template") {
                    val template = getTemplate(data.template.templateId)
                    if (template != null) {
                        data.template = template
                    }
                }
            }
            onShow(reload)
            // Only the change matters here; the version number itself is ignored and the same
            // reload runs as on `onShow`.
            watch(fun(): Number {
                return remoteSyncVersion.value
            }, fun(_version: Number) {
                reload()
            })
            // The change flags and the asset panel are cleared before leaving, so a later back
            // press in the restored mode does not prompt again for edits that were just discarded.
            val exitMode = fun() {
                data.templateChanged = false
                data.branchChanged = false
                data.assetPanel = ""
                // When a form was opened from the template view, the page returns to that view and
                // `returnMode` is cleared so the next exit leaves the page.
                if (returnMode.length > 0) {
                    data.pageMode = returnMode
                    returnMode = ""
                } else {
                    navigateBack(null)
                }
            }
            // Leaving with unsaved changes asks first; a form opened from the template view goes
            // back to it.
            val leave = fun() {
                // Both the top bar's back button, which is intercepted, and the system back press
                // funnel through here.
                if (!data.templateChanged && !data.branchChanged) {
                    exitMode()
                    return
                }
                showModal(ShowModalOptions(title = "放弃修改？", content = "还有修改没有保存，离开后不会保留。", cancelText = "继续编辑", confirmText = "放弃", success = fun(res: ShowModalSuccess) {
                    if (res.confirm) {
                        exitMode()
                    }
                }))
            }
            onBackPress(fun(options: OnBackPressOptions): Boolean? {
                // Returning null lets the system back go ahead. That happens when the back came
                // from `navigateBack`, which `exitMode` itself calls, so there is no loop. It also
                // happens when there is neither a view to return to nor unsaved changes. Returning
                // true cancels the system back and hands control to `leave`.
                if (options.from == "navigateBack" || (returnMode.length == 0 && !data.templateChanged && !data.branchChanged)) {
                    return null
                }
                leave()
                return true
            })
            val canOpenMore = fun(): Boolean {
                // For example, with a limit of 3 and 3 open branches the membership gate shows and
                // no form opens.
                if (getOpenInstanceCount() < getMembershipInstanceLimit(ensureState().user)) {
                    return true
                }
                showMembershipGate(membershipInstanceLimitNotice)
                return false
            }
            val canEditTemplates = fun(): Boolean {
                // The check is repeated in `submitTemplate`, so membership is confirmed both when
                // the form opens and when it is saved.
                if (canCreateCustomTemplate(ensureState().user)) {
                    return true
                }
                showMembershipGate("非会员和游客不能创建或保存自定义模板。")
                return false
            }
            val startFromTemplate = fun() {
                if (!canOpenMore()) {
                    return
                }
                // The `false` argument leaves `detail` empty, so the user describes their own
                // situation rather than inheriting the template's text.
                data.form = formFromTemplate(data.template, false)
                data.templateChanged = false
                // Backing out of this create form returns to the template view instead of leaving
                // the page.
                returnMode = "template"
                data.pageMode = "create"
            }
            val editTemplate = fun() {
                if (!canEditTemplates()) {
                    return
                }
                data.form = formFromTemplate(data.template, true)
                data.templateChanged = false
                returnMode = "template"
                data.pageMode = "template-edit"
            }
            val deleteTemplate = fun() {
                showModal(ShowModalOptions(title = "删除模板", content = "删除后无法恢复，已开启的支线不受影响。", cancelText = "取消", confirmText = "删除", success = fun(res: ShowModalSuccess) {
                    if (res.confirm) {
                        removeUserTemplate(data.template.templateId)
                        showToast(ShowToastOptions(title = "模板已删除", icon = "success"))
                        // The page leaves instead of returning to template mode, because the
                        // template it showed no longer exists.
                        navigateBack(null)
                    }
                }))
            }
            // Names made only of spaces fail because of the trim. In AI mode no task is required,
            // since the task comes from the AI.
            val checkForm = fun(): Boolean {
                val form = data.form
                if (form.name.trim().length == 0) {
                    toast(if (data.pageMode == "template-edit") "请填写模板名称" else "请填写支线名称")
                    return false
                }
                if (form.taskMode == "fixed" && form.fixedTask.trim().length == 0) {
                    toast("请填写每日任务")
                    return false
                }
                return true
            }
            val submitCreate = fun() {
                if (!checkForm()) {
                    return
                }
                val f = data.form
                // Only the form's values go to `createBranch`; the untrimmed strings are passed as
                // they stand.
                val instanceId = createBranch(f.templateId, f.name, f.taskMode, f.fixedTask, f.goal, f.detail, f.dailyTimeBudget, f.aiTone, f.constraints, f.coverImage, f.iconImage, f.color)
                // An empty id from `createBranch` is answered with the instance-limit gate, and
                // the form stays open with its changes flagged.
                if (instanceId.length == 0) {
                    showMembershipGate(membershipInstanceLimitNotice)
                    return
                }
                // The flag is cleared before relaunching so nothing prompts about unsaved changes
                // on the way out. `reLaunch` replaces the page stack with the home page.
                data.templateChanged = false
                showToast(ShowToastOptions(title = "支线已开启", icon = "success"))
                reLaunch(ReLaunchOptions(url = "/pages/index/index"))
            }
            val submitTemplate = fun() {
                if (!checkForm() || !canEditTemplates()) {
                    return
                }
                val f = data.form
                val old = getTemplate(f.templateId)
                // Tags and popularity carry over from the stored template, or start from the
                // category and 0 for a new one. A fixed template stores the single trimmed task.
                // An AI template keeps the old task list, or none. The form's `goal` becomes the
                // template summary.
                val templateId = saveUserTemplate(Template(templateId = f.templateId, sourceTemplateId = f.sourceTemplateId, userCreated = true, name = f.name.trim(), category = f.category, summary = f.goal.trim(), detail = f.detail.trim(), dailyTimeBudget = f.dailyTimeBudget.trim(), tags = old?.tags ?: _uA(f.category), coverImage = f.coverImage, iconImage = f.iconImage, color = f.color, popularity = old?.popularity ?: 0, tasks = if (f.taskMode == "fixed") _uA(f.fixedTask.trim()) else old?.tasks ?: _uA(), taskMode = f.taskMode, aiTone = f.aiTone.trim(), constraints = f.constraints.trim()))
                // An empty id means nothing was saved. The page stays in the form with its changes
                // still flagged, and no toast is shown.
                if (templateId.length == 0) {
                    return
                }
                data.templateChanged = false
                showToast(ShowToastOptions(title = "模板已保存", icon = "success"))
                val saved = getTemplate(templateId)
                // A template edited from the template view goes back to showing the freshly saved
                // copy; otherwise the page leaves.
                if (returnMode == "template" && saved != null) {
                    data.template = saved
                    data.pageMode = "template"
                    returnMode = ""
                } else {
                    navigateBack(null)
                }
            }
            val saveBranch = fun() {
                val b = data.branch ?: return
                if (!checkForm()) {
                    return
                }
                val f = data.form
                val fixedTask = f.fixedTask.trim()
                // The id, template id, status, opening and closing times come from the stored
                // branch; everything editable comes from the form, trimmed. Today's task is
                // replaced by the fixed task only in fixed mode, while an AI branch keeps its
                // current `todayTask`.
                updateBranch(Branch(b.instanceId, b.templateId, f.name.trim(), f.goal.trim(), f.goal.trim(), f.detail.trim(), f.dailyTimeBudget.trim(), f.aiTone.trim(), f.constraints.trim(), b.status, f.taskMode, f.color, f.coverImage, f.iconImage, b.openedAt, b.closedAt, fixedTask, if (f.taskMode == "fixed") fixedTask else b.todayTask))
                // The flag has to be cleared before `loadBranch`, which only refills the form when
                // nothing is flagged. That way the form is rebuilt from what was actually stored.
                data.branchChanged = false
                loadBranch(b.instanceId)
                showToast(ShowToastOptions(title = "已保存", icon = "success"))
            }
            val toggleBranch = fun() {
                val b = data.branch ?: return
                toggleStatus(b.instanceId)
                // The branch is reloaded first so the toast reports the status `toggleStatus`
                // actually produced.
                loadBranch(b.instanceId)
                toast(if (data.branch?.status == "paused") "支线已暂停" else "支线已恢复")
            }
            val closeCurrentBranch = fun() {
                val b = data.branch ?: return
                // `b` is captured when the dialog opens, so the branch shown at tap time is the
                // one closed even if a reload happens meanwhile.
                showModal(ShowModalOptions(title = "关闭支线", content = "关闭后它不再出现在首页，已有记录会保留。", cancelText = "取消", confirmText = "关闭", success = fun(res: ShowModalSuccess) {
                    if (res.confirm) {
                        closeBranch(b.instanceId)
                        data.branchChanged = false
                        showToast(ShowToastOptions(title = "支线已关闭", icon = "success"))
                        navigateBack(null)
                    }
                }))
            }
            val saveToday = fun() {
                // The page does no checking of its own. The action receives the state and the
                // computed guards for saving, membership, the AI notice and done state, and
                // updates `data` itself.
                wrapUTSPromise(suspend {
                    saveTodayAction(data, canSaveToday, isVipAssetUser, showAiMembershipNotice, todayDone)
                })
            }
            val refreshToday = fun() {
                val b = data.branch ?: return
                // The in-flight flag stops a second tap from starting another refresh. It is set
                // before the action starts, and the action is given `data`.
                if (data.refreshingTask) {
                    return
                }
                if (!isVipAssetUser.value) {
                    showAiMembershipNotice()
                    return
                }
                data.refreshingTask = true
                wrapUTSPromise(suspend {
                    refreshCurrentTaskAction(b.instanceId, data)
                })
            }
            // A past day keeps its task and note when it already has a record; otherwise a fixed
            // branch offers its fixed task.
            val selectBackfillDate = fun(date: String) {
                // For example, picking a day that already has a record switches the sheet to
                // editing it and loads its task and note. A day without a record in an AI branch
                // starts with an empty task.
                val record = data.records.find(fun(item): Boolean {
                    return item.taskDate == date
                })
                data.backfillDate = date
                data.backfillEditing = record != null
                data.backfillTask = record?.content ?: (if (data.branch?.taskMode == "fixed") data.branch?.fixedTask ?: "" else "")
                data.backfillInput = record?.userInput ?: ""
            }
            // The days from the opening day up to yesterday can be backfilled.
            val openBackfill = fun() {
                val b = data.branch ?: return
                // The first ten characters of `openedAt` are taken as the earliest date. The
                // comparison below is a plain string comparison, so both values must share the
                // same date format.
                val minDate = b.openedAt.substring(0, 10)
                val maxDate = dateFromToday(-1)
                // A branch opened today has a minimum later than yesterday, so there is nothing to
                // backfill and the sheet never opens.
                if (minDate > maxDate) {
                    toast("今天才开启，还没有可以补的日子")
                    return
                }
                data.backfillMinDate = minDate
                data.backfillMaxDate = maxDate
                // The sheet opens on yesterday, the latest day that can be backfilled.
                selectBackfillDate(maxDate)
                data.backfillVisible = true
            }
            val confirmBackfill = fun() {
                val b = data.branch ?: return
                if (data.backfillTask.trim().length == 0) {
                    toast("请写下那天的任务")
                    return
                }
                // When `saveBackfillRecord` rejects the day, the sheet stays open with its inputs
                // so the user can choose another date.
                if (!saveBackfillRecord(b.instanceId, data.backfillDate, data.backfillTask, data.backfillInput)) {
                    toast("只能补开启之后、今天之前的日子")
                    return
                }
                data.backfillVisible = false
                loadBranch(b.instanceId)
                showToast(ShowToastOptions(title = "已补打卡", icon = "success"))
            }
            val openAssetPanel = fun(type: String) {
                // Each opening starts on the system assets with the basic group and no old upload
                // preview.
                data.assetPanel = type
                data.assetSource = "system"
                data.assetToneGroup = "basic"
                data.assetUploadPreview = ""
            }
            val closeAssetPanel = fun() {
                data.assetPanel = ""
            }
            val assetVipNotice = "会员可使用全部封面和图标，还能上传自己的图片。"
            val pickAsset = fun(item: AssetOption) {
                // A locked asset stays visible to non-members, but picking it shows the gate and
                // changes nothing.
                if (item.isVipLocked && !isVipAssetUser.value) {
                    showMembershipGate(assetVipNotice)
                    return
                }
                if (data.assetPanel == "icon") {
                    data.form.iconImage = item.path
                } else {
                    // A cover brings its own colour into the form, while an icon leaves the colour
                    // as it is.
                    data.form.coverImage = item.path
                    data.form.color = item.color
                }
                markFormChanged()
                data.assetPanel = ""
            }
            // The picked file shows at once; the upload action swaps in the uploaded file or puts
            // the previous image back.
            val uploadOwnImage = fun() {
                if (!isVipAssetUser.value) {
                    showMembershipGate(assetVipNotice)
                    return
                }
                if (data.assetUploading) {
                    return
                }
                // The panel type is read before the picker opens, because the callback runs later
                // and the panel may have changed or closed by then.
                val assetType = data.assetPanel
                chooseImage(ChooseImageOptions(count = 1, sizeType = _uA("compressed"), sourceType = _uA("album", "camera"), success = fun(res: ChooseImageSuccess) {
                    val path = if (res.tempFilePaths.length > 0) res.tempFilePaths[0] else ""
                    if (path.length == 0) {
                        toast("图片读取失败，请重试")
                        return
                    }
                    // The current image is saved before the form is pointed at the local file, so
                    // the upload action can put it back.
                    val previousPath = if (assetType == "icon") data.form.iconImage else data.form.coverImage
                    if (assetType == "icon") {
                        data.form.iconImage = path
                    } else {
                        data.form.coverImage = path
                    }
                    data.assetUploading = true
                    data.assetUploadPreview = path
                    showLoading(ShowLoadingOptions(title = "正在上传图片"))
                    wrapUTSPromise(suspend {
                        uploadSelectedAssetAction(path, fun(name: String): String {
                            // The upload name is the asset type, the current millisecond timestamp
                            // in base 10 and the picked file's suffix, for example `cover-`
                            // followed by the timestamp and the suffix.
                            return assetType + "-" + Date.now().toString(10) + suffixForFileName(name)
                        }, assetType, assetType, data, markFormChanged, previousPath)
                    })
                }))
            }
            // Turns a plain setter into an input handler that also flags the form as changed. The
            // note and backfill fields use their own handlers, so typing there never raises the
            // change flags.
            val edit = fun(set: (String) -> Unit): (UniInputEvent) -> Unit {
                return fun(event: UniInputEvent) {
                    set(event.detail.value)
                    markFormChanged()
                }
            }
            // Each item becomes a tappable chip. The one whose key equals `active` also gets the
            // active class, and tapping hands its key to `pick`.
            val chips = fun(items: UTSArray<FilterItem>, active: String, pick: (String) -> Unit): Any {
                return _cE("view", _uM("class" to "chip-row"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(items, fun(item, __key, __index, _cached): Any {
                        return _cE("text", _uM("key" to item.key, "class" to _nC(if (item.key == active) "chip chip-active" else "chip"), "onClick" to fun() {
                            pick(item.key)
                        }), _tD(item.label), 11, _uA("onClick"))
                    }), 64)
                ))
            }
            // `tag` is the element to create, `input` or `textarea`, and `textarea` selects the
            // taller box style.
            val field = fun(label: String, tag: String, value: String, placeholder: String, maxlength: Number, onInput: (UniInputEvent) -> Unit): Any {
                return _cE("view", _uM("class" to "form-field"), _uA(
                    _cE("text", _uM("class" to "form-label"), label),
                    _cE(tag, _uM("class" to (if (tag == "textarea") "textarea-box form-area" else "input-box"), "maxlength" to maxlength, "value" to value, "placeholder" to placeholder, "onInput" to onInput), null, 40, _uA("value"))
                ))
            }
            val button = fun(label: String, primary: Boolean, onClick: () -> Unit): Any {
                return _cE("view", _uM("class" to (if (primary) "button-primary detail-button" else "button-ghost detail-button"), "onClick" to onClick), _uA(
                    _cE("text", _uM("class" to (if (primary) "button-primary-text" else "button-ghost-text")), label)
                ))
            }
            // The cover and icon paths go through `assetPath` with their kind before they are used
            // as image sources.
            val hero = fun(cover: String, icon: String, name: String, tag: String, note: String): Any {
                return _cE("view", _uM("class" to "detail-hero"), _uA(
                    _cE("image", _uM("class" to "detail-cover", "src" to assetPath(cover, "cover"), "mode" to "aspectFill"), null, 8, _uA("src")),
                    _cE("view", _uM("class" to "detail-hero-copy"), _uA(
                        _cE("view", _uM("class" to "detail-title-row"), _uA(
                            _cE("image", _uM("class" to "detail-icon", "src" to assetPath(icon, "icon"), "mode" to "aspectFit"), null, 8, _uA("src")),
                            _cE("text", _uM("class" to "detail-title"), _tD(name), 1),
                            _cE("text", _uM("class" to "detail-tag"), _tD(tag), 1)
                        )),
                        _cE("text", _uM("class" to "detail-note"), _tD(note), 1)
                    ))
                ))
            }
            // The fields a branch and a template share; a template also has a category, a branch
            // the user's own situation.
            val formFields = fun(forTemplate: Boolean): UTSArray<Any> {
                // The form is read on each render, so the fields always show the latest typed
                // values.
                val f = data.form
                return _uA(
                    field(if (forTemplate) "模板名称" else "支线名称", "input", f.name, "给它起个名字", 12, edit { data.form.name = it }),
                    if (forTemplate) {
                        _cE("view", _uM("class" to "form-field"), _uA(_cE("text", _uM("class" to "form-label"), "分类"), chips(categories, f.category, fun(key: String) {
                            data.form.category = key
                            markFormChanged()
                        })))
                    } else {
                        _cC("v-if", true)
                    },
                    field("目标", "input", f.goal, "想通过它走到哪里", 40, edit { data.form.goal = it }),
                    field(if (forTemplate) "适合谁" else "我的现状", "textarea", f.detail, if (forTemplate) "适合什么处境的人" else "说说现在的情况，任务会更贴近你", 120, edit { data.form.detail = it }),
                    field("每天投入", "input", f.dailyTimeBudget, "例如 20 分钟", 20, edit { data.form.dailyTimeBudget = it }),
                    _cE("view", _uM("class" to "form-field"), _uA(_cE("text", _uM("class" to "form-label"), "任务方式"), chips(modes, f.taskMode, fun(key: String) {
                        data.form.taskMode = key
                        markFormChanged()
                    }))),
                    if (f.taskMode == "fixed") {
                        field("每日任务", "input", f.fixedTask, "每天都做的那件小事", 40, edit { data.form.fixedTask = it })
                    } else {
                        _cE("view", null, _uA(
                            field("AI 语气", "input", f.aiTone, "希望 AI 怎么跟你说话", 10, edit { data.form.aiTone = it }),
                            field("约束", "input", f.constraints, "例如 不花钱、只有晚上有空", 60, edit { data.form.constraints = it })
                        ))
                    },
                    _cE("view", _uM("class" to "asset-row"), _uA(
                        _cE("view", _uM("class" to "asset-pick", "onClick" to fun() {
                            openAssetPanel("cover")
                        }), _uA(
                            _cE("image", _uM("class" to "asset-pick-cover", "src" to assetPath(f.coverImage, "cover"), "mode" to "aspectFill"), null, 8, _uA("src")),
                            _cE("text", _uM("class" to "asset-pick-text"), "更换封面")
                        )),
                        _cE("view", _uM("class" to "asset-pick", "onClick" to fun() {
                            openAssetPanel("icon")
                        }), _uA(
                            _cE("image", _uM("class" to "asset-pick-icon", "src" to assetPath(f.iconImage, "icon"), "mode" to "aspectFit"), null, 8, _uA("src")),
                            _cE("text", _uM("class" to "asset-pick-text"), "更换图标")
                        ))
                    ))
                )
            }
            val todayView = fun(b: Branch): Any {
                val record = todayRecord.value
                // The task text comes from `todayTaskFor`, not from today's record, and an empty
                // result shows a placeholder line instead.
                val task = todayTaskFor(b.instanceId)
                // Every mode other than `fixed` counts as AI for the reply quota hint. The refresh
                // link, however, needs the mode to be exactly `ai`.
                val ai = b.taskMode != "fixed"
                return _cE("view", _uM("class" to "card detail-card"), _uA(
                    _cE("text", _uM("class" to "detail-kicker"), "今日任务 · " + _tD(modeLabel(b.taskMode)), 1),
                    _cE("text", _uM("class" to "detail-task"), _tD(if (task.length > 0) task else "今天的任务还在路上"), 1),
                    if (b.taskMode == "ai" && b.status == "in_progress" && !todayDone.value) {
                        _cE("text", _uM("class" to "detail-link", "onClick" to refreshToday), _tD(if (data.refreshingTask) "正在换任务…" else "换一个任务（今日还可换 " + _tD(getTodayAiTaskQuota(b.instanceId).remaining) + " 次）"), 9, _uA("onClick"))
                    } else {
                        _cC("v-if", true)
                    },
                    if (b.status == "in_progress") {
                        _cE("view", null, _uA(
                            field("完成情况", "textarea", data.note, "写下今天做了什么、感觉怎么样", 200, fun(event: UniInputEvent) {
                                data.note = event.detail.value
                            }),
                            if (ai) {
                                _cE("text", _uM("class" to "detail-hint"), "AI 回复今日还剩 " + _tD(getTodayAiReplyQuota(b.instanceId).remaining) + " 次", 1)
                            } else {
                                _cC("v-if", true)
                            },
                            button(if (data.completingTask) "正在保存…" else if (todayDone.value) "更新完成情况" else "完成打卡", true, saveToday),
                            _cE("text", _uM("class" to "detail-link", "onClick" to openBackfill), "补打卡")
                        ))
                    } else {
                        // A paused or closed branch gets a hint instead of the note field, so no
                        // check-in or backfill can start from here.
                        _cE("text", _uM("class" to "detail-hint"), if (b.status == "paused") "支线已暂停，恢复后才能打卡" else "支线已关闭")
                    },
                    if (record != null && (record.aiReply ?: "").length > 0) {
                        _cE("view", _uM("class" to "detail-reply"), _uA(
                            _cE("text", _uM("class" to "form-label"), "AI 回复"),
                            _cE("text", _uM("class" to "detail-reply-text"), _tD(record.aiReply), 1)
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ))
            }
            val historyView = fun(): Any {
                if (data.records.length == 0) {
                    return _cE("view", _uM("class" to "empty-state card"), _uA(
                        _cE("text", _uM("class" to "empty-title"), "还没有记录"),
                        _cE("text", _uM("class" to "empty-note"), "完成今天的任务，这里就会留下第一笔。")
                    ))
                }
                return _cE("view", null, _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(data.records, fun(item, __key, __index, _cached): Any {
                        // Completed and backfilled records get their own labels; any other status
                        // reads as not completed.
                        val status = if (item.status == "completed") "已完成" else if (item.status == "backfilled") "已补卡" else "未完成"
                        return _cE("view", _uM("key" to item.recordId, "class" to "card history-item"), _uA(
                            _cE("text", _uM("class" to "history-date"), _tD(formatShortDate(item.taskDate)) + " · " + status, 1),
                            _cE("text", _uM("class" to "history-task"), _tD(item.content), 1),
                            if (item.userInput.length > 0) _cE("text", _uM("class" to "history-note"), "记录：" + _tD(item.userInput), 1) else _cC("v-if", true),
                            if ((item.aiReply ?: "").length > 0) _cE("text", _uM("class" to "history-note"), "AI：" + _tD(item.aiReply), 1) else _cC("v-if", true)
                        ))
                    }), 128)
                ))
            }
            val settingsView = fun(b: Branch): Any {
                return _cE("view", _uM("class" to "card detail-card"), _uA(
                    _cE(Fragment, null, formFields(false), 64),
                    button("保存修改", true, saveBranch),
                    if (b.status != "closed") {
                        _cE("view", _uM("class" to "detail-actions"), _uA(
                            button(if (b.status == "paused") "恢复支线" else "暂停支线", false, toggleBranch),
                            button("关闭支线", false, closeCurrentBranch)
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ))
            }
            val branchView = fun(): UTSArray<Any> {
                // Returning early with the missing message covers a branch deleted or closed
                // elsewhere and then reloaded to null.
                val b = data.branch ?: return _uA(_cE("view", _uM("class" to "empty-state card"), _uA(
                    _cE("text", _uM("class" to "empty-title"), "这条支线不见了"),
                    _cE("text", _uM("class" to "empty-note"), "它可能已被删除，回首页看看吧。")
                )))
                // Anything other than paused or closed is labelled as in progress.
                val status = if (b.status == "paused") "已暂停" else if (b.status == "closed") "已关闭" else "进行中"
                return _uA(
                    hero(b.coverImage, b.iconImage, b.title, status, b.goal),
                    _cE("view", _uM("class" to "detail-stats"), _uA(
                        _cE("text", _uM("class" to "detail-stat"), "本月完成 " + _tD(getMonthCompleted(b.instanceId)) + " 天", 1),
                        _cE("text", _uM("class" to "detail-stat"), "累计完成 " + _tD(getTotalCompleted(b.instanceId)) + " 天", 1)
                    )),
                    chips(tabs, data.tab, fun(key: String) {
                        data.tab = key
                    }),
                    if (data.tab == "history") historyView() else if (data.tab == "settings") settingsView(b) else todayView(b)
                )
            }
            val templateView = fun(): UTSArray<Any> {
                val t = data.template
                return _uA(
                    hero(t.coverImage, t.iconImage, t.name, if (t.userCreated == true) "我的模板" else "系统模板", t.summary),
                    _cE("view", _uM("class" to "card detail-card"), _uA(
                        _cE("text", _uM("class" to "form-label"), "适合谁"),
                        _cE("text", _uM("class" to "detail-body"), _tD(t.detail), 1),
                        _cE("text", _uM("class" to "form-label"), "每天投入 " + _tD(t.dailyTimeBudget) + (t.taskMode?.let { " · " + modeLabel(it) } ?: ""), 1),
                        _cE(Fragment, null, RenderHelpers.renderList(t.tasks, fun(item, __key, __index, _cached): Any {
                            // The list index is the key, since task strings may repeat.
                            return _cE("text", _uM("key" to __index, "class" to "detail-body"), "· " + _tD(item), 1)
                        }), 128)
                    )),
                    button("用这个模板开启", true, startFromTemplate),
                    if (t.userCreated == true) {
                        _cE("view", _uM("class" to "detail-actions"), _uA(
                            button("编辑模板", false, editTemplate),
                            button("删除模板", false, deleteTemplate)
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                )
            }
            val formView = fun(): UTSArray<Any> {
                // Template-edit shows the category chips and saves a template; create shows the
                // user's situation field and opens a branch.
                val forTemplate = data.pageMode == "template-edit"
                return _uA(
                    _cE("view", _uM("class" to "card detail-card"), formFields(forTemplate)),
                    button(if (forTemplate) "保存模板" else "开启支线", true, if (forTemplate) submitTemplate else submitCreate)
                )
            }
            val assetPanelView = fun(): Any {
                val type = data.assetPanel
                // The basic group lists the unlocked assets and the tone group lists only the
                // VIP-locked ones, so each asset appears in exactly one group.
                val options = (if (type == "icon") iconAssets else coverAssets).filter(fun(item): Boolean {
                    return item.isVipLocked == (data.assetToneGroup == "tone")
                })
                return _cE("view", _uM("class" to "asset-layer", "onClick" to closeAssetPanel), _uA(
                    _cE("view", _uM("class" to "asset-sheet", "onClick" to withModifiers(fun() {}, _uA("stop"))), _uA(
                        _cE("text", _uM("class" to "asset-title"), if (type == "icon") "选择图标" else "选择封面"),
                        chips(sources, data.assetSource, fun(key: String) {
                            data.assetSource = key
                        }),
                        if (data.assetSource == "system") {
                            _cE("view", null, _uA(
                                chips(toneGroups, data.assetToneGroup, fun(key: String) {
                                    data.assetToneGroup = key
                                }),
                                _cE("view", _uM("class" to "asset-grid"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(options, fun(item, __key, __index, _cached): Any {
                                        return _cE("view", _uM("key" to item.assetId, "class" to "asset-option", "onClick" to fun() {
                                            pickAsset(item)
                                        }), _uA(
                                            _cE("image", _uM("class" to "asset-option-image", "src" to assetPath(item.path, type), "mode" to "aspectFill"), null, 8, _uA("src")),
                                            _cE("text", _uM("class" to "asset-option-label"), _tD(item.label) + (if (item.isVipLocked) " · VIP" else ""), 1)
                                        ), 8, _uA("onClick"))
                                    }), 128)
                                ))
                            ))
                        } else {
                            _cE("view", _uM("class" to "asset-upload"), _uA(
                                if (data.assetUploadPreview.length > 0) {
                                    _cE("image", _uM("class" to "asset-upload-preview", "src" to data.assetUploadPreview, "mode" to "aspectFill"), null, 8, _uA("src"))
                                } else {
                                    _cC("v-if", true)
                                },
                                button(if (data.assetUploading) "上传中…" else "从相册选择", false, uploadOwnImage)
                            ))
                        },
                        button("完成", true, closeAssetPanel)
                    ), 8, _uA("onClick"))
                ), 8, _uA("onClick"))
            }
            val backfillView = fun(): Any {
                return _cE("view", _uM("class" to "asset-layer"), _uA(
                    _cE("view", _uM("class" to "asset-sheet"), _uA(
                        _cE("text", _uM("class" to "asset-title"), if (data.backfillEditing) "修改那天的记录" else "补打卡"),
                        _cV(resolveComponent("picker"), _uM("mode" to "date", "value" to data.backfillDate, "start" to data.backfillMinDate, "end" to data.backfillMaxDate, "onChange" to fun(event: UniPickerChangeEvent) {
                            selectBackfillDate(event.detail.value as String)
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cE("view", _uM("class" to "input-box"), _uA(_cE("text", null, _tD(data.backfillDate), 1))))
                        }), "_" to 1), 8, _uA("value", "start", "end")),
                        field("那天的任务", "input", data.backfillTask, "那天做的是什么任务", 40, fun(event: UniInputEvent) {
                            data.backfillTask = event.detail.value
                        }),
                        field("完成情况", "textarea", data.backfillInput, "那天完成得怎么样", 200, fun(event: UniInputEvent) {
                            data.backfillInput = event.detail.value
                        }),
                        _cE("view", _uM("class" to "detail-actions"), _uA(
                            button("取消", false, fun() {
                                data.backfillVisible = false
                            }),
                            button("保存补卡", true, confirmBackfill)
                        ))
                    ))
                ))
            }
            // The overlays come after the scroll view, so the asset panel and the backfill sheet
            // render above the page content. Both can show at once.
            return fun(): Any? {
                return _cE("view", _uM("class" to "page-shell"), _uA(
                    _cV(unref(GenComponentsAppTopBarClass), _uM("title" to unref(title), "showBack" to true, "interceptBack" to true, "onBack" to leave), null, 8, _uA("title")),
                    _cE("scroll-view", _uM("class" to "content-scroll", "direction" to "vertical"), _uA(
                        _cE("view", _uM("class" to "page-content detail-content"), when (data.pageMode) {
                            "edit" -> branchView()
                            "template" -> templateView()
                            "create", "template-edit" -> formView()
                            else -> _uA(_cE("view", _uM("class" to "empty-state card"), _uA(
                                _cE("text", _uM("class" to "empty-title"), "没有找到内容"),
                                _cE("text", _uM("class" to "empty-note"), "它可能已被删除，返回上一页看看吧。")
                            )))
                        })
                    )),
                    if (data.assetPanel.length > 0) assetPanelView() else _cC("v-if", true),
                    if (data.backfillVisible) backfillView() else _cC("v-if", true)
                ))
            }
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        // The styles are built once on first access from `styles0`, which makes a new map each
        // time it is read.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "detail-content" to _pS(_uM("paddingTop" to 6, "paddingBottom" to 28)),
                    "detail-hero" to _pS(_uM("height" to 150, "position" to "relative", "overflow" to "hidden", "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "marginBottom" to 12)),
                    "detail-cover" to _pS(_uM("position" to "absolute", "width" to "100%", "height" to "100%")),
                    "detail-hero-copy" to _pS(_uM("position" to "absolute", "left" to 14, "right" to 14, "bottom" to 14)),
                    "detail-title-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")),
                    "detail-icon" to _pS(_uM("width" to 30, "height" to 30, "marginRight" to 8, "borderTopLeftRadius" to 15, "borderTopRightRadius" to 15, "borderBottomRightRadius" to 15, "borderBottomLeftRadius" to 15)),
                    "detail-title" to _pS(_uM("color" to "#2B201B", "fontSize" to 21, "fontWeight" to 800)),
                    "detail-tag" to _pS(_uM("color" to "#D17C72", "backgroundImage" to "none", "backgroundColor" to "#F6DCD7", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "paddingTop" to 3, "paddingRight" to 7, "paddingBottom" to 3, "paddingLeft" to 7, "fontSize" to 10, "marginLeft" to 8)),
                    "detail-note" to _pS(_uM("color" to "#6E6058", "fontSize" to 12, "marginTop" to 6)),
                    "detail-stats" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "marginBottom" to 10)),
                    "detail-stat" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "color" to "#302925", "fontSize" to 13, "fontWeight" to 700, "textAlign" to "center", "paddingTop" to 10, "paddingBottom" to 10, "marginRight" to 6, "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14)),
                    "detail-card" to _pS(_uM("marginTop" to 10, "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14)),
                    "detail-kicker" to _pS(_uM("color" to "#B78679", "fontSize" to 11)),
                    "detail-task" to _pS(_uM("color" to "#302925", "fontSize" to 16, "fontWeight" to 700, "lineHeight" to "23px", "marginTop" to 6)),
                    "detail-body" to _pS(_uM("color" to "#6E6058", "fontSize" to 12, "lineHeight" to "19px", "marginBottom" to 8)),
                    "detail-hint" to _pS(_uM("color" to "#A7958B", "fontSize" to 11, "marginTop" to 8)),
                    "detail-link" to _pS(_uM("color" to "#D77E73", "fontSize" to 12, "marginTop" to 10, "textAlign" to "center")),
                    "detail-button" to _pS(_uM("marginTop" to 14)),
                    "detail-actions" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between")),
                    "detail-reply" to _pS(_uM("marginTop" to 12, "paddingTop" to 10, "paddingRight" to 12, "paddingBottom" to 10, "paddingLeft" to 12, "backgroundImage" to "none", "backgroundColor" to "#EDF4EE", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)),
                    "detail-reply-text" to _pS(_uM("color" to "#4B403B", "fontSize" to 12, "lineHeight" to "19px")),
                    "history-item" to _pS(_uM("marginTop" to 10, "paddingTop" to 12, "paddingRight" to 14, "paddingBottom" to 12, "paddingLeft" to 14)),
                    "history-date" to _pS(_uM("color" to "#B78679", "fontSize" to 11)),
                    "history-task" to _pS(_uM("color" to "#302925", "fontSize" to 14, "fontWeight" to 700, "marginTop" to 4)),
                    "history-note" to _pS(_uM("color" to "#6E6058", "fontSize" to 12, "lineHeight" to "18px", "marginTop" to 4)),
                    "form-field" to _pS(_uM("marginBottom" to 12)),
                    "form-label" to _pS(_uM("color" to "#2B1E17", "fontSize" to 13, "fontWeight" to 700, "marginTop" to 4, "marginBottom" to 6)),
                    "form-area" to _pS(_uM("minHeight" to 84, "lineHeight" to "18px")),
                    "chip-row" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "marginBottom" to 6)),
                    "chip" to _pS(_uM("color" to "#8C7D74", "backgroundImage" to "none", "backgroundColor" to "#F9F3EF", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 7, "paddingRight" to 11, "paddingBottom" to 7, "paddingLeft" to 11, "marginRight" to 6, "marginBottom" to 6, "fontSize" to 12)),
                    "chip-active" to _pS(_uM("color" to "#D77E73", "backgroundImage" to "none", "backgroundColor" to "#FCECE9", "fontWeight" to 700)),
                    "asset-row" to _pS(_uM("flexDirection" to "row", "marginTop" to 4)),
                    "asset-pick" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "alignItems" to "center", "marginRight" to 8)),
                    "asset-pick-cover" to _pS(_uM("width" to "100%", "height" to 72, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)),
                    "asset-pick-icon" to _pS(_uM("width" to 72, "height" to 72, "borderTopLeftRadius" to 36, "borderTopRightRadius" to 36, "borderBottomRightRadius" to 36, "borderBottomLeftRadius" to 36)),
                    "asset-pick-text" to _pS(_uM("color" to "#D77E73", "fontSize" to 12, "marginTop" to 6)),
                    "asset-layer" to _pS(_uM("position" to "fixed", "left" to 0, "top" to 0, "right" to 0, "bottom" to 0, "zIndex" to 100, "justifyContent" to "flex-end", "backgroundImage" to "none", "backgroundColor" to "rgba(48,41,37,0.32)")),
                    "asset-sheet" to _pS(_uM("maxHeight" to "80%", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 24, "paddingLeft" to 16, "backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18)),
                    "asset-title" to _pS(_uM("color" to "#302925", "fontSize" to 16, "fontWeight" to 700, "textAlign" to "center", "marginBottom" to 12)),
                    "asset-grid" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap")),
                    "asset-option" to _pS(_uM("width" to "25%", "alignItems" to "center", "marginBottom" to 10)),
                    "asset-option-image" to _pS(_uM("width" to 56, "height" to 56, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10)),
                    "asset-option-label" to _pS(_uM("color" to "#806F66", "fontSize" to 10, "marginTop" to 4)),
                    "asset-upload" to _pS(_uM("alignItems" to "center")),
                    "asset-upload-preview" to _pS(_uM("width" to 120, "height" to 120, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12))
                )
            }
    }
}
