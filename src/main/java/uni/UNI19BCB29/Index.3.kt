package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.getSystemInfoSync as uni_getSystemInfoSync
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.extapi.request as uni_request
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise

open class AuthSession(
  var accessToken: String,
  var refreshToken: String? = null,
  var expiresAt: Number
) {
}

open class AuthResult(
  var user: ApiUser,
  var session: AuthSession,
  var createdUser: Boolean? = null,
  var phoneChanged: Boolean? = null,
  var previousUserId: String? = null
) {
}

open class SendCodeResult(
  var requestId: String,
  var expiresIn: Number,
  var debugCode: String? = null
) {
}

open class ApiUser(
  var id: String,
  var phone: String,
  var nickname: String,
  var avatar: String,
  var gender: Number,
  var bio: String,
  var membershipExpiredAt: String
) {
}

open class MobileRequestOptions(
  var accessToken: String = "",
  var requestId: String? = null,
  var timeout: Number? = null
) {
}

val runBlock1 = run {
  uni.addInterceptor("request", RequestInterceptorFn({ options ->
    if (uni_getSystemInfoSync().platform == "ios" && options.url.startsWith("data:image/")) {
      options.enableHttp2 = false
    }
  }, null))
}

val API_HOST = if (uni_getSystemInfoSync().platform == "android") {
  "http://10.0.2.2:3000"
} else {
  "http://localhost:3000"
}

val API_BASE_URL = "${API_HOST}/api"

val API_VERSION = "2026-06-19.auth-v1"

val AUTH_STORAGE_KEY = "coup-tool.app.session"

val DEVICE_ID_STORAGE_KEY = "coup-tool.app.device-id"

/**
 * Bumped on every save and clear, so in-flight work can detect that the stored session changed
 * under it.
 */
var authSessionGeneration: Number = 0

var onSessionExpired: ((error: UTSError) -> Unit)? = null

val notifySessionExpired = fun(value: UTSError) {
  onSessionExpired?.invoke(value)
}

var requestSequence = 0

val makeRequestId = fun(): String {
  // The counter keeps ids distinct within the same millisecond; it starts again from 0 on each
  // launch.
  requestSequence++
  return "req_${Date.now()}_${requestSequence}"
}

val makeOperationId = fun(): String {
  return makeRequestId().replace("req_", "op_")
}

val getClientPlatform = fun(): String {
  return uni_getSystemInfoSync().platform
}

val getDeviceId = fun(): String {
  val saved = uni_getStorageSync(DEVICE_ID_STORAGE_KEY)
  // A non-string or empty stored value is replaced with a newly generated id, which is persisted
  // and reused afterwards.
  return if (isTypeOf(saved, "string") && (saved as String).length > 0) {
    saved as String
  } else {
    val next = makeRequestId().replace("req_", "device_")
    uni_setStorageSync(DEVICE_ID_STORAGE_KEY, next)
    next
  }
}

/**
 * The code and message are packed as JSON in the error message so apiErrorCode and apiErrorMessage
 * can read them back.
 */
val makeApiError = fun(code: String, userMessage: String): UTSError {
  val data = UTSJSONObject()
  data.set("code", code)
  data.set("userMessage", userMessage)
  return UTSError(JSON.stringify(data))
}

val apiErrorCode = fun(reason: UTSError?): String {
  try {
    val data = JSON.parse<UTSJSONObject>(reason?.message ?: "")!!
    if (isTypeOf(data["code"], "string")) {
      return data["code"] as String
    }
  } catch (_: Throwable) {
  }
  // Errors whose message is not this JSON form, such as plain thrown errors, report UNKNOWN.
  return "UNKNOWN"
}

val apiErrorMessage = fun(reason: UTSError?): String {
  try {
    val data = JSON.parse<UTSJSONObject>(reason?.message ?: "")!!
    if (isTypeOf(data["userMessage"], "string")) {
      return data["userMessage"] as String
    }
  } catch (_: Throwable) {
  }
  // For a non-JSON message the raw message is shown; for a null reason a generic failure text is
  // shown.
  return reason?.message ?: "操作失败"
}

val userFacingError = fun(reason: UTSError?): String {
  return apiErrorMessage(reason)
}

val parseUser = fun(data: UTSJSONObject): ApiUser {
  // id and phone must be strings or the cast throws; the other fields fall back to empty text or
  // 0.
  return ApiUser(id = data["id"] as String, phone = data["phone"] as String, nickname = (if (isTypeOf(data["nickname"], "string")) {
    data["nickname"] as String
  } else {
    ""
  }), avatar = (if (isTypeOf(data["avatar"], "string")) {
    data["avatar"] as String
  } else {
    ""
  }), gender = (if (isTypeOf(data["gender"], "number")) {
    data["gender"] as Number
  } else {
    0
  }), bio = (if (isTypeOf(data["bio"], "string")) {
    data["bio"] as String
  } else {
    ""
  }), membershipExpiredAt = (if (isTypeOf(data["membershipExpiredAt"], "string")) {
    data["membershipExpiredAt"] as String
  } else {
    ""
  }))
}

val readApiFailure = fun(data: UTSJSONObject, statusCode: Number): UTSError {
  val error = (if (isTypeOf(data["error"], "object")) {
    data["error"] as UTSJSONObject
  } else {
    UTSJSONObject()
  }) as UTSJSONObject
  return makeApiError((if (isTypeOf(error["code"], "string")) {
    error["code"] as String
  } else {
    "UNKNOWN"
  }), (if (isTypeOf(error["userMessage"], "string")) {
    error["userMessage"] as String
  } else {
    // If the server sends "error" as a plain string, it is used as the message and the code stays
    // UNKNOWN.
    if (isTypeOf(data["error"], "string")) {
      data["error"] as String
    } else {
      "操作失败"
    }
  }))
}

val rawRequest = fun(action: String, payload: UTSJSONObject, options: MobileRequestOptions?): UTSPromise<UTSJSONObject> {
  return UTSPromise<UTSJSONObject> { resolve, reject ->
    val headers = UTSJSONObject()
    headers["Content-Type"] = "application/json"
    headers["X-Coup-Request-Id"] = if (isTypeOf(options?.requestId, "string") && (options?.requestId)!!.length > 0) {
      options?.requestId as String
    } else {
      makeRequestId()
    }
    headers["X-Coup-Client-Platform"] = getClientPlatform()
    headers["X-Coup-Device-Id"] = getDeviceId()
    // Calls with null options send no Authorization header; refresh, login and send-code use this.
    if (options != null) {
      headers["Authorization"] = "Bearer ${options.accessToken}"
    }
    uni_request(UniApp.UniRequestOptions(
      url = "${API_BASE_URL}/${action}",
      method = "POST",
      header = headers as Any,
      data = payload,
      timeout = if (isTypeOf(options?.timeout, "number")) {
        options?.timeout as Number
      } else {
        // The default timeout is 15000 ms, matching the authorizedRequest default.
        15000
      },
      success = { res ->
        val data = JSON.parse<UTSJSONObject>(if (isTypeOf(res.data, "string")) {
          res.data as String
        } else {
          JSON.stringify(res.data)
        })!!
        if (numberEquals(res.statusCode, 200) && data["ok"] == true) {
          resolve(data)
        } else {
          val failure = readApiFailure(data, res.statusCode)
          // Every API failure goes to the session-expired listener, not only auth errors;
          // transport failures below do not.
          notifySessionExpired(failure)
          reject(failure)
        }
      },
      fail = { res -> reject(makeApiError("NETWORK_ERROR", "网络连接失败，请稍后重试")) }
    ))
  }
}

val getAuthSession = fun(): AuthSession? {
  val cached = uni_getStorageSync(AUTH_STORAGE_KEY) as? UTSJSONObject
  // A stored value missing the user object or either token string counts as signed out.
  if (isTypeOf(cached?.get("user"), "object") && isTypeOf(cached?.get("accessToken"), "string") && isTypeOf(cached?.get("refreshToken"), "string")) {
    return AuthSession(accessToken = (cached?.get("accessToken")) as String, refreshToken = (cached?.get("refreshToken")) as String, expiresAt = (if (isTypeOf(cached?.get("expiresAt"), "number")) {
      (cached?.get("expiresAt")) as Number
    } else {
      // A missing expiresAt becomes 0, which the 30-second check treats as expired, forcing a
      // refresh.
      0
    }))
  }
  return null
}

val saveAuthSession = fun(session: AuthResult) {
  // The generation is bumped before writing, so any refresh already in flight discards its result.
  authSessionGeneration += 1
  uni_setStorageSync(AUTH_STORAGE_KEY, object : UTSJSONObject() {
    var user = session.user
    var accessToken = session.session.accessToken
    var refreshToken = session.session.refreshToken
    var expiresAt = session.session.expiresAt
  })
}

val clearAuthSession = fun() {
  authSessionGeneration += 1
  uni_removeStorageSync(AUTH_STORAGE_KEY)
}

val hasAuthSession = fun(): Boolean {
  return getAuthSession() != null
}

val parseAuthResult = fun(data: UTSJSONObject): AuthResult {
  val user = data["user"] as UTSJSONObject
  val session = data["session"] as UTSJSONObject
  return AuthResult(user = parseUser(user), session = AuthSession(accessToken = session["accessToken"] as String, refreshToken = session["refreshToken"] as String, expiresAt = (if (isTypeOf(session["expiresAt"], "number")) {
    session["expiresAt"] as Number
  } else {
    0
  })), createdUser = (if (isTypeOf(data["createdUser"], "boolean")) {
    data["createdUser"] as Boolean
  } else {
    false
  }), phoneChanged = (if (isTypeOf(data["phoneChanged"], "boolean")) {
    data["phoneChanged"] as Boolean
  } else {
    false
  }), previousUserId = (if (isTypeOf(data["previousUserId"], "string")) {
    data["previousUserId"] as String
  } else {
    null
  }))
}

var refreshingSession: UTSPromise<AuthSession>? = null

/**
 * Concurrent callers share one in-flight refresh promise, and the slot is cleared once it settles
 * so the next call starts a new refresh.
 */
val refreshAccessToken = fun(): UTSPromise<AuthSession> {
  refreshingSession = refreshingSession ?: UTSPromise<AuthSession> { resolve, reject ->
    val session = getAuthSession()
    if (session == null) {
      reject(makeApiError("UNAUTHORIZED", "登录状态已过期，请重新登录"))
      refreshingSession = null
      return@UTSPromise
    }
    val generation = authSessionGeneration
    rawRequest("auth/refresh", object : UTSJSONObject() {
      var refreshToken = session.refreshToken
    }, null).then(fun(data) {
      // Any save or clear during the refresh bumps the generation, so this refresh result is
      // discarded and not allowed to overwrite the newer state.
      if (!numberEquals(generation, authSessionGeneration)) {
        refreshingSession = null
        reject(makeApiError("UNAUTHORIZED", "登录状态已变化，请重新登录"))
        return
      }
      saveAuthSession(parseAuthResult(data))
      resolve(getAuthSession()!!)
      refreshingSession = null
    }, fun(error: Any?) {
      // The stored session is cleared on every refresh failure, including network errors; only the
      // listed codes are turned into UNAUTHORIZED.
      clearAuthSession()
      if (apiErrorCode(error as? UTSError) == "UNAUTHORIZED" || apiErrorCode(error as? UTSError) == "REFRESH_TOKEN_REVOKED" || apiErrorCode(error as? UTSError) == "REFRESH_TOKEN_EXPIRED" || apiErrorCode(error as? UTSError) == "SESSION_REPLACED") {
        reject(makeApiError("UNAUTHORIZED", "登录状态已过期，请重新登录"))
        refreshingSession = null
        return
      }
      reject(error)
      refreshingSession = null
    })
  }
  return refreshingSession!!
}

var sessionBootstrapPromise: UTSPromise<Boolean>? = null

var sessionBootstrapGeneration = 0

val bootstrapSession = fun(): UTSPromise<Boolean> {
  val generation = ++sessionBootstrapGeneration
  var bootstrapPromise: UTSPromise<Boolean>? = null
  bootstrapPromise = UTSPromise<Boolean> { resolve, reject ->
    if (getAuthSession() == null) {
      resolve(false)
      return@UTSPromise
    }
    val session = getAuthSession()!!
    // A 30-second margin counts a nearly expired token as expired; with expiresAt = now + 20000 a
    // refresh runs.
    if (session.expiresAt > Date.now() + 30000) {
      resolve(true)
      return@UTSPromise
    }
    refreshAccessToken().then(fun(refreshed) { resolve(true) }, fun(error: Any?) {
      // Only UNAUTHORIZED rejects; any other refresh failure still resolves true.
      if (apiErrorCode(error as? UTSError) == "UNAUTHORIZED") {
        reject(error)
        return
      }
      resolve(true)
    })
  }.finally(fun() {
    // The slot is cleared only if no later call has replaced it, so an older promise settling
    // cannot drop a newer one.
    if (sessionBootstrapPromise === bootstrapPromise && generation == sessionBootstrapGeneration) {
      sessionBootstrapPromise = null
    }
  })
  sessionBootstrapPromise = bootstrapPromise
  return bootstrapPromise!!
}

val sendCode = fun(phone: String, scene: String): UTSPromise<SendCodeResult> {
  val body = UTSJSONObject()
  body["phone"] = phone
  body["scene"] = scene
  body["clientOperationId"] = makeOperationId()
  return rawRequest("auth/send-code", body, null).then(fun(data): SendCodeResult {
    return SendCodeResult(requestId = data["requestId"] as String, expiresIn = (if (isTypeOf(data["expiresIn"], "number")) {
      data["expiresIn"] as Number
    } else {
      // A missing expiresIn falls back to 300.
      300
    }), debugCode = (if (isTypeOf(data["debugCode"], "string")) {
      data["debugCode"] as String
    } else {
      null
    }))
  })
}

val loginPassword = fun(phone: String, password: String): UTSPromise<AuthResult> {
  val body = UTSJSONObject()
  body["phone"] = phone
  body["password"] = password
  body["clientOperationId"] = makeOperationId()
  return rawRequest("auth/login-password", body, null).then(fun(data): AuthResult {
    val result = parseAuthResult(data)
    saveAuthSession(result)
    return result
  })
}

// Refreshes a token that expires within 30 seconds, then retries once after TOKEN_EXPIRED or UNAUTHORIZED.
fun authorizedRequest(action: String, payload: UTSJSONObject, requestId: String, timeout: Number = 15000): UTSPromise<UTSJSONObject> {
  return wrapUTSPromise(suspend w@{
    var session = getAuthSession()
    if (session == null) {
      val error = makeApiError("UNAUTHORIZED", "请先登录")
      notifySessionExpired(error)
      throw error
    }
    // A session with expiresAt of 0 always takes this path.
    if (session.expiresAt <= Date.now() + 30000) {
      try {
        session = await(refreshAccessToken())
      } catch (error: Throwable) {
        notifySessionExpired(error as UTSError)
        throw error
      }
    }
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
      // If the session was saved or cleared while this request ran, it fails as UNAUTHORIZED with
      // no refresh or retry.
      if (!numberEquals(generation, authSessionGeneration)) {
        throw makeApiError("UNAUTHORIZED", "请先登录")
      }
      val code = apiErrorCode(apiError)
      if (code != "TOKEN_EXPIRED" && code != "UNAUTHORIZED") {
        throw apiError
      }
      try {
        val nextSession = await(refreshAccessToken())
        // The retry keeps the original request id, so both attempts carry the same
        // X-Coup-Request-Id.
        val retryOptions = MobileRequestOptions(accessToken = nextSession.accessToken, requestId = options.requestId, timeout = timeout)
        return@w await(rawRequest(action, payload, retryOptions))
      } catch (refreshError: Throwable) {
        notifySessionExpired(refreshError as UTSError)
        throw refreshError
      }
    }
  })
}
