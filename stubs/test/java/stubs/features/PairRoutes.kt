// The calls of the pair jobs that the stand-in servers answer beyond the common ones
// (cloud: s.cloud.get/post/put/patch/delete; gateway: s.gatewayWs.on(service, method)).
package stubs.features

import stubs.Gateway
import stubs.StandIns
import stubs.fail
import stubs.json
import stubs.ok
import stubs.raiseMarker
import stubs.status
import stubs.userJson

/** What the pairing, onboarding and home-location calls keep of one gateway. */
class PairState {
    /** NMC.OnBoarding's ProvisioningState: FirstInstall, Ongoing, Nominal. */
    var onboarding = "FirstInstall"
    /** The app that paired first as master. */
    var principalApp: String? = null
    /** Apps of users who are not yet the gateway's users, waiting for a master's confirmation. */
    val pendingApps = mutableSetOf<String>()
    /** app id to the marketing consent it sent with v2/gateway/{id}/touch. */
    val touched = mutableMapOf<String, Boolean>()
    /** Geofences of v1/gateway/{id}/geofence: maps of latitude, longitude, accuracy, main. */
    val geofences = mutableListOf<Map<String, Any?>>()
}

private val pairStates = java.util.WeakHashMap<Gateway, PairState>()

val Gateway.pair: PairState get() = synchronized(pairStates) { pairStates.getOrPut(this) { PairState() } }

internal fun pairRoutes(s: StandIns) {
    val account = s.account

    // Pairing the calling app with a gateway: a gateway nobody owns makes the user its master;
    // a user of the gateway gets the app paired at once (201); an app already paired gets 231;
    // anyone else waits for a master to confirm.
    s.cloud.post("/v2/gateway/{id}/pair") { c ->
        val gw = s.gateway(c["id"]) ?: return@post fail(404, "no gateway ${c["id"]}")
        if (!gw.online) return@post fail(500, "gateway offline")
        val app = account.currentApp!!
        val user = account.user
        val isMaster = user.globalId in gw.masters
        when {
            app.appId in gw.pairedApps ->
                json(mapOf("is_master" to isMaster, "is_principal_app" to (gw.pair.principalApp == app.appId)), 231)
            user in gw.users -> {
                gw.pairedApps += app.appId
                s.raiseMarker(gw, "paired_apps")
                json(mapOf("is_master" to isMaster, "is_principal_app" to false), 201)
            }
            gw.masters.isEmpty() -> {
                gw.users += user
                gw.masters += user.globalId
                gw.pairedApps += app.appId
                gw.pair.principalApp = app.appId
                s.raiseMarker(gw, "paired_apps")
                json(mapOf(
                    "is_master" to true, "is_principal_app" to true, "masters" to listOf(user.globalId),
                    "200" to listOf(mapOf("app_id" to app.appId, "app_name" to app.name)), "500" to emptyList<Any>(),
                ))
            }
            else -> {
                gw.pair.pendingApps += app.appId
                val masters = gw.users.filter { it.globalId in gw.masters }
                json(mapOf(
                    "is_master" to false, "is_principal_app" to false, "masters" to masters.map { it.globalId },
                    "masters_enhanced" to masters.map { userJson(it, gw) + ("identity_provider" to it.identityProvider) },
                ))
            }
        }
    }

    s.cloud.post("/v2/gateway/{id}/touch") { c ->
        val gw = s.gateway(c["id"]) ?: return@post fail(404, "no gateway ${c["id"]}")
        val appId = c.json["app_id"] as? String ?: return@post fail(400, "no app_id")
        if (appId !in gw.pairedApps) return@post fail(403, "app not paired")
        gw.pair.touched[appId] = c.json["marketing_consent"] as? Boolean ?: false
        ok()
    }

    s.cloud.get("/v1/gateway/{id}/geofence") { c ->
        val gw = s.gateway(c["id"]) ?: return@get fail(404, "no gateway ${c["id"]}")
        json(mapOf("geofences" to gw.pair.geofences))
    }

    // A main geofence replaces the main one; others are added.
    s.cloud.post("/v1/gateway/{id}/geofence") { c ->
        val gw = s.gateway(c["id"]) ?: return@post fail(404, "no gateway ${c["id"]}")
        val body = c.json
        if (body["latitude"] !is Number || body["longitude"] !is Number) return@post fail(400, "no position")
        val main = body["main"] as? Boolean ?: true
        if (main) gw.pair.geofences.removeAll { it["main"] == true }
        gw.pair.geofences += mapOf("latitude" to body["latitude"], "longitude" to body["longitude"], "accuracy" to body["accuracy"], "main" to main)
        ok()
    }

    s.gatewayWs.on("NMC.OnBoarding", "get") { _, gw -> status(mapOf("ProvisioningState" to gw.pair.onboarding)) }

    s.gatewayWs.on("NMC.OnBoarding", "set") { c, gw ->
        val state = c.parameters["ProvisioningState"] as? String
        if (state !in listOf("FirstInstall", "Ongoing", "Nominal")) return@on stubs.wsError(196619, "Invalid value", "$state")
        gw.pair.onboarding = state!!
        status(true)
    }
}
