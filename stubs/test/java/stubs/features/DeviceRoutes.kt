// The calls of the device jobs that the stand-in servers answer beyond the common ones
// (cloud: s.cloud.get/post/put/patch/delete; gateway: s.gatewayWs.on(service, method)).
// The Z-Wave controller's mode and its calls are SmarthomeRoutes.kt's (Gateway.zwaveMode).
package stubs.features

import java.util.WeakHashMap
import stubs.Gateway
import stubs.StandIns
import stubs.json
import stubs.raiseMarker
import stubs.status
import stubs.wsError

/** The home Wi-Fi's WPS (NeMo.Intf.wl0.WPS) of one gateway. */
class Wps {
    var enabled = true
    var configured = true
    var pairingInProgress = false
    /** Times SAHPairing:startPairing was called. */
    var sahPairings = 0
}

private val wpsStates = WeakHashMap<Gateway, Wps>()

val Gateway.wps: Wps get() = synchronized(wpsStates) { wpsStates.getOrPut(this) { Wps() } }

/**
 * The user presses the button of Z-Wave device [device] (see Gateway.zwave) while the gateway
 * includes (Add mode): the gateway adds it, leaves Add mode and reports its key under
 * gateway/<id>/add_transducer.
 */
fun StandIns.pressIncludeButton(device: MutableMap<String, Any?>, gw: Gateway = gateway) = synchronized(this) {
    check(gw.zwaveMode == "Add") { "the gateway is not including" }
    gw.devices += device
    gw.zwaveMode = "Normal"
    gw.firebase["add_transducer"] = device["Key"]
    raiseMarker(gw, "transducers_marker")
}

/**
 * A camera or booster [device] (see lanDevice) pushes its WPS button while the gateway's WPS
 * pairing runs: it joins the home Wi-Fi and the pairing ends.
 */
fun StandIns.pressWpsButton(device: MutableMap<String, Any?>, gw: Gateway = gateway) = synchronized(this) {
    check(gw.wps.pairingInProgress) { "the gateway's WPS is not pairing" }
    gw.lanDevices += device
    gw.wps.pairingInProgress = false
    raiseMarker(gw, "net_devices_marker")
}

private fun text(en: String) = mapOf("cs" to en, "en" to en, "sk" to en)

/** One entry of devices/device-types.json. */
private fun deviceType(id: String, type: String, name: String) = mapOf(
    "id" to id, "deviceType" to type, "productIds" to emptyList<Any>(), "typeName" to text(name),
    "typeImageUrl" to "/devices/$id.png", "introTitle" to text("$name: before you start"),
    "introDescription" to text("Unpack the $name."), "introImageUrl" to "/devices/$id-intro.png",
    "pairDescription" to text("Press the button of the $name."), "pairTip" to text("Move the $name closer."),
    "deviceTipsUrl" to text("/devices/$id-tips.html"), "pairVideoUrl" to null,
    "placeDescription" to text("Place the $name."), "placeVideoUrl" to null, "placeTip" to null,
    "unpairDescription" to null, "eshopUrl" to mapOf("cs" to "https://shop.example.test/cs/$id", "sk" to "https://shop.example.test/sk/$id"),
)

internal fun deviceRoutes(s: StandIns) {
    val ws = s.gatewayWs

    s.staticContent.get("/devices/device-types.json") {
        json(listOf(
            deviceType("door_sensor", "zwave", "Door sensor"),
            deviceType("camera_indoor_k42", "camera", "Indoor camera"),
            deviceType("booster", "booster", "Wi-Fi booster"),
        ))
    }

    ws.on("NeMo.Intf.wl0.WPS", "get") { _, gw ->
        status(mapOf("Enable" to gw.wps.enabled, "Configured" to gw.wps.configured, "PairingInProgress" to gw.wps.pairingInProgress))
    }

    ws.on("NeMo.Intf.wl0.WPS", "pushButton") { _, gw ->
        if (!gw.wps.enabled) return@on wsError(196619, "WPS disabled", "wl0")
        gw.wps.pairingInProgress = true
        status(true)
    }

    // The gateway's pairing of its own boosters, started with WPS
    ws.on("SAHPairing", "startPairing") { _, gw ->
        if (!gw.wps.pairingInProgress) return@on wsError(196619, "WPS not running", "SAHPairing")
        gw.wps.sahPairings++
        status(true)
    }

    // Signal strength of the stations on one Wi-Fi interface, as the network devices give it
    ws.on("NeMo.Intf.{intf}", "getStationStats") { c, gw ->
        status(gw.lanDevices.filter { it["InterfaceName"] == c["intf"] && it["Active"] != false }.map {
            mapOf("MACAddress" to it["PhysAddress"], "SignalStrength" to it["SignalStrength"], "Active" to true)
        })
    }
}
