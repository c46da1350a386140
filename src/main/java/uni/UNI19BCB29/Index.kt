/*
 * Keeps the app's local store, its mobile API client, an image and asset cache, update and widget
 * helpers, and the app bootstrap in one package-level module. Pages call the store functions.
 * These change the reactive state, write it to storage through persist, and queue a sync operation
 * through enqueueSyncChange. flushPendingChanges then pushes that queue to the single POST
 * endpoint through authorizedRequest and rawRequest, and removes the ids the server confirms.
 * Pulled server data returns through the applyRemote functions, which refuse snapshots for another
 * user and empty snapshots that would wipe local rows. ensureState has to run before state.data is
 * read, because it loads the saved data lazily on first use; main registers routes and config
 * before it mounts the app.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.compressImage as uni_compressImage
import io.dcloud.uniapp.extapi.downloadFile as uni_downloadFile
import io.dcloud.uniapp.extapi.env as uni_env
import io.dcloud.uniapp.extapi.getAppBaseInfo as uni_getAppBaseInfo
import io.dcloud.uniapp.extapi.getDeviceInfo as uni_getDeviceInfo
import io.dcloud.uniapp.extapi.getFileSystemManager as uni_getFileSystemManager
import io.dcloud.uniapp.extapi.getImageInfo as uni_getImageInfo
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.installApk as uni_installApk
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.extapi.request as uni_request
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.vue.CreateVueAppComponent
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.*
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.Set
import uts.sdk.modules.DCloudUniFileSystemManager.GetFileInfoOptions
import uts.sdk.modules.DCloudUniFileSystemManager.MkDirOptions
import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileOptions
import uts.sdk.modules.DCloudUniInstallApk.InstallApkOptions
import uts.sdk.modules.DCloudUniMedia.CompressImageOptions
import uts.sdk.modules.DCloudUniMedia.GetImageInfoOptions
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.sidesWidgets.writeWidgetSnapshot
import uts.sdk.modules.utsOpenSchema.openSchema
import io.dcloud.uniapp.framework.UniPageMeta
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.getUniApp
import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.enableStyleIsolation
import io.dcloud.uniapp.vue.createSSRApp

var aiTaskEnsureRunning = false;
/**
 * Set when flushPendingChanges is called while a push is already running. The running pass checks
 * it at the end and starts one more pass, so operations queued during a push still get sent.
 */
var flushRequestedAfterCurrent = false;
/**
 * Template object captured by selectTemplateForDetail at the moment of selection. Later edits to
 * the template list do not update it.
 */
var selectedTemplate : Template? = null

/**
 * Debounce flag for scheduleWidgetSnapshotPublish. While it is true, further calls return at once,
 * so a burst of changes produces a single publish.
 */
var snapshotPublishScheduled = false

/**
 * Handle of the pending debounce timer, kept so cancelScheduledWidgetSnapshot can clear it. It is
 * null when no publish is waiting.
 */
var snapshotPublishTimer : Number? = null

/**
 * Stops flushPendingChanges from pushing the same queue twice at once. It is set before the batch
 * request and cleared after the request settles, whether it succeeded or failed.
 */
var syncRunning = false;
var syncAfterLoginRunning = false;

/**
 * Runs once when the file is loaded, so the framework config can read the app styles before any
 * component is created.
 */
private val runBlock1 = run {
	__uniConfig.getAppStyles = { GenApp.styles }
}

// ─── Constants ───────────────────────────────────────

private val API_HOST = "https://app-env.example"

/**
 * Every API action is posted to this one URL. rawRequest puts the action name into the JSON body,
 * not into the path.
 */
private val API_BASE_URL = "" + API_HOST + "/mobileApi"

/**
 * Sent as the X-Client-Version header on every request. loadCurrentVersion also uses it when the
 * platform reports no app version.
 */
val API_VERSION = "0.1.1 (106)"

/**
 * Storage key of the saved session. clearAuthSession writes an empty object here instead of
 * removing the key, and getAuthSession reads that empty object as logged out.
 */
val AUTH_STORAGE_KEY = "sides-app-auth-v1"

/**
 * Key under which getDeviceId keeps its generated id, so the same value comes back on every
 * launch.
 */
private val DEVICE_ID_STORAGE_KEY = "sides-app-device-id-v1"

/**
 * Counter that grows by one on every save or clear of the session. authorizedRequest reads it
 * before a call and compares it after a failure, so a failure that lands after a logout or a new
 * login is reported as UNAUTHORIZED and is not retried with the newer token.
 */
var authSessionGeneration : Number = 0

// ─── API helpers ────────────────────────────────────

val notifySessionExpired = fun(err : UTSError) : Unit {
	// Only these three codes send the expiry event, and listeners decide what happens next.
	// Network and business errors pass through without it, so a poor connection does not by itself
	// end the session.
	when (apiErrorCode(err)) {
		"UNAUTHORIZED", "TOKEN_EXPIRED", "INVALID_RESPONSE" -> {
			uni__emit("sides-auth-session-expired", null)
		}
	}
}

val makeRequestId = fun() : String {
	// Ids take the form req_<milliseconds>_<0..99999>. makeOperationId builds the same shape with
	// the op_ prefix.
	return "req_" + Date.now().toString(10) + "_" + Math.floor(Math.random() * 100000).toString(10)
}

val makeOperationId = fun() : String {
	return "op_" + Date.now().toString(10) + "_" + Math.floor(Math.random() * 100000).toString(10)
}

val getClientPlatform = fun() : String {
	// Any platform value other than ios, unknown ones included, counts as android. The result is
	// sent as a header and also chooses the update path in showUpdatePrompt.
	val platform = uni_getDeviceInfo(null).platform as String
	return if (platform == "ios") {
		"ios"
	} else {
		"android"
	}
}

val getDeviceId = fun() : String {
	// The id is created once and then reused. A stored value that is not a non-empty string is
	// replaced by a fresh app_<ms>_<random> id, which is written back before it is returned.
	val saved = uni_getStorageSync(DEVICE_ID_STORAGE_KEY)
	if (saved != null && UTSAndroid.`typeof`(saved) == "string") {
		val savedId = saved as String
		if (savedId.length > 0) {
			return savedId
		}
	}
	val next = "app_" + Date.now().toString(10) + "_" + Math.floor(Math.random() * 1000000).toString(10)
	uni_setStorageSync(DEVICE_ID_STORAGE_KEY, next)
	return next
}

val makeApiError = fun(code : String, message : String) : UTSError {
	// Errors carry their code inside the message as "[CODE] text". apiErrorCode and
	// apiErrorMessage parse that shape back, so any error that code-aware callers must recognise
	// has to be built here.
	return UTSError("[" + code + "] " + message)
}

val apiErrorCode = fun(err : UTSError) : String {
	val raw = err.message
	val end = raw.indexOf("]")
	// For "[SMS_COOLDOWN] too fast" the closing bracket is at 13, so the code is SMS_COOLDOWN. A
	// message without a leading bracket, or one starting "[]" where end is 1, gives NETWORK_ERROR,
	// so plain platform errors are treated as connection failures.
	if (raw.startsWith("[") && end > 1) {
		return raw.substring(1, end)
	}
	return "NETWORK_ERROR"
}

val apiErrorMessage = fun(err : UTSError) : String {
	val raw = err.message
	// Returns the text after the first "] " pair, so "[CODE_EXPIRED] expired" gives "expired". A
	// message without that pair is returned whole.
	val end = raw.indexOf("] ")
	return if (end >= 0) {
		raw.substring(end + 2)
	} else {
		raw
	}
}

val userFacingError = fun(err : UTSError) : String {
	val code = apiErrorCode(err)
	// Known codes map to fixed localized texts. Any other code falls back to the message the
	// server sent, so new server codes still show readable text.
	return when (code) {
		"UNAUTHORIZED", "TOKEN_EXPIRED" -> "登录状态已失效，请重新登录"
		"NETWORK_ERROR" -> "网络连接失败，请稍后重试"
		"CODE_INCORRECT" -> "验证码不正确"
		"CODE_EXPIRED" -> "验证码已过期，请重新获取"
		"SMS_COOLDOWN" -> "发送太频繁，请稍后再试"
		"PASSWORD_INVALID" -> "手机号或密码不正确"
		"PASSWORD_NOT_SET" -> "该账号尚未设置密码，请使用验证码登录"
		"FILE_UPLOAD_FAILED", "FILE_UPLOAD_INVALID" -> "图片上传失败，请稍后重试"
		"FILE_READ_FAILED" -> "\u56fe\u7247\u8bfb\u53d6\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9"
		"FILE_TOO_LARGE" -> "图片压缩后仍然过大，请重新选择"
		"APPLE_IAP_UNAVAILABLE" -> "Apple 内购服务暂不可用"
		"APPLE_IAP_CONFIG_MISSING" -> "Apple 内购尚未完成配置"
		"APPLE_TRANSACTION_INVALID" -> "Apple 交易验证失败"
		"APPLE_TRANSACTION_EXPIRED" -> "这笔订阅已经过期"
		"APPLE_ORDER_NOT_FOUND" -> "未找到与当前账号绑定的购买记录"
		"APPLE_ACCOUNT_MISMATCH" -> "这笔购买不属于当前登录账号"
		"HTTPSERVICE_NONACTIVATED" -> "云端 HTTP 服务尚未启用"
		else -> apiErrorMessage(err)
	}
}

val parseUser = fun(d : UTSJSONObject?) : ApiUser {
	// Reads both payload shapes. A nested membership object supplies type, status, expiry and
	// isVip. A flat membership string becomes the status and leaves isVip false. A null payload
	// gives a user whose fields are all empty.
	val membership = d?.getJSON("membership")
	return ApiUser(
		userId = d?.getString("userId") ?: "",
		phoneNumber = d?.getString("phoneNumber") ?: "",
		nickname = d?.getString("nickname") ?: "",
		avatar = d?.getString("avatar") ?: "",
		passwordSet = d?.getBoolean("passwordSet") ?: false,
		membershipType = membership?.getString("type") ?: "",
		membershipStatus = if (membership != null) {
			membership.getString("status") ?: ""
		} else {
			d?.getString("membership") ?: ""
		},
		membershipExpireAt = membership?.getString("expireAt") ?: "",
		isVip = membership?.getBoolean("isVip") ?: false,
	)
}

val readApiFailure = fun(data : UTSJSONObject, status : Number) : UTSError {
	val error = data.getJSON("error")
	// A 2xx status without success true gets the code INVALID_RESPONSE when the server gave none,
	// and that code also sends the session-expired event. A non-2xx status without a code becomes,
	// for example, HTTP_500.
	val fallbackCode = if (status >= 200 && status < 300) {
		"INVALID_RESPONSE"
	} else {
		("HTTP_" + status.toString(10))
	}
	// A nested error object wins over top-level code and message fields. The default message
	// depends on which of the two shapes was present.
	val code = ((if (error != null) {
		 error.getString("code")
	} else {
		data.getString("code")
	}
	) ?: fallbackCode)
	val message = if (error != null) {
		(error.getString("message") ?: "请求失败")
	} else {
		(data.getString("message") ?: "服务暂时不可用")
	}
	return makeApiError(code, message)
}

val rawRequest = fun(action : String, data : UTSJSONObject, options : MobileRequestOptions) : UTSPromise<UTSJSONObject> {
	return UTSPromise(fun(resolve, reject) {
		// Every call sends JSON with the platform, the client version and a request id. An id
		// passed in options is reused, so a retried call keeps the same X-Request-Id.
		val header = _uO(
			"Content-Type" to "application/json",
			"X-Client-Platform" to getClientPlatform(),
			"X-Client-Version" to API_VERSION,
			"X-Request-Id" to (options.requestId ?: makeRequestId())
		)
		val accessToken = options.accessToken ?: ""
		// The Authorization header is added only for a non-empty token, so the same function also
		// serves calls made without a session.
		if (accessToken.length > 0) {
			header.set("Authorization", "Bearer " + accessToken)
		}
		// The action is written into the caller's own body object. A retry that passes the same
		// payload overwrites it with the same value.
		data.set("action", action)
		uni_request<Any>(RequestOptions(
			url = API_BASE_URL,
			data = data,
			header = header,
			method = "POST",
			timeout = options.timeout ?: 15000,
			success = fun(res) {
				val body = res.data
				if (body != null && UTSAndroid.`typeof`(body) == "object") {
					val payload = body as UTSJSONObject
					// Only an explicit success: true counts. A missing or false flag is turned
					// into an error by readApiFailure, with the HTTP status as the fallback code.
					if (payload.getBoolean("success") != true) {
						reject(readApiFailure(payload, res.statusCode))
						return
					}
					// Callers always get an object back. A successful reply without a data field
					// resolves with an empty object.
					resolve(payload.getJSON("data") ?: _uO())
					return
				}
				// A body that is not a JSON object, such as plain text, is rejected with an
				// HTTP_<status> code.
				reject(makeApiError("HTTP_" + res.statusCode.toString(10), "\u670d\u52a1\u8fd4\u56de\u683c\u5f0f\u4e0d\u6b63\u786e"))
			},
			fail = fun(err) {
				console.warn("[mobile-api] request failed action=" + action + " message=" + err.errMsg)
				// Transport failures, timeouts included, carry NETWORK_ERROR, so userFacingError
				// shows the connection message for them.
				reject(makeApiError("NETWORK_ERROR", err.errMsg))
			}
		))
	})
}

// ─── Auth session ────────────────────────────────────

val getAuthSession = fun() : AuthSession? {
	val raw = uni_getStorageSync(AUTH_STORAGE_KEY)
	// No record, a value that is not an object, or the empty object left by clearAuthSession all
	// return null.
	if (raw == null || UTSAndroid.`typeof`(raw) != "object") {
		return null
	}
	val data = raw as UTSJSONObject
	val accessToken = data.getString("accessToken") ?: ""
	val refreshToken = data.getString("refreshToken") ?: ""
	// Both tokens must be non-empty for a session to count. A record that has only one of them is
	// treated as logged out.
	if ((accessToken.length == 0) || (refreshToken.length == 0)) {
		return null
	}
	return AuthSession(
		accessToken = accessToken,
		refreshToken = refreshToken,
		expiresAt = data.getNumber("expiresAt") ?: 0,
		userId = data.getString("userId") ?: "",
	)
}

val saveAuthSession = fun(result : AuthResult) : Unit {
	// expiresIn is in seconds and is turned into an absolute time in milliseconds. For example,
	// expiresIn 7200 gives now + 7,200,000, which authorizedRequest later compares with now +
	// 30000.
	val next = AuthSession(
		accessToken = result.accessToken,
		refreshToken = result.refreshToken,
		expiresAt = Date.now() + result.expiresIn * 1000,
		userId = result.user.userId,
	)
	// Bumped before the write, so a request started under the previous session sees a changed
	// generation if it fails.
	authSessionGeneration = authSessionGeneration + 1
	uni_setStorageSync(AUTH_STORAGE_KEY, next)
}

val clearAuthSession = fun() : Unit {
	authSessionGeneration = authSessionGeneration + 1
	// Writes an empty object rather than removing the key; getAuthSession reads this as no
	// session.
	uni_setStorageSync(AUTH_STORAGE_KEY, _uO())
}

val hasAuthSession = fun() : Boolean {
	return getAuthSession() != null
}

val parseAuthResult = fun(data : UTSJSONObject) : AuthResult {
	// Missing fields default to empty tokens, a 7200-second lifetime and syncRequired true, so an
	// incomplete reply leans toward running a sync.
	return AuthResult(
		data.getString("accessToken") ?: "",
		data.getString("refreshToken") ?: "",
		data.getNumber("expiresIn") ?: 7200,
		parseUser(data.getJSON("user")),
		data.getBoolean("syncRequired") ?: true
	)
}

/**
 * Turns the suspend refresh into a promise. authorizedRequest awaits it before a call whose token
 * is close to expiry, and again after a token error.
 */
val refreshAccessToken = fun() : UTSPromise<AuthSession> {
	return wrapUTSPromise(suspend w@{
		return@w RefreshAccessTokenLambda().invoke()
	})
}

val bootstrapSession = fun() : UTSPromise<Boolean> {
	return wrapUTSPromise(suspend w@{
		return@w checkSessionValid()
	})
}

val sendCode = fun(phoneNumber : String, scene : String) : UTSPromise<SendCodeResult> {
	return wrapUTSPromise(suspend w@{
		return@w sendCodeRequest(phoneNumber, scene)
	})
}

val deleteAccountRemote = fun() : UTSPromise<Unit> {
	return wrapUTSPromise(suspend w@{
		// The local session is cleared only after the server call succeeds. On failure the error
		// propagates and the session stays.
		await(authorizedRequest("user.deleteAccount", _uO(), ""))
		clearAuthSession()
		return@w Unit
	})
}

val updateAvatar = fun(avatar : String) : UTSPromise<ApiUser> {
	val body = _uO()
	body.set("avatar", avatar)
	return parseUpdatedUser("user.updateAvatar", body)
}

val updateNickname = fun(nickname : String) : UTSPromise<ApiUser> {
	val body = _uO()
	body.set("nickname", nickname)
	return parseUpdatedUser("user.updateNickname", body)
}

val updatePhone = fun(phoneNumber : String, challengeId : String, code : String) : UTSPromise<ApiUser> {
	val body = _uO()
	body.set("phoneNumber", phoneNumber)
	body.set("challengeId", challengeId)
	body.set("code", code)
	return parseUpdatedUser("user.updatePhone", body)
}

val updatePassword = fun(password : String, confirmPassword : String) : UTSPromise<Unit> {
	return wrapUTSPromise(suspend w@{
		// The local passwordSet flag is set only after the request completes without throwing.
		updatePasswordBody(password, confirmPassword)
		markPasswordSet()
		return@w Unit
	})
}

// ─── Image upload helpers ────────────────────────────

val imageContentType = fun(filePath : String) : String {
	// The extension check ignores case. Any other extension, .jpeg and .heic included, is labelled
	// image/jpeg.
	val lowerPath = filePath.lowercase()
	if (lowerPath.endsWith(".png")) {
		return "image/png"
	}
	if (lowerPath.endsWith(".webp")) {
		return "image/webp"
	}
	if (lowerPath.endsWith(".gif")) {
		return "image/gif"
	}
	return "image/jpeg"
}

val fileBase64 = fun(filePath : String) : UTSPromise<String> {
	return UTSPromise(fun(resolve, reject) {
		// settled lets whichever comes first, the timeout, success or failure, decide the outcome.
		// Later callbacks return early, so the promise settles exactly once and the timer is
		// cleared on success or failure.
		var settled = false
		// With no read callback after 15 seconds, the promise rejects with FILE_READ_FAILED, which
		// userFacingError maps to its read-failure text.
		val timer = setTimeout(fun() {
			if (!settled) {
				settled = true
				console.warn("[file-upload] read timeout")
				reject(UTSError("[FILE_READ_FAILED] \u56fe\u7247\u8bfb\u53d6\u8d85\u65f6"))
			}
		}, 15000)
		val finishSuccess = fun(value : String) {
			if (settled) {
				return
			}
			settled = true
			clearTimeout(timer)
			resolve(value)
		}
		val finishFail = fun(error : UTSError) {
			if (settled) {
				return
			}
			settled = true
			clearTimeout(timer)
			reject(error)
		}
		uni_getFileSystemManager().readFile(ReadFileOptions(
			encoding = "base64",
			filePath = filePath,
			success = fun(res) {
				try {
					val text = res.data.toString(10)
					// An empty base64 result is reported as FILE_UPLOAD_INVALID instead of
					// resolving, so callers never receive an empty payload.
					if (text.length == 0) {
						finishFail(UTSError("[FILE_UPLOAD_INVALID] \u56fe\u7247\u5185\u5bb9\u4e3a\u7a7a"))
					} else {
						finishSuccess(text)
					}
				} catch (e : Throwable) {
					console.warn("[file-upload] read encode failed")
					finishFail(UTSError("[FILE_READ_FAILED] \u56fe\u7247\u7f16\u7801\u5931\u8d25"))
				}
			},
			fail = fun(err) {
				console.warn("[file-upload] read failed: " + err.errMsg)
				finishFail(UTSError("[FILE_READ_FAILED] " + err.errMsg))
			}
		))
	})
}

val MAX_SINGLE_UPLOAD_BASE64_LENGTH : Number = 90000

val COMPRESSION_STEPS : UTSArray<CompressionStep> = _uA(
	CompressionStep(60, 640),
	CompressionStep(42, 400)
)

val imageDimensions = fun(filePath : String) : UTSPromise<ImageDimensions> {
	return UTSPromise(fun(resolve, reject) {
		uni_getImageInfo(GetImageInfoOptions(
			src = filePath,
			success = fun(res) {
				resolve(ImageDimensions(res.width, res.height))
			},
			fail = fun(err) {
				// Uses the FILE_READ_FAILED code, so this failure shows the same user message as
				// other read errors.
				reject(UTSError("[FILE_READ_FAILED] " + err.errMsg))
			}
		))
	})
}

val compressedDimensions = fun(dimensions : ImageDimensions, maxSide : Number) : ImageDimensions {
	// Scales the image so its longer side equals maxSide and keeps the aspect ratio; images
	// already within the limit come back unchanged. For example, 1280x960 with maxSide 640 gives
	// ratio 0.5 and 640x480. 3000x4 with maxSide 400 gives 400 by 0.53, which rounds to 0 and is
	// raised to 1.
	val longest = Math.max(dimensions.width, dimensions.height)
	if (longest <= maxSide) {
		return dimensions
	}
	val ratio = maxSide / longest
	return ImageDimensions(
		Math.max(1, Math.round(dimensions.width * ratio)),
		Math.max(1, Math.round(dimensions.height * ratio))
	)
}

val compressImageOnce = fun(filePath : String, dimensions : ImageDimensions, quality : Number) : UTSPromise<String> {
	return UTSPromise(fun(resolve, reject) {
		// Width and height come from compressedDimensions. The promise resolves with the path of a
		// new temporary file, not the source path.
		uni_compressImage(CompressImageOptions(
			src = filePath,
			quality = quality,
			compressedHeight = dimensions.height,
			compressedWidth = dimensions.width,
			success = fun(res) {
				resolve(res.tempFilePath)
			},
			fail = fun(err) {
				reject(UTSError("[FILE_READ_FAILED] " + err.errMsg))
			}
		))
	})
}

val compressedFileName = fun(originalName : String, sourcePath : String) : String {
	val lowerPath = sourcePath.lowercase()
	// The extension follows the compressed file's own path, not the original name. For example,
	// the name photo.heic with the source tmp/abc.PNG gives photo.png. Any source extension not
	// listed gives .jpg.
	val extension = if (lowerPath.endsWith(".png")) {
		".png"
	} else {
		if (lowerPath.endsWith(".webp")) {
			".webp"
		} else {
			if (lowerPath.endsWith(".jpeg")) {
				".jpeg"
			} else {
				".jpg"
			}
		}
	}
	val dotIndex = originalName.lastIndexOf(".")
	// dotIndex must be above 0, so a name whose only dot is at the start, such as .hidden, keeps
	// its whole text before the new extension is added.
	val name = if (dotIndex > 0) {
		originalName.substring(0, dotIndex)
	} else {
		originalName
	}
	return name + extension
}

val prepareUploadImage = fun(filePath : String, fileName : String) : UTSPromise<PreparedUploadImage> {
	return wrapUTSPromise(suspend w@{
		return@w prepareUploadImageBody(filePath, fileName)
	})
}

val cloudFileId = fun(value : UTSJSONObject) : String {
	val fileId = value.getString("fileID") ?: (value.getString("fileId") ?: (value.getString("cloudPath") ?: ""))
	if (!fileId.startsWith("cloud://")) {
		throw UTSError("[FILE_UPLOAD_INVALID] 云存储未返回 cloud 文件 ID")
	}
	return fileId
}

val uploadImageToSidesCloud = fun(filePath : String, fileName : String, scene : String) : UTSPromise<String> {
	return wrapUTSPromise(suspend w@{
		return@w uploadImageToSidesCloudRequest(filePath, fileName, scene)
	})
}

// ─── Sync / AI / membership API ──────────────────────

val pull = fun(collection : String, body : UTSJSONObject) : UTSPromise<PullResult> {
	return wrapUTSPromise(suspend w@{
		return@w pullBody(body, collection)
	})
}

val pushBatch = fun(clientRevision : Number, operations : UTSArray<UTSJSONObject>) : UTSPromise<UTSJSONObject> {
	// clientRevision is the revision stored by the last flush. flushPendingChanges sends it and
	// then saves the serverRevision from the reply.
	val body = _uO()
	body.set("clientRevision", clientRevision)
	body.set("operations", operations)
	return authorizedRequest("sync.pushBatch", body, "")
}

val generateAiReply = fun(payload : UTSJSONObject) : UTSPromise<AiReplyGenerateResult> {
	return wrapUTSPromise(suspend w@{
		return@w requestAiReply(payload)
	})
}

val queryTaskRecords = fun(query : UTSJSONObject) : UTSPromise<QueryResult> {
	return wrapUTSPromise(suspend w@{
		return@w fetchTaskRecordsPage(query)
	})
}

val submitFeedback = fun(content : String, images : UTSArray<String>) : UTSPromise<Unit> {
	return wrapUTSPromise(suspend w@{
		submitFeedbackRequest(content, images)
		return@w Unit
	})
}

val getMembershipState = fun() : UTSPromise<UTSJSONObject> {
	return authorizedRequest("membership.getState", _uO(), "")
}

val getMembershipOrders = fun(cursor : String, pageSize : Number) : UTSPromise<UTSJSONObject> {
	val body = _uO()
	body.set("cursor", cursor)
	body.set("pageSize", pageSize)
	return authorizedRequest("membership.getOrders", body, "")
}

val createMembershipPaymentOrder = fun(planId : String, provider : String) : UTSPromise<MembershipPaymentOrder> {
	return wrapUTSPromise(suspend w@{
		return@w requestMembershipPaymentOrder(planId, provider)
	})
}

// ─── Asset cache ─────────────────────────────────────

val CACHE_KEY = "sides-app-user-asset-cache-v1"

/**
 * Folder under the user data path that ensureCacheDirectory creates for downloaded assets.
 */
val CACHE_DIR = "sides-user-assets"

private val COS_PUBLIC_ROOT = "https://assets.app-env.example"

/**
 * Bumped by saveCacheEntry. cachedAssetPath reads it, so reactive code that resolves asset paths
 * runs again when a download finishes.
 */
val cacheVersion : Ref<Number> = ref<Number>(0)

// FNV-style hash written with shifts
val hashString = fun(value : String) : String {
	// Starts from a fixed seed and, for each UTF-16 code unit, mixes in the code with xor and then
	// a sum of shifted copies. Equal input strings always give the same decimal text, which is
	// only used as a cache key.
	var result : Number = 2166136261L
	var index : Number = 0
	while (index < value.length) {
		val code = value.charCodeAt(index) ?: 0
		val mixed = result xor code
		result = mixed + (mixed shl 1) + (mixed shl 4) + (mixed shl 7) + (mixed shl 8) + (mixed shl 24)
		index = index + 1
	}
	return "" + (result ushr 0).toString(10)
}

val isHttpUrl = fun(value : String) : Boolean {
	return value.startsWith("https://") || value.startsWith("http://")
}

// cloud:// file ID → public storage URL
val publicAssetUrl = fun(value : String) : String {
	val trimmed = value.trim()
	if (!trimmed.startsWith("cloud://")) {
		return trimmed
	}
	val withoutScheme = trimmed.substring(8)
	val envEnd = withoutScheme.indexOf("/")
	if ((envEnd < 0) || (envEnd >= withoutScheme.length - 1)) {
		return trimmed
	}
	val cloudPath = withoutScheme.substring(envEnd + 1)
	return COS_PUBLIC_ROOT + "/" + cloudPath
}

val fileSuffix = fun(value : String) : String {
	// The query and fragment are cut off first, so pic.PNG?v=2#top gives .png. Text with no dot,
	// or with a dot at the very end, falls back to .jpg.
	val withoutQuery = value.split("?")[0]
	val withoutHash = withoutQuery.split("#")[0]
	val dot = withoutHash.lastIndexOf(".")
	if ((dot >= 0) && (dot < withoutHash.length - 1)) {
		return withoutHash.substring(dot).lowercase()
	}
	return ".jpg"
}

val cacheMap = fun() : UTSJSONObject {
	// The whole cache is one JSON object in storage that maps cacheKey(url) to a local file path.
	// A stored value that is not an object reads as an empty cache.
	val raw = uni_getStorageSync(CACHE_KEY)
	if (raw != null && UTSAndroid.`typeof`(raw) == "object") {
		return raw as UTSJSONObject
	}
	return _uO()
}

/**
 * The same trimmed URL always gives the same key, because the key is built only from its hash.
 */
val cacheKey = fun(url : String) : String {
	return "asset_" + hashString(url)
}

val cachedAssetPath = fun(url : String) : String {
	// The URL is trimmed before hashing, so URLs that differ only by surrounding spaces share one
	// entry. An empty URL returns no path at once.
	val key = url.trim()
	if (key.length == 0) {
		return ""
	}
	// Reading the ref makes reactive callers update when the cache changes
	cacheVersion.value
	return cacheMap().getString(cacheKey(key)) ?: ""
}

val ensureCacheDirectory = fun() : UTSPromise<Unit> {
	// Resolves on failure as well, since mkdir also fails when the directory already exists.
	// Callers can await it without handling an error.
	return UTSPromise(fun(resolve, _) {
		uni_getFileSystemManager().mkdir(MkDirOptions(
			dirPath = uni_env.USER_DATA_PATH + "/" + CACHE_DIR,
			recursive = true,
			success = fun(_) {
				resolve(Unit)
			},
			fail = fun(_) {
				resolve(Unit)
			}
		))
	})
}

val fileExists = fun(filePath : String) : UTSPromise<Boolean> {
	// Never rejects. Any getFileInfo failure, a missing file included, resolves false.
	return UTSPromise(fun(resolve, _) {
		uni_getFileSystemManager().getFileInfo(GetFileInfoOptions(
			filePath = filePath,
			success = fun(_) {
				resolve(true)
			},
			fail = fun(_) {
				resolve(false)
			}
		))
	})
}

val downloadToPath = fun(url : String, filePath : String) : UTSPromise<String> {
	return UTSPromise(fun(resolve, reject) {
		uni_downloadFile(DownloadFileOptions(
			url = url,
			filePath = filePath,
			success = fun(res) {
				// Only a 2xx status with a non-empty temporary path counts. For example, a 404
				// rejects with "asset download failed: 404".
				if (res.statusCode >= 200 && res.statusCode < 300 && res.tempFilePath.length > 0) {
					resolve(res.tempFilePath)
				} else {
					reject(UTSError("asset download failed: " + res.statusCode.toString(10)))
				}
			},
			fail = fun(err) {
				reject(UTSError(err.errMsg))
			}
		))
	})
}

val saveCacheEntry = fun(url : String, filePath : String) : Unit {
	// Reads, changes and writes back the whole map, then bumps the version so reactive readers
	// pick up the new path.
	val map = cacheMap()
	map.set(cacheKey(url), filePath)
	uni_setStorageSync(CACHE_KEY, map)
	cacheVersion.value = cacheVersion.value + 1
}

val pendingDownloads = Map<String, UTSPromise<String>>()

val cacheRemoteAsset = fun(url : String) : UTSPromise<String> {
	return wrapUTSPromise(suspend w@{
		return@w cacheRemoteAssetValue(url)
	})
}

val prepareUploadedAsset = fun(fileId : String) : UTSPromise<String> {
	return wrapUTSPromise(suspend w@{
		return@w prepareUploadedAssetBody(fileId)
	})
}

val preloadRemoteAssets = fun(urls : UTSArray<String>) : Unit {
	// Starts the downloads without awaiting them. Values with other forms, such as /static paths
	// or bare system file names, are skipped.
	for (url in urls) {
		val value = url.trim()
		if (value.startsWith("https://") || value.startsWith("http://")) {
			cacheRemoteAsset(value)
			continue
		}
		if (value.startsWith("cloud://")) {
			prepareUploadedAsset(value)
		}
	}
}

// ─── Template / date helpers ─────────────────────────

val normalizeTaskMode = fun(mode : String?, fallback : String) : String {
	// Accepts both the stored codes and the display labels, ignoring case after trimming. For
	// example, " AI_Task " gives ai. A null or unknown value gives fallback.
	val normalized = (mode ?: "").trim().lowercase()
	when (normalized) {
		"fixed", "fixed_task", "固定任务" -> {
			return "fixed"
		}
		"ai", "ai_task", "ai定制", "ai 定制" -> {
			return "ai"
		}
		else -> {
			return fallback
		}
	}
}

val resolveStoredTaskMode = fun(instanceMode : String?, fixedTask : String, template : Template, fallback : String) : String {
	// Order of precedence: a non-blank mode stored on the instance, then the template's own
	// taskMode, then fixed when there is fixed task text, and finally the fallback.
	val instance = (instanceMode ?: "").trim()
	if (instance.isNotEmpty()) {
		return normalizeTaskMode(instance, fallback)
	}
	val templateMode = template.taskMode
	if (templateMode != null) {
		return templateMode
	}
	if (fixedTask.trim().isNotEmpty()) {
		return "fixed"
	}
	return fallback
}

/**
 * Storage key for the whole AppData object written by persist and read once by ensureState.
 */
val STORAGE_KEY = "sides-app-local-v1"

val PENDING_BRANCH_DETAIL_KEY = "sides-app-pending-branch-detail"

/**
 * Daily caps read by getTodayAiReplyQuota, getTodayAiTaskQuota and refreshTask. Each is counted
 * per branch per date on that day's record.
 */
val AI_REPLY_LIMIT_PER_DAY : Number = 3

val AI_TASK_LIMIT_PER_DAY : Number = 3

/**
 * Storage key of the queue of sync operations waiting for upload. The queue is kept as a JSON
 * string.
 */
val PENDING_SYNC_KEY = "sides-app-pending-sync-v1"

/**
 * Storage key of the last revision the server returned. flushPendingChanges sends it as
 * clientRevision.
 */
val SYNC_REVISION_KEY = "sides-app-sync-revision-v1"

val DEFAULT_AVATAR = "/static/sides/avatar.png"

val SYSTEM_LOCAL_ROOT = "/static/sides/system/"

private val SYSTEM_COS_ROOT = "" + COS_PUBLIC_ROOT + "/system/"

val currentUserCanUseAi = fun() : Boolean {
	return isVipMembership(ensureState().user)
}

val isVipMembership = fun(user : User) : Boolean {
	val membership = user.membership
	// VIP counts if the flag is set, or if the membership label contains VIP, or if it contains
	// "会员" without also containing "免费". So the seed label "免费体验中" is not VIP.
	return user.isVip || membership.indexOf("VIP") >= 0 || (membership.indexOf("会员") >= 0 && membership.indexOf("免费") < 0)
}

val getMembershipInstanceLimit = fun(user : User) : Number {
	// Open branches are capped at 10 for VIP users and 5 for others. createBranch refuses once the
	// count reaches the cap, so a free user with 5 in_progress or paused branches gets an empty
	// id.
	return if (isVipMembership(user)) {
		10
	} else {
		5
	}
}

val membershipInstanceLimitNotice = "\u975e\u4f1a\u5458\u7528\u6237\u6700\u591a\u540c\u65f6\u5f00\u542f 5 \u6761\u652f\u7ebf\uff0c\u4f1a\u5458\u53ef\u5f00\u542f\u66f4\u591a\u3002\u5f53\u524d\u5df2\u8fbe\u5230\u672c\u8d26\u53f7\u7684\u652f\u7ebf\u6570\u91cf\u4e0a\u9650\u3002"

val getOpenInstanceCount = fun() : Number {
	// Only in_progress and paused branches count toward the limit. Closed ones do not.
	return ensureState().instances.filter(fun(item) : Boolean {
		return item.status == "in_progress" || item.status == "paused"
	}).length
}

val canCreateCustomTemplate = fun(user : User) : Boolean {
	return isVipMembership(user)
}

val systemFolder = fun(type : String) : String {
	// Any type other than cover maps to the icons folder, avatar included.
	if (type == "cover") {
		return "covers"
	}
	return "icons"
}

val localAssetFallback = fun(type : String) : String {
	// Avatars fall back to DEFAULT_AVATAR. Covers and icons fall back to the bundled jobless
	// asset, for example SYSTEM_LOCAL_ROOT + "icons/jobless-icon.png".
	if (type == "avatar") {
		return DEFAULT_AVATAR
	}
	val fileName = if (type == "cover") {
		"jobless-cover.jpg"
	} else {
		"jobless-icon.png"
	}
	return SYSTEM_LOCAL_ROOT + systemFolder(type) + "/" + fileName
}

val systemAssetName = fun(value : String?, type : String) : String {
	// Reduces a stored value to the file name of a bundled system asset, or returns an empty
	// string when the value is not one. The query and fragment are cut off first.
	var path = (value ?: "").trim().split("?")[0].split("#")[0]
	if (path.length == 0) {
		return ""
	}
	val marker = "/system/" + systemFolder(type) + "/"
	val markerIndex = path.indexOf(marker)
	// A path containing /system/covers/ or /system/icons/ keeps only what follows that marker. For
	// example, a URL ending /system/covers/reading-cover.jpg gives reading-cover.jpg.
	val name = if (markerIndex >= 0) {
		path.substring(markerIndex + marker.length)
	} else {
		""
	}
	// With no marker and no slash, the value is treated as a bare file name.
	if (name.length == 0 && path.indexOf("/") < 0) {
		// A bare file name is kept only when it looks like a bundled system asset
		val isCover = type == "cover" && path.endsWith("-cover.jpg")
		val isIcon = type == "icon" && (path.endsWith("-icon.png") || path.endsWith("-icon.jpg"))
		if (!isCover && !isIcon) {
			path = name
		}
	} else {
		// Any other path that has a slash but no marker, such as /images/a.jpg or an uploaded URL,
		// is not a system asset.
		path = name
	}
	// Bundled icons are png files, so reading-icon.jpg is rewritten to reading-icon.png.
	return if (type == "icon" && path.endsWith(".jpg")) {
		path.substring(0, path.length - 4) + ".png"
	} else {
		path
	}
}

val normalizeAssetValue = fun(value : String?, type : String, fallback : String) : String {
	val systemName = systemAssetName(value, type)
	if (systemName.length > 0) {
		return systemName
	}
	val trimmed = (value ?: "").trim()
	if (trimmed.length != 0 && !trimmed.startsWith("/images/") && !trimmed.startsWith("wxfile://")) {
		return trimmed
	}
	return fallback
}

val assetPath = fun(value : String, type : String) : String {
	// System names map straight to bundled files. Other values are looked up in the cache under
	// the raw value, then under its public URL. On a miss the download starts in the background
	// and the bundled fallback is returned; the later cacheVersion bump lets a reactive caller
	// resolve again to the cached file.
	val systemName = systemAssetName(value, type)
	if (systemName.length > 0) {
		return SYSTEM_LOCAL_ROOT + systemFolder(type) + "/" + systemName
	}
	val cached = cachedAssetPath(value)
	if (cached.length > 0) {
		return cached
	}
	val publicUrl = publicAssetUrl(value)
	val cachedPublic = cachedAssetPath(publicUrl)
	if (cachedPublic.length > 0) {
		return cachedPublic
	}
	// Only http(s) URLs are downloaded. A cloud id whose public form could not be built stays on
	// the fallback.
	if (publicUrl.startsWith("https://") || publicUrl.startsWith("http://")) {
		cacheRemoteAsset(publicUrl)
	}
	return localAssetFallback(type)
}

val normalizeRemoteImage = fun(value : String?, fallback : String) : String {
	val trimmed = (value ?: "").trim()
	// Same filter as normalizeAssetValue but without the system-name step. It is used for avatars.
	if (trimmed.length != 0 && !trimmed.startsWith("/images/") && !trimmed.startsWith("wxfile://")) {
		return trimmed
	}
	return fallback
}

val dateKey = fun(d : Date) : String {
	// Local date as year-MM-DD, with month and day padded to two digits; getMonth counts from
	// zero, hence the +1. The fixed width lets the store compare and sort these keys as plain
	// strings.
	val year = d.getFullYear()
	val month = (d.getMonth() + 1)
	val monthText = ("" + month.toString(10)).padStart(2, "0")
	val day = ("" + d.getDate().toString(10)).padStart(2, "0")
	return year.toString(10) + "-" + monthText + "-" + day
}

val compareDateDesc = fun(a : String, b : String) : Number {
	// String comparison puts padded date keys in time order. Returning -1 for the later date sorts
	// newest first.
	if (a > b) {
		return -1
	}
	if (a < b) {
		return 1
	}
	return 0
}

val shiftDate = fun(dayOffset : Number) : String {
	val d = Date()
	// setDate rolls overflow into the next or previous month, so the last day of a month plus 1
	// gives the first day of the next month.
	d.setDate(d.getDate() + dayOffset)
	return dateKey(d)
}

val templateSeed = fun() : UTSArray<Template> {
	// The order of the built-in templates matters. Index 0 is used across the store as the
	// fallback template for unknown ids and for default images, tasks and colour.
	return _uA(
		Template(
			templateId = "jobless-001",
			name = "失业重启",
			category = "状态重启",
			summary = "把混乱的求职状态慢慢拉回正轨",
			detail = "适合离职、失业、待业之后，想把状态慢慢拉回正轨的人。",
			dailyTimeBudget = "20 分钟",
			tags = _uA(
				"失业",
				"求职",
				"重启"
			),
			coverImage = "jobless-cover.jpg",
			iconImage = "jobless-icon.png",
			color = "#9BA68B",
			popularity = 1986,
			tasks = _uA(
				"更新一段核心简历强化岗位匹配度",
				"筛选三个岗位建立今日投递优先级",
				"整理一项项目案例方便面试时讲清",
				"联系一位前同事了解最新招聘消息",
				"复盘一次面试补上自己的薄弱短板"
			),
		),
		Template(
			templateId = "slimming-001",
			name = "\u8f7b\u4f53\u8ba1\u5212",
			category = "\u5065\u5eb7\u4e60\u60ef",
			summary = "\u8ba9\u996e\u98df\u548c\u8fd0\u52a8\u8282\u594f\u4e00\u8d77\u8f7b\u76c8\u8d77\u6765",
			detail = "\u9002\u5408\u60f3\u51cf\u8102\u3001\u8c03\u6574\u996e\u98df\u7ed3\u6784\uff0c\u5e76\u5efa\u7acb\u8f7b\u91cf\u8fd0\u52a8\u8282\u594f\u7684\u4eba\u3002",
			dailyTimeBudget = "30 \u5206\u949f",
			tags = _uA("\u51cf\u80a5", "\u996e\u98df", "\u4e60\u60ef"),
			coverImage = "slimming-cover.jpg",
			iconImage = "slimming-icon.png",
			color = "#E3A37E",
			popularity = 2210,
			tasks = _uA(
				"\u8bb0\u5f55\u4eca\u5929\u4e09\u9910\u70ed\u91cf\u907f\u514d\u665a\u95f4\u5403\u8d85\u91cf",
				"\u5feb\u8d70\u4e09\u5341\u5206\u949f\u63d0\u5347\u4eca\u65e5\u8eab\u4f53\u6d88\u8017\u91cf",
				"\u63d0\u524d\u5907\u597d\u4f4e\u8d1f\u62c5\u65e9\u9910\u9632\u6b62\u65e9\u6668\u4e71\u5403",
				"\u665a\u996d\u524d\u5148\u559d\u6c34\u51cf\u5c11\u60c5\u7eea\u6027\u8fdb\u98df\u51b2\u52a8",
				"\u7761\u524d\u62c9\u4f38\u5341\u5206\u949f\u7f13\u89e3\u4e45\u5750\u6c34\u80bf\u611f\u53d7"
			),
		),
		Template(
			templateId = "dating-001",
			name = "\u8131\u5355\u7ec3\u4e60",
			category = "\u5173\u7cfb\u793e\u4ea4",
			summary = "\u7ec3\u4e60\u81ea\u7136\u9760\u8fd1\u559c\u6b22\u7684\u4eba\u5e76\u8868\u8fbe\u5fc3\u610f",
			detail = "\u9002\u5408\u60f3\u8131\u5355\u3001\u7ec3\u4e60\u4e92\u52a8\u3001\u6162\u6162\u5efa\u7acb\u5173\u7cfb\u611f\u4e0e\u8868\u8fbe\u611f\u7684\u4eba\u3002",
			dailyTimeBudget = "15 \u5206\u949f",
			tags = _uA("\u8131\u5355", "\u4e92\u52a8", "\u5173\u7cfb"),
			coverImage = "dating-cover.jpg",
			iconImage = "dating-icon.png",
			color = "#E78A9B",
			popularity = 2458,
			tasks = _uA(
				"\u4e3b\u52a8\u53d1\u8d77\u4e00\u6b21\u8f7b\u677e\u4e0d\u5192\u72af\u7684\u5c0f\u804a\u5929",
				"\u8bb0\u5f55\u4e00\u4e2a\u8ba9\u4f60\u5fc3\u52a8\u7684\u5177\u4f53\u5c0f\u77ac\u95f4\u5440",
				"\u7ec3\u4e60\u4e00\u53e5\u81ea\u7136\u771f\u8bda\u7684\u5938\u5956\u5f0f\u8868\u8fbe\u6cd5",
				"\u56de\u590d\u5bf9\u65b9\u6d88\u606f\u65f6\u591a\u5ef6\u5c55\u4e00\u4e2a\u65b0\u8bdd\u9898",
				"\u6574\u7406\u81ea\u5df1\u7684\u62e9\u5076\u5e95\u7ebf\u907f\u514d\u604b\u7231\u4e0a\u5934"
			),
		),
		Template(
			templateId = "reading-001",
			name = "\u8bfb\u4e66\u517b\u6210",
			category = "\u5b66\u4e60\u6210\u957f",
			summary = "\u91cd\u65b0\u517b\u6210\u7a33\u5b9a\u8f93\u5165\u548c\u6c89\u6d78\u9605\u8bfb\u4e60\u60ef",
			detail = "\u9002\u5408\u60f3\u6062\u590d\u9605\u8bfb\u8282\u594f\u3001\u91cd\u65b0\u627e\u56de\u7a33\u5b9a\u8f93\u5165\u611f\u7684\u4eba\u3002",
			dailyTimeBudget = "25 \u5206\u949f",
			tags = _uA("\u8bfb\u4e66", "\u9605\u8bfb", "\u8f93\u5165"),
			coverImage = "reading-cover.jpg",
			iconImage = "reading-icon.png",
			color = "#B39B79",
			popularity = 1752,
			tasks = _uA(
				"\u8fde\u7eed\u8bfb\u5341\u4e94\u9875\u627e\u56de\u6c89\u6d78\u9605\u8bfb\u72b6\u6001\u611f",
				"\u6458\u4e00\u53e5\u6709\u5171\u9e23\u7684\u8bdd\u5e76\u5199\u4e0b\u539f\u56e0\u4e0b\u6765",
				"\u5199\u4e09\u884c\u7b14\u8bb0\u6c89\u6dc0\u4eca\u5929\u4e00\u4e2a\u65b0\u89c2\u70b9\u54e6",
				"\u628a\u4e66\u653e\u5230\u5e8a\u8fb9\u964d\u4f4e\u660e\u5929\u5f00\u542f\u95e8\u69db\u5462",
				"\u6574\u7406\u4e00\u4e2a\u77e5\u8bc6\u70b9\u65b9\u4fbf\u65e5\u540e\u8f93\u51fa\u590d\u7528"
			),
		),
		Template(
			templateId = "speaking-001",
			name = "\u8868\u8fbe\u8bad\u7ec3",
			category = "\u5b66\u4e60\u6210\u957f",
			summary = "\u628a\u771f\u5b9e\u60f3\u6cd5\u66f4\u6e05\u695a\u7a33\u5b9a\u5730\u8bf4\u51fa\u6765",
			detail = "\u9002\u5408\u60f3\u63d0\u5347\u6c9f\u901a\u3001\u51cf\u5c11\u89e3\u91ca\u5185\u8017\u3001\u628a\u8bdd\u8bf4\u5f97\u66f4\u6e05\u695a\u7684\u4eba\u3002",
			dailyTimeBudget = "15 \u5206\u949f",
			tags = _uA("\u8868\u8fbe", "\u6c9f\u901a", "\u8bf4\u8bdd"),
			coverImage = "speaking-cover.jpg",
			iconImage = "speaking-icon.png",
			color = "#D49A87",
			popularity = 1865,
			tasks = _uA(
				"\u628a\u4e00\u4e2a\u9700\u6c42\u7528\u4e09\u53e5\u8bdd\u8bb2\u6e05\u695a\u91cd\u70b9\u7248",
				"\u7ec3\u4e60\u4e00\u53e5\u6709\u8fb9\u754c\u611f\u7684\u62d2\u7edd\u5f0f\u8868\u8fbe\u6cd5",
				"\u5f55\u4e00\u5206\u949f\u8bed\u97f3\u68c0\u67e5\u81ea\u5df1\u7684\u53e3\u5934\u7985\u5440",
				"\u590d\u8ff0\u4e00\u6b21\u89c2\u70b9\u8bad\u7ec3\u8868\u8fbe\u7ed3\u6784\u611f\u53d7\u529b",
				"\u5220\u6389\u4e00\u53e5\u8fc7\u5ea6\u89e3\u91ca\u53ea\u4fdd\u7559\u6838\u5fc3\u4fe1\u606f"
			),
		),
		Template(
			templateId = "photo-001",
			name = "\u6444\u5f71\u8fdb\u6b65",
			category = "\u5ba1\u7f8e\u751f\u6d3b",
			summary = "\u62cd\u51fa\u66f4\u6709\u60c5\u7eea\u5c42\u6b21\u548c\u6545\u4e8b\u611f\u7684\u753b\u9762",
			detail = "\u9002\u5408\u60f3\u63d0\u5347\u62cd\u7167\u773c\u5149\u3001\u6784\u56fe\u7a33\u5b9a\u5ea6\u548c\u5ba1\u7f8e\u5224\u65ad\u529b\u7684\u4eba\u3002",
			dailyTimeBudget = "20 \u5206\u949f",
			tags = _uA("\u6444\u5f71", "\u62cd\u7167", "\u6784\u56fe"),
			coverImage = "photo-cover.jpg",
			iconImage = "photo-icon.png",
			color = "#A2907C",
			popularity = 1638,
			tasks = _uA(
				"\u62cd\u4e00\u5f20\u4fa7\u9006\u5149\u7167\u7247\u7ec3\u4e60\u7a7a\u95f4\u611f\u8868\u8fbe",
				"\u4eca\u5929\u53ea\u7528\u4e00\u4e2a\u673a\u4f4d\u7ec3\u53d6\u666f\u7a33\u5b9a\u5ea6\u554a",
				"\u5220\u6389\u4e94\u5f20\u5e9f\u7247\u63d0\u5347\u9009\u7247\u5224\u65ad\u80fd\u529b\u503c",
				"\u590d\u76d8\u4e00\u5f20\u6210\u7247\u627e\u51fa\u753b\u9762\u4eae\u70b9\u6765\u6e90\u70b9",
				"\u89c2\u5bdf\u4e00\u5904\u8857\u666f\u7ec3\u4e60\u524d\u4e2d\u540e\u666f\u5c42\u6b21\u611f"
			),
		),
		Template(
			templateId = "friendship-001",
			name = "\u4ea4\u53cb\u80fd\u91cf",
			category = "\u5173\u7cfb\u793e\u4ea4",
			summary = "\u6162\u6162\u8ba4\u8bc6\u66f4\u591a\u80fd\u804a\u5f97\u6765\u7684\u540c\u9891\u670b\u53cb",
			detail = "\u9002\u5408\u60f3\u8ba4\u8bc6\u65b0\u670b\u53cb\u3001\u6062\u590d\u793e\u4ea4\u624b\u611f\u3001\u62d3\u5bbd\u751f\u6d3b\u8fde\u63a5\u7684\u4eba\u3002",
			dailyTimeBudget = "15 \u5206\u949f",
			tags = _uA("\u4ea4\u53cb", "\u670b\u53cb", "\u793e\u4ea4"),
			coverImage = "friendship-cover.jpg",
			iconImage = "friendship-icon.png",
			color = "#E2AF92",
			popularity = 1708,
			tasks = _uA(
				"\u7ed9\u4e00\u4f4d\u670b\u53cb\u53d1\u6d88\u606f\u91cd\u542f\u65e5\u5e38\u8054\u7cfb\u611f",
				"\u7b54\u5e94\u4e00\u6b21\u8f7b\u793e\u4ea4\u6269\u5927\u719f\u4eba\u5708\u5c42\u611f\u5440",
				"\u8bb0\u4f4f\u5bf9\u65b9\u4e00\u4e2a\u5174\u8da3\u65b9\u4fbf\u4e0b\u6b21\u63a5\u8bdd\u5462",
				"\u4e3b\u52a8\u4ecb\u7ecd\u81ea\u5df1\u4e00\u6b21\u51cf\u5c11\u793e\u4ea4\u7d27\u5f20\u611f",
				"\u7ea6\u4e00\u6b21\u5496\u5561\u5c0f\u89c1\u9762\u63a8\u8fdb\u719f\u6089\u7a0b\u5ea6\u5440"
			),
		),
		Template(
			templateId = "finance-001",
			name = "\u8d22\u52a1\u6574\u7406",
			category = "\u72b6\u6001\u91cd\u542f",
			summary = "\u628a\u82b1\u94b1\u8282\u594f\u548c\u8d26\u6237\u79e9\u5e8f\u91cd\u65b0\u7406\u6e05\u695a",
			detail = "\u9002\u5408\u60f3\u5f00\u59cb\u8bb0\u8d26\u3001\u63a7\u5236\u652f\u51fa\u3001\u5efa\u7acb\u6e05\u6670\u91d1\u94b1\u79e9\u5e8f\u7684\u4eba\u3002",
			dailyTimeBudget = "10 \u5206\u949f",
			tags = _uA("\u8d22\u52a1", "\u7406\u8d22", "\u8bb0\u8d26"),
			coverImage = "finance-cover.jpg",
			iconImage = "finance-icon.png",
			color = "#9AAA84",
			popularity = 1549,
			tasks = _uA(
				"\u8bb0\u4e0b\u4eca\u5929\u6240\u6709\u652f\u51fa\u770b\u6e05\u82b1\u94b1\u6d41\u5411\u56fe",
				"\u7ed9\u4e00\u7b14\u6d88\u8d39\u5206\u7c7b\u627e\u51fa\u9ad8\u9891\u5f00\u9500\u70b9\u4f4d",
				"\u8bbe\u4e00\u4e2a\u672c\u5468\u9884\u7b97\u63a7\u5236\u975e\u5fc5\u8981\u82b1\u8d39\u5440",
				"\u53d6\u6d88\u4e00\u4e2a\u81ea\u52a8\u6263\u8d39\u51cf\u5c11\u65e0\u611f\u6f0f\u94b1\u5462",
				"\u770b\u4e00\u6b21\u8d26\u6237\u4f59\u989d\u5efa\u7acb\u91d1\u94b1\u638c\u63a7\u611f\u5440"
			),
		),
		Template(
			templateId = "english-001",
			name = "\u82f1\u8bed\u5f00\u53e3",
			category = "\u5b66\u4e60\u6210\u957f",
			summary = "\u8ba9\u82f1\u8bed\u91cd\u65b0\u5f00\u53e3\u5e76\u6162\u6162\u627e\u56de\u8bed\u611f",
			detail = "\u9002\u5408\u60f3\u6062\u590d\u8bed\u611f\u3001\u63d0\u5347\u53e3\u8bed\u81ea\u4fe1\u3001\u628a\u82f1\u8bed\u91cd\u65b0\u7528\u8d77\u6765\u7684\u4eba\u3002",
			dailyTimeBudget = "20 \u5206\u949f",
			tags = _uA("\u82f1\u8bed", "\u53e3\u8bed", "\u5b66\u4e60"),
			coverImage = "english-cover.jpg",
			iconImage = "english-icon.png",
			color = "#92A7B9",
			popularity = 1689,
			tasks = _uA(
				"\u8ddf\u8bfb\u4e94\u5206\u949f\u7ec3\u53e3\u578b\u548c\u8bed\u97f3\u8282\u594f\u611f\u53d7",
				"\u8bb0\u4f4f\u4e09\u4e2a\u9ad8\u9891\u8bcd\u9a6c\u4e0a\u9020\u53e5\u53bb\u4f7f\u7528\u5440",
				"\u8bf4\u4e00\u53e5\u5b8c\u6574\u8868\u8fbe\u8bad\u7ec3\u5f00\u53e3\u8fde\u8d2f\u7a0b\u5ea6",
				"\u542c\u4e00\u6bb5\u82f1\u6587\u64ad\u5ba2\u719f\u6089\u771f\u5b9e\u8bed\u901f\u611f\u554a",
				"\u590d\u8ff0\u4e00\u53e5\u5730\u9053\u8868\u8fbe\u5f3a\u5316\u8bed\u5757\u8bb0\u5fc6\u70b9"
			),
		),
		Template(
			templateId = "fitness-001",
			name = "\u8fd0\u52a8\u6062\u590d",
			category = "\u5065\u5eb7\u4e60\u60ef",
			summary = "\u91cd\u65b0\u627e\u56de\u8eab\u4f53\u542f\u52a8\u8d77\u6765\u7684\u8f7b\u5feb\u72b6\u6001",
			detail = "\u9002\u5408\u4e45\u5750\u3001\u7f3a\u4e4f\u8fd0\u52a8\u3001\u60f3\u91cd\u65b0\u6062\u590d\u8eab\u4f53\u542f\u52a8\u611f\u7684\u4eba\u3002",
			dailyTimeBudget = "30 \u5206\u949f",
			tags = _uA("\u8fd0\u52a8", "\u5065\u8eab", "\u4f53\u80fd"),
			coverImage = "fitness-cover.jpg",
			iconImage = "fitness-icon.png",
			color = "#B4A46F",
			popularity = 2011,
			tasks = _uA(
				"\u70ed\u8eab\u4e94\u5206\u949f\u8ba9\u8eab\u4f53\u8fdb\u5165\u8fd0\u52a8\u72b6\u6001\u91cc",
				"\u5b8c\u6210\u4e00\u7ec4\u57fa\u7840\u8bad\u7ec3\u627e\u56de\u53d1\u529b\u611f\u89c9\u5440",
				"\u722c\u697c\u5341\u5206\u949f\u63d0\u5347\u5fc3\u80ba\u548c\u817f\u90e8\u8010\u529b\u503c",
				"\u62c9\u4f38\u80a9\u9888\u540e\u80cc\u7f13\u89e3\u4e45\u5750\u50f5\u786c\u95ee\u9898\u5440",
				"\u8bb0\u5f55\u8fd0\u52a8\u540e\u611f\u53d7\u589e\u5f3a\u6b63\u5411\u53cd\u9988\u611f\u54e6"
			),
		),
		Template(
			templateId = "confidence-001",
			name = "\u81ea\u4fe1\u517b\u6210",
			category = "\u72b6\u6001\u91cd\u542f",
			summary = "\u628a\u81ea\u5df1\u4e00\u70b9\u70b9\u91cd\u65b0\u7a33\u7a33\u5730\u6491\u8d77\u6765",
			detail = "\u9002\u5408\u60f3\u91cd\u5efa\u72b6\u6001\u611f\u3001\u51cf\u5c11\u81ea\u6211\u6000\u7591\u3001\u6162\u6162\u628a\u81ea\u5df1\u6491\u8d77\u6765\u7684\u4eba\u3002",
			dailyTimeBudget = "15 \u5206\u949f",
			tags = _uA("\u81ea\u4fe1", "\u72b6\u6001", "\u81ea\u6211"),
			coverImage = "confidence-cover.jpg",
			iconImage = "confidence-icon.png",
			color = "#C89AAC",
			popularity = 2132,
			tasks = _uA(
				"\u5199\u4e0b\u4e00\u4e2a\u4f18\u70b9\u63d0\u9192\u81ea\u5df1\u5e76\u4e0d\u5dee\u52b2\u554a",
				"\u8ba4\u771f\u5b8c\u6210\u4e00\u4ef6\u5c0f\u4e8b\u79ef\u7d2f\u638c\u63a7\u611f\u89c9\u5440",
				"\u633a\u76f4\u7ad9\u7acb\u4e00\u5206\u949f\u627e\u56de\u8eab\u4f53\u6c14\u573a\u611f\u554a",
				"\u5bf9\u955c\u8bf4\u4e00\u53e5\u80af\u5b9a\u8bdd\u4fee\u590d\u81ea\u6211\u8bc4\u4ef7\u611f",
				"\u56de\u770b\u4e00\u6b21\u505a\u6210\u7684\u4e8b\u589e\u5f3a\u5185\u5728\u53ef\u4fe1\u611f"
			),
		),
		Template(
			templateId = "emotion-001",
			name = "\u60c5\u7eea\u5b89\u653e",
			category = "\u72b6\u6001\u91cd\u542f",
			summary = "\u8ba9\u60c5\u7eea\u6162\u6162\u56de\u5230\u7a33\u5b9a\u67d4\u548c\u7684\u8282\u594f\u91cc",
			detail = "\u9002\u5408\u60c5\u7eea\u6ce2\u52a8\u5927\u3001\u5bb9\u6613\u7ef7\u7740\u3001\u60f3\u6162\u6162\u7a33\u5b9a\u5185\u5728\u8282\u594f\u7684\u4eba\u3002",
			dailyTimeBudget = "15 \u5206\u949f",
			tags = _uA("\u60c5\u7eea", "\u7597\u6108", "\u7a33\u5b9a"),
			coverImage = "emotion-cover.jpg",
			iconImage = "emotion-icon.png",
			color = "#A89BBC",
			popularity = 2086,
			tasks = _uA(
				"\u5199\u4e0b\u6b64\u523b\u60c5\u7eea\u5e2e\u81ea\u5df1\u770b\u6e05\u611f\u53d7\u6e90\u5934",
				"\u627e\u51fa\u4e00\u4e2a\u89e6\u53d1\u70b9\u51cf\u5c11\u4e0b\u6b21\u518d\u5931\u63a7\u5440",
				"\u6df1\u547c\u5438\u4e09\u5206\u949f\u653e\u677e\u7d27\u7ef7\u7684\u8eab\u4f53\u611f\u554a",
				"\u5141\u8bb8\u81ea\u5df1\u505c\u5341\u5206\u949f\u907f\u514d\u60c5\u7eea\u786c\u625b\u5440",
				"\u628a\u611f\u53d7\u5199\u7ed9\u7eb8\u9762\u66ff\u4ee3\u53cd\u590d\u5185\u8017\u611f\u54e6"
			),
		),
		Template(
			templateId = "family-001",
			name = "\u5bb6\u4eba\u8fde\u63a5",
			category = "\u5173\u7cfb\u793e\u4ea4",
			summary = "\u548c\u5bb6\u4eba\u91cd\u65b0\u6062\u590d\u66f4\u81ea\u7136\u7684\u9760\u8fd1\u611f",
			detail = "\u9002\u5408\u60f3\u4fee\u590d\u548c\u5bb6\u4eba\u7684\u76f8\u5904\u611f\u3001\u8868\u8fbe\u611f\u4e0e\u966a\u4f34\u8282\u594f\u7684\u4eba\u3002",
			dailyTimeBudget = "15 \u5206\u949f",
			tags = _uA("\u5bb6\u4eba", "\u5bb6\u5ead", "\u966a\u4f34"),
			coverImage = "family-cover.jpg",
			iconImage = "family-icon.png",
			color = "#D9A582",
			popularity = 1498,
			tasks = _uA(
				"\u4e3b\u52a8\u95ee\u5019\u4e00\u4f4d\u5bb6\u4eba\u8868\u8fbe\u4f60\u7684\u5b58\u5728\u611f",
				"\u804a\u4e00\u4e2a\u8fd1\u51b5\u51cf\u5c11\u5f7c\u6b64\u4fe1\u606f\u65ad\u5c42\u611f\u5440",
				"\u56de\u5fc6\u4e00\u6b21\u88ab\u7167\u987e\u7f13\u548c\u65e7\u6709\u60c5\u7eea\u611f\u554a",
				"\u8bf4\u4e00\u53e5\u771f\u8bda\u611f\u8c22\u4fee\u590d\u8868\u8fbe\u751f\u758f\u611f\u5440",
				"\u7559\u5341\u5206\u949f\u4e13\u5fc3\u966a\u4f34\u63d0\u5347\u8fde\u63a5\u611f\u53d7\u54e6"
			),
		),
		Template(
			templateId = "writing-001",
			name = "\u5199\u4f5c\u8f93\u51fa",
			category = "\u5b66\u4e60\u6210\u957f",
			summary = "\u628a\u8111\u6d77\u91cc\u7684\u60f3\u6cd5\u7a33\u5b9a\u5730\u5199\u6210\u6587\u5b57",
			detail = "\u9002\u5408\u60f3\u6062\u590d\u5199\u4f5c\u624b\u611f\u3001\u6301\u7eed\u8f93\u51fa\u3001\u628a\u8111\u6d77\u60f3\u6cd5\u843d\u5230\u7eb8\u9762\u7684\u4eba\u3002",
			dailyTimeBudget = "20 \u5206\u949f",
			tags = _uA("\u5199\u4f5c", "\u8f93\u51fa", "\u521b\u4f5c"),
			coverImage = "writing-cover.jpg",
			iconImage = "writing-icon.png",
			color = "#A68D78",
			popularity = 1596,
			tasks = _uA(
				"\u5199\u4e24\u767e\u5b57\u628a\u4e00\u4e2a\u60f3\u6cd5\u771f\u6b63\u843d\u4e0b\u6765\u5440",
				"\u5148\u5b9a\u4e00\u4e2a\u6807\u9898\u660e\u786e\u4eca\u5929\u5199\u4f5c\u65b9\u5411\u54e6",
				"\u6574\u7406\u4e00\u4e2a\u63d0\u7eb2\u907f\u514d\u5199\u5230\u4e00\u534a\u8dd1\u504f\u5440",
				"\u5220\u6389\u4e00\u53e5\u5e9f\u8bdd\u63d0\u5347\u8868\u8fbe\u5bc6\u5ea6\u611f\u89c9\u54e6",
				"\u5b8c\u6210\u4e00\u6bb5\u5f00\u5934\u964d\u4f4e\u7ee7\u7eed\u5199\u95e8\u69db\u611f\u5440"
			),
		),
		Template(
			templateId = "movie-001",
			name = "\u6bcf\u65e5\u4e00\u7247",
			category = "\u5ba1\u7f8e\u751f\u6d3b",
			summary = "\u7528\u7535\u5f71\u6162\u6162\u79ef\u7d2f\u5ba1\u7f8e\u548c\u8868\u8fbe\u611f\u53d7\u529b",
			detail = "\u9002\u5408\u60f3\u901a\u8fc7\u7535\u5f71\u57f9\u517b\u5ba1\u7f8e\u3001\u8868\u8fbe\u4e0e\u60c5\u7eea\u611f\u53d7\u529b\u7684\u4eba\u3002",
			dailyTimeBudget = "40 \u5206\u949f",
			tags = _uA("\u7535\u5f71", "\u5ba1\u7f8e", "\u89c2\u5f71"),
			coverImage = "movie-cover.jpg",
			iconImage = "movie-icon.png",
			color = "#8FA4A8",
			popularity = 1388,
			tasks = _uA(
				"\u9009\u4e00\u90e8\u7535\u5f71\u6309\u4e3b\u9898\u5efa\u7acb\u7247\u5355\u65b9\u5411\u611f",
				"\u8bb0\u4e00\u4e2a\u955c\u5934\u63d0\u5347\u753b\u9762\u89c2\u5bdf\u80fd\u529b\u611f\u5440",
				"\u5199\u4e00\u53e5\u89c2\u540e\u611f\u6c89\u6dc0\u60c5\u7eea\u548c\u5224\u65ad\u529b\u5440",
				"\u8bb0\u4e00\u4e2a\u89d2\u8272\u7ec6\u8282\u5b66\u4e60\u4eba\u7269\u5851\u9020\u65b9\u6cd5",
				"\u6536\u85cf\u4e00\u53e5\u5bf9\u767d\u8bad\u7ec3\u8bed\u8a00\u611f\u53d7\u80fd\u529b\u5440"
			),
		)
	)
}

val createSeed = fun() : AppData {
	// Guest defaults, used on first launch, after a failed restore and by resetToGuest. dataOwner
	// guest tells applyAuthenticatedUser to discard this data when someone logs in.
	return AppData(
		dataOwner = "guest",
		user = User(
			userId = "",
			nickname = "小满",
			phoneNumber = "",
			avatar = DEFAULT_AVATAR,
			passwordSet = false,
			loggedIn = false,
			isGuest = true,
			membership = "免费体验中",
			membershipType = "",
			membershipStatus = "none",
			membershipExpireAt = "",
			isVip = false,
		),
		templates = templateSeed(),
		instances = UTSArray(),
		records = UTSArray(),
		role = RoleProfile(
			age = "",
			gender = "",
			occupation = "",
			identityTag = "",
			currentStatus = "",
			supplement = "",
		),
	)
}

// ─── Reactive state ──────────────────────────────────

val state = reactive(StoreState(data = createSeed(), ready = false))

val restoreSavedData = fun(saved : UTSJSONObject) : AppData {
	// Starts from fresh seed data and lays the saved object over it. Built-in templates therefore
	// always come from code, and only user templates are read back.
	val data = createSeed()
	val user = saved.getJSON("user")
	if (user != null) {
		// A saved nickname is kept only for a non-guest user whose nickname is not blank. Everyone
		// else gets the default nickname.
		var nicknameFallback = "小满"
		if ((user.getBoolean("isGuest")) == false) {
			val savedNickname = user.getString("nickname") ?: ""
			if (savedNickname.trim().isNotEmpty()) {
				nicknameFallback = (user.getString("nickname") ?: "").trim()
			}
		}
		// When isVip is missing, it is derived from a membership label containing VIP or the
		// activated-member text, or from membershipStatus active, so saved data without the field
		// still keeps its VIP state.
		data.user = User(
			userId = ((user.getString("userId")) ?: data.user.userId),
			nickname = nicknameFallback,
			phoneNumber = ((user.getString("phoneNumber")) ?: data.user.phoneNumber),
			avatar = ((user.getString("avatar")) ?: data.user.avatar),
			passwordSet = ((user.getBoolean("passwordSet")) ?: data.user.passwordSet),
			loggedIn = ((user.getBoolean("loggedIn")) ?: data.user.loggedIn),
			isGuest = ((user.getBoolean("isGuest")) ?: data.user.isGuest),
			membership = ((user.getString("membership")) ?: data.user.membership),
			membershipType = ((user.getString("membershipType")) ?: data.user.membershipType),
			membershipStatus = ((user.getString("membershipStatus")) ?: data.user.membershipStatus),
			membershipExpireAt = ((user.getString("membershipExpireAt")) ?: data.user.membershipExpireAt),
			isVip = ((user.getBoolean("isVip")) ?: ((user.getString("membership") ?: "").indexOf("VIP") >= 0 || (user.getString("membership") ?: "").indexOf("会员已开通") >= 0 || (user.getString("membershipStatus") == "active"))),
		)
	}
	data.dataOwner = saved.getString("dataOwner") as String
	val templates = saved.getArray<UTSJSONObject>("templates")
	if (templates != null) {
		// The first built-in template supplies defaults for any field a saved custom template
		// lacks.
		val fallback = data.templates[0]
		for (item in templates) {
			// Entries without userCreated true are skipped, because the built-ins were already
			// seeded from code.
			if (item.getBoolean("userCreated") != true) {
				continue
			}
			val tasks = item.getArray<String>("tasks") ?: fallback.tasks
			val tags = item.getArray<String>("tags") ?: _uA("\u81ea\u5b9a\u4e49")
			data.templates.push(Template(
				item.getString("templateId") ?: ("user-template-" + Date.now().toString(10)),
				item.getString("sourceTemplateId") ?: "",
				true,
				item.getString("name") ?: "\u6211\u7684\u6a21\u677f",
				item.getString("category") ?: "\u81ea\u5b9a\u4e49",
				item.getString("summary") ?: "",
				item.getString("detail") ?: "",
				item.getString("dailyTimeBudget") ?: "",
				tags,
				normalizeAssetValue(item.getString("coverImage"), "cover", fallback.coverImage),
				normalizeAssetValue(item.getString("iconImage"), "icon", fallback.iconImage),
				item.getString("color") ?: fallback.color,
				item.getNumber("popularity") ?: 0,
				tasks,
				normalizeTaskMode(item.getString("taskMode"), "ai"),
				item.getString("aiTone") ?: "\u6e29\u67d4\u9f13\u52b1",
				item.getString("constraints") ?: ""
			))
		}
	}
	val instances = saved.getArray<UTSJSONObject>("instances")
	if (instances != null) {
		val restored = UTSArray<Branch>()
		instances.forEach(fun(item : UTSJSONObject, index : Number) {
			val templateId = item.getString("templateId") ?: ""
			// An instance whose template no longer exists takes its defaults from the first
			// template but keeps its own templateId.
			val template = data.templates.find(fun(candidate) : Boolean {
				return candidate.templateId == templateId
			}) ?: data.templates[0]
			val fixedTask = item.getString("fixedTask") ?: ""
			// A missing todayTask is filled from the fixed task, then from the template's first
			// task, then from a generic text.
			val todayTask = item.getString("todayTask") ?: (if (fixedTask.length > 0) {
				fixedTask
			} else if (template.tasks.length > 0) {
				template.tasks[0]
			} else {
				"\u5b8c\u6210\u4eca\u5929\u6700\u91cd\u8981\u7684\u4e00\u4ef6\u5c0f\u4e8b"
			})
			val branch = Branch(
				item.getString("instanceId") ?: ("restored-" + index.toString(10)),
				templateId,
				item.getString("title") ?: template.name,
				item.getString("summary") ?: template.summary,
				item.getString("goal") ?: template.summary,
				item.getString("userSituation") ?: template.detail,
				item.getString("dailyTimeBudget") ?: template.dailyTimeBudget,
				item.getString("aiTone") ?: (template.aiTone ?: "\u6e29\u67d4\u9f13\u52b1"),
				item.getString("constraints") ?: (template.constraints ?: ""),
				item.getString("status") ?: "in_progress",
				resolveStoredTaskMode(item.getString("taskMode"), fixedTask, template, "ai"),
				item.getString("color") ?: template.color,
				normalizeAssetValue(item.getString("coverImage"), "cover", template.coverImage),
				normalizeAssetValue(item.getString("iconImage"), "icon", template.iconImage),
				item.getString("openedAt") ?: today(),
				item.getString("closedAt") ?: "",
				fixedTask,
				todayTask
			)
			// Instances with ids starting demo- are dropped on restore.
			if (!branch.instanceId.startsWith("demo-")) {
				restored.push(branch)
			}
		})
		data.instances = restored
	}
	val records = saved.getArray<UTSJSONObject>("records")
	if (records != null) {
		val restored = UTSArray<TaskRecord>()
		records.forEach(fun(item : UTSJSONObject, index : Number) {
			// The counters are clamped at 0, so a stored negative value cannot raise the remaining
			// quota.
			val record = TaskRecord(
				item.getString("recordId") ?: ("restored-record-" + index.toString(10)),
				item.getString("instanceId") ?: "",
				item.getString("taskDate") ?: today(),
				item.getString("content") ?: "",
				item.getString("userInput") ?: "",
				item.getString("status") ?: "completed",
				item.getString("taskSource") ?: "",
				item.getString("taskHint") ?: "",
				item.getString("taskPurpose") ?: "",
				item.getString("taskGeneratedAt") ?: "",
				Math.max(0, item.getNumber("taskGenerateCount") ?: 0),
				item.getString("aiReply") ?: "",
				Math.max(0, item.getNumber("aiReplyCount") ?: 0)
			)
			// Records that point at a demo- instance, or at no instance, are dropped.
			if (!record.instanceId.startsWith("demo-") && record.instanceId.length > 0) {
				restored.push(record)
			}
		})
		data.records = restored
	}
	// The role fields present in storage replace the empty seed values. Absent fields stay empty.
	val role = saved.getJSON("role")
	if (role != null) {
		data.role = RoleProfile(
			role.getString("age") ?: data.role.age,
			role.getString("gender") ?: data.role.gender,
			role.getString("occupation") ?: data.role.occupation,
			role.getString("identityTag") ?: data.role.identityTag,
			role.getString("currentStatus") ?: data.role.currentStatus,
			role.getString("supplement") ?: data.role.supplement
		)
	}
	return data
}

val collectUserAssetUrls = fun(data : AppData) : UTSArray<String> {
	// Gathers http, https and cloud image values from templates and instances, covers first, then
	// icons. Duplicates are not removed.
	val urls = UTSArray<String>()
	var i = 0
	while (i < data.templates.size) {
		if (data.templates[i].coverImage.startsWith("http://") || data.templates[i].coverImage.startsWith("https://") || data.templates[i].coverImage.startsWith("cloud://")) {
			urls.push(data.templates[i].coverImage)
		}
		if (data.templates[i].iconImage.startsWith("http://") || data.templates[i].iconImage.startsWith("https://") || data.templates[i].iconImage.startsWith("cloud://")) {
			urls.push(data.templates[i].iconImage)
		}
		i++
	}
	var j = 0
	while (j < data.instances.size) {
		if (data.instances[j].coverImage.startsWith("http://") || data.instances[j].coverImage.startsWith("https://") || data.instances[j].coverImage.startsWith("cloud://")) {
			urls.push(data.instances[j].coverImage)
		}
		if (data.instances[j].iconImage.startsWith("http://") || data.instances[j].iconImage.startsWith("https://") || data.instances[j].iconImage.startsWith("cloud://")) {
			urls.push(data.instances[j].iconImage)
		}
		j++
	}
	return urls
}

val ensureState = fun() : AppData {
	// Loads from storage only on the first call; later calls return the data already in memory. A
	// restore that throws falls back to seed data, and ready is set even when nothing was stored,
	// so a fresh install keeps the seed.
	if (!state.ready) {
		val saved = uni_getStorageSync(STORAGE_KEY)
		if (saved != null && UTSAndroid.`typeof`(saved) == "object") {
			try {
				state.data = restoreSavedData(saved as UTSJSONObject)
			}
			 catch (e : Throwable) {
				state.data = createSeed()
				console.warn("[store] local data restore failed, reset to seed data")
			}
		}
		state.ready = true
		// Once loaded, user images start downloading, so later assetPath calls can find them in
		// the cache.
		preloadRemoteAssets(collectUserAssetUrls(state.data))
	}
	return state.data
}

val persist = fun() : Unit {
	// Writes the whole AppData on every change, then starts downloads for any new image URLs and
	// emits sides-widget-state-changed for listeners.
	uni_setStorageSync(STORAGE_KEY, state.data)
	preloadRemoteAssets(collectUserAssetUrls(state.data))
	uni__emit("sides-widget-state-changed", null)
}

val persistPendingSyncOperations = fun(operations : UTSArray<UTSJSONObject>) : Unit {
	val body = _uO()
	body.set("operations", operations)
	// The queue is stored as a JSON string. pendingSyncOperations accepts only a string and resets
	// anything else to an empty queue.
	uni_setStorageSync(PENDING_SYNC_KEY, JSON.stringify(body))
}

val pendingSyncOperations = fun() : UTSArray<UTSJSONObject> {
	val raw = uni_getStorageSync(PENDING_SYNC_KEY)
	// A missing value or one that is not a string is replaced by an empty queue in storage and
	// also returned empty.
	if ((raw == null) || (UTSAndroid.`typeof`(raw) != "string")) {
		persistPendingSyncOperations(UTSArray())
		return UTSArray()
	}
	val parsed = JSON.parseObject(raw as String)
	val operations = parsed?.getArray<UTSJSONObject>("operations") ?: UTSArray<UTSJSONObject>()
	val sanitized = UTSArray<UTSJSONObject>()
	for (operation in operations) {
		val operationId = operation.getString("operationId") ?: ""
		val collection = operation.getString("collection") ?: ""
		val type = operation.getString("type") ?: ""
		val data = operation.getJSON("data")
		// Operations carrying a full instance snapshot are dropped
		val hasSnapshot = collection == "sidequest_instances" && data?.getJSON("dailyTasksByDate") != null
		// An operation is kept only when its id, collection, type and data are all present.
		// Rejected entries are removed from storage in the same call whenever the count changed.
		if ((operationId.isNotEmpty()) && (collection.isNotEmpty()) && (type.isNotEmpty()) && (data != null) && !hasSnapshot) {
			sanitized.push(operation)
		}
	}
	if (!numberEquals(sanitized.length, operations.length)) {
		persistPendingSyncOperations(sanitized)
	}
	return sanitized
}

val syncRevision = fun() : Number {
	val raw = uni_getStorageSync(SYNC_REVISION_KEY)
	// Any stored value that is not a number counts as revision 0, the same value resetToGuest
	// writes.
	if (raw != null && UTSAndroid.`typeof`(raw) == "number") {
		return raw as Number
	}
	return 0
}

val enqueueSyncChange = fun(collection : String, type : String, dataJson : String) : Unit {
	// Guests, and users without a stored session, never queue changes, so edits made before login
	// are not uploaded.
	if (!ensureState().user.loggedIn || !hasAuthSession()) {
		return
	}
	// Callers pass JSON.stringify of a store object. Parsing it again gives a separate JSON
	// object, so later edits in memory do not change the queued data. Text that does not parse is
	// dropped without a message.
	val data = JSON.parseObject(dataJson)
	if (data == null) {
		return
	}
	val operation = _uO()
	operation.set("operationId", makeOperationId())
	operation.set("collection", collection)
	operation.set("type", type)
	operation.set("data", data)
	operation.set("updatedAt", Date().toISOString())
	val operations = pendingSyncOperations()
	operations.push(operation)
	persistPendingSyncOperations(operations)
	// The flush promise is not awaited. If a push is already running, this call only marks that
	// another pass is needed.
	flushPendingChanges()
}

// ─── Public store API ───────────────────────────────

val today = fun() : String {
	return dateKey(Date())
}

val dateFromToday = fun(dayOffset : Number) : String {
	return shiftDate(dayOffset)
}

val formatShortDate = fun(date : String) : String {
	// Expects a year-MM-DD key. Dropping the first five characters leaves MM-DD, the dash becomes
	// the month suffix and the day suffix is appended; leading zeros stay.
	return date.substring(5).replace("-", "月") + "日"
}

val getBranch = fun(instanceId : String) : Branch? {
	// Ids are trimmed on both sides before comparing, so stray spaces in a route parameter still
	// find the branch.
	val key = instanceId.trim()
	return ensureState().instances.find(fun(item) : Boolean {
		return item.instanceId.trim() == key
	})
}

val getTemplate = fun(templateId : String) : Template? {
	val key = templateId.trim()
	return ensureState().templates.find(fun(item) : Boolean {
		return item.templateId.trim() == key
	})
}

var selectedTemplateId = ""

/**
 * Create type chosen by setPendingCreateType and returned once by consumePendingCreateType.
 */
var pendingCreateType = ""

/**
 * Branch id chosen for the detail page. It is also written to storage under
 * PENDING_BRANCH_DETAIL_KEY.
 */
var selectedBranchId = ""

val setPendingCreateType = fun(type : String) : Unit {
	// Choosing a create type cancels any pending branch selection, both in memory and in storage.
	pendingCreateType = type
	selectedBranchId = ""
	uni_removeStorageSync(PENDING_BRANCH_DETAIL_KEY)
}

val consumePendingCreateType = fun() : String {
	// Read once: the value is cleared as it is returned, so a page that reads it each time it is
	// shown does not repeat the action.
	val next = pendingCreateType
	pendingCreateType = ""
	return next
}

val selectBranchForDetail = fun(instanceId : String) : Unit {
	selectedBranchId = instanceId.trim()
	// The id is kept in memory and also written to storage, so consumeSelectedBranchForDetail can
	// still get it from storage when the in-memory value is empty.
	uni_setStorageSync(PENDING_BRANCH_DETAIL_KEY, selectedBranchId)
}

val consumeSelectedBranchForDetail = fun() : String {
	val stored = uni_getStorageSync(PENDING_BRANCH_DETAIL_KEY)
	val storedId = if (UTSAndroid.`typeof`(stored) == "string") {
		stored as String
	} else {
		""
	}
	// The in-memory id wins over the stored one. Both are cleared afterwards, so each selection is
	// consumed only once.
	val next = if (selectedBranchId.length > 0) {
		selectedBranchId
	} else {
		storedId
	}
	selectedBranchId = ""
	uni_removeStorageSync(PENDING_BRANCH_DETAIL_KEY)
	return next
}

val selectTemplateForDetail = fun(templateId : String) : Unit {
	selectedTemplateId = templateId
	// Also clears any pending branch selection, so the detail page does not open a branch left
	// over from an earlier tap.
	selectedTemplate = getTemplate(templateId)
	selectedBranchId = ""
	uni_removeStorageSync(PENDING_BRANCH_DETAIL_KEY)
}

val selectedTemplateForDetail = fun() : String {
	return selectedTemplateId
}

val selectedTemplateObjectForDetail = fun() : Template? {
	return selectedTemplate
}

val saveUserTemplate = fun(template : Template) : String {
	val data = ensureState()
	// Only VIP users can save custom templates. Others get an empty id back and nothing is
	// written.
	if (!canCreateCustomTemplate(data.user)) {
		return ""
	}
	val templateId = if (template.templateId.length > 0) {
		template.templateId
	} else {
		"user-template-" + Date.now().toString(10)
	}
	// Images are normalised against the first template's defaults, and a missing mode, tone or
	// constraints field is filled in, so every saved template has concrete values.
	val saved = Template(
		templateId,
		template.sourceTemplateId ?: "",
		true,
		template.name,
		template.category,
		template.summary,
		template.detail,
		template.dailyTimeBudget,
		template.tags,
		normalizeAssetValue(template.coverImage, "cover", data.templates[0].coverImage),
		normalizeAssetValue(template.iconImage, "icon", data.templates[0].iconImage),
		template.color,
		template.popularity,
		template.tasks,
		template.taskMode ?: "ai",
		template.aiTone ?: "\u6e29\u67d4\u9f13\u52b1",
		template.constraints ?: ""
	)
	val index = data.templates.findIndex(fun(item) : Boolean {
		return item.templateId == templateId
	})
	// An existing entry is replaced only when it is a user template. An id that matches a built-in
	// template leaves the list unchanged.
	if (index >= 0) {
		if (data.templates[index].userCreated == true) {
			data.templates[index] = saved
		}
	} else {
		data.templates.push(saved)
	}
	persist()
	enqueueSyncChange("templates", "upsert", JSON.stringify(saved))
	return templateId
}

val removeUserTemplate = fun(templateId : String) : Unit {
	val data = ensureState()
	val template = data.templates.find(fun(item) : Boolean {
		return item.templateId == templateId
	})
	// Built-in templates and unknown ids are ignored, so only user templates can be removed.
	if (template == null || template.userCreated != true) {
		return
	}
	data.templates = data.templates.filter(fun(item) : Boolean {
		return item.templateId != templateId
	})
	persist()
	val body = _uO()
	body.set("templateId", templateId)
	enqueueSyncChange("templates", "delete", JSON.stringify(body))
}

val recordsFor = fun(instanceId : String) : UTSArray<TaskRecord> {
	// Returns a new array sorted newest first. The sort works on the filtered copy, not on
	// state.data.records.
	return ensureState().records.filter(fun(record) : Boolean {
		return record.instanceId == instanceId
	}).sort(fun(a, b) : Number {
		return compareDateDesc(a.taskDate, b.taskDate)
	})
}

val todayTaskFor = fun(instanceId : String) : String {
	// Order of precedence: the content of today's record, then the fixed task for fixed-mode
	// branches, then the stored todayTask. An unknown branch gives an empty string.
	val branch = getBranch(instanceId) ?: return ""
	val todayRecord = ensureState().records.find(fun(record) : Boolean {
		return record.instanceId == instanceId && record.taskDate == today()
	})
	val todayContent = (todayRecord?.content ?: "").trim()
	if (todayContent.isNotEmpty()) {
		return todayContent
	}
	if (branch.taskMode == "fixed" && branch.fixedTask.trim().isNotEmpty()) {
		return branch.fixedTask.trim()
	}
	if (branch.todayTask.trim().isNotEmpty()) {
		return branch.todayTask.trim()
	}
	return ""
}

val recordIsCompleted = fun(status : String) : Boolean {
	// Backfilled days count as done everywhere completion is checked, including the stats, the
	// streak and both calendars.
	return status == "completed" || status == "backfilled"
}

val completed = fun(instanceId : String, date : String) : Boolean {
	return ensureState().records.some(fun(record) : Boolean {
		return record.instanceId == instanceId && record.taskDate == date && recordIsCompleted(record.status)
	})
}

val getMonthCompleted = fun(instanceId : String) : Number {
	// The first seven characters of today's key are year-MM, so only records from the current
	// calendar month match.
	val monthPrefix = today().substring(0, 7)
	return recordsFor(instanceId).filter(fun(record) : Boolean {
		return recordIsCompleted(record.status) && record.taskDate.startsWith(monthPrefix)
	}).length
}

val getTotalCompleted = fun(instanceId : String) : Number {
	return recordsFor(instanceId).filter(fun(record) : Boolean {
		return recordIsCompleted(record.status)
	}).length
}

val getStats = fun() : Stats {
	val data = ensureState()
	val active = data.instances.filter(fun(branch) : Boolean {
		return branch.status == "in_progress"
	})
	val todayDone = active.filter(fun(branch) : Boolean {
		return completed(branch.instanceId, today())
	}).length
	// Distinct completed dates, sorted in descending string order, which is time order for padded
	// keys.
	val doneDates = UTSArray.from(Set(data.records.filter(fun(record) : Boolean {
		return recordIsCompleted(record.status)
	}).map(fun(record) : String {
		return record.taskDate
	}))).sort().reverse()
	var streak : Number = 0
	val cursor = Date()
	// The streak may end yesterday when today is not done yet
	if (!doneDates.includes(today())) {
		cursor.setDate(cursor.getDate() - 1)
	}
	// Counts days done in a row, going back from today or from yesterday. Done today, yesterday
	// and the day before gives 3. Not done today but done the two days before gives 2. Today not
	// done and yesterday not done gives 0.
	while (doneDates.includes(dateKey(cursor))) {
		streak = streak + 1
		cursor.setDate(cursor.getDate() - 1)
	}
	return Stats(todayDone, active.length, active.length, streak)
}

val getTodayAiReplyQuota = fun(instanceId : String) : AiReplyQuota {
	val branch = getBranch(instanceId)
	// Fixed-mode branches and unknown branches report a zero quota.
	if (branch == null || branch.taskMode == "fixed") {
		return AiReplyQuota(0, 0, 0)
	}
	val record = ensureState().records.find(fun(item) : Boolean {
		return item.instanceId == instanceId && item.taskDate == today()
	})
	val usedCount : Number = record?.aiReplyCount ?: 0
	val limit = AI_REPLY_LIMIT_PER_DAY
	// used is clamped to the range 0 to limit, so a stored count of 5 against a limit of 3 shows 3
	// used and 0 remaining.
	val used = Math.min(limit, Math.max(0, usedCount))
	return AiReplyQuota(limit, used, Math.max(0, limit - used))
}

val saveRecord = fun(instanceId : String, input : String) : Unit {
	val branch = getBranch(instanceId)
	// Paused and closed branches cannot record today's completion; the call does nothing.
	if (branch == null || branch.status != "in_progress") {
		return
	}
	val date = today()
	val existing = state.data.records.find(fun(record) : Boolean {
		return record.instanceId == instanceId && record.taskDate == date
	})
	// Saving again on the same day overwrites the input and marks the existing record completed.
	// Its task content and counters stay as they were.
	if (existing != null) {
		existing.userInput = input
		existing.status = "completed"
	} else {
		// A new record stores the task text shown at this moment. taskSource is manual for
		// non-fixed branches and fixed otherwise.
		state.data.records.push(TaskRecord(
			recordId = "record-" + Date.now().toString(10),
			instanceId = instanceId,
			taskDate = date,
			content = todayTaskFor(instanceId),
			userInput = input,
			status = "completed",
			taskSource = if (branch.taskMode != "fixed") {
				"manual"
			} else {
				"fixed"
			},
			taskGeneratedAt = Date().toISOString(),
			taskGenerateCount = 0,
		))
	}
	persist()
	// Looked up again after persist, so the queued copy is the record actually stored, whichever
	// branch above produced it.
	val saved = state.data.records.find(fun(record) : Boolean {
		return record.instanceId == instanceId && record.taskDate == date
	})
	if (saved != null) {
		enqueueSyncChange("daily_task_records", "upsert", JSON.stringify(saved))
	}
}

val saveBackfillRecord = fun(instanceId : String, date : String, content : String, input : String) : Boolean {
	val branch = getBranch(instanceId)
	val taskDate = date.trim()
	val taskContent = content.trim()
	// Backfill needs an in-progress branch, a non-blank date and content, and a day from the
	// branch's opening date up to yesterday. openedAt is cut to year-MM-DD and every comparison is
	// on padded strings, so today itself, or a day before the opening, returns false.
	if (branch == null || branch.status != "in_progress" || taskDate.length == 0 || taskContent.length == 0 || taskDate < branch.openedAt.substring(0, 10) || taskDate >= today()) {
		return false
	}
	val records = ensureState().records
	var record = records.find(fun(item) : Boolean {
		return item.instanceId == instanceId && item.taskDate == taskDate
	})
	// An existing record for that day, even a completed one, is overwritten and marked backfilled.
	if (record != null) {
		record.content = taskContent
		record.userInput = input.trim()
		record.status = "backfilled"
	} else {
		record = TaskRecord(
			recordId = "record-" + Date.now().toString(10),
			instanceId = instanceId,
			taskDate = taskDate,
			content = taskContent,
			userInput = input.trim(),
			status = "backfilled",
		)
		records.push(record)
	}
	persist()
	enqueueSyncChange("daily_task_records", "upsert", JSON.stringify(record))
	return true
}

val updateBranch = fun(branch : Branch) : Boolean {
	val data = ensureState()
	// Matches by instanceId only. A branch that is not in the list returns false, and nothing is
	// stored or queued.
	val index = data.instances.findIndex(fun(item) : Boolean {
		return item.instanceId == branch.instanceId
	})
	if (index < 0) {
		return false
	}
	// Image values that are blank or old local paths fall back to what the stored branch already
	// had, not to template defaults.
	branch.coverImage = normalizeAssetValue(branch.coverImage, "cover", data.instances[index].coverImage)
	branch.iconImage = normalizeAssetValue(branch.iconImage, "icon", data.instances[index].iconImage)
	data.instances[index] = branch
	persist()
	enqueueSyncChange("sidequest_instances", "upsert", JSON.stringify(branch))
	return true
}

val toggleStatus = fun(instanceId : String) : Unit {
	val branch = getBranch(instanceId) ?: return
	if (branch.status == "closed") {
		return
	}
	// Only paused turns back into in_progress. Every other status that is not closed becomes
	// paused.
	branch.status = if (branch.status == "paused") {
		"in_progress"
	} else {
		"paused"
	}
	persist()
	enqueueSyncChange("sidequest_instances", "upsert", JSON.stringify(branch))
}

val closeBranch = fun(instanceId : String) : Unit {
	val branch = getBranch(instanceId) ?: return
	// Closing works from any status and stamps today's date.
	branch.status = "closed"
	branch.closedAt = today()
	persist()
	enqueueSyncChange("sidequest_instances", "upsert", JSON.stringify(branch))
}

val buildCloudAiTaskPayload = fun(branch : Branch, date : String) : UTSJSONObject {
	val data = ensureState()
	val payload = _uO()
	val now = Date()
	// Indexed by Date.getDay, where 0 is Sunday.
	val weekdays : UTSArray<String> = _uA("\u5468\u65e5", "\u5468\u4e00", "\u5468\u4e8c", "\u5468\u4e09", "\u5468\u56db", "\u5468\u4e94", "\u5468\u516d")
	val role = data.role
	val record = data.records.find(fun(item) : Boolean {
		return item.instanceId == branch.instanceId && item.taskDate == date
	})
	// Blank role fields are dropped before joining, so the text has no empty separators.
	val roleProfileText = _uA(role.age, role.gender, role.occupation, role.identityTag, role.currentStatus, role.supplement).filter(fun(item) : Boolean {
		return item.trim().length > 0
	}).join(" \u00b7 ")
	val recentLogs = UTSArray<UTSJSONObject>()
	// Up to five of this branch's most recent records, newest first, become recentLogs with their
	// task and user input.
	for (item in data.records.filter(fun(item) : Boolean {
		return item.instanceId == branch.instanceId
	}).sort(fun(a, b) : Number {
		return compareDateDesc(a.taskDate, b.taskDate)
	}).slice(0, 5)) {
		val log = _uO()
		log.set("date", item.taskDate)
		log.set("task", item.content)
		log.set("completion", item.userInput)
		recentLogs.push(log)
	}
	payload.set("templateName", branch.title)
	payload.set("summary", branch.summary)
	payload.set("userSituation", branch.userSituation ?: "")
	payload.set("goal", branch.goal)
	payload.set("constraints", branch.constraints ?: "")
	payload.set("dailyTimeBudget", branch.dailyTimeBudget ?: "")
	payload.set("aiTone", branch.aiTone ?: "\u6e29\u67d4\u9f13\u52b1")
	payload.set("roleProfileText", roleProfileText)
	val weekdayLabel : String? = weekdays[now.getDay()]
	payload.set("weekdayLabel", weekdayLabel ?: "\u5468\u4e2d")
	// getDay values 0 and 6 are Sunday and Saturday.
	payload.set("isWeekend", numberEquals(now.getDay(), 0) || numberEquals(now.getDay(), 6))
	payload.set("date", date)
	// previousTask is the content of this branch's record for the requested date, or empty when
	// there is none.
	payload.set("previousTask", record?.content?.trim() ?: "")
	payload.set("recentLogs", recentLogs)
	return payload
}

val requestCloudAiTask = fun(branch : Branch, date : String) : UTSPromise<DailyTask?> {
	return wrapUTSPromise(suspend w@{
		return@w RequestCloudAiTaskLambda(branch, date).invoke()
	})
}

val getTodayAiTaskQuota = fun(instanceId : String) : AiTaskQuota {
	val branch = getBranch(instanceId)
	if (branch == null || branch.taskMode == "fixed") {
		return AiTaskQuota(0, 0, 0)
	}
	val record = ensureState().records.find(fun(item) : Boolean {
		return item.instanceId == instanceId && item.taskDate == today()
	})
	val limit = AI_TASK_LIMIT_PER_DAY
	// Uses the taskGenerateCount of today's record, clamped to the range 0 to the daily limit.
	val used = Math.min(limit, Math.max(0, record?.taskGenerateCount ?: 0))
	return AiTaskQuota(limit, used, Math.max(0, limit - used))
}

val ensureTodayAiTasks = fun() : UTSPromise<Number> {
	return wrapUTSPromise(suspend w@{
		return@w runEnsureTodayAiTasks()
	})
}

val createBranch = fun(templateId : String, title : String, taskMode : String, fixedTask : String, goal : String, userSituation : String, dailyTimeBudget : String, aiTone : String, constraints : String, coverImage : String, iconImage : String, color : String) : String {
	val data = ensureState()
	// The open-branch limit is checked before anything is created. An empty id tells the caller
	// that the cap was reached.
	if (getOpenInstanceCount() >= getMembershipInstanceLimit(data.user)) {
		return ""
	}
	// An unknown template id falls back to the first template, whose id the new branch then
	// stores.
	val template = getTemplate(templateId) ?: ensureState().templates[0]
	val instanceId = "instance-" + Date.now().toString(10)
	// For a fixed branch, todayTask is the fixed text as given. Otherwise it is the template's
	// first task or a generic text.
	val todayTask = if (taskMode == "fixed") {
		fixedTask
	} else if (template.tasks.length > 0) {
		template.tasks[0]
	} else {
		"\u5b8c\u6210\u4eca\u5929\u6700\u91cd\u8981\u7684\u4e00\u4ef6\u5c0f\u4e8b"
	}
	val branch = Branch(
		instanceId,
		template.templateId,
		title.trim(),
		goal.trim(),
		goal.trim(),
		userSituation.trim(),
		dailyTimeBudget.trim(),
		aiTone.trim(),
		constraints.trim(),
		"in_progress",
		taskMode,
		if (color.length > 0) {
			color
		} else {
			template.color
		},
		normalizeAssetValue(coverImage, "cover", template.coverImage),
		normalizeAssetValue(iconImage, "icon", template.iconImage),
		today(),
		"",
		fixedTask.trim(),
		todayTask
	)
	// New branches go to the front of the list, so they appear first on home and trace lists.
	data.instances.unshift(branch)
	persist()
	enqueueSyncChange("sidequest_instances", "upsert", JSON.stringify(branch))
	return instanceId
}

val reorderBranches = fun(instanceIds : UTSArray<String>) : Unit {
	val data = ensureState()
	val ordered = UTSArray<Branch>()
	for (instanceId in instanceIds) {
		val branch = data.instances.find(fun(item) : Boolean {
			return item.instanceId == instanceId
		})
		if (branch != null) {
			ordered.push(branch)
		}
	}
	// If none of the ids exist, nothing changes and nothing is queued.
	if (numberEquals(ordered.length, 0)) {
		return
	}
	// The listed branches are given the slots they already hold, in the new order. For example,
	// instances [A, B, C, D] with ids [C, A] become [C, B, A, D]. Branches not listed keep their
	// positions.
	val next = UTSArray<Branch>()
	var cursor : Number = 0
	for (branch in data.instances) {
		if (instanceIds.indexOf(branch.instanceId) >= 0) {
			val replacement = ordered[cursor] as Branch?
			if (replacement != null) {
				next.push(replacement)
				cursor = cursor + 1
			}
			continue
		}
		next.push(branch)
	}
	data.instances = next
	persist()
	// The server lists the latest upsert first, so the order is pushed from the bottom up
	for (branch in next.slice().reverse()) {
		enqueueSyncChange("sidequest_instances", "upsert", JSON.stringify(branch))
	}
}

val saveRole = fun(profile : RoleProfile) : Unit {
	state.data.role = profile
	persist()
	enqueueSyncChange("role_profiles", "upsert", JSON.stringify(profile))
}

val applyAuthenticatedUser = fun(userId : String, phoneNumber : String, nickname : String, avatar : String, membership : String, membershipType : String, membershipStatus : String, membershipExpireAt : String, isVip : Boolean, passwordSet : Boolean) : Unit {
	val data = ensureState()
	// A user switch needs both the old and the new id to be non-empty and different.
	val switchedUser = data.user.userId.length > 0 && userId.length > 0 && data.user.userId != userId
	// Guest-owned data, a guest user or a different account wipes the store, the sync queue, the
	// revision and the pending detail selection before the new user is set. Data from one owner is
	// therefore never carried into another account.
	if (data.dataOwner == "guest" || data.user.isGuest || switchedUser) {
		state.data = createSeed()
		persistPendingSyncOperations(UTSArray())
		uni_removeStorageSync(SYNC_REVISION_KEY)
		uni_removeStorageSync(PENDING_BRANCH_DETAIL_KEY)
	}
	// A blank nickname or membership falls back to the seed defaults. An unusable avatar value
	// becomes DEFAULT_AVATAR.
	val user = User(
		userId,
		if (nickname.trim().length > 0) {
			nickname.trim()
		} else {
			"小满"
		},
		phoneNumber,
		normalizeRemoteImage(avatar, DEFAULT_AVATAR),
		passwordSet,
		true,
		false,
		if (membership.length > 0) {
			membership
		} else {
			"免费体验中"
		},
		membershipType,
		membershipStatus,
		membershipExpireAt,
		isVip
	)
	state.data.dataOwner = "account"
	state.data.user = user
	persist()
}

val updateAuthenticatedUser = fun(userId : String, phoneNumber : String, nickname : String, avatar : String, membership : String, membershipType : String, membershipStatus : String, membershipExpireAt : String, isVip : Boolean, passwordSet : Boolean) : Unit {
	val data = ensureState()
	val user = data.user
	val switchedUser = user.userId.length > 0 && userId.length > 0 && user.userId != userId
	// For the same account, fields are updated in place: blank phone, nickname and membership keep
	// their old values, while membership type, status, expiry, the VIP flag and the password flag
	// are taken as given. In every other case the work goes to applyAuthenticatedUser.
	if (data.dataOwner != "guest" && !user.isGuest && !switchedUser) {
		user.userId = if (userId.length > 0) {
			userId
		} else {
			user.userId
		}
		user.phoneNumber = if (phoneNumber.length > 0) {
			phoneNumber
		} else {
			user.phoneNumber
		}
		user.nickname = if (nickname.trim().length > 0) {
			nickname.trim()
		} else {
			user.nickname
		}
		// Unlike the fields above, a blank avatar resets to DEFAULT_AVATAR instead of keeping the
		// old one.
		user.avatar = normalizeRemoteImage(avatar, DEFAULT_AVATAR)
		user.membership = if (membership.length > 0) {
			membership
		} else {
			user.membership
		}
		user.membershipType = membershipType
		user.membershipStatus = membershipStatus
		user.membershipExpireAt = membershipExpireAt
		user.isVip = isVip
		user.passwordSet = passwordSet
		user.loggedIn = true
		user.isGuest = false
		state.data.dataOwner = "account"
		persist()
		return
	}
	applyAuthenticatedUser(userId, phoneNumber, nickname, avatar, membership, membershipType, membershipStatus, membershipExpireAt, isVip, passwordSet)
}

val markPasswordSet = fun() : Unit {
	ensureState().user.passwordSet = true
	persist()
}

val markSessionUnavailable = fun() : Unit {
	// Guests are left as they are. For a signed-in user the local data is replaced by guest seed
	// data, and remoteSyncVersion is bumped so watchers read again.
	if (ensureState().user.isGuest) {
		return
	}
	resetToGuest()
	remoteSyncVersion.value = remoteSyncVersion.value + 1
}

val remoteBranchStatus = fun(status : String, fallback : String) : String {
	// Ignores case after trimming. For example, " Running " gives in_progress and "cancelled"
	// gives closed. An unknown status keeps the fallback, which callers set to the local status.
	when (status.trim().toLowerCase()) {
		"started", "active", "in_progress", "open", "running" -> {
			return "in_progress"
		}
		"paused" -> {
			return "paused"
		}
		"archived", "completed", "closed", "canceled", "cancelled" -> {
			return "closed"
		}
		else -> {
			return fallback
		}
	}
}

val remoteUserMatches = fun(userId : String) : Boolean {
	val current = ensureState().user.userId
	// An empty userId never matches, even when the local user id is also empty.
	return (userId.isNotEmpty()) && (current == userId)
}

val applyRemoteInstances = fun(items : UTSArray<UTSJSONObject>, userId : String) : Boolean {
	val data = ensureState()
	if (!remoteUserMatches(userId)) {
		console.warn("[store] ignored instances for stale user=" + userId + " currentUser=" + data.user.userId)
		return false
	}
	// An empty remote list is not applied over non-empty local branches, so an empty fetch cannot
	// wipe them.
	if (numberEquals(items.length, 0) && data.instances.length > 0) {
		console.warn("[store] ignored empty instances snapshot; local=" + data.instances.length.toString(10))
		return false
	}
	val remote = UTSArray<Branch>()
	items.forEach(fun(item : UTSJSONObject, index : Number) {
		val templateId = item.getString("templateId") ?: ""
		val template = getTemplate(templateId) ?: data.templates[0]
		val instanceId = item.getString("instanceId") ?: ("remote-instance-" + index.toString(10))
		val local = data.instances.find(fun(candidate) : Boolean {
			return candidate.instanceId == instanceId
		})
		// When the remote status is unknown, the local status is used; a branch that exists only
		// remotely defaults to in_progress.
		val localStatus = local?.status ?: "in_progress"
		val remoteStatus = item.getString("status") ?: ""
		val fixedTask = item.getString("fixedTask") ?: ""
		val todayTask = item.getString("todayTask") ?: (if (fixedTask.length > 0) {
			fixedTask
		} else if (template.tasks.length > 0) {
			template.tasks[0]
		} else {
			"\u5b8c\u6210\u4eca\u5929\u6700\u91cd\u8981\u7684\u4e00\u4ef6\u5c0f\u4e8b"
		})
		// Fields also accept other names: purpose for summary and goal, themeColor for color, icon
		// for iconImage and createdAt for openedAt.
		remote.push(Branch(
			instanceId,
			templateId,
			item.getString("title") ?: template.name,
			item.getString("summary") ?: (item.getString("purpose") ?: template.summary),
			item.getString("goal") ?: (item.getString("purpose") ?: template.summary),
			item.getString("userSituation") ?: "",
			item.getString("dailyTimeBudget") ?: template.dailyTimeBudget,
			item.getString("aiTone") ?: (template.aiTone ?: "\u6e29\u67d4\u9f13\u52b1"),
			item.getString("constraints") ?: "",
			remoteBranchStatus(remoteStatus, localStatus),
			resolveStoredTaskMode(item.getString("taskMode"), fixedTask, template, "ai"),
			item.getString("color") ?: (item.getString("themeColor") ?: template.color),
			normalizeAssetValue(item.getString("coverImage"), "cover", template.coverImage),
			normalizeAssetValue(item.getString("iconImage") ?: item.getString("icon"), "icon", template.iconImage),
			item.getString("openedAt") ?: (item.getString("createdAt") ?: today()),
			item.getString("closedAt") ?: (local?.closedAt ?: ""),
			fixedTask,
			todayTask
		))
	})
	// Local-only branches are kept
	for (branch in data.instances) {
		if (!remote.some(fun(item) : Boolean {
			return item.instanceId == branch.instanceId
		})) {
			remote.push(branch)
		}
	}
	// Existing local order comes first, new remote branches follow
	val localOrder = UTSArray<String>()
	for (branch in data.instances) {
		localOrder.push(branch.instanceId)
	}
	// Local order comes first. For example, local [A, B] and remote [C, B] give [A, B, C]: A is
	// kept because it is local-only, B takes the remote fields, and C is added at the end.
	val merged = UTSArray<Branch>()
	for (instanceId in localOrder) {
		val branch = remote.find(fun(item) : Boolean {
			return item.instanceId == instanceId
		})
		if (branch != null) {
			merged.push(branch)
		}
	}
	for (branch in remote) {
		if (localOrder.indexOf(branch.instanceId) < 0) {
			merged.push(branch)
		}
	}
	data.instances = merged
	persist()
	return true
}

val applyRemoteTemplates = fun(items : UTSArray<UTSJSONObject>, userId : String) : Boolean {
	val data = ensureState()
	if (!remoteUserMatches(userId)) {
		console.warn("[store] ignored templates for stale user=" + userId)
		return false
	}
	val localCustomCount = data.templates.filter(fun(item) : Boolean {
		return item.userCreated == true
	}).length
	// An empty remote list is ignored while local custom templates exist. With none locally, it
	// leaves only the built-ins.
	if (numberEquals(items.length, 0) && localCustomCount > 0) {
		console.warn("[store] ignored empty templates snapshot; local=" + localCustomCount.toString(10))
		return false
	}
	// Built-ins are kept from local data, and every local custom template is replaced by the
	// remote list.
	val builtIn = data.templates.filter(fun(item) : Boolean {
		return item.userCreated != true
	})
	val fallback = builtIn[0]
	items.forEach(fun(item : UTSJSONObject, index : Number) {
		builtIn.push(Template(
			item.getString("templateId") ?: ("remote-template-" + index.toString(10)),
			item.getString("sourceTemplateId") ?: "",
			true,
			item.getString("name") ?: "\u6211\u7684\u6a21\u677f",
			item.getString("category") ?: "\u81ea\u5b9a\u4e49",
			item.getString("summary") ?: "",
			item.getString("detail") ?: "",
			item.getString("dailyTimeBudget") ?: "",
			item.getArray<String>("tags") ?: _uA("\u81ea\u5b9a\u4e49"),
			normalizeAssetValue(item.getString("coverImage"), "cover", fallback.coverImage),
			normalizeAssetValue(item.getString("iconImage"), "icon", fallback.iconImage),
			item.getString("color") ?: fallback.color,
			item.getNumber("popularity") ?: 0,
			item.getArray<String>("tasks") ?: fallback.tasks,
			normalizeTaskMode(item.getString("taskMode"), "ai"),
			item.getString("aiTone") ?: "\u6e29\u67d4\u9f13\u52b1",
			item.getString("constraints") ?: ""
		))
	})
	data.templates = builtIn
	persist()
	return true
}

val applyRemoteRecords = fun(items : UTSArray<UTSJSONObject>, userId : String) : Boolean {
	if (!remoteUserMatches(userId)) {
		console.warn("[store] ignored records for stale user=" + userId)
		return false
	}
	if (numberEquals(items.length, 0) && state.data.records.length > 0) {
		console.warn("[store] ignored empty records snapshot; local=" + state.data.records.length.toString(10))
		return false
	}
	val records = UTSArray<TaskRecord>()
	items.forEach(fun(item : UTSJSONObject, index : Number) {
		// Records without an instanceId are skipped. A missing status defaults to pending here,
		// while restore defaults to completed.
		val instanceId = item.getString("instanceId") ?: ""
		if (instanceId.length == 0) {
			return
		}
		records.push(TaskRecord(
			item.getString("recordId") ?: (item.getString("logId") ?: ("remote-record-" + index.toString(10))),
			instanceId,
			item.getString("taskDate") ?: (item.getString("date") ?: today()),
			item.getString("content") ?: (item.getString("taskTitle") ?: ""),
			item.getString("userInput") ?: (item.getString("completionInput") ?: ""),
			item.getString("status") ?: "pending",
			item.getString("taskSource") ?: "",
			item.getString("taskHint") ?: "",
			item.getString("taskPurpose") ?: "",
			item.getString("taskGeneratedAt") ?: "",
			Math.max(0, item.getNumber("taskGenerateCount") ?: 0),
			item.getString("aiReply") ?: "",
			Math.max(0, item.getNumber("aiReplyCount") ?: 0)
		))
	})
	// The remote list fully replaces the local records.
	state.data.records = records
	persist()
	return true
}

val applyRemoteRole = fun(items : UTSArray<UTSJSONObject>, userId : String) : Boolean {
	// Only the first remote role entry is used. An empty list leaves the local role as it is.
	if (!remoteUserMatches(userId) || numberEquals(items.length, 0)) {
		return false
	}
	val item = items[0]
	state.data.role = RoleProfile(
		item.getString("age") ?: "",
		item.getString("gender") ?: "",
		item.getString("occupation") ?: "",
		item.getString("identityTag") ?: "",
		item.getString("currentStatus") ?: "",
		item.getString("supplement") ?: ""
	)
	persist()
	return true
}

val resetToGuest = fun() : Unit {
	// Resets memory and storage together: an empty queue, revision 0, a cleared pending selection
	// and the seed written under STORAGE_KEY.
	state.data = createSeed()
	persistPendingSyncOperations(UTSArray())
	uni_setStorageSync(SYNC_REVISION_KEY, 0)
	uni_setStorageSync(PENDING_BRANCH_DETAIL_KEY, "")
	uni_setStorageSync(STORAGE_KEY, state.data)
}

val homeBranches = fun(filter : String) : UTSArray<HomeBranch> {
	val result = UTSArray<HomeBranch>()
	// Closed branches are never shown. The filter all shows in_progress and paused; any other
	// value must match the status exactly.
	for (branch in ensureState().instances.filter(fun(item) : Boolean {
		return item.status != "closed" && (filter == "all" || item.status == filter)
	})) {
		val squares = UTSArray<HomeSquare>()
		val now = Date()
		val monthStart = Date(now.getFullYear(), now.getMonth(), 1)
		val daysInMonth = Date(now.getFullYear(), now.getMonth() + 1, 0).getDate()
		// Monday-first offset of the month's first day
		val leading = (monthStart.getDay() + 6) % 7
		// Rounds the grid up to whole weeks. For example, a 31-day month that starts on a
		// Wednesday has getDay 3, so leading is (3 + 6) % 7 = 2 and there are ceil(33 / 7) * 7 =
		// 35 squares.
		val total = Math.ceil((leading + daysInMonth) / 7) * 7
		var index : Number = 0
		while (index < total) {
			val day = index - leading + 1
			val inMonth = day >= 1 && day <= daysInMonth
			// Day values below 1 or past the month's end still make a valid Date in the next or
			// previous month, but inMonth is false, so those squares are never marked done or
			// today.
			val key = dateKey(Date(now.getFullYear(), now.getMonth(), day))
			squares.push(HomeSquare(
				branch.instanceId + "-" + index.toString(10),
				inMonth && completed(branch.instanceId, key),
				inMonth && key == today(),
				inMonth
			))
			index = index + 1
		}
		// The subtitle is chosen by template id and is empty for any id other than the three
		// listed. The background tint comes from two known colours, with a default for all others.
		result.push(HomeBranch(
			branch.instanceId,
			branch.title,
			branch.summary,
			branch.status,
			branch.taskMode,
			branch.color,
			branch.coverImage,
			branch.iconImage,
			todayTaskFor(branch.instanceId),
			if (branch.taskMode == "fixed") {
				"\u56fa\u5b9a\u4efb\u52a1"
			} else {
				"AI \u5b9a\u5236"
			},
			when (branch.templateId) {
				"calm" -> "\u8212\u7f13\u60c5\u7eea\u627e\u56de\u7a33\u5b9a\u8282\u594f"
				"fitness" -> "\u653e\u677e\u8eab\u4f53\u51cf\u8f7b\u8fd0\u52a8\u540e\u7684\u9178\u75db"
				"cooking" -> "\u638c\u63e1\u7b2c\u4e00\u9053\u5bb6\u5e38\u83dc\u505a\u6cd5"
				else -> ""
			},
			getTotalCompleted(branch.instanceId),
			completed(branch.instanceId, today()),
			when (branch.color) {
				"#D89986" -> "#F8EDEA"
				"#A7B974" -> "#F0F4E9"
				else -> "#EDF4EE"
			},
			squares
		))
	}
	return result
}

val traceBranches = fun(filter : String) : UTSArray<TraceBranch> {
	val result = UTSArray<TraceBranch>()
	for (branch in ensureState().instances.filter(fun(item) : Boolean {
		// Unlike homeBranches, this includes closed branches when the filter is all.
		return filter == "all" || item.status == filter
	})) {
		result.push(TraceBranch(branch.instanceId, branch.title, branch.goal, branch.status, branch.color, branch.openedAt, getTotalCompleted(branch.instanceId)))
	}
	return result
}

val monthCells = fun(year : Number, month : Number) : UTSArray<CalendarCell> {
	// month counts from 1 and is clamped to 1..12 before it becomes the zero-based index.
	val monthIndex = Math.max(0, Math.min(11, month - 1))
	val first = Date(year, monthIndex, 1)
	// Grid starts on the Sunday on or before the first of the month
	val start = Date(first)
	// For example, if the first of the month falls on a Wednesday, getDay is 3 and setDate(-2)
	// moves to the Sunday three days earlier.
	start.setDate(1 - first.getDay())
	val data = ensureState()
	val cells = UTSArray<CalendarCell>()
	var index : Number = 0
	// Always 42 cells, six weeks, which is enough for any month.
	while (index < 42) {
		val day = Date(start)
		day.setDate(start.getDate() + index)
		val key = dateKey(day)
		val dots = UTSArray<CalendarDot>()
		// Each cell gets one dot per branch completed that day, closed branches included, in that
		// branch's colour.
		for (branch in data.instances.filter(fun(item) : Boolean {
			return completed(item.instanceId, key)
		})) {
			dots.push(CalendarDot(branch.color))
		}
		cells.push(CalendarCell(key, day.getDate(), numberEquals(day.getFullYear(), year) && numberEquals(day.getMonth(), monthIndex), key == today(), dots))
		index = index + 1
	}
	return cells
}

// ─── Remote sync ─────────────────────────────────────

val remoteSyncVersion : Ref<Number> = ref<Number>(0)

val createSyncSummary = fun() : RemoteSyncSummary {
	// An empty summary: a false flag and five zero counts.
	return RemoteSyncSummary(false, 0, 0, 0, 0, 0)
}

/**
 * Incremented by cancelActiveSync. Pull routines receive the value when they start, and
 * syncContextActive rejects their results once it has moved on.
 */
var syncGeneration : Number = 0

var lastSyncUserId = ""

var lastSyncCompletedAt : Number = 0

var lastSyncSummary = createSyncSummary()

val authenticatedUserMatches = fun(userId : String) : Boolean {
	val user = ensureState().user
	// All of these must hold: a non-empty id, logged in, not a guest, the same id as the local
	// user, and a stored session.
	return (userId.isNotEmpty()) && user.loggedIn && !user.isGuest && (user.userId == userId) && hasAuthSession()
}

val syncContextActive = fun(generation : Number, userId : String) : Boolean {
	return numberEquals(generation, syncGeneration) && authenticatedUserMatches(userId)
}

val cancelActiveSync = fun() : Unit {
	// Moving the generation on makes results from pulls already running fail syncContextActive.
	// The last sync's user, time and summary are reset as well.
	syncGeneration = syncGeneration + 1
	lastSyncUserId = ""
	lastSyncCompletedAt = 0
	lastSyncSummary = createSyncSummary()
}

val membershipLabel = fun(user : ApiUser) : String {
	// An active status counts as VIP even when the isVip flag is false.
	return if (user.isVip || user.membershipStatus == "active") {
		"VIP"
	} else {
		"免费体验中"
	}
}

val applyApiUser = fun(user : ApiUser, replace : Boolean) : Unit {
	val label = membershipLabel(user)
	// With replace, the user goes through applyAuthenticatedUser, which always wipes guest or
	// foreign data. Without it, updateAuthenticatedUser updates the user in place when the account
	// is unchanged.
	if (replace) {
		applyAuthenticatedUser(user.userId, user.phoneNumber, user.nickname, user.avatar, label, user.membershipType, user.membershipStatus, user.membershipExpireAt, user.isVip, user.passwordSet)
	} else {
		updateAuthenticatedUser(user.userId, user.phoneNumber, user.nickname, user.avatar, label, user.membershipType, user.membershipStatus, user.membershipExpireAt, user.isVip, user.passwordSet)
	}
}

val refreshCurrentUser = fun() : UTSPromise<Unit> {
	return wrapUTSPromise(suspend w@{
		return@w RefreshCurrentUserLambda().invoke()
	})
}

val refreshMembershipState = fun() : UTSPromise<Unit> {
	return wrapUTSPromise(suspend w@{
		return@w RefreshMembershipStateLambda().invoke()
	})
}

val pullInstances = fun(userId : String, generation : Number) : UTSPromise<Number> {
	return wrapUTSPromise(suspend w@{
		return@w pullInstancesBody(generation, userId)
	})
}

val pullTemplates = fun(userId : String, generation : Number) : UTSPromise<Number> {
	return wrapUTSPromise(suspend w@{
		return@w pullTemplatesRemote(generation, userId)
	})
}

val pullTaskRecords = fun(userId : String, generation : Number) : UTSPromise<Number> {
	return wrapUTSPromise(suspend w@{
		return@w pullTaskRecordsRemote(generation, userId)
	})
}

val pullRoleProfile = fun(userId : String, generation : Number) : UTSPromise<Number> {
	return wrapUTSPromise(suspend w@{
		return@w pullRoleProfileRemote(generation, userId)
	})
}

val syncAfterLogin = fun() : UTSPromise<RemoteSyncSummary> {
	return wrapUTSPromise(suspend w@{
		return@w syncAfterLoginBody()
	})
}

// ─── App update ──────────────────────────────────────

val IOS_APP_STORE_URL = "itms-apps://itunes.apple.com/search?term=%E5%B0%8F%E6%BB%A1%E6%94%AF%E7%BA%BF&entity=software"

val currentVersion : Ref<String> = ref("")

val latestVersion : Ref<String> = ref("")

val updateContent : Ref<String> = ref("")

val androidDownloadUrl : Ref<String> = ref("")

val updateAvailable : Ref<Boolean> = ref(false)

val checkingVersion : Ref<Boolean> = ref(false)

/**
 * Last version the update dialog was shown for. showUpdatePrompt compares it with latestVersion.
 */
var promptedVersion = ""

val versionNumbers = fun(version : String) : UTSArray<Number> {
	val numbers = UTSArray<Number>()
	// Each dot-separated part is parsed in base 10, and a part that is not a number becomes 0; for
	// example, 1.2.beta gives [1, 2, 0].
	for (part in version.trim().split(".")) {
		var value = parseInt(part.trim(), 10)
		if (isNaN(value)) {
			value = 0
		}
		numbers.push(value)
	}
	return numbers
}

val compareVersions = fun(left : String, right : String) : Number {
	val leftParts = versionNumbers(left)
	val rightParts = versionNumbers(right)
	// The shorter version is padded with zeros, so 1.2 and 1.2.0 compare equal. Parts compare as
	// numbers, so 1.10 is newer than 1.9.
	val max = if (leftParts.length > rightParts.length) {
		leftParts.length
	} else {
		rightParts.length
	}
	var i : Number = 0
	while (i < max) {
		val leftValue = if (i < leftParts.length) {
			leftParts[i]
		} else {
			0
		}
		val rightValue = if (i < rightParts.length) {
			rightParts[i]
		} else {
			0
		}
		if (leftValue > rightValue) {
			return 1
		}
		if (leftValue < rightValue) {
			return -1
		}
		i = i + 1
	}
	return 0
}

val loadCurrentVersion = fun() : Unit {
	// Prefers the platform's app version and falls back to API_VERSION. latestVersion starts at
	// the same value, so no update is implied before a check.
	val appVersion = uni_getAppBaseInfo(null).appVersion ?: ""
	currentVersion.value = if (appVersion.trim().length > 0) {
		appVersion.trim()
	} else {
		API_VERSION
	}
	if (latestVersion.value.length == 0) {
		latestVersion.value = currentVersion.value
	}
}

val updateModalContent = fun() : String {
	// Without release notes the modal shows only the two version lines. With notes they follow
	// after a blank line.
	val notes = (updateContent.value).trim()
	if (notes.isEmpty()) {
		return "当前版本：v" + (currentVersion.value) + "\n最新版本：v" + (latestVersion.value)
	}
	return "当前版本：v" + (currentVersion.value) + "\n最新版本：v" + (latestVersion.value) + "\n\n更新内容：\n" + notes
}

val installAndroidPackage = fun() : Unit {
	uni_showLoading(ShowLoadingOptions(title = "\u4e0b\u8f7d\u66f4\u65b0\u4e2d", mask = true))
	uni_downloadFile(DownloadFileOptions(
		url = androidDownloadUrl.value,
		success = fun(res) {
			uni_hideLoading(null)
			// Only status 200 goes on to the install step. Any other status shows a failure toast.
			if (!numberEquals(res.statusCode, 200)) {
				uni_showToast(ShowToastOptions(title = "\u4e0b\u8f7d\u66f4\u65b0\u5931\u8d25", icon = "none"))
				return
			}
			uni_installApk(InstallApkOptions(
				filePath = res.tempFilePath,
				success = fun(_) {
					uni_showModal(ShowModalOptions(title = "\u5b89\u88c5\u5305\u5df2\u51c6\u5907\u597d", content = "\u8bf7\u6309\u7cfb\u7edf\u63d0\u793a\u5b8c\u6210\u5b89\u88c5\u3002", showCancel = false))
				},
				fail = fun(err) {
					uni_showModal(ShowModalOptions(title = "\u5b89\u88c5\u5931\u8d25", content = err.errMsg, showCancel = false))
				}
			))
		},
		fail = fun(_) {
			uni_hideLoading(null)
			uni_showToast(ShowToastOptions(title = "\u4e0b\u8f7d\u66f4\u65b0\u5931\u8d25", icon = "none"))
		}
	))
}

val openIosAppStore = fun() : Unit {
	openSchema(IOS_APP_STORE_URL)
}

val showUpdatePrompt = fun(force : Boolean) : Unit {
	if (!updateAvailable.value) {
		return
	}
	// The dialog appears once per latest version unless force is set.
	if (!force && promptedVersion == latestVersion.value) {
		return
	}
	promptedVersion = latestVersion.value
	val platform = getClientPlatform()
	// Android needs a download URL to offer the update, while iOS always can. When neither holds,
	// the dialog shows a single acknowledge button and confirming does nothing.
	val canInstallAndroid = platform == "android" && androidDownloadUrl.value.trim().length > 0
	val isIos = platform == "ios"
	val canUpdate = canInstallAndroid || isIos
	uni_showModal(ShowModalOptions(
		title = "\u53d1\u73b0\u65b0\u7248\u672c",
		content = updateModalContent(),
		showCancel = canUpdate,
		cancelText = "\u7a0d\u540e",
		confirmText = if (canUpdate) {
			"\u7acb\u5373\u66f4\u65b0"
		} else {
			"\u77e5\u9053\u4e86"
		},
		success = fun(res) {
			if (res.confirm && canInstallAndroid) {
				installAndroidPackage()
			}
			if (res.confirm && isIos) {
				openIosAppStore()
			}
		}
	))
}

val checkForUpdate = fun(showNoUpdate : Boolean, force : Boolean) : UTSPromise<Boolean> {
	return wrapUTSPromise(suspend w@{
		// Resolves with the updateAvailable flag after the check has run.
		checkForUpdateInternal(force, showNoUpdate)
		return@w updateAvailable.value
	})
}

// ─── Apple membership ────────────────────────────────

val restoreAppleMembershipPurchases = fun() : UTSPromise<AppleRecoveryResult> {
	return wrapUTSPromise(suspend w@{
		val data = await(authorizedRequest("membership.restoreApplePurchases", _uO(), ""))
		// The user is refreshed after the server restores the purchases, so the local membership
		// state reflects them. Missing counts read as 0.
		await(refreshCurrentUser())
		return@w AppleRecoveryResult(data.getNumber("totalCount") ?: 0, data.getNumber("restoredCount") ?: 0, data.getNumber("failedCount") ?: 0)
	})
}

val recoverAppleMembershipTransactions = fun() : UTSPromise<AppleRecoveryResult> {
	return wrapUTSPromise(suspend w@{
		val data = await(authorizedRequest("membership.recoverAppleTransactions", _uO(), ""))
		await(refreshCurrentUser())
		return@w AppleRecoveryResult(data.getNumber("totalCount") ?: 0, data.getNumber("restoredCount") ?: 0, data.getNumber("failedCount") ?: 0)
	})
}

// ─── Widgets ─────────────────────────────────────────

val WIDGET_APP_GROUP_ID = "group.com.example.sides.widgets"

val WIDGET_SNAPSHOT_STORAGE_KEY = "sides-widget-snapshot-v1"

val activeTasks = fun() : UTSArray<UTSJSONObject> {
	// One entry per in_progress branch: the title joined to today's task text, and a checked flag
	// for today's completion.
	val tasks = UTSArray<UTSJSONObject>()
	for (branch in ensureState().instances) {
		if (branch.status != "in_progress") {
			continue
		}
		val item = _uO()
		item.set("id", branch.instanceId)
		item.set("branchTitle", branch.title)
		item.set("title", branch.title + " \u00b7 " + todayTaskFor(branch.instanceId))
		item.set("checked", completed(branch.instanceId, today()))
		tasks.push(item)
	}
	return tasks
}

val publishCurrentWidgetSnapshot = fun() : Unit {
	val data = ensureState()
	// Signed-out and guest users get a cleared snapshot instead of task data.
	if (!data.user.loggedIn || data.user.isGuest) {
		clearCurrentWidgetSnapshot()
		return
	}
	val tasks = activeTasks()
	var checkedCount : Number = 0
	for (task in tasks) {
		if (task.getBoolean("checked") == true) {
			checkedCount = checkedCount + 1
		}
	}
	val snapshot = _uO()
	snapshot.set("schemaVersion", 1)
	snapshot.set("loggedIn", true)
	snapshot.set("title", "\u5c0f\u6ee1\u652f\u7ebf")
	snapshot.set("checkedCount", checkedCount)
	snapshot.set("totalTasks", tasks.length)
	snapshot.set("tasks", tasks)
	snapshot.set("updatedAt", Date.now())
	// The same JSON text is written to local storage and passed to the widget module together with
	// the shared group id.
	val text = JSON.stringify(snapshot)
	uni_setStorageSync(WIDGET_SNAPSHOT_STORAGE_KEY, text)
	writeWidgetSnapshot(text, WIDGET_APP_GROUP_ID)
}

val scheduleWidgetSnapshotPublish = fun() : Unit {
	if (snapshotPublishScheduled) {
		return
	}
	snapshotPublishScheduled = true
	// Waits 80 ms. The flag and the timer are cleared before publishing, so a change during the
	// publish schedules a new one. Errors are logged and do not escape the timer.
	snapshotPublishTimer = setTimeout(fun() {
		snapshotPublishTimer = null
		snapshotPublishScheduled = false
		try {
			publishCurrentWidgetSnapshot()
		} catch (e : Throwable) {
			console.warn("[widgets] snapshot publish failed", e)
		}
	}, 80)
}

val cancelScheduledWidgetSnapshot = fun() : Unit {
	// Stops a pending publish and also clears the stored snapshot.
	val timer = snapshotPublishTimer
	if (timer != null) {
		clearTimeout(timer)
	}
	snapshotPublishTimer = null
	snapshotPublishScheduled = false
	clearCurrentWidgetSnapshot()
}

val clearCurrentWidgetSnapshot = fun() : Unit {
	// Only the local storage copy is cleared; writeWidgetSnapshot is not called here.
	uni_setStorageSync(WIDGET_SNAPSHOT_STORAGE_KEY, "")
}

val syncPendingWidgetActions = fun() : UTSPromise<Boolean> {
	return wrapUTSPromise(suspend w@{
		return@w syncPendingWidgetActionsBody()
	})
}

// ─── Components and pages ────────────────────────────

val GenAppClass = CreateVueAppComponent(GenApp::class.java, fun() : VueComponentOptions {
	// Builds the root app component class. The options lambda passes setup on to GenApp.setup, and
	// the factory lambda creates a GenApp for each instance.
	return VueComponentOptions(name = "", inheritAttrs = true, type = "app", inject = Map(), props = Map(), propsNeedCastKeys = UTSArray(), emits = Map(), components = Map(), styles = GenApp.styles, setup = fun(component : VueComponent) : Any? {
		return GenApp.setup(component as GenApp)
	})
}, fun(instance) : GenApp {
	return GenApp(instance)
})

/**
 * Every component class below follows this pattern. Options are read from the component's static
 * members, type is component or page, and the factory builds the instance; page factories also
 * pass the renderer.
 */
val GenUniModulesUniDragCellComponentsUniDragCellUniDragCellClass = CreateVueComponent(GenUniModulesUniDragCellComponentsUniDragCellUniDragCell::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenUniModulesUniDragCellComponentsUniDragCellUniDragCell.inheritAttrs, type = "component", inject = GenUniModulesUniDragCellComponentsUniDragCellUniDragCell.inject, props = GenUniModulesUniDragCellComponentsUniDragCellUniDragCell.props, propsNeedCastKeys = GenUniModulesUniDragCellComponentsUniDragCellUniDragCell.propsNeedCastKeys, emits = GenUniModulesUniDragCellComponentsUniDragCellUniDragCell.emits, components = GenUniModulesUniDragCellComponentsUniDragCellUniDragCell.components, styles = GenUniModulesUniDragCellComponentsUniDragCellUniDragCell.styles, setup = fun(component : VueComponent) : Any? {
		return GenUniModulesUniDragCellComponentsUniDragCellUniDragCell.setup(component as GenUniModulesUniDragCellComponentsUniDragCellUniDragCell)
	})
}, fun(instance, renderer) : GenUniModulesUniDragCellComponentsUniDragCellUniDragCell {
	return GenUniModulesUniDragCellComponentsUniDragCellUniDragCell(instance)
})

val GenComponentsAppTabBarClass = CreateVueComponent(GenComponentsAppTabBar::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenComponentsAppTabBar.inheritAttrs, type = "component", inject = GenComponentsAppTabBar.inject, props = GenComponentsAppTabBar.props, propsNeedCastKeys = GenComponentsAppTabBar.propsNeedCastKeys, emits = GenComponentsAppTabBar.emits, components = GenComponentsAppTabBar.components, styles = GenComponentsAppTabBar.styles, setup = fun(component : VueComponent) : Any? {
		return GenComponentsAppTabBar.setup(component as GenComponentsAppTabBar)
	})
}, fun(instance, renderer) : GenComponentsAppTabBar {
	return GenComponentsAppTabBar(instance)
})

val GenComponentsAppTopBarClass = CreateVueComponent(GenComponentsAppTopBar::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenComponentsAppTopBar.inheritAttrs, type = "component", inject = GenComponentsAppTopBar.inject, props = GenComponentsAppTopBar.props, propsNeedCastKeys = GenComponentsAppTopBar.propsNeedCastKeys, emits = GenComponentsAppTopBar.emits, components = GenComponentsAppTopBar.components, styles = GenComponentsAppTopBar.styles, setup = fun(component : VueComponent) : Any? {
		return GenComponentsAppTopBar.setup(component as GenComponentsAppTopBar)
	})
}, fun(instance, renderer) : GenComponentsAppTopBar {
	return GenComponentsAppTopBar(instance)
})

val GenPagesIndexIndexClass = CreateVueComponent(GenPagesIndexIndex::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesIndexIndex.inheritAttrs, type = "page", inject = GenPagesIndexIndex.inject, props = GenPagesIndexIndex.props, propsNeedCastKeys = GenPagesIndexIndex.propsNeedCastKeys, emits = GenPagesIndexIndex.emits, components = GenPagesIndexIndex.components, styles = GenPagesIndexIndex.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesIndexIndex.setup(component as GenPagesIndexIndex)
	})
}, fun(instance, renderer) : GenPagesIndexIndex {
	return GenPagesIndexIndex(instance, renderer)
})

val GenPagesLibraryIndexClass = CreateVueComponent(GenPagesLibraryIndex::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesLibraryIndex.inheritAttrs, type = "page", inject = GenPagesLibraryIndex.inject, props = GenPagesLibraryIndex.props, propsNeedCastKeys = GenPagesLibraryIndex.propsNeedCastKeys, emits = GenPagesLibraryIndex.emits, components = GenPagesLibraryIndex.components, styles = GenPagesLibraryIndex.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesLibraryIndex.setup(component as GenPagesLibraryIndex)
	})
}, fun(instance, renderer) : GenPagesLibraryIndex {
	return GenPagesLibraryIndex(instance, renderer)
})

val GenPagesTraceIndexClass = CreateVueComponent(GenPagesTraceIndex::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesTraceIndex.inheritAttrs, type = "page", inject = GenPagesTraceIndex.inject, props = GenPagesTraceIndex.props, propsNeedCastKeys = GenPagesTraceIndex.propsNeedCastKeys, emits = GenPagesTraceIndex.emits, components = GenPagesTraceIndex.components, styles = GenPagesTraceIndex.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesTraceIndex.setup(component as GenPagesTraceIndex)
	})
}, fun(instance, renderer) : GenPagesTraceIndex {
	return GenPagesTraceIndex(instance, renderer)
})

val GenPagesDaytraceIndexClass = CreateVueComponent(GenPagesDaytraceIndex::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesDaytraceIndex.inheritAttrs, type = "page", inject = GenPagesDaytraceIndex.inject, props = GenPagesDaytraceIndex.props, propsNeedCastKeys = GenPagesDaytraceIndex.propsNeedCastKeys, emits = GenPagesDaytraceIndex.emits, components = GenPagesDaytraceIndex.components, styles = GenPagesDaytraceIndex.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesDaytraceIndex.setup(component as GenPagesDaytraceIndex)
	})
}, fun(instance, renderer) : GenPagesDaytraceIndex {
	return GenPagesDaytraceIndex(instance, renderer)
})

val GenPagesSharePosterIndexClass = CreateVueComponent(GenPagesSharePosterIndex::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesSharePosterIndex.inheritAttrs, type = "page", inject = GenPagesSharePosterIndex.inject, props = GenPagesSharePosterIndex.props, propsNeedCastKeys = GenPagesSharePosterIndex.propsNeedCastKeys, emits = GenPagesSharePosterIndex.emits, components = GenPagesSharePosterIndex.components, styles = GenPagesSharePosterIndex.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesSharePosterIndex.setup(component as GenPagesSharePosterIndex)
	})
}, fun(instance, renderer) : GenPagesSharePosterIndex {
	return GenPagesSharePosterIndex(instance, renderer)
})

val GenPagesMeIndexClass = CreateVueComponent(GenPagesMeIndex::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesMeIndex.inheritAttrs, type = "page", inject = GenPagesMeIndex.inject, props = GenPagesMeIndex.props, propsNeedCastKeys = GenPagesMeIndex.propsNeedCastKeys, emits = GenPagesMeIndex.emits, components = GenPagesMeIndex.components, styles = GenPagesMeIndex.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesMeIndex.setup(component as GenPagesMeIndex)
	})
}, fun(instance, renderer) : GenPagesMeIndex {
	return GenPagesMeIndex(instance, renderer)
})

val GenUniModulesUniPayXComponentsUniPayPopupUniPayPopupClass = CreateVueComponent(GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup::class.java, fun() : VueComponentOptions {
	// The two pay components use the setup form that also receives a SetupContext.
	return VueComponentOptions(name = "", inheritAttrs = GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup.inheritAttrs, type = "component", inject = GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup.inject, props = GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup.props, propsNeedCastKeys = GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup.propsNeedCastKeys, emits = GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup.emits, components = GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup.components, styles = GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup.styles, setup = fun(component : VueComponent, context : SetupContext) : Any? {
		return GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup.setup(component as GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup, context)
	})
}, fun(instance, renderer) : GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup {
	return GenUniModulesUniPayXComponentsUniPayPopupUniPayPopup(instance)
})

val GenUniModulesUniPayXComponentsUniPayUniPayClass = CreateVueComponent(GenUniModulesUniPayXComponentsUniPayUniPay::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenUniModulesUniPayXComponentsUniPayUniPay.inheritAttrs, type = "component", inject = GenUniModulesUniPayXComponentsUniPayUniPay.inject, props = GenUniModulesUniPayXComponentsUniPayUniPay.props, propsNeedCastKeys = GenUniModulesUniPayXComponentsUniPayUniPay.propsNeedCastKeys, emits = GenUniModulesUniPayXComponentsUniPayUniPay.emits, components = GenUniModulesUniPayXComponentsUniPayUniPay.components, styles = GenUniModulesUniPayXComponentsUniPayUniPay.styles, setup = fun(component : VueComponent, context : SetupContext) : Any? {
		return GenUniModulesUniPayXComponentsUniPayUniPay.setup(component as GenUniModulesUniPayXComponentsUniPayUniPay, context)
	})
}, fun(instance, renderer) : GenUniModulesUniPayXComponentsUniPayUniPay {
	return GenUniModulesUniPayXComponentsUniPayUniPay(instance)
})

val GenPagesMembershipIndexClass = CreateVueComponent(GenPagesMembershipIndex::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesMembershipIndex.inheritAttrs, type = "page", inject = GenPagesMembershipIndex.inject, props = GenPagesMembershipIndex.props, propsNeedCastKeys = GenPagesMembershipIndex.propsNeedCastKeys, emits = GenPagesMembershipIndex.emits, components = GenPagesMembershipIndex.components, styles = GenPagesMembershipIndex.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesMembershipIndex.setup(component as GenPagesMembershipIndex)
	})
}, fun(instance, renderer) : GenPagesMembershipIndex {
	return GenPagesMembershipIndex(instance, renderer)
})

val GenPagesMembershipOrdersIndexClass = CreateVueComponent(GenPagesMembershipOrdersIndex::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesMembershipOrdersIndex.inheritAttrs, type = "page", inject = GenPagesMembershipOrdersIndex.inject, props = GenPagesMembershipOrdersIndex.props, propsNeedCastKeys = GenPagesMembershipOrdersIndex.propsNeedCastKeys, emits = GenPagesMembershipOrdersIndex.emits, components = GenPagesMembershipOrdersIndex.components, styles = GenPagesMembershipOrdersIndex.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesMembershipOrdersIndex.setup(component as GenPagesMembershipOrdersIndex)
	})
}, fun(instance, renderer) : GenPagesMembershipOrdersIndex {
	return GenPagesMembershipOrdersIndex(instance, renderer)
})

val GenPagesAuthLoginClass = CreateVueComponent(GenPagesAuthLogin::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesAuthLogin.inheritAttrs, type = "page", inject = GenPagesAuthLogin.inject, props = GenPagesAuthLogin.props, propsNeedCastKeys = GenPagesAuthLogin.propsNeedCastKeys, emits = GenPagesAuthLogin.emits, components = GenPagesAuthLogin.components, styles = GenPagesAuthLogin.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesAuthLogin.setup(component as GenPagesAuthLogin)
	})
}, fun(instance, renderer) : GenPagesAuthLogin {
	return GenPagesAuthLogin(instance, renderer)
})

/**
 * Cover choices. The first fifteen reuse the seed templates' cover files and colours and pass
 * false as the last argument; the rest pass true.
 */
val coverAssets : UTSArray<AssetOption> = _uA(
	AssetOption("cover-jobless", "\u5931\u4e1a", "jobless-cover.jpg", "#9BA68B", false),
	AssetOption("cover-slimming", "\u51cf\u80a5", "slimming-cover.jpg", "#E3A37E", false),
	AssetOption("cover-dating", "\u8131\u5355", "dating-cover.jpg", "#E78A9B", false),
	AssetOption("cover-reading", "\u8bfb\u4e66", "reading-cover.jpg", "#B39B79", false),
	AssetOption("cover-speaking", "\u8868\u8fbe", "speaking-cover.jpg", "#D49A87", false),
	AssetOption("cover-photo", "\u6444\u5f71", "photo-cover.jpg", "#A2907C", false),
	AssetOption("cover-friendship", "\u4ea4\u53cb", "friendship-cover.jpg", "#E2AF92", false),
	AssetOption("cover-finance", "\u8d22\u52a1", "finance-cover.jpg", "#9AAA84", false),
	AssetOption("cover-english", "\u82f1\u8bed", "english-cover.jpg", "#92A7B9", false),
	AssetOption("cover-fitness", "\u8fd0\u52a8", "fitness-cover.jpg", "#B4A46F", false),
	AssetOption("cover-confidence", "\u81ea\u4fe1", "confidence-cover.jpg", "#C89AAC", false),
	AssetOption("cover-emotion", "\u60c5\u7eea", "emotion-cover.jpg", "#A89BBC", false),
	AssetOption("cover-family", "\u5bb6\u4eba", "family-cover.jpg", "#D9A582", false),
	AssetOption("cover-writing", "\u5199\u4f5c", "writing-cover.jpg", "#A68D78", false),
	AssetOption("cover-movie", "\u7535\u5f71", "movie-cover.jpg", "#8FA4A8", false),
	AssetOption("cover-coral-bloom", "\u73ca\u745a", "coral-bloom-cover.jpg", "#FF8F78", true),
	AssetOption("cover-peach-dawn", "\u871c\u6843", "peach-dawn-cover.jpg", "#F8A87B", true),
	AssetOption("cover-amber-glow", "\u7425\u73c0", "amber-glow-cover.jpg", "#EFAB65", true),
	AssetOption("cover-rose-mist", "\u73ab\u7470", "rose-mist-cover.jpg", "#EA8CA7", true),
	AssetOption("cover-mint-fog", "\u8584\u8377", "mint-fog-cover.jpg", "#8FC7B0", true),
	AssetOption("cover-sage-garden", "\u9f20\u5c3e\u8349", "sage-garden-cover.jpg", "#A7BF8E", true),
	AssetOption("cover-sky-cloud", "\u6674\u7a7a", "sky-cloud-cover.jpg", "#90C0EF", true),
	AssetOption("cover-lilac-haze", "\u7d2b\u96fe", "lilac-haze-cover.jpg", "#B395E9", true),
	AssetOption("cover-olive-bloom", "\u6a44\u6984", "olive-bloom-cover.jpg", "#AEBB89", true),
	AssetOption("cover-tea-blue", "\u6e56\u9752", "tea-blue-cover.jpg", "#8BC8C4", true),
	AssetOption("cover-ocean-blue", "\u6df1\u6d77", "ocean-blue-cover.jpg", "#5D8FD8", true),
	AssetOption("cover-apricot-gold", "\u674f\u91d1", "apricot-gold-cover.jpg", "#F3B66B", true),
	AssetOption("cover-berry-rose", "\u8393\u73ab", "berry-rose-cover.jpg", "#E889A3", true),
	AssetOption("cover-pink-growth-fitness", "\u5065\u8eab\u7c89", "pink-growth-fitness-cover.jpg", "#F09A9F", true),
	AssetOption("cover-pink-growth-reading", "\u9605\u8bfb\u7c89", "pink-growth-reading-cover.jpg", "#F1A7A7", true),
	AssetOption("cover-pink-growth-confidence", "\u81ea\u4fe1\u7c89", "pink-growth-confidence-cover.jpg", "#ED938B", true),
	AssetOption("cover-pink-growth-writing", "\u5199\u4f5c\u7c89", "pink-growth-writing-cover.jpg", "#E47D70", true),
	AssetOption("cover-pink-growth-speaking", "\u8868\u8fbe\u7c89", "pink-growth-speaking-cover.jpg", "#EE9D98", true),
	AssetOption("cover-pink-growth-english", "\u82f1\u8bed\u7c89", "pink-growth-english-cover.jpg", "#DC7B7B", true),
	AssetOption("cover-green-growth-career", "\u804c\u4e1a\u7eff", "green-growth-career-cover.jpg", "#BCC79F", true),
	AssetOption("cover-green-growth-fitness", "\u5065\u8eab\u7eff", "green-growth-fitness-cover.jpg", "#A3B587", true),
	AssetOption("cover-green-growth-reading", "\u9605\u8bfb\u7eff", "green-growth-reading-cover.jpg", "#94AB70", true),
	AssetOption("cover-green-growth-english", "\u82f1\u8bed\u7eff", "green-growth-english-cover.jpg", "#96B17E", true),
	AssetOption("cover-green-growth-writing", "\u5199\u4f5c\u7eff", "green-growth-writing-cover.jpg", "#98B373", true),
	AssetOption("cover-green-growth-confidence", "\u81ea\u4fe1\u7eff", "green-growth-confidence-cover.jpg", "#9DAF6B", true),
	AssetOption("cover-green-growth-speaking", "\u8868\u8fbe\u7eff", "green-growth-speaking-cover.jpg", "#8DCD5D", true),
	AssetOption("cover-blue-mist-bay", "\u96fe\u6e7e", "blue-mist-bay-cover.jpg", "#82A5CD", true),
	AssetOption("cover-blue-moon-tide", "\u6708\u6f6e", "blue-moon-tide-cover.jpg", "#678DCB", true),
	AssetOption("cover-blue-star-harbor", "\u661f\u6e2f", "blue-star-harbor-cover.jpg", "#4B8ABE", true),
	AssetOption("cover-blue-cloud-tide", "\u4e91\u6c50", "blue-cloud-tide-cover.jpg", "#7CBAE7", true),
	AssetOption("cover-blue-mist-ridge", "\u9701\u5c9a", "blue-mist-ridge-cover.jpg", "#5D93C2", true),
	AssetOption("cover-blue-ice-isle", "\u51b0\u5c7f", "blue-ice-isle-cover.jpg", "#8FB2DD", true),
	AssetOption("cover-blue-far-sail", "\u8fdc\u5e06", "blue-far-sail-cover.jpg", "#5D93C3", true),
	AssetOption("cover-blue-star-wave", "\u661f\u6f9c", "blue-star-wave-cover.jpg", "#5085B4", true),
	AssetOption("cover-purple-iris-bloom", "\u9e22\u5c3e", "purple-iris-bloom-cover.jpg", "#967DC7", true),
	AssetOption("cover-purple-moon-berry", "\u6708\u8393", "purple-moon-berry-cover.jpg", "#AC89C5", true),
	AssetOption("cover-purple-mist-bell", "\u96fe\u94c3", "purple-mist-bell-cover.jpg", "#AE90D0", true),
	AssetOption("cover-purple-crystal-vine", "\u6676\u85e4", "purple-crystal-vine-cover.jpg", "#A087D1", true),
	AssetOption("cover-purple-star-violet", "\u661f\u5807", "purple-star-violet-cover.jpg", "#A784E5", true),
	AssetOption("cover-purple-haze-silk", "\u5c9a\u7eb1", "purple-haze-silk-cover.jpg", "#A089C6", true),
	AssetOption("cover-purple-grape-dream", "\u8461\u68a6", "purple-grape-dream-cover.jpg", "#9677CB", true),
	AssetOption("cover-purple-night-wave", "\u591c\u6f9c", "purple-night-wave-cover.jpg", "#8071B0", true),
	AssetOption("cover-matcha-mint", "\u62b9\u8336", "matcha-mint-cover.jpg", "#8FC9B5", true),
	AssetOption("cover-lavender-mist", "\u85b0\u7d2b", "lavender-mist-cover.jpg", "#B49CE8", true),
	AssetOption("cover-terracotta-sun", "\u9676\u68d5", "terracotta-sun-cover.jpg", "#D8906B", true),
	AssetOption("cover-cream-sand", "\u5976\u6c99", "cream-sand-cover.jpg", "#E6D0B4", true),
	AssetOption("cover-forest-ink", "\u68ee\u7eff", "forest-ink-cover.jpg", "#74966F", true),
	AssetOption("cover-plum-dusk", "\u66ae\u674e", "plum-dusk-cover.jpg", "#9A79C8", true),
	AssetOption("cover-jade-spring", "\u6625\u7389", "jade-spring-cover.jpg", "#7DB7A6", true),
	AssetOption("cover-cocoa-amber", "\u7425\u73c0", "cocoa-amber-cover.jpg", "#C78A57", true)
)

/**
 * Icon choices in the same order as the covers. The first fifteen match the seed templates' icons
 * and pass false as the last argument; the rest pass true.
 */
val iconAssets : UTSArray<AssetOption> = _uA(
	AssetOption("icon-jobless", "\u5931\u4e1a", "jobless-icon.png", "#9BA68B", false),
	AssetOption("icon-slimming", "\u51cf\u80a5", "slimming-icon.png", "#E3A37E", false),
	AssetOption("icon-dating", "\u8131\u5355", "dating-icon.png", "#E78A9B", false),
	AssetOption("icon-reading", "\u8bfb\u4e66", "reading-icon.png", "#B39B79", false),
	AssetOption("icon-speaking", "\u8868\u8fbe", "speaking-icon.png", "#D49A87", false),
	AssetOption("icon-photo", "\u6444\u5f71", "photo-icon.png", "#A2907C", false),
	AssetOption("icon-friendship", "\u4ea4\u53cb", "friendship-icon.png", "#E2AF92", false),
	AssetOption("icon-finance", "\u8d22\u52a1", "finance-icon.png", "#9AAA84", false),
	AssetOption("icon-english", "\u82f1\u8bed", "english-icon.png", "#92A7B9", false),
	AssetOption("icon-fitness", "\u8fd0\u52a8", "fitness-icon.png", "#B4A46F", false),
	AssetOption("icon-confidence", "\u81ea\u4fe1", "confidence-icon.png", "#C89AAC", false),
	AssetOption("icon-emotion", "\u60c5\u7eea", "emotion-icon.png", "#A89BBC", false),
	AssetOption("icon-family", "\u5bb6\u4eba", "family-icon.png", "#D9A582", false),
	AssetOption("icon-writing", "\u5199\u4f5c", "writing-icon.png", "#A68D78", false),
	AssetOption("icon-movie", "\u7535\u5f71", "movie-icon.png", "#8FA4A8", false),
	AssetOption("icon-coral-bloom", "\u73ca\u745a", "coral-bloom-icon.png", "#FF8F78", true),
	AssetOption("icon-peach-dawn", "\u871c\u6843", "peach-dawn-icon.png", "#F8A87B", true),
	AssetOption("icon-amber-glow", "\u7425\u73c0", "amber-glow-icon.png", "#EFAB65", true),
	AssetOption("icon-rose-mist", "\u73ab\u7470", "rose-mist-icon.png", "#EA8CA7", true),
	AssetOption("icon-mint-fog", "\u8584\u8377", "mint-fog-icon.png", "#8FC7B0", true),
	AssetOption("icon-sage-garden", "\u9f20\u5c3e\u8349", "sage-garden-icon.png", "#A7BF8E", true),
	AssetOption("icon-sky-cloud", "\u6674\u7a7a", "sky-cloud-icon.png", "#90C0EF", true),
	AssetOption("icon-lilac-haze", "\u7d2b\u96fe", "lilac-haze-icon.png", "#B395E9", true),
	AssetOption("icon-olive-bloom", "\u6a44\u6984", "olive-bloom-icon.png", "#AEBB89", true),
	AssetOption("icon-tea-blue", "\u6e56\u9752", "tea-blue-icon.png", "#8BC8C4", true),
	AssetOption("icon-ocean-blue", "\u6df1\u6d77", "ocean-blue-icon.png", "#5D8FD8", true),
	AssetOption("icon-apricot-gold", "\u674f\u91d1", "apricot-gold-icon.png", "#F3B66B", true),
	AssetOption("icon-berry-rose", "\u8393\u73ab", "berry-rose-icon.png", "#E889A3", true),
	AssetOption("icon-pink-growth-fitness", "\u5065\u8eab\u7c89", "pink-growth-fitness-icon.png", "#F09A9F", true),
	AssetOption("icon-pink-growth-reading", "\u9605\u8bfb\u7c89", "pink-growth-reading-icon.png", "#F1A7A7", true),
	AssetOption("icon-pink-growth-confidence", "\u81ea\u4fe1\u7c89", "pink-growth-confidence-icon.png", "#ED938B", true),
	AssetOption("icon-pink-growth-writing", "\u5199\u4f5c\u7c89", "pink-growth-writing-icon.png", "#E47D70", true),
	AssetOption("icon-pink-growth-speaking", "\u8868\u8fbe\u7c89", "pink-growth-speaking-icon.png", "#EE9D98", true),
	AssetOption("icon-pink-growth-english", "\u82f1\u8bed\u7c89", "pink-growth-english-icon.png", "#DC7B7B", true),
	AssetOption("icon-green-growth-career", "\u804c\u4e1a\u7eff", "green-growth-career-icon.png", "#BCC79F", true),
	AssetOption("icon-green-growth-fitness", "\u5065\u8eab\u7eff", "green-growth-fitness-icon.png", "#A3B587", true),
	AssetOption("icon-green-growth-reading", "\u9605\u8bfb\u7eff", "green-growth-reading-icon.png", "#94AB70", true),
	AssetOption("icon-green-growth-english", "\u82f1\u8bed\u7eff", "green-growth-english-icon.png", "#96B17E", true),
	AssetOption("icon-green-growth-writing", "\u5199\u4f5c\u7eff", "green-growth-writing-icon.png", "#98B373", true),
	AssetOption("icon-green-growth-confidence", "\u81ea\u4fe1\u7eff", "green-growth-confidence-icon.png", "#9DAF6B", true),
	AssetOption("icon-green-growth-speaking", "\u8868\u8fbe\u7eff", "green-growth-speaking-icon.png", "#8DCD5D", true),
	AssetOption("icon-blue-mist-bay", "\u96fe\u6e7e", "blue-mist-bay-icon.png", "#82A5CD", true),
	AssetOption("icon-blue-moon-tide", "\u6708\u6f6e", "blue-moon-tide-icon.png", "#678DCB", true),
	AssetOption("icon-blue-star-harbor", "\u661f\u6e2f", "blue-star-harbor-icon.png", "#4B8ABE", true),
	AssetOption("icon-blue-cloud-tide", "\u4e91\u6c50", "blue-cloud-tide-icon.png", "#7CBAE7", true),
	AssetOption("icon-blue-mist-ridge", "\u9701\u5c9a", "blue-mist-ridge-icon.png", "#5D93C2", true),
	AssetOption("icon-blue-ice-isle", "\u51b0\u5c7f", "blue-ice-isle-icon.png", "#8FB2DD", true),
	AssetOption("icon-blue-far-sail", "\u8fdc\u5e06", "blue-far-sail-icon.png", "#5D93C3", true),
	AssetOption("icon-blue-star-wave", "\u661f\u6f9c", "blue-star-wave-icon.png", "#5085B4", true),
	AssetOption("icon-purple-iris-bloom", "\u9e22\u5c3e", "purple-iris-bloom-icon.png", "#967DC7", true),
	AssetOption("icon-purple-moon-berry", "\u6708\u8393", "purple-moon-berry-icon.png", "#AC89C5", true),
	AssetOption("icon-purple-mist-bell", "\u96fe\u94c3", "purple-mist-bell-icon.png", "#AE90D0", true),
	AssetOption("icon-purple-crystal-vine", "\u6676\u85e4", "purple-crystal-vine-icon.png", "#A087D1", true),
	AssetOption("icon-purple-star-violet", "\u661f\u5807", "purple-star-violet-icon.png", "#A784E5", true),
	AssetOption("icon-purple-haze-silk", "\u5c9a\u7eb1", "purple-haze-silk-icon.png", "#A089C6", true),
	AssetOption("icon-purple-grape-dream", "\u8461\u68a6", "purple-grape-dream-icon.png", "#9677CB", true),
	AssetOption("icon-purple-night-wave", "\u591c\u6f9c", "purple-night-wave-icon.png", "#8071B0", true),
	AssetOption("icon-matcha-mint", "\u62b9\u8336", "matcha-mint-icon.png", "#8FC9B5", true),
	AssetOption("icon-lavender-mist", "\u85b0\u7d2b", "lavender-mist-icon.png", "#B49CE8", true),
	AssetOption("icon-terracotta-sun", "\u9676\u68d5", "terracotta-sun-icon.png", "#D8906B", true),
	AssetOption("icon-cream-sand", "\u5976\u6c99", "cream-sand-icon.png", "#E6D0B4", true),
	AssetOption("icon-forest-ink", "\u68ee\u7eff", "forest-ink-icon.png", "#74966F", true),
	AssetOption("icon-plum-dusk", "\u66ae\u674e", "plum-dusk-icon.png", "#9A79C8", true),
	AssetOption("icon-jade-spring", "\u6625\u7389", "jade-spring-icon.png", "#7DB7A6", true),
	AssetOption("icon-cocoa-amber", "\u7425\u73c0", "cocoa-amber-icon.png", "#C78A57", true)
)

val suffixForFileName = fun(name : String) : String {
	// Unlike imageContentType, this also keeps .jpeg. Unknown names give .jpg.
	val lowerName = name.lowercase()
	if (lowerName.endsWith(".png")) {
		return ".png"
	}
	if (lowerName.endsWith(".webp")) {
		return ".webp"
	}
	if (lowerName.endsWith(".gif")) {
		return ".gif"
	}
	if (lowerName.endsWith(".jpeg")) {
		return ".jpeg"
	}
	return ".jpg"
}

val uploadImage = fun(filePath : String, fileName : String, scene : String) : UTSPromise<String> {
	return uploadImageRequest(fileName, filePath, scene)
}

val GenPagesCopyDetailIndexClass = CreateVueComponent(GenPagesCopyDetailIndex::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesCopyDetailIndex.inheritAttrs, type = "page", inject = GenPagesCopyDetailIndex.inject, props = GenPagesCopyDetailIndex.props, propsNeedCastKeys = GenPagesCopyDetailIndex.propsNeedCastKeys, emits = GenPagesCopyDetailIndex.emits, components = GenPagesCopyDetailIndex.components, styles = GenPagesCopyDetailIndex.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesCopyDetailIndex.setup(component as GenPagesCopyDetailIndex)
	})
}, fun(instance, renderer) : GenPagesCopyDetailIndex {
	return GenPagesCopyDetailIndex(instance, renderer)
})

val GenPagesRoleIndexClass = CreateVueComponent(GenPagesRoleIndex::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesRoleIndex.inheritAttrs, type = "page", inject = GenPagesRoleIndex.inject, props = GenPagesRoleIndex.props, propsNeedCastKeys = GenPagesRoleIndex.propsNeedCastKeys, emits = GenPagesRoleIndex.emits, components = GenPagesRoleIndex.components, styles = GenPagesRoleIndex.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesRoleIndex.setup(component as GenPagesRoleIndex)
	})
}, fun(instance, renderer) : GenPagesRoleIndex {
	return GenPagesRoleIndex(instance, renderer)
})

val GenPagesFeedbackIndexClass = CreateVueComponent(GenPagesFeedbackIndex::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesFeedbackIndex.inheritAttrs, type = "page", inject = GenPagesFeedbackIndex.inject, props = GenPagesFeedbackIndex.props, propsNeedCastKeys = GenPagesFeedbackIndex.propsNeedCastKeys, emits = GenPagesFeedbackIndex.emits, components = GenPagesFeedbackIndex.components, styles = GenPagesFeedbackIndex.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesFeedbackIndex.setup(component as GenPagesFeedbackIndex)
	})
}, fun(instance, renderer) : GenPagesFeedbackIndex {
	return GenPagesFeedbackIndex(instance, renderer)
})

val GenPagesProfileIndexClass = CreateVueComponent(GenPagesProfileIndex::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesProfileIndex.inheritAttrs, type = "page", inject = GenPagesProfileIndex.inject, props = GenPagesProfileIndex.props, propsNeedCastKeys = GenPagesProfileIndex.propsNeedCastKeys, emits = GenPagesProfileIndex.emits, components = GenPagesProfileIndex.components, styles = GenPagesProfileIndex.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesProfileIndex.setup(component as GenPagesProfileIndex)
	})
}, fun(instance, renderer) : GenPagesProfileIndex {
	return GenPagesProfileIndex(instance, renderer)
})

val GenPagesProfileEditClass = CreateVueComponent(GenPagesProfileEdit::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesProfileEdit.inheritAttrs, type = "page", inject = GenPagesProfileEdit.inject, props = GenPagesProfileEdit.props, propsNeedCastKeys = GenPagesProfileEdit.propsNeedCastKeys, emits = GenPagesProfileEdit.emits, components = GenPagesProfileEdit.components, styles = GenPagesProfileEdit.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesProfileEdit.setup(component as GenPagesProfileEdit)
	})
}, fun(instance, renderer) : GenPagesProfileEdit {
	return GenPagesProfileEdit(instance, renderer)
})

val GenPagesLogoutIndexClass = CreateVueComponent(GenPagesLogoutIndex::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesLogoutIndex.inheritAttrs, type = "page", inject = GenPagesLogoutIndex.inject, props = GenPagesLogoutIndex.props, propsNeedCastKeys = GenPagesLogoutIndex.propsNeedCastKeys, emits = GenPagesLogoutIndex.emits, components = GenPagesLogoutIndex.components, styles = GenPagesLogoutIndex.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesLogoutIndex.setup(component as GenPagesLogoutIndex)
	})
}, fun(instance, renderer) : GenPagesLogoutIndex {
	return GenPagesLogoutIndex(instance, renderer)
})

val GenPagesLegalIndexClass = CreateVueComponent(GenPagesLegalIndex::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenPagesLegalIndex.inheritAttrs, type = "page", inject = GenPagesLegalIndex.inject, props = GenPagesLegalIndex.props, propsNeedCastKeys = GenPagesLegalIndex.propsNeedCastKeys, emits = GenPagesLegalIndex.emits, components = GenPagesLegalIndex.components, styles = GenPagesLegalIndex.styles, setup = fun(component : VueComponent) : Any? {
		return GenPagesLegalIndex.setup(component as GenPagesLegalIndex)
	})
}, fun(instance, renderer) : GenPagesLegalIndex {
	return GenPagesLegalIndex(instance, renderer)
})

val GenUniModulesUniPayXPagesSuccessSuccessClass = CreateVueComponent(GenUniModulesUniPayXPagesSuccessSuccess::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenUniModulesUniPayXPagesSuccessSuccess.inheritAttrs, type = "page", inject = GenUniModulesUniPayXPagesSuccessSuccess.inject, props = GenUniModulesUniPayXPagesSuccessSuccess.props, propsNeedCastKeys = GenUniModulesUniPayXPagesSuccessSuccess.propsNeedCastKeys, emits = GenUniModulesUniPayXPagesSuccessSuccess.emits, components = GenUniModulesUniPayXPagesSuccessSuccess.components, styles = GenUniModulesUniPayXPagesSuccessSuccess.styles, setup = fun(component : VueComponent) : Any? {
		return GenUniModulesUniPayXPagesSuccessSuccess.setup(component as GenUniModulesUniPayXPagesSuccessSuccess)
	})
}, fun(instance, renderer) : GenUniModulesUniPayXPagesSuccessSuccess {
	return GenUniModulesUniPayXPagesSuccessSuccess(instance, renderer)
})

val GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebviewClass = CreateVueComponent(GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview.inheritAttrs, type = "page", inject = GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview.inject, props = GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview.props, propsNeedCastKeys = GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview.propsNeedCastKeys, emits = GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview.emits, components = GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview.components, styles = GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview.styles, setup = fun(component : VueComponent) : Any? {
		return GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview.setup(component as GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview)
	})
}, fun(instance, renderer) : GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview {
	return GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebview(instance, renderer)
})

val GenUniModulesUniPayXPagesPayDeskPayDeskClass = CreateVueComponent(GenUniModulesUniPayXPagesPayDeskPayDesk::class.java, fun() : VueComponentOptions {
	return VueComponentOptions(name = "", inheritAttrs = GenUniModulesUniPayXPagesPayDeskPayDesk.inheritAttrs, type = "page", inject = GenUniModulesUniPayXPagesPayDeskPayDesk.inject, props = GenUniModulesUniPayXPagesPayDeskPayDesk.props, propsNeedCastKeys = GenUniModulesUniPayXPagesPayDeskPayDesk.propsNeedCastKeys, emits = GenUniModulesUniPayXPagesPayDeskPayDesk.emits, components = GenUniModulesUniPayXPagesPayDeskPayDesk.components, styles = GenUniModulesUniPayXPagesPayDeskPayDesk.styles, setup = fun(component : VueComponent) : Any? {
		return GenUniModulesUniPayXPagesPayDeskPayDesk.setup(component as GenUniModulesUniPayXPagesPayDeskPayDesk)
	})
}, fun(instance, renderer) : GenUniModulesUniPayXPagesPayDeskPayDesk {
	return GenUniModulesUniPayXPagesPayDeskPayDesk(instance, renderer)
})

/**
 * Launch page description, with the same path and style as the first route in definePageRoutes.
 */
val __uniLaunchPage : Map<String, Any?> = _uM("url" to "pages/index/index", "style" to _uM("navigationBarTitleText" to "小满支线", "navigationStyle" to "custom"))

// Refreshes a token that expires within 30 seconds, then retries once after TOKEN_EXPIRED or UNAUTHORIZED.
fun authorizedRequest(action: String, payload: UTSJSONObject, requestId: String, timeout: Number = 15000): UTSPromise<UTSJSONObject> {
  return wrapUTSPromise(suspend w@{
    var session = getAuthSession()
    // Without a stored session the call fails at once as UNAUTHORIZED and sends the expiry event
    // before any network request.
    if (session == null) {
      val error = makeApiError("UNAUTHORIZED", "请先登录")
      notifySessionExpired(error)
      throw error
    }
    // For example, a token that expires in 20 seconds passes 20000 <= 30000, so it is refreshed
    // first. A failed refresh sends the expiry event and rethrows.
    if (session.expiresAt <= Date.now() + 30000) {
      try {
        session = await(refreshAccessToken())
      } catch (error: Throwable) {
        notifySessionExpired(error as UTSError)
        throw error
      }
    }
    // Read after any refresh, and compared on failure to tell whether the session changed while
    // the request was running.
    val generation = authSessionGeneration
    val options = MobileRequestOptions(accessToken = session.accessToken, requestId = if (requestId.length > 0) {
      requestId
    } else {
      makeRequestId()
    }, timeout = timeout)
    try {
      return@w await(rawRequest(action, payload, options))
    } catch (error: Throwable) {
      val apiError = error as UTSError
      // If a login or logout happened during the call, the failure is reported as UNAUTHORIZED and
      // is not retried with the other session's token.
      if (!numberEquals(generation, authSessionGeneration)) {
        throw makeApiError("UNAUTHORIZED", "请先登录")
      }
      val code = apiErrorCode(apiError)
      // Only token errors are retried. Business and network errors pass through unchanged.
      if (code != "TOKEN_EXPIRED" && code != "UNAUTHORIZED") {
        throw apiError
      }
      // Exactly one retry. A failed refresh, or a second failure, sends the expiry event and
      // rethrows.
      try {
        val nextSession = await(refreshAccessToken())
        // The retry keeps the original request id, so both attempts carry the same
        // X-Request-Id.
        val retryOptions = MobileRequestOptions(accessToken = nextSession.accessToken, requestId = options.requestId, timeout = timeout)
        return@w await(rawRequest(action, payload, retryOptions))
      } catch (refreshError: Throwable) {
        notifySessionExpired(refreshError as UTSError)
        throw refreshError
      }
    }
  })
}

/**
 * Pushes the whole pending queue in one batch and removes the operations the server confirms. Only
 * one push runs at a time: a call made during a push sets flushRequestedAfterCurrent and returns,
 * and the running pass starts one more at its end. Failures are logged and leave the queue as it
 * was for the next flush. The returned promise resolves when this pass ends, not when a follow-up
 * pass does.
 */
fun flushPendingChanges(): UTSPromise<Unit> {
	return wrapUTSPromise {
		if (syncRunning) {
			flushRequestedAfterCurrent = true
			return@wrapUTSPromise Unit
		}
		if (!ensureState().user.loggedIn || !hasAuthSession()) {
			return@wrapUTSPromise Unit
		}
		val queue = pendingSyncOperations()
		if (numberEquals(queue.length, 0)) {
			return@wrapUTSPromise Unit
		}
		syncRunning = true
		try {
			val result = await(pushBatch(syncRevision(), queue))
			// The revision is stored before the id lists are read. A reply without serverRevision
			// keeps the current value.
			val serverRevision = result.getNumber("serverRevision") ?: syncRevision()
			uni_setStorageSync(SYNC_REVISION_KEY, serverRevision)
			val acceptedIds: UTSArray<String> = result.getArray<String>("accepted") ?: UTSArray<String>()
			val rejectedIds: UTSArray<String> = result.getArray<String>("rejected") ?: UTSArray<String>()
			val conflictIds: UTSArray<String> = result.getArray<String>("conflicts") ?: UTSArray<String>()
			val failedIds: UTSArray<String> = result.getArray<String>("failed") ?: UTSArray<String>()
			// For example, accepted [op_1] with rejected [op_2] removes only op_1, and op_2 stays
			// queued. A reply with no lists at all confirms every queued id.
			val confirmedIds = UTSArray<String>()
			for (id in acceptedIds) {
				confirmedIds.push(id)
			}
			// 服务端未返回任何结果列表时，视为整批已确认
			val v1Compat = numberEquals(acceptedIds.length, 0) && numberEquals(rejectedIds.length, 0) && numberEquals(conflictIds.length, 0) && numberEquals(failedIds.length, 0)
			if (v1Compat) {
				for (item in queue) {
					val id = item.getString("operationId") ?: ""
					if (id.length > 0) {
						confirmedIds.push(id)
					}
				}
			}
			if (confirmedIds.length > 0) {
				// 移除已被服务端确认的操作
				val remaining = pendingSyncOperations().filter(fun(item: UTSJSONObject): Boolean {
					val id = item.getString("operationId")
					return confirmedIds.indexOf(id ?: "") < 0
				}
				)
				// The filter runs on a fresh read of the queue, not on the snapshot that was
				// pushed, so operations added during the push are kept.
				persistPendingSyncOperations(remaining)
			}
		}
		catch (e: Throwable) {
			console.warn("[store-sync] push processing failed reason=${(e as UTSError).message}")
		}
		// Cleared after success and after failure alike, because the exceptions are caught above.
		syncRunning = false
		if (flushRequestedAfterCurrent) {
			flushRequestedAfterCurrent = false
			flushPendingChanges()
		}
		Unit
	}
}

/**
 * 为当前构思点重新生成今天的 AI 任务，受每日额度限制。
 */
fun refreshTask(instanceId: String): UTSPromise<AiTaskActionResult> = wrapUTSPromise(suspend w@{
    val branch = getBranch(instanceId)
    val emptyQuota = AiTaskQuota(limit = AI_TASK_LIMIT_PER_DAY, used = 0, remaining = AI_TASK_LIMIT_PER_DAY)
    // Only AI-mode branches of VIP users can regenerate. Otherwise the result is unchanged with a
    // full, unused quota.
    if (branch == null || branch.taskMode != "ai" || !currentUserCanUseAi()) {
        return@w AiTaskActionResult(changed = false, limitReached = false, quota = emptyQuota)
    }

    val todayDate = today()
    val data = ensureState()
    val records = data.records
    val existing = records.find { record -> record.instanceId == instanceId && record.taskDate == todayDate }
    // A day already completed or backfilled keeps its task, and the quota is reported as it is.
    if (existing != null && recordIsCompleted(existing.status)) {
        return@w AiTaskActionResult(changed = false, limitReached = false, quota = getTodayAiTaskQuota(instanceId))
    }

    val quota = getTodayAiTaskQuota(instanceId)
    if (quota.remaining <= 0) {
        return@w AiTaskActionResult(changed = false, limitReached = true, quota = quota)
    }

    // A null reply from the AI request returns unchanged with the quota as it was.
    val generated = requestCloudAiTask(branch, todayDate).await() ?: return@w AiTaskActionResult(changed = false, limitReached = false, quota = quota)
    // generateCount is the used count plus one. The first regeneration of a day stores 1, which
    // leaves 2 of the 3 allowed.
    val task = DailyTask(
        "ai-${branch.instanceId}-$todayDate",
        generated.content,
        generated.hint,
        generated.purpose,
        generated.source,
        generated.createdAt,
        quota.used + 1
    )

    var taskRecord: TaskRecord
    // Today's record is updated in place, keeping its status and input. Otherwise a new pending
    // record is created with an id fixed per branch and day.
    if (existing != null) {
        existing.apply {
            content = task.content
            taskSource = task.source
            taskHint = task.hint
            taskPurpose = task.purpose
            taskGeneratedAt = task.createdAt
            taskGenerateCount = task.generateCount
        }
        taskRecord = existing
    } else {
        taskRecord = TaskRecord(
            recordId = "record-${branch.instanceId}-$todayDate",
            instanceId = branch.instanceId,
            taskDate = todayDate,
            content = task.content,
            userInput = "",
            status = "pending",
            taskSource = task.source,
            taskHint = task.hint,
            taskPurpose = task.purpose,
            taskGeneratedAt = task.createdAt,
            taskGenerateCount = task.generateCount
        )
        records.push(taskRecord)
    }
    persist()
    enqueueSyncChange("daily_task_records", "upsert", JSON.stringify(taskRecord))
    // Unlike other store writes, this awaits flushPendingChanges before returning the result.
    flushPendingChanges().await()

    val usedAfter = task.generateCount
    AiTaskActionResult(
        changed = true,
        limitReached = false,
        quota = AiTaskQuota(limit = AI_TASK_LIMIT_PER_DAY, used = usedAfter, remaining = Math.max(0, AI_TASK_LIMIT_PER_DAY - usedAfter))
    )
})

/**
 * Style isolation, routes and app config are all set up before the app is created and mounted.
 */
fun main(app: UniNativeApp) {
    enableStyleIsolation()
    definePageRoutes()
    defineAppConfig()
    (createApp()["app"] as VueApp).mount(app, GenUniApp())
}

fun createApp(): UTSJSONObject {
    // Wraps the SSR app of the root component in an object under the key app, which main reads
    // back.
    return _uO("app" to createSSRApp(GenAppClass))
}

/**
 * Each UniPageRoute pairs a path with the component read from its Gen…Class value and a map of
 * page style options.
 */
fun definePageRoutes() {
    // Only the entry route passes true to UniPageMeta. The pay module pages below set no
    // navigationStyle.
    __uniRoutes.push(UniPageRoute("pages/index/index", GenPagesIndexIndexClass, UniPageMeta(true), _uM("navigationBarTitleText" to "\u5c0f\u6ee1\u652f\u7ebf", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/library/index", GenPagesLibraryIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u6a21\u677f", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/trace/index", GenPagesTraceIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u652f\u7ebf", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/daytrace/index", GenPagesDaytraceIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u65e5\u8ff9", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/share-poster/index", GenPagesSharePosterIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u5206\u4eab\u6d77\u62a5", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/me/index", GenPagesMeIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u6211\u7684", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/membership/index", GenPagesMembershipIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u5c0f\u6ee1\u4f1a\u5458", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/membership-orders/index", GenPagesMembershipOrdersIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u8d2d\u4e70\u8bb0\u5f55", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/auth/login", GenPagesAuthLoginClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u767b\u5f55", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/copy-detail/index", GenPagesCopyDetailIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u652f\u7ebf\u8be6\u60c5", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/role/index", GenPagesRoleIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u6211\u7684\u8bbe\u5b9a", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/feedback/index", GenPagesFeedbackIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u53cd\u9988", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/profile/index", GenPagesProfileIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u7528\u6237\u8d44\u6599", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/profile/edit", GenPagesProfileEditClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u4fee\u6539\u8d44\u6599", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/logout/index", GenPagesLogoutIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u9000\u51fa\u767b\u5f55", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("pages/legal/index", GenPagesLegalIndexClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u534f\u8bae", "navigationStyle" to "custom")))
    __uniRoutes.push(UniPageRoute("uni_modules/uni-pay-x/pages/success/success", GenUniModulesUniPayXPagesSuccessSuccessClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u652f\u4ed8\u6210\u529f")))
    __uniRoutes.push(UniPageRoute("uni_modules/uni-pay-x/pages/ad-interactive-webview/ad-interactive-webview", GenUniModulesUniPayXPagesAdInteractiveWebviewAdInteractiveWebviewClass, UniPageMeta(false), _uM("navigationBarTitleText" to "")))
    __uniRoutes.push(UniPageRoute("uni_modules/uni-pay-x/pages/pay-desk/pay-desk", GenUniModulesUniPayXPagesPayDeskPayDeskClass, UniPageMeta(false), _uM("navigationBarTitleText" to "\u6536\u94f6\u53f0")))
}


fun defineAppConfig() {
    // Matches the first route registered in definePageRoutes and the path in __uniLaunchPage.
    __uniConfig.entryPagePath = "/pages/index/index"
    __uniConfig.globalStyle = _uM()
    // No tab bar is configured
    __uniConfig.getTabBarConfig = fun(): Map<String, Any>? {
        return null
    }
    // tabBar is set from the same function, so it is null as well.
    __uniConfig.tabBar = __uniConfig.getTabBarConfig()
    __uniConfig.conditionUrl = ""
    __uniConfig.uniIdRouter = Map()
    __uniConfig.themeConfig = _uM(
        "light" to _uM("navigationBarTextStyle" to "white", "navigationBarBackgroundColor" to "#007AFF", "backgroundColorContent" to "#efeff4", "tabBarPagebackgroundColorContent" to "#efeff4", "backgroundColor" to "#efeff4", "backgroundTextStyle" to "dark", "tabBarColor" to "#7A7E83", "tabBarSelectedColor" to "#007AFF", "tabBarBorderStyle" to "black", "tabBarBackgroundColor" to "#F8F8F8", "tabBarComponentIconPath" to "static/component.png", "tabBarComponentSelectedIconPath" to "static/componentHL.png", "tabBarAPIIconPath" to "static/api.png", "tabBarAPISelectedIconPath" to "static/apiHL.png", "tabBarCSSIconPath" to "static/css.png", "tabBarCSSSelectedIconPath" to "static/cssHL.png", "tabBarTemplateIconPath" to "static/template.png", "tabBarTemplateSelectedIconPath" to "static/templateHL.png", "tabBarUniUIIconPath" to "static/extui.png", "tabBarUniUISelectedIconPath" to "static/extuiHL.png"),
        "dark" to _uM("navigationBarTextStyle" to "white", "navigationBarBackgroundColor" to "#1F1F1F", "backgroundColor" to "#1F1F1F", "backgroundColorContent" to "#646464", "tabBarPagebackgroundColorContent" to "#1F1F1F", "backgroundTextStyle" to "light", "tabBarColor" to "#cacaca", "tabBarSelectedColor" to "#007AFF", "tabBarBorderStyle" to "white", "tabBarBackgroundColor" to "#1F1F1F", "tabBarComponentIconPath" to "static/component.png", "tabBarComponentSelectedIconPath" to "static/componentHL.png", "tabBarAPIIconPath" to "static/api.png", "tabBarAPISelectedIconPath" to "static/apiHL.png", "tabBarCSSIconPath" to "static/css.png", "tabBarCSSSelectedIconPath" to "static/cssHL.png", "tabBarTemplateIconPath" to "static/template.png", "tabBarTemplateSelectedIconPath" to "static/templateHL.png", "tabBarUniUIIconPath" to "static/extui.png", "tabBarUniUISelectedIconPath" to "static/extuiHL.png")
    )
    // Marked ready only after every other config field is set.
    __uniConfig.ready = true
}

fun getApp(): GenUniApp {
    // Casts the running app to GenUniApp, the type that main mounts.
    return getUniApp() as GenUniApp
}
