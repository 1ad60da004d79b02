// The calls of the push jobs that the stand-in servers answer beyond the common ones
// (cloud: s.cloud.get/post/put/patch/delete; gateway: s.gatewayWs.on(service, method)).
package stubs.features

import java.util.WeakHashMap
import stubs.App
import stubs.StandIns
import stubs.fail
import stubs.json
import stubs.ok
import stubs.raiseMarker

/** What the push calls change: the messages the app confirmed, the pairing requests awaiting an answer, the products ordered. */
class PushState {
    val confirmedMessages = mutableListOf<String>()

    /** Pairing token (sent in a "pair" push to the gateway's master) -> the gateway and the app asking to pair with it. */
    val pairingRequests = mutableMapOf<String, Pair<String, App>>()

    /** Campaigns per gateway id (the campaign API's items), their landing contents by campaign id, and the product codes ordered per gateway id. */
    val campaigns = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    val campaignContents = mutableMapOf<String, Map<String, Any?>>()
    val orders = mutableMapOf<String, MutableList<String>>()
}

private val states = WeakHashMap<StandIns, PushState>()

val StandIns.push: PushState get() = synchronized(states) { states.getOrPut(this) { PushState() } }

internal fun pushRoutes(s: StandIns) {
    s.cloud.put("/v1/app/messageconfirm/{id}") { c -> s.push.confirmedMessages += c["id"]; ok() }

    // Accepting pairs the asking app with the gateway; a token that is unknown or already used has expired (403).
    s.cloud.put("/v1/app/pairingconfirm/{token}") { c ->
        val (gatewayId, app) = s.push.pairingRequests.remove(c["token"]) ?: return@put fail(403, "pairing request expired")
        s.gateway(gatewayId)?.let { it.pairedApps += app.appId; s.raiseMarker(it, "paired_apps") }
        ok()
    }

    s.cloud.get("/v1/gateway/{gatewayId}/campaign") { c ->
        val campaigns = s.push.campaigns[c["gatewayId"]] ?: return@get fail(404, "no campaigns")
        json(mapOf("campaigns" to campaigns))
    }

    s.cloud.post("/v1/gateway/{gatewayId}/productOrder") { c ->
        s.push.orders.getOrPut(c["gatewayId"]) { mutableListOf() } += c.json["productCode"] as String
        ok()
    }

    s.staticContent.get("/campaign/{campaignId}/content.json") { c ->
        s.push.campaignContents[c["campaignId"]]?.let { json(it) } ?: fail(404, "no campaign ${c["campaignId"]}")
    }
}
