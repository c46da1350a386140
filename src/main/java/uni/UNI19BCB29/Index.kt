package uni.UNI19BCB29

import io.dcloud.uniapp.vue.CreateVueAppComponent
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uniapp.vue.Ref

// This file holds one section of a larger top-level declaration set. It declares the
// module-level state, storage keys, remote request helpers, caching, sync bookkeeping,
// version checks and widget snapshot hooks that the rest of the set uses.

var aiTaskEnsureRunning = false;
/**
 * These flags are plain Booleans with initializers because Kotlin does not allow lateinit on
 * primitive-typed properties. Each starts false and can be read at any time.
 */
var flushRequestedAfterCurrent = false;
/**
 * selectedTemplate has no default. Reading it before any template has been assigned throws instead
 * of returning null.
 */
lateinit var selectedTemplate: Template;
var snapshotPublishScheduled = false;
/**
 * snapshotPublishTimer has no value until it is first assigned. Any read before that throws
 * UninitializedPropertyAccessException, including reading it to clear a timer that was never
 * started.
 */
lateinit var snapshotPublishTimer: Number;
var syncRunning = false;
/**
 * syncRunning and syncRunning__1 are separate properties. Setting one never changes the other.
 */
var syncRunning__1 = false;
/**
 * runBlock1 is typed Unit, so it holds no information beyond having been assigned. Reading it
 * before that assignment throws like any other lateinit property.
 */
lateinit var runBlock1: Unit;
/**
 * Every lateinit declaration from here down is unset when this file loads. Reading or calling one
 * before its assignment throws UninitializedPropertyAccessException, so every one of them has to
 * be assigned before first use.
 */
lateinit var API_HOST: String;
lateinit var API_BASE_URL: String;
lateinit var API_VERSION: String;
lateinit var AUTH_STORAGE_KEY: String;
lateinit var DEVICE_ID_STORAGE_KEY: String;
lateinit var authSessionGeneration: Number;
/**
 * The function-typed properties are vars. They can be reassigned after startup, and every caller
 * invokes whichever function is stored at call time.
 */
lateinit var notifySessionExpired: (error: UTSError) -> Unit;
lateinit var makeRequestId: () -> String;
lateinit var makeOperationId: () -> String;
lateinit var getClientPlatform: () -> String;
lateinit var getDeviceId: () -> String;
lateinit var makeApiError: (code: String, message: String) -> UTSError;
lateinit var apiErrorCode: (error: UTSError) -> String;
lateinit var apiErrorMessage: (error: UTSError) -> String;
lateinit var userFacingError: (error: UTSError) -> String;
lateinit var parseUser: (raw: UTSJSONObject) -> ApiUser;
lateinit var readApiFailure: (response: UTSJSONObject, statusCode: Number) -> UTSError;
lateinit var rawRequest: (path: String, body: UTSJSONObject, options: MobileRequestOptions) -> UTSPromise<UTSJSONObject>;
lateinit var getAuthSession: () -> AuthSession;
lateinit var saveAuthSession: (user: AuthResult) -> Unit;
lateinit var clearAuthSession: () -> Unit;
lateinit var hasAuthSession: () -> Boolean;
lateinit var parseAuthResult: (raw: UTSJSONObject) -> AuthResult;
lateinit var refreshAccessToken: () -> UTSPromise<AuthSession>;
lateinit var bootstrapSession: () -> UTSPromise<Boolean>;
lateinit var sendCode: (phone: String, purpose: String) -> UTSPromise<SendCodeResult>;
lateinit var loginPassword: (phone: String, password: String) -> UTSPromise<AuthResult>;
lateinit var loginSms: (phone: String, code: String, nickname: String) -> UTSPromise<AuthResult>;
lateinit var logoutRemote: () -> UTSPromise<Unit>;
lateinit var deleteAccountRemote: () -> UTSPromise<Unit>;
lateinit var getMe: () -> UTSPromise<ApiUser>;
lateinit var getAppVersion: () -> UTSPromise<AppVersionConfig>;
lateinit var parseUpdatedUser: (key: String, body: UTSJSONObject) -> UTSPromise<ApiUser>;
lateinit var updateAvatar: (avatarKey: String) -> UTSPromise<ApiUser>;
lateinit var updateNickname: (nickname: String) -> UTSPromise<ApiUser>;
lateinit var updatePhone: (phone: String, code: String, password: String) -> UTSPromise<ApiUser>;
lateinit var updatePassword: (code: String, password: String) -> UTSPromise<Unit>;
lateinit var imageContentType: (path: String) -> String;
lateinit var fileBase64: (path: String) -> UTSPromise<String>;
/**
 * Base64 turns every 3 input bytes into 4 characters. A limit on base64 length therefore admits
 * about three quarters as many raw bytes: 4,000,000 characters is roughly 3,000,000 bytes.
 */
lateinit var MAX_SINGLE_UPLOAD_BASE64_LENGTH: Number;
lateinit var COMPRESSION_STEPS: UTSArray<CompressionStep>;
lateinit var imageDimensions: (path: String) -> UTSPromise<ImageDimensions>;
lateinit var compressedDimensions: (dimensions: ImageDimensions, maxSide: Number) -> ImageDimensions;
lateinit var compressImageOnce: (path: String, dimensions: ImageDimensions, quality: Number) -> UTSPromise<String>;
lateinit var compressedFileName: (originalName: String, ext: String) -> String;
lateinit var prepareUploadImage: (path: String, originalName: String) -> UTSPromise<PreparedUploadImage>;
lateinit var cloudFileId: (cloud: UTSJSONObject) -> String;
lateinit var uploadImageToSidesCloud: (path: String, filename: String, token: String) -> UTSPromise<String>;
lateinit var pull: (since: String, hints: UTSJSONObject) -> UTSPromise<PullResult>;
lateinit var pushBatch: (clientTxId: Number, operations: UTSArray<UTSJSONObject>) -> UTSPromise<UTSJSONObject>;
lateinit var generateAiTask: (instance: UTSJSONObject) -> UTSPromise<AiTaskGenerateResult>;
lateinit var generateAiReply: (input: UTSJSONObject) -> UTSPromise<AiReplyGenerateResult>;
lateinit var queryTaskRecords: (query: UTSJSONObject) -> UTSPromise<QueryResult>;
lateinit var submitFeedback: (content: String, images: UTSArray<String>) -> UTSPromise<Unit>;
lateinit var getMembershipState: () -> UTSPromise<UTSJSONObject>;
lateinit var getMembershipOrders: (email: String, limit: Number) -> UTSPromise<UTSJSONObject>;
lateinit var getMembershipOrderRecords: (email: String, limit: Number) -> UTSPromise<MembershipOrderPage>;
lateinit var createMembershipPaymentOrder: (periodType: String, email: String) -> UTSPromise<MembershipPaymentOrder>;
lateinit var CACHE_KEY: String;
lateinit var CACHE_DIR: String;
lateinit var COS_PUBLIC_ROOT: String;
/**
 * cacheVersion is a Vue Ref, so reads inside reactive contexts are tracked and a change to its
 * value notifies them. Plain Number properties such as syncGeneration are not tracked.
 */
lateinit var cacheVersion: Ref<Number>;
lateinit var hashString: (value: String) -> String;
lateinit var isHttpUrl: (url: String) -> Boolean;
lateinit var publicAssetUrl: (assetKey: String) -> String;
lateinit var fileSuffix: (url: String) -> String;
lateinit var cacheMap: () -> UTSJSONObject;
lateinit var cacheKey: (url: String) -> String;
lateinit var cachedAssetPath: (url: String) -> String;
lateinit var ensureCacheDirectory: () -> UTSPromise<Unit>;
lateinit var fileExists: (path: String) -> UTSPromise<Boolean>;
lateinit var downloadToPath: (url: String, filePath: String) -> UTSPromise<String>;
lateinit var saveCacheEntry: (url: String, filePath: String) -> Unit;
/**
 * pendingDownloads holds at most one promise per string key. Setting a key that is already present
 * replaces the earlier promise.
 */
lateinit var pendingDownloads: Map<String, UTSPromise<String>>;
lateinit var cacheRemoteAsset: (url: String) -> UTSPromise<String>;
lateinit var prepareUploadedAsset: (assetKey: String) -> UTSPromise<String>;
lateinit var preloadRemoteAssets: (assetKeys: UTSArray<String>) -> Unit;
lateinit var normalizeTaskMode: (value: String, fallbackTitle: String) -> String;
lateinit var resolveStoredTaskMode: (storedMode: String, completionRule: String, template: Template, title: String) -> String;
lateinit var STORAGE_KEY: String;
lateinit var PENDING_BRANCH_DETAIL_KEY: String;
lateinit var AI_REPLY_LIMIT_PER_DAY: Number;
lateinit var AI_TASK_LIMIT_PER_DAY: Number;
lateinit var PENDING_SYNC_KEY: String;
lateinit var SYNC_REVISION_KEY: String;
lateinit var DEFAULT_AVATAR: String;
lateinit var SYSTEM_LOCAL_ROOT: String;
lateinit var COS_PUBLIC_ROOT_ALT: String;
lateinit var SYSTEM_COS_ROOT: String;
lateinit var currentUserCanUseAi: () -> Boolean;
lateinit var isVipMembership: (user: User) -> Boolean;
lateinit var getMembershipInstanceLimit: (user: User) -> Number;
lateinit var membershipInstanceLimitNotice: String;
lateinit var getOpenInstanceCount: () -> Number;
lateinit var canCreateCustomTemplate: (user: User) -> Boolean;
lateinit var systemFolder: (category: String) -> String;
lateinit var localAssetFallback: (fileName: String) -> String;
lateinit var systemAssetName: (category: String, fallback: String) -> String;
lateinit var normalizeAssetValue: (path: String, rootAlt: String, root: String) -> String;
lateinit var assetPath: (category: String, fileName: String) -> String;
lateinit var normalizeRemoteImage: (path: String, category: String) -> String;
lateinit var dateKey: (date: Date) -> String;
lateinit var compareDateDesc: (a: String, b: String) -> Number;
lateinit var shiftDate: (offset: Number) -> String;
lateinit var templateSeed: () -> UTSArray<Template>;
lateinit var createSeed: () -> AppData;
lateinit var state: StoreState;
lateinit var restoreSavedData: (parsed: UTSJSONObject) -> AppData;
lateinit var collectUserAssetUrls: (data: AppData) -> UTSArray<String>;
lateinit var ensureState: () -> AppData;
lateinit var persist: () -> Unit;
lateinit var persistPendingSyncOperations: (operations: UTSArray<UTSJSONObject>) -> Unit;
lateinit var pendingSyncOperations: () -> UTSArray<UTSJSONObject>;
lateinit var syncRevision: () -> Number;
lateinit var enqueueSyncChange: (entityType: String, entityId: String, action: String) -> Unit;
lateinit var today: () -> String;
lateinit var dateFromToday: (dayOffset: Number) -> String;
lateinit var formatShortDate: (date: String) -> String;
lateinit var getBranch: (branchId: String) -> Branch;
lateinit var getTemplate: (templateId: String) -> Template;
lateinit var selectedTemplateId: String;
lateinit var pendingCreateType: String;
lateinit var selectedBranchId: String;
lateinit var setPendingCreateType: (type: String) -> Unit;
lateinit var consumePendingCreateType: () -> String;
lateinit var selectBranchForDetail: (branchId: String) -> Unit;
lateinit var consumeSelectedBranchForDetail: () -> String;
lateinit var selectTemplateForDetail: (templateId: String) -> Unit;
lateinit var selectedTemplateForDetail: () -> String;
lateinit var selectedTemplateObjectForDetail: () -> Template;
lateinit var saveUserTemplate: (template: Template) -> String;
lateinit var removeUserTemplate: (templateId: String) -> Unit;
lateinit var recordsFor: (branchId: String) -> UTSArray<TaskRecord>;
lateinit var todayTaskFor: (branchId: String) -> String;
lateinit var recordIsCompleted: (branchId: String) -> Boolean;
lateinit var completed: (branchId: String, date: String) -> Boolean;
lateinit var getMonthCompleted: (branchId: String) -> Number;
lateinit var getTotalCompleted: (branchId: String) -> Number;
lateinit var getStats: () -> Stats;
lateinit var getTodayAiReplyQuota: (branchId: String) -> AiReplyQuota;
lateinit var generateAndSaveAiReply: (branchId: String, note: String) -> UTSPromise<Boolean>;
lateinit var saveRecord: (branchId: String, note: String) -> Unit;
lateinit var saveBackfillRecord: (branchId: String, note: String, date: String, taskText: String) -> Boolean;
lateinit var updateBranch: (branch: Branch) -> Boolean;
lateinit var toggleStatus: (branchId: String) -> Unit;
lateinit var closeBranch: (branchId: String) -> Unit;
lateinit var buildCloudAiTaskPayload: (branchOrDraft: Branch, date: String) -> UTSJSONObject;
lateinit var requestCloudAiTask: (branchOrDraft: Branch, date: String) -> UTSPromise<DailyTask>;
lateinit var getTodayAiTaskQuota: (date: String) -> AiTaskQuota;
lateinit var ensureTodayAiTasks: () -> UTSPromise<Number>;
lateinit var createBranch: (name: String, behaviorDefinition: String, branchType: String, visualMode: String, icon: String, cover: String, cardTheme: String, templateId: String, taskMode: String, manualTaskText: String, modeReason: String, modeSource: String) -> String;
lateinit var reorderBranches: (ids: UTSArray<String>) -> Unit;
lateinit var saveRole: (role: RoleProfile) -> Unit;
lateinit var applyAuthenticatedUser: (nickname: String, avatar: String, avatarKey: String, phone: String, studentId: String, role: String, membershipStatus: String, membershipExpiredAt: String, membershipDeleted: Boolean, hasPassword: Boolean) -> Unit;
lateinit var updateAuthenticatedUser: (nickname: String, avatar: String, avatarKey: String, phone: String, studentId: String, role: String, membershipStatus: String, membershipExpiredAt: String, membershipDeleted: Boolean, hasPassword: Boolean) -> Unit;
lateinit var markPasswordSet: () -> Unit;
lateinit var markSessionUnavailable: () -> Unit;
lateinit var remoteBranchStatus: (status: String, date: String) -> String;
lateinit var remoteUserMatches: (userId: String) -> Boolean;
lateinit var applyRemoteInstances: (instances: UTSArray<UTSJSONObject>, userId: String) -> Boolean;
lateinit var applyRemoteTemplates: (remoteTemplates: UTSArray<UTSJSONObject>, userId: String) -> Boolean;
lateinit var applyRemoteRecords: (records: UTSArray<UTSJSONObject>, userId: String) -> Boolean;
lateinit var applyRemoteRole: (roles: UTSArray<UTSJSONObject>, userId: String) -> Boolean;
lateinit var resetToGuest: () -> Unit;
lateinit var homeBranches: (filter: String) -> UTSArray<HomeBranch>;
lateinit var traceBranches: (type: String) -> UTSArray<TraceBranch>;
lateinit var monthCells: (monthOffset: Number, filterBranchId: Number) -> UTSArray<CalendarCell>;
/**
 * remoteSyncVersion is a Ref like cacheVersion, so changes to it reach reactive readers. The sync
 * bookkeeping below it (syncGeneration, lastSyncUserId, lastSyncCompletedAt) uses plain properties
 * that are not tracked.
 */
lateinit var remoteSyncVersion: Ref<Number>;
lateinit var createSyncSummary: () -> RemoteSyncSummary;
lateinit var syncGeneration: Number;
lateinit var lastSyncUserId: String;
lateinit var lastSyncCompletedAt: Number;
lateinit var lastSyncSummary: RemoteSyncSummary;
lateinit var authenticatedUserMatches: (userId: String) -> Boolean;
lateinit var syncContextActive: (generation: Number, userId: String) -> Boolean;
lateinit var cancelActiveSync: () -> Unit;
lateinit var waitForSyncSlot: () -> UTSPromise<Unit>;
lateinit var membershipLabel: (remote: ApiUser) -> String;
lateinit var applyApiUser: (remote: ApiUser, authoritative: Boolean) -> Unit;
lateinit var refreshCurrentUser: () -> UTSPromise<Unit>;
lateinit var refreshMembershipState: () -> UTSPromise<Unit>;
lateinit var pullInstances: (userId: String, generation: Number) -> UTSPromise<Number>;
lateinit var pullTemplates: (userId: String, generation: Number) -> UTSPromise<Number>;
lateinit var pullTaskRecords: (userId: String, generation: Number) -> UTSPromise<Number>;
lateinit var pullRoleProfile: (userId: String, generation: Number) -> UTSPromise<Number>;
lateinit var syncAfterLogin: () -> UTSPromise<RemoteSyncSummary>;
lateinit var IOS_APP_STORE_URL: String;
/**
 * The version fields are Refs so that views reading them update when a value changes. All of them
 * stay unset until assigned, unlike promptedVersion below.
 */
lateinit var currentVersion: Ref<String>;
lateinit var latestVersion: Ref<String>;
lateinit var updateContent: Ref<String>;
lateinit var androidDownloadUrl: Ref<String>;
lateinit var updateAvailable: Ref<Boolean>;
lateinit var checkingVersion: Ref<Boolean>;
/**
 * promptedVersion has an initializer rather than lateinit, so it can be read before anything
 * assigns it.
 */
var promptedVersion = "";
lateinit var versionNumbers: (value: String) -> UTSArray<Number>;
lateinit var compareVersions: (left: String, right: String) -> Number;
lateinit var loadCurrentVersion: () -> Unit;
lateinit var updateModalContent: () -> String;
lateinit var installAndroidPackage: () -> Unit;
lateinit var openIosAppStore: () -> Unit;
lateinit var showUpdatePrompt: (manual: Boolean) -> Unit;
lateinit var checkForUpdate: (manual: Boolean, silent: Boolean) -> UTSPromise<Unit>;
lateinit var getAppleMembershipPlans: () -> UTSPromise<UTSArray<AppleMembershipPlan>>;
lateinit var restoreAppleMembershipPurchases: () -> UTSPromise<AppleRecoveryResult>;
lateinit var recoverAppleMembershipTransactions: () -> UTSPromise<AppleRecoveryResult>;
lateinit var WIDGET_APP_GROUP_ID: String;
lateinit var WIDGET_SNAPSHOT_STORAGE_KEY: String;
lateinit var activeTasks: () -> UTSArray<UTSJSONObject>;
lateinit var publishCurrentWidgetSnapshot: () -> Unit;
lateinit var scheduleWidgetSnapshotPublish: () -> Unit;
lateinit var cancelScheduledWidgetSnapshot: () -> Unit;
lateinit var clearCurrentWidgetSnapshot: () -> Unit;
lateinit var syncPendingWidgetActions: () -> UTSPromise<Boolean>;
lateinit var GenAppClass: CreateVueAppComponent;
lateinit var GenUniModulesUniDragCellComponentsUniDragCellUniDragCellClass: CreateVueComponent;
lateinit var GenComponentsAppTabBarClass: CreateVueComponent;
lateinit var GenComponentsAppTopBarClass: CreateVueComponent;
lateinit var GenPagesIndexIndexClass: CreateVueComponent;
lateinit var GenPagesLibraryIndexClass: CreateVueComponent;
lateinit var GenPagesTraceIndexClass: CreateVueComponent;
lateinit var GenPagesDaytraceIndexClass: CreateVueComponent;
lateinit var GenPagesSharePosterIndexClass: CreateVueComponent;
lateinit var GenPagesMeIndexClass: CreateVueComponent;
lateinit var GenUniModulesUniPayXComponentsUniPayPopupUniPayPopupClass: CreateVueComponent;
lateinit var GenUniModulesUniPayXComponentsUniPayUniPayClass: CreateVueComponent;
lateinit var GenPagesMembershipIndexClass: CreateVueComponent;
lateinit var GenPagesMembershipOrdersIndexClass: CreateVueComponent;
lateinit var GenPagesAuthLoginClass: CreateVueComponent;
lateinit var coverAssets: UTSArray<AssetOption>;
lateinit var iconAssets: UTSArray<AssetOption>;
lateinit var suffixForFileName: (path: String) -> String;
lateinit var uploadImage: (category: String, currentKey: String, chooseFile: String) -> UTSPromise<String>;
lateinit var GenPagesCopyDetailIndexClass: CreateVueComponent;
lateinit var GenPagesRoleIndexClass: CreateVueComponent;
lateinit var GenPagesFeedbackIndexClass: CreateVueComponent;
lateinit var GenPagesProfileIndexClass: CreateVueComponent;
lateinit var GenPagesProfileEditClass: CreateVueComponent;
lateinit var GenPagesLogoutIndexClass: CreateVueComponent;
lateinit var GenPagesLegalIndexClass: CreateVueComponent;
lateinit var GenUniModulesUniPayXPagesSuccessSuccessClass: CreateVueComponent;
lateinit var GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebviewClass: CreateVueComponent;
lateinit var GenUniModulesUniPayXPagesPayDeskPayDeskClass: CreateVueComponent;
/**
 * __uniLaunchPage maps strings to Any. A value read from it carries no static type and must be
 * cast where it is used.
 */
lateinit var __uniLaunchPage: Map<String, Any>;
