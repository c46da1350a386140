// Stands in for the app's backend (POST /mobileApi actions, its SMS gateway, the public asset storage) and its uni-pay-co cloud object.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import standin.Settings
import java.io.File
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ApiError(val code: String, message: String) : Exception(message)

internal fun JsonObject.str(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
internal fun JsonObject.bool(key: String): Boolean = get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean ?: false
internal fun JsonObject.arr(key: String): JsonArray = get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
internal fun JsonObject.objOrNull(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { for ((k, v) in pairs) add(k, gson.toJsonTree(v)) }

class BackendServer(port: Int, dataDir: File) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = http.address.port
    private val dataFile = File(dataDir.apply { mkdirs() }, "server.json")
    private val assets = File(dataDir, "assets")
    private val data = ServerData.load(dataFile)
    private val random = SecureRandom()
    private val tokenLifetime = Settings.int("server.tokenLifetime")
    private val refreshLifetime = Settings.int("server.refreshTokenLifetime")
    private val codeLifetime = Settings.int("server.smsCodeLifetime")
    private val cooldown = Settings.int("server.smsCooldown")
    private val cloudEnv = Settings.get("server.cloudEnv")
    private val assetRoot = Settings.get("server.assetRoot")
    private val versions = listOf("android", "ios").associateWith { Settings.get("server.version.$it") }
    private val plans = Settings.get("server.plans").split(',').map { it.trim() }.filter { it.isNotEmpty() }.map { id ->
        val f = Settings.get("server.plan.$id").split('|').map { it.trim() }
        obj("id" to id, "name" to f[0], "priceText" to f[1], "cycleText" to f[2], "productId" to f[3], "productType" to f[4],
            "totalFee" to f[5].toInt(), "currency" to f[6], "recommended" to (f[7] == "true"))
    }

    init {
        http.createContext("/mobileApi") { ex ->
            exchange(ex) { body ->
                try {
                    obj("success" to true, "data" to action(body.str("action"), body, bearer(ex)))
                } catch (e: ApiError) {
                    obj("success" to false, "error" to obj("code" to e.code, "message" to e.message))
                }
            }
        }
        http.createContext("/unicloud") { ex -> exchange(ex) { body -> cloudObject(body, bearer(ex)) } }
        http.createContext("/assets/") { ex -> serveAsset(ex) }
    }

    fun start() {
        publishRelease()
        http.start()
    }

    fun stop() = http.stop(0)

    // ─── HTTP ───────────────────────────────────────────

    private fun bearer(ex: HttpExchange) = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()

    private fun exchange(ex: HttpExchange, handle: (JsonObject) -> JsonObject) {
        try {
            val body = runCatching { JsonParser.parseString(ex.requestBody.reader().readText()) }.getOrNull()
            val (status, reply) = when {
                ex.requestMethod != "POST" -> 405 to obj("success" to false, "error" to obj("code" to "METHOD_NOT_ALLOWED", "message" to "Use POST"))
                body == null || !body.isJsonObject -> 400 to obj("success" to false, "error" to obj("code" to "INVALID_REQUEST", "message" to "The body must be a JSON object"))
                else -> 200 to synchronized(this) { handle(body.asJsonObject).also { data.save(dataFile) } }
            }
            val bytes = gson.toJson(reply).toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.write(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ex.sendResponseHeaders(500, -1)
        } finally {
            ex.close()
        }
    }

    private fun serveAsset(ex: HttpExchange) {
        try {
            val root = assets.canonicalFile
            val file = File(root, ex.requestURI.path.removePrefix("/assets/")).canonicalFile
            if (ex.requestMethod != "GET" || !file.isFile || !file.path.startsWith(root.path + File.separator)) {
                ex.sendResponseHeaders(404, -1)
                return
            }
            ex.responseHeaders.set("Content-Type", URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream")
            ex.sendResponseHeaders(200, file.length())
            file.inputStream().use { it.copyTo(ex.responseBody) }
        } finally {
            ex.close()
        }
    }

    // ─── /mobileApi actions ─────────────────────────────

    private fun action(name: String, p: JsonObject, token: String?): JsonElement {
        val session by lazy { session(token, allowExpired = name == "auth.logout") }
        val user by lazy { session.userId.let { id -> data.users.first { it.userId == id } } }
        return when (name) {
            "auth.sendCode" -> sendCode(p.str("phoneNumber"), p.str("scene"))
            "auth.loginSms" -> {
                val phone = p.str("phoneNumber")
                useCode(p.str("challengeId"), phone, "login", p.str("code"))
                val existing = data.users.find { it.phoneNumber == phone }
                signIn(existing ?: newUser(phone), p.str("deviceId"))
            }
            "auth.loginPassword" -> {
                val found = data.users.find { it.phoneNumber == p.str("phoneNumber") }
                if (found == null || found.passwordHash.isEmpty()) throw ApiError("PASSWORD_NOT_SET", "No password is set for this number; sign in with a code")
                if (hash(found.passwordSalt, p.str("password")) != found.passwordHash) throw ApiError("PASSWORD_INVALID", "Wrong password")
                signIn(found, p.str("deviceId"))
            }
            "auth.refresh" -> {
                val s = data.sessions.find { it.refreshToken.isNotEmpty() && it.refreshToken == p.str("refreshToken") }
                    ?: throw ApiError("UNAUTHORIZED", "The session was revoked; sign in again")
                if (s.refreshExpiresAt <= now()) {
                    data.sessions.remove(s)
                    throw ApiError("TOKEN_EXPIRED", "The session expired; sign in again")
                }
                issue(s, data.users.first { it.userId == s.userId }, syncRequired = false)
            }
            "auth.logout" -> obj().also { data.sessions.remove(session) }
            "app.getVersion" -> JsonObject().apply {
                for ((platform, version) in versions) add(platform, obj("version" to version,
                    "updateContent" to Settings.getOrNull("server.version.$platform.updateContent").orEmpty(),
                    "downloadUrl" to if (platform == "android") "$assetRoot/${releasePath(version)}" else ""))
            }
            "user.getMe" -> obj("user" to userJson(user))
            "user.updateNickname" -> {
                val nickname = p.str("nickname").trim()
                if (nickname.length !in 1..20) throw ApiError("INVALID_PARAMS", "The nickname must be 1 to 20 characters")
                user.nickname = nickname
                obj("user" to userJson(user))
            }
            "user.updateAvatar" -> {
                user.avatar = p.str("avatar").trim().ifEmpty { throw ApiError("INVALID_PARAMS", "No avatar given") }
                obj("user" to userJson(user))
            }
            "user.updatePhone" -> {
                val phone = p.str("phoneNumber")
                if (!PHONE.matches(phone)) throw ApiError("PHONE_INVALID", "Invalid phone number")
                if (data.users.any { it.phoneNumber == phone && it !== user }) throw ApiError("PHONE_IN_USE", "This number belongs to another account")
                useCode(p.str("challengeId"), phone, "change_phone", p.str("code"))
                user.phoneNumber = phone
                obj("user" to userJson(user))
            }
            "user.updatePassword" -> {
                val password = p.str("password")
                if (password.trim().length !in 6..32) throw ApiError("INVALID_PARAMS", "The password must be 6 to 32 characters")
                if (password != p.str("confirmPassword")) throw ApiError("PASSWORD_MISMATCH", "The passwords do not match")
                user.passwordSalt = token()
                user.passwordHash = hash(user.passwordSalt, password)
                obj("user" to userJson(user))
            }
            "user.deleteAccount" -> {
                val id = user.userId
                data.users.remove(user)
                data.sessions.removeIf { it.userId == id }
                data.orders.removeIf { it.userId == id }
                data.payments.removeIf { it.str("userId") == id }
                data.feedback.removeIf { it.str("userId") == id }
                File(assets, "users/$id").deleteRecursively()
                obj()
            }
            "file.upload" -> {
                val bytes = runCatching { Base64.getDecoder().decode(p.str("fileBase64")) }.getOrNull()
                if (bytes == null || bytes.isEmpty()) throw ApiError("FILE_UPLOAD_INVALID", "No valid file data")
                val path = "users/${user.userId}/${safeName(p.str("purpose").ifBlank { "misc" })}/${id("f")}-${safeName(p.str("fileName").ifBlank { "image" })}"
                File(assets, path).apply { parentFile.mkdirs() }.writeBytes(bytes)
                obj("fileID" to "cloud://$cloudEnv/$path")
            }
            "aiTask.generate" -> {
                requireVip(user)
                val (task, purpose) = AiComposer.task(p)
                obj("task" to task, "purpose" to purpose, "provider" to AiComposer.PROVIDER, "model" to AiComposer.MODEL)
            }
            "aiReply.generate" -> {
                requireVip(user)
                obj("reply" to AiComposer.reply(p), "provider" to AiComposer.PROVIDER, "model" to AiComposer.MODEL)
            }
            "sync.pull" -> {
                val items = when (val resource = p.str("resource")) {
                    // Latest upsert first: a device that has none of them shows them in the order its user left them.
                    "instances" -> user.instances.values.reversed()
                    "templates" -> user.templates.values.toList()
                    "roleProfile" -> listOfNotNull(user.role)
                    else -> throw ApiError("INVALID_PARAMS", "Unknown resource $resource")
                }
                page(items, p, 100).apply {
                    addProperty("serverRevision", user.revision)
                    addProperty("resource", p.str("resource"))
                }
            }
            "taskRecords.query" -> page(user.records.values.sortedWith(
                compareByDescending<JsonObject> { it.str("taskDate") }.thenByDescending { it.str("recordId") }), p, 100)
            "sync.pushBatch" -> {
                val accepted = mutableListOf<String>()
                val rejected = mutableListOf<String>()
                for (op in p.arr("operations").filter { it.isJsonObject }.map { it.asJsonObject }) {
                    val id = op.str("operationId")
                    if (id.isEmpty()) continue
                    if (applyOperation(user, op)) {
                        user.revision++
                        accepted += id
                    } else {
                        rejected += id
                    }
                }
                obj("serverRevision" to user.revision, "accepted" to accepted, "rejected" to rejected,
                    "conflicts" to emptyList<String>(), "failed" to emptyList<String>())
            }
            "feedback.submit" -> {
                val content = p.str("content").trim().ifEmpty { throw ApiError("INVALID_PARAMS", "The feedback is empty") }
                val feedback = obj("feedbackId" to id("fb"), "userId" to user.userId, "content" to content, "images" to p.arr("images"),
                    "clientVersion" to p.str("clientVersion"), "platform" to p.str("platform"), "createdAt" to Instant.now().toString())
                data.feedback += feedback
                obj("feedbackId" to feedback.str("feedbackId"))
            }
            "membership.getState" -> {
                val last = paidOrders(user).firstOrNull()
                val apple = last?.provider == "appleiap"
                obj("membership" to membershipJson(user).apply {
                    addProperty("provider", last?.provider ?: "")
                    addProperty("appleStatus", if (apple) str("status") else "")
                    addProperty("appleProductId", if (apple) plan(last!!.planId)?.str("productId") ?: "" else "")
                    addProperty("appleAutoRenewStatus", 0)
                })
            }
            "membership.getOrders" -> page(paidOrders(user).map { order ->
                val plan = plan(order.planId)
                obj("id" to order.orderId, "planName" to (plan?.str("name") ?: order.planId), "priceText" to "¥" + BigDecimal(order.totalFee).movePointLeft(2).stripTrailingZeros().toPlainString(),
                    "channelName" to if (order.provider == "appleiap") "Apple" else "Alipay", "paidAtText" to order.paidAt.replace('T', ' ').take(16))
            }, p, 20)
            "payment.createOrder" -> {
                val plan = plan(p.str("planId")) ?: throw ApiError("PLAN_NOT_FOUND", "Unknown plan")
                val provider = p.str("provider")
                if (provider != "appleiap" && provider != "alipay") throw ApiError("INVALID_PARAMS", "Unknown payment provider")
                val order = Order(id("order"), user.userId, plan.str("id"), provider, token(), plan.get("totalFee").asInt, createdAt = Instant.now().toString())
                data.orders += order
                obj("orderId" to order.orderId, "planId" to order.planId, "provider" to provider, "paymentToken" to order.paymentToken)
            }
            // No App Store reaches this machine, so no transaction is ever found or restored.
            "membership.restoreApplePurchases", "membership.recoverAppleTransactions" -> obj("totalCount" to 0, "restoredCount" to 0, "failedCount" to 0)
            else -> throw ApiError("UNKNOWN_ACTION", "Unknown action $name")
        }
    }

    // ─── uni-pay-co cloud object (POST /unicloud {object, method, args}) ──

    private fun cloudObject(p: JsonObject, token: String?): JsonObject {
        val args = p.arr("args").firstOrNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        if (p.str("object") != "uni-pay-co") return obj("errCode" to 404, "errMsg" to "Unknown cloud object ${p.str("object")}")
        return when (p.str("method")) {
            "getMembershipCatalog" -> obj("errCode" to 0, "errMsg" to "", "plans" to plans)
            "createOrder" -> {
                val userId = runCatching { session(token).userId }.getOrDefault("")
                val order = data.orders.find { it.orderId == args.str("order_no") && it.paymentToken == args.objOrNull("custom")?.str("paymentToken") }
                data.payments += obj("paymentId" to id("pay"), "userId" to userId, "orderId" to (order?.orderId ?: ""), "args" to args,
                    "status" to "not_completed", "createdAt" to Instant.now().toString())
                // Unlike uni-pay-co, whose createOrder has the payment provider set up the payment
                // and returns what the client needs to pay, this stub only records the attempt in
                // payments and always answers errCode 503. The recorded orderId is empty when
                // order_no and the paymentToken in custom match no order.
                obj("errCode" to 503, "errMsg" to "The payment cannot be completed here: no payment provider is available")
            }
            else -> obj("errCode" to 404, "errMsg" to "Unknown method uni-pay-co.${p.str("method")}")
        }
    }

    // ─── users, codes, sessions ─────────────────────────

    private fun sendCode(phone: String, scene: String): JsonObject {
        if (!PHONE.matches(phone)) throw ApiError("PHONE_INVALID", "Invalid phone number")
        if (scene != "login" && scene != "change_phone") throw ApiError("INVALID_PARAMS", "Unknown scene $scene")
        val now = now()
        data.challenges.removeIf { (it.used || it.expiresAt <= now) && it.sentAt + cooldown * 1000L <= now }
        val wait = (data.challenges.filter { it.phoneNumber == phone }.maxOfOrNull { it.sentAt } ?: 0) + cooldown * 1000L - now
        if (wait > 0) throw ApiError("SMS_COOLDOWN", "Wait ${(wait + 999) / 1000} s before asking for another code")
        val challenge = Challenge(id("ch"), phone, scene, "%06d".format(random.nextInt(1_000_000)), now, now + codeLifetime * 1000L)
        data.challenges += challenge
        // Where the backend's SMS gateway would text the code to the phone, this stub only prints
        // it to standard output.
        println("[sms] $phone code ${challenge.code} ($scene)")
        return obj("challengeId" to challenge.challengeId, "expireIn" to codeLifetime, "cooldown" to cooldown)
    }

    /** A code is good once, for the phone and scene it was sent for, until it expires. */
    private fun useCode(challengeId: String, phone: String, scene: String, code: String) {
        val challenge = data.challenges.find { it.challengeId == challengeId && it.phoneNumber == phone && it.scene == scene }
            ?: throw ApiError("CODE_INCORRECT", "Wrong verification code")
        if (challenge.used || challenge.expiresAt <= now()) throw ApiError("CODE_EXPIRED", "The code has expired; ask for a new one")
        if (challenge.code != code.trim()) throw ApiError("CODE_INCORRECT", "Wrong verification code")
        challenge.used = true
    }

    private fun newUser(phone: String) =
        User(id("user"), phone, "User " + phone.takeLast(4), createdAt = Instant.now().toString()).also { data.users += it }

    private fun signIn(user: User, deviceId: String) =
        issue(Session(user.userId, deviceId).also { data.sessions += it }, user, syncRequired = true)

    /** Gives the session new tokens (a refresh rotates both, so the old ones stop working). */
    private fun issue(session: Session, user: User, syncRequired: Boolean): JsonObject {
        session.accessToken = token()
        session.refreshToken = token()
        session.accessExpiresAt = now() + tokenLifetime * 1000L
        session.refreshExpiresAt = now() + refreshLifetime * 1000L
        return obj("accessToken" to session.accessToken, "refreshToken" to session.refreshToken, "expiresIn" to tokenLifetime,
            "user" to userJson(user), "syncRequired" to syncRequired)
    }

    private fun session(token: String?, allowExpired: Boolean = false): Session {
        val session = data.sessions.find { !token.isNullOrEmpty() && it.accessToken == token }
            ?: throw ApiError("UNAUTHORIZED", "Please sign in")
        if (!allowExpired && session.accessExpiresAt <= now()) throw ApiError("TOKEN_EXPIRED", "The access token has expired")
        return session
    }

    private fun userJson(user: User) = obj("userId" to user.userId, "phoneNumber" to user.phoneNumber, "nickname" to user.nickname,
        "avatar" to user.avatar, "passwordSet" to user.passwordHash.isNotEmpty(), "membership" to membershipJson(user))

    /** An active membership past its expireAt reads as "expired". */
    private fun membershipJson(user: User): JsonObject {
        val expireAt = user.membershipExpireAt
        val end = runCatching { Instant.parse(expireAt).toEpochMilli() }
            .recoverCatching { LocalDate.parse(expireAt.take(10)).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }
            .getOrDefault(Long.MAX_VALUE)
        val status = if (user.membershipStatus == "active" && end <= now()) "expired" else user.membershipStatus
        return obj("type" to user.membershipType, "status" to status, "expireAt" to expireAt, "isVip" to (status == "active"))
    }

    private fun requireVip(user: User) {
        if (!membershipJson(user).bool("isVip")) throw ApiError("VIP_REQUIRED", "This needs an active membership")
    }

    // ─── stores, orders, files ──────────────────────────

    /** One pushed operation on the user's stores; false when it cannot be applied (unknown collection or type, no data or key). */
    private fun applyOperation(user: User, op: JsonObject): Boolean {
        val item = op.objOrNull("data") ?: return false
        val type = op.str("type")
        if (type != "upsert" && type != "delete") return false
        val (store, key) = when (op.str("collection")) {
            "role_profiles" -> {
                user.role = if (type == "upsert") item else null
                return true
            }
            "sidequest_instances" -> user.instances to "instanceId"
            "templates" -> user.templates to "templateId"
            "daily_task_records" -> user.records to "recordId"
            else -> return false
        }
        val id = item.str(key).ifBlank { return false }
        store.remove(id)
        if (type == "upsert") store[id] = item
        return true
    }

    /** One page of items; the cursor is the offset of the next page. */
    private fun page(items: List<JsonElement>, p: JsonObject, defaultSize: Int): JsonObject {
        val size = (p.get("pageSize")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt ?: defaultSize).coerceIn(1, 100)
        val from = (p.str("cursor").toIntOrNull() ?: 0).coerceIn(0, items.size)
        val to = minOf(items.size, from + size)
        return obj("items" to JsonArray().apply { items.subList(from, to).forEach(::add) }, "hasMore" to (to < items.size),
            "nextCursor" to if (to < items.size) to.toString() else "")
    }

    private fun plan(id: String) = plans.find { it.str("id") == id }

    private fun paidOrders(user: User) = data.orders.filter { it.userId == user.userId && it.status == "paid" }.sortedByDescending { it.paidAt }

    private fun releasePath(version: String) = "releases/android-$version.apk"

    /** Puts the configured Android version's package at the asset root, where app.getVersion's downloadUrl points. */
    private fun publishRelease() {
        val version = versions.getValue("android")
        val file = File(assets, releasePath(version))
        if (file.isFile) return
        file.parentFile.mkdirs()
        ZipOutputStream(file.outputStream()).use {
            it.putNextEntry(ZipEntry("release.properties"))
            it.write("version=$version\n".toByteArray())
        }
    }

    private fun now() = System.currentTimeMillis()
    private fun id(prefix: String) = prefix + "_" + UUID.randomUUID().toString().replace("-", "").take(16)
    private fun token() = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also(random::nextBytes))
    private fun safeName(name: String) = name.replace(Regex("[^A-Za-z0-9._-]"), "_")
    private fun hash(salt: String, password: String) =
        Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest((salt + password).toByteArray()))

    private companion object {
        val PHONE = Regex("^1[3-9]\\d{9}$")
    }
}
