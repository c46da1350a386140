// Stands in for the backend's database: everything the server keeps, held in one JSON file.
package standin.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption

val gson: Gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()

class ServerData {
    var users = mutableListOf<User>()
    var challenges = mutableListOf<Challenge>()
    var sessions = mutableListOf<Session>()
    var orders = mutableListOf<Order>()
    var payments = mutableListOf<JsonObject>()
    var feedback = mutableListOf<JsonObject>()

    companion object {
        fun load(file: File): ServerData =
            if (file.isFile) gson.fromJson(file.readText(), ServerData::class.java) else ServerData()
    }

    fun save(file: File) {
        val tmp = File(file.parentFile, file.name + ".tmp")
        tmp.writeText(gson.toJson(this))
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
    }
}

/** A user with its synced stores: instances, templates and records keyed by their ids, one role profile. */
class User(
    var userId: String = "",
    var phoneNumber: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var passwordSalt: String = "",
    var passwordHash: String = "",
    var membershipType: String = "",
    var membershipStatus: String = "none",
    var membershipExpireAt: String = "",
    var revision: Long = 0,
    var instances: MutableMap<String, JsonObject> = linkedMapOf(),
    var templates: MutableMap<String, JsonObject> = linkedMapOf(),
    var records: MutableMap<String, JsonObject> = linkedMapOf(),
    var role: JsonObject? = null,
    var createdAt: String = "",
)

class Challenge(
    var challengeId: String = "",
    var phoneNumber: String = "",
    var scene: String = "",
    var code: String = "",
    var sentAt: Long = 0,
    var expiresAt: Long = 0,
    var used: Boolean = false,
)

class Session(
    var userId: String = "",
    var deviceId: String = "",
    var accessToken: String = "",
    var accessExpiresAt: Long = 0,
    var refreshToken: String = "",
    var refreshExpiresAt: Long = 0,
)

/** A business payment order; only a completed payment would make it "paid", and none completes here. */
class Order(
    var orderId: String = "",
    var userId: String = "",
    var planId: String = "",
    var provider: String = "",
    var paymentToken: String = "",
    var totalFee: Int = 0,
    var status: String = "unpaid",
    var createdAt: String = "",
    var paidAt: String = "",
)
