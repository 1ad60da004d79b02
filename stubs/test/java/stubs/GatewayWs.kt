// Stands in for the gateway device's JSON API: POST <local address>/ws with content type
// application/x-sah-ws-4-call+json and a body {"service", "method", "parameters"} (GatewayService,
// GatewayInfoService), answering {"status": ..., "data": ..., "errors": [...]}. The same calls
// come ECIES-encrypted through the cloud relay (Cloud.kt), which hands them to answer() here.
// Features add their services to the table in init.
package stubs

import java.util.concurrent.CopyOnWriteArrayList

/** One call the gateway got; [via] is "local" or "relay". */
class WsCall(val gateway: String, val via: String, val service: String, val method: String, val parameters: Map<String, Any?>) {
    var answered = false
        internal set
    internal var params: Map<String, String> = emptyMap()

    /** A named part of the service, e.g. call["intf"] for "NeMo.Intf.{intf}". */
    operator fun get(name: String): String = params.getValue(name)

    override fun toString() = "$via $service:$method $parameters"
}

fun status(value: Any?): Map<String, Any?> = mapOf("status" to value)

fun wsError(code: Int, description: String, info: String = ""): Map<String, Any?> =
    mapOf("status" to null, "errors" to listOf(mapOf("error" to code, "description" to description, "info" to info)))

class GatewayWs {
    private class Route(val service: List<String>, val method: String, val handler: (WsCall, Gateway) -> Map<String, Any?>)

    private val routes = mutableListOf<Route>()

    /** Every call the gateway got, locally or through the relay. */
    val calls: MutableList<WsCall> = CopyOnWriteArrayList()

    fun sent(service: String, method: String): List<WsCall> = calls.filter { it.service == service && it.method == method }

    /** A service name may hold named parts split by dots: "Devices.Device.{key}". Literal names win. */
    fun on(service: String, method: String, handler: (WsCall, Gateway) -> Map<String, Any?>) {
        routes += Route(service.split('.'), method, handler)
    }

    /** Answers one JSON call for [gw], in the gateway's own form. */
    fun answer(gw: Gateway, body: String, via: String): Map<String, Any?> {
        val request = Json.parse(body).obj()
        val call = WsCall(gw.globalId, via, request["service"] as? String ?: "", request["method"] as? String ?: "", request["parameters"].obj())
        calls += call
        val parts = call.service.split('.')
        for (route in routes.sortedBy { r -> r.service.count { it.startsWith("{") } }) {
            if (route.method != call.method) continue
            call.params = matchTemplate(route.service, parts) ?: continue
            call.answered = true
            return route.handler(call, gw)
        }
        return wsError(196618, "Object or parameter not found", "stand-in has no route for ${call.service}:${call.method}")
    }

    init {
        on("DeviceInfo", "get") { _, gw ->
            status(mapOf(
                "Manufacturer" to gw.vendor, "ModelName" to gw.model, "Description" to gw.model, "ProductClass" to gw.model,
                "SerialNumber" to gw.serialNumber, "HardwareVersion" to "1.0", "SoftwareVersion" to gw.softwareVersion,
                "UpTime" to (System.currentTimeMillis() - gw.connectedSince) / 1000, "Country" to gw.country.substringAfter('_'),
                "ExternalIPAddress" to "192.0.2.1", "DeviceStatus" to "Up", "NumberOfReboots" to 0, "BaseMAC" to gw.macAddress,
            ))
        }

        // Home ("lan") and guest Wi-Fi: base interfaces, their access points and radios.
        on("NeMo.Intf.{intf}", "getMIBs") { c, gw ->
            if (c["intf"] != "lan" && c["intf"] != "guest") return@on wsError(196618, "Object or parameter not found", c.service)
            val aps = gw.accessPoints.filter { it.guest == (c["intf"] == "guest") }
            status(mapOf(
                "base" to aps.associate {
                    it.intf to mapOf("Name" to it.intf, "Enable" to it.enabled, "Status" to it.enabled, "Flags" to "wlanvap",
                        "LLIntf" to mapOf(it.radio to mapOf("Name" to it.radio)))
                },
                "wlanvap" to aps.associate {
                    val wep = it.securityMode.contains("WEP")
                    val wpa = it.securityMode.contains("WPA")
                    it.intf to mapOf(
                        "SSID" to it.ssid, "SSIDAdvertisementEnabled" to it.broadcast, "Enable" to it.enabled, "PersistentEnable" to it.enabled,
                        "Security" to mapOf(
                            "ModesSupported" to "None,WEP-64,WEP-128,WPA2-Personal,WPA-WPA2-Personal", "ModeEnabled" to it.securityMode,
                            "WEPKey" to if (wep) it.password else "", "PreSharedKey" to "", "KeyPassPhrase" to if (wpa) it.password else "",
                        ),
                    )
                },
                "wlanradio" to aps.map { it.radio }.distinct().associateWith {
                    mapOf("RadioStatus" to "Up", "SupportedFrequencyBands" to gw.radios[it], "OperatingFrequencyBand" to gw.radios[it])
                },
            ))
        }

        on("NeMo.Intf.{intf}", "setWLANConfig") { c, gw ->
            val wlanap = c.parameters["mibs"].obj()["wlanap"] as? Map<*, *>
                ?: return@on wsError(196618, "Object or parameter not found", "stand-in handles only mibs.wlanap")
            for ((intf, value) in wlanap) {
                val ap = gw.accessPoints.firstOrNull { it.intf == intf } ?: return@on wsError(196618, "Object or parameter not found", "$intf")
                val v = value.obj()
                (v["SSID"] as? String)?.let { ap.ssid = it }
                (v["SSIDAdvertisementEnabled"] as? Boolean)?.let { ap.broadcast = it }
                (v["Enable"] as? Boolean ?: v["PersistentEnable"] as? Boolean)?.let { ap.enabled = it }
                val security = v["Security"].obj()
                (security["ModeEnabled"] as? String)?.let { ap.securityMode = it }
                (security["KeyPassPhrase"] as? String ?: security["WEPKey"] as? String)?.let { ap.password = it }
            }
            status(true)
        }

        // Smart Wi-Fi (band steering).
        on("SSW.Steering", "get") { _, gw ->
            status(mapOf("Enable" to gw.smartWifi, "GlobalEnable" to gw.smartWifi, "Status" to if (gw.smartWifi) "Enabled" else "Disabled"))
        }

        on("SSW.Steering", "set") { c, gw ->
            (c.parameters["Enable"] as? Number)?.let { gw.smartWifi = it.toInt() != 0 }
            status(true)
        }

        // Devices: "ha" gives the Z-Wave devices, ".IPAddress==\"x\"" the network device with that address,
        // any other expression the network devices.
        on("Devices", "get") { c, gw ->
            val expression = c.parameters["expression"] as? String ?: ""
            when {
                expression == "ha" -> status(gw.devices)
                expression.startsWith(".IPAddress==") -> {
                    val address = expression.substringAfter("==").trim('"')
                    status(gw.lanDevices.filter { it["IPAddress"] == address })
                }
                else -> status(gw.lanDevices)
            }
        }
    }
}

/** The gateway's local address: POST /ws. */
internal fun gatewayLanRoutes(host: Host, s: StandIns) {
    host.reachable = { s.lanGateway != null }
    host.post("/ws") { c -> json(s.gatewayWs.answer(s.lanGateway!!, c.body, "local")) }
}
