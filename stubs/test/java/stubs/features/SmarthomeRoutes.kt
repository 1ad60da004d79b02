// The calls of the smarthome jobs that the stand-in servers answer beyond the common ones
// (cloud: s.cloud.get/post/put/patch/delete; gateway: s.gatewayWs.on(service, method)).
package stubs.features

import java.util.WeakHashMap
import stubs.Gateway
import stubs.StandIns
import stubs.list
import stubs.raiseMarker
import stubs.status
import stubs.wsError

private val zwaveModes = WeakHashMap<Gateway, String>()

/** The Z-Wave controller's mode as ZWave.Controller.1:get gives it: "Normal", "Add" or "Remove". */
var Gateway.zwaveMode: String
    get() = zwaveModes[this] ?: "Normal"
    set(value) { zwaveModes[this] = value }

/**
 * The user presses the button of device [key] while the gateway excludes (Remove mode): the gateway
 * forgets it, leaves Remove mode and reports it under gateway/<id>/remove_transducer.
 */
fun StandIns.pressExcludeButton(key: String, gw: Gateway = gateway) = synchronized(this) {
    check(gw.zwaveMode == "Remove") { "the gateway is not excluding" }
    gw.devices.removeAll { it["Key"] == key }
    gw.alarmExcluded -= key
    gw.zwaveMode = "Normal"
    gw.firebase["remove_transducer"] = key
    raiseMarker(gw, "transducers_marker")
}

@Suppress("UNCHECKED_CAST")
private fun MutableMap<String, Any?>.parts(kind: String): List<MutableMap<String, Any?>> =
    (this[kind].list()).map { it as MutableMap<String, Any?> }

private fun notFound(what: String) = wsError(196618, "Object or parameter not found", what)

internal fun smarthomeRoutes(s: StandIns) {
    val ws = s.gatewayWs

    /** Runs [change] on the device named by the service's {key} (a change done raises the transducers marker), or answers "not found". */
    fun device(service: String, method: String, change: (MutableMap<String, Any?>, Map<String, Any?>) -> Map<String, Any?>) =
        ws.on(service, method) { c, gw -> gw.device(c["key"])?.let { change(it, c.parameters).also { r -> if (r["status"] == true) s.raiseMarker(gw, "transducers_marker") } } ?: notFound(c.service) }

    // on/off: every switch of the device
    for (method in listOf("on", "off")) {
        device("Devices.Device.{key}", method) { d, _ ->
            d.parts("OnOff").forEach { it["State"] = method == "on" }
            status(true)
        }
    }

    device("Devices.Device.{key}", "setLevel") { d, p ->
        val level = (p["level"] as? Number)?.toInt() ?: return@device notFound("level")
        d.parts("Dimmer").forEach {
            val min = (it["MinLevel"] as? Number)?.toInt() ?: 0
            val max = (it["MaxLevel"] as? Number)?.toInt() ?: 100
            it["RequestedValue"] = level
            it["Level"] = level.coerceIn(min, max)
        }
        status(true)
    }

    for (method in listOf("lock", "unlock")) {
        device("Devices.Device.{key}", method) { d, p ->
            val lock = d.parts("Lock").firstOrNull { it["Key"] == p["id"] } ?: return@device notFound("lock ${p["id"]}")
            lock["State"] = if (method == "lock") "Closed" else "Open"
            status(true)
        }
    }

    device("Devices.Device.{key}", "setName") { d, p ->
        d["Name"] = p["name"] as? String ?: return@device notFound("name")
        status(true)
    }

    // Z-Wave controller: inclusion (add) and exclusion (remove) modes
    ws.on("ZWave.Controller.1", "get") { _, gw -> status(mapOf("Mode" to gw.zwaveMode)) }

    ws.on("ZWave.Controller.1", "inclusion") { c, gw ->
        when (c.parameters["action"]) {
            "add" -> gw.zwaveMode = "Add"
            "remove" -> gw.zwaveMode = "Remove"
            else -> return@on notFound("action ${c.parameters["action"]}")
        }
        status(true)
    }

    // A node that no longer answers is removed from the network
    ws.on("ZWave.Node.{node}", "failed_node_action") { c, gw ->
        if (c.parameters["action"] != "remove") return@on notFound("action ${c.parameters["action"]}")
        val d = gw.devices.firstOrNull { (it["NodeId"] as? Number)?.toString() == c["node"] } ?: return@on notFound(c.service)
        gw.devices -= d
        gw.alarmExcluded -= d["Key"] as String
        s.raiseMarker(gw, "transducers_marker")
        status(true)
    }
}
