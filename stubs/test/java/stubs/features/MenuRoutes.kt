// The calls of the menu jobs that the stand-in servers answer beyond the common ones
// (cloud: s.cloud.get/post/put/patch/delete; gateway: s.gatewayWs.on(service, method)).
package stubs.features

import stubs.Gateway
import stubs.StandIns
import stubs.User
import stubs.fail
import stubs.json
import stubs.obj
import stubs.ok
import stubs.raiseMarker
import stubs.status
import stubs.wsError
import java.util.WeakHashMap

/** A gateway's display, LEDs and life cycle as its "Screen" and "NMC" services keep them. */
class Display {
    var face = "Digital"
    var nameDaysLanguage = "CZ"
    /** LED name ("LcdBackLight", "FrontLedButton") to brightness 0..255. */
    val brightness = mutableMapOf("LcdBackLight" to 200, "FrontLedButton" to 100)
    /** Sensor key to its use ("TempInt" indoor, "" outdoor). */
    val sensors = mutableMapOf<String, String>()
    var outdoorTemperature: Number? = null
    var reboots = 0
    var factoryResets = 0
}

/** A sticker of the static content's skin zone (its texts in cs, en and sk). */
class Sticker(val title: String, val price: String, val buyURL: String)

// Kept beside each gateway and each stand-in (weakly: a test's state goes with it).
private val displays = WeakHashMap<Gateway, Display>()
private val stickerLists = WeakHashMap<StandIns, MutableList<Sticker>>()

/** The display state of this gateway, as the gateway keeps it. */
val Gateway.display: Display get() = synchronized(displays) { displays.getOrPut(this) { Display() } }

/** The skin zone's stickers this stand-in serves. */
val StandIns.stickers: MutableList<Sticker>
    get() = synchronized(displays) {
        stickerLists.getOrPut(this) { mutableListOf(Sticker("Home", "99 Kč", "https://shop.example.test/home")) }
    }

internal fun menuRoutes(s: StandIns) {
    val account = s.account

    fun withGateway(id: String, answer: (Gateway) -> okhttp3.mockwebserver.MockResponse) =
        s.gateway(id)?.let(answer) ?: fail(404, "no gateway $id")

    fun isMaster(gw: Gateway) = account.currentApp?.userId in gw.masters

    // --- gateway: LEDs, display, reboot and factory reset ---

    s.gatewayWs.on("NMC.Led", "get") { _, gw ->
        status(gw.display.brightness.mapValues { (name, value) -> mapOf("Name" to name, "Brightness" to value) })
    }
    s.gatewayWs.on("NMC.Led.{led}", "set") { c, gw ->
        val value = c.parameters["Brightness"] as? Number ?: return@on wsError(196619, "Invalid parameter", "Brightness")
        if (c["led"] !in gw.display.brightness) return@on wsError(196618, "Object or parameter not found", c.service)
        gw.display.brightness[c["led"]] = value.toInt()
        status(true)
    }
    s.gatewayWs.on("Screen", "get") { _, gw -> status(mapOf("Face" to gw.display.face, "NameDaysLanguage" to gw.display.nameDaysLanguage)) }
    s.gatewayWs.on("Screen", "set") { c, gw ->
        (c.parameters["Face"] as? String)?.let { gw.display.face = it }
        (c.parameters["NameDaysLanguage"] as? String)?.let { gw.display.nameDaysLanguage = it }
        status(true)
    }
    s.gatewayWs.on("Screen.Sensor", "get") { _, gw -> status(gw.display.sensors.mapValues { (key, use) -> mapOf("Key" to key, "Use" to use) }) }
    s.gatewayWs.on("Screen", "addSensor") { c, gw ->
        val key = c.parameters["key"] as? String ?: return@on wsError(196619, "Invalid parameter", "key")
        gw.display.sensors[key] = c.parameters["use"] as? String ?: ""
        status(true)
    }
    s.gatewayWs.on("Screen", "delSensor") { c, gw ->
        if (gw.display.sensors.remove(c.parameters["key"]) == null) return@on wsError(196618, "Object or parameter not found", "key")
        status(true)
    }
    s.gatewayWs.on("Screen", "update") { c, gw ->
        gw.display.outdoorTemperature = c.parameters["data"].obj()["temperature"] as? Number
        status(true)
    }
    s.gatewayWs.on("NMC", "reboot") { _, gw -> gw.display.reboots++; status(true) }
    s.gatewayWs.on("NMC", "reset") { _, gw ->
        // back to factory settings: no name, users or paired apps of before
        gw.display.factoryResets++
        gw.name = "Home"
        gw.display.sensors.clear()
        gw.users.clear()
        gw.masters.clear()
        gw.pairedApps.clear()
        s.raiseMarker(gw, "paired_apps")
        status(true)
    }

    // --- users of a gateway, their apps and numbers ---

    fun user(id: String): User? = s.gateways.flatMap { it.users }.firstOrNull { it.globalId == id }

    // The alias belongs to the calling app's user.
    s.cloud.patch("/v1/user/alias") { c ->
        val alias = c.json["alias"] as? String
        if (alias.isNullOrBlank()) return@patch fail(400, "alias missing")
        (user(account.currentApp!!.userId) ?: account.user).alias = alias
        ok()
    }
    s.cloud.post("/v1/gateway/{id}/masters") { c ->
        withGateway(c["id"]) { gw ->
            if (!isMaster(gw)) return@withGateway fail(436, "not a master")
            val userId = c.json["user_id"] as? String
            if (gw.users.none { it.globalId == userId }) return@withGateway fail(404, "no user $userId")
            gw.masters += userId!!
            s.raiseMarker(gw, "paired_apps")
            ok()
        }
    }
    s.cloud.delete("/v1/gateway/{id}/masters/{user}") { c ->
        withGateway(c["id"]) { gw ->
            if (!isMaster(gw)) return@withGateway fail(436, "not a master")
            if (gw.masters == setOf(c["user"])) return@withGateway fail(435, "last master")
            gw.masters -= c["user"]
            s.raiseMarker(gw, "paired_apps")
            ok()
        }
    }
    s.cloud.delete("/v2/gateway/{id}/users/{user}/apps") { c ->
        withGateway(c["id"]) { gw ->
            val removed = gw.users.firstOrNull { it.globalId == c["user"] } ?: return@withGateway fail(404, "no user ${c["user"]}")
            if (!isMaster(gw) && removed.globalId != account.currentApp?.userId) return@withGateway fail(436, "not a master")
            if (gw.masters == setOf(removed.globalId)) return@withGateway fail(435, "last master")
            gw.users -= removed
            gw.masters -= removed.globalId
            gw.pairedApps -= removed.apps.map { it.appId }.toSet()
            s.raiseMarker(gw, "paired_apps")
            ok()
        }
    }
    // Own apps go freely; another user's only for a master of a gateway the app is paired with.
    s.cloud.delete("/v1/app/app/{app}") { c ->
        val owners = (s.gateways.flatMap { it.users } + account.user).distinct()
        val app = owners.flatMap { it.apps }.firstOrNull { it.appId == c["app"] } ?: return@delete fail(404, "no app ${c["app"]}")
        if (app.userId != account.currentApp?.userId && s.gateways.none { app.appId in it.pairedApps && isMaster(it) }) {
            return@delete fail(403, "not a master")
        }
        s.gateways.filter { it.pairedApps.remove(app.appId) }.forEach { s.raiseMarker(it, "paired_apps") }
        owners.forEach { it.apps -= app }
        account.apps -= app
        ok()
    }
    s.cloud.post("/v1/user/secondaryphone/{phone}") { c ->
        val phones = account.user.secondaryPhones
        if (c["phone"] in phones) return@post fail(409, "number already added")
        phones += c["phone"]
        ok()
    }
    s.cloud.delete("/v1/user/secondaryphone/{phone}") { c ->
        if (!account.user.secondaryPhones.remove(c["phone"])) return@delete fail(404, "no number ${c["phone"]}")
        ok()
    }

    // --- paid packages: ordered only through these calls (or a test's setPaid) ---

    s.cloud.post("/v2/gateway/{id}/packageType") { c ->
        withGateway(c["id"]) { gw ->
            val type = (c.json["packageTypeId"] as? Number)?.toInt()
            val packages = gw.packages.filter { it.packageTypeId == type }
            if (packages.isEmpty()) return@withGateway fail(404, "no package type $type")
            packages.forEach { it.ordered = true }
            s.raiseMarker(gw, "services_marker")
            ok()
        }
    }
    s.cloud.delete("/v2/gateway/{id}/package/{package}") { c ->
        withGateway(c["id"]) { gw ->
            val pack = gw.packages.firstOrNull { it.id.toString() == c["package"] } ?: return@withGateway fail(404, "no package ${c["package"]}")
            if (!pack.ordered) return@withGateway fail(409, "package not ordered")
            pack.ordered = false
            s.raiseMarker(gw, "services_marker")
            ok()
        }
    }

    // --- static content: the stickers ---

    s.staticContent.get("/skinzone/skinzone-v2.json") {
        fun text(value: String) = mapOf("cs" to value, "en" to value, "sk" to value)
        json(mapOf("stickers" to s.stickers.map {
            mapOf(
                "title" to text(it.title), "description" to text(it.title), "price" to text(it.price), "buyButton" to text("Buy"),
                // image paths are relative to the static content's address
                "bigImage" to "/skinzone/big.png",
                "frontImage" to mapOf("light" to "/skinzone/front.png", "dark" to "/skinzone/front-dark.png"),
                "sideImage" to mapOf("light" to "/skinzone/side.png", "dark" to "/skinzone/side-dark.png"),
                "buyURL" to it.buyURL,
            )
        }))
    }
}
