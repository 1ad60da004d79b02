// The calls of the network jobs that the stand-in servers answer beyond the common ones
// (cloud: s.cloud.get/post/put/patch/delete; gateway: s.gatewayWs.on(service, method)).
// The gateway's network settings beyond State.kt (LAN ports, TV mode, LTE dongle, schedules,
// band blacklists) live in NetworkState, one per gateway: stand.network() gives the first one's.
package stubs.features

import java.util.WeakHashMap
import stubs.Gateway
import stubs.StandIns
import stubs.list
import stubs.obj
import stubs.raiseMarker
import stubs.status
import stubs.wsError

/** The gateway's LTE backup: a new dongle (NeMo.Intf.eth5) or an old one (NeMo.Intf.wwan), or none. */
class LteDongle(
    var newDongle: Boolean = false,
    var natEnabled: Boolean = false,
    var connectionStatus: String = "NotPresent",
    var manufacturer: String = "Huawei",
    var apn: String = "internet",
    /** The SIM's PIN; null when the SIM asks for none. */
    var simPin: String? = null,
    var enteredPin: String? = null,
    var pinRetryCount: Int = 3,
)

class NetworkState {
    /** NMC.IPTV BridgeConfig: Internet, Single, Multi, Multi2, Multi3. */
    var tvMode = "Internet"
    /** TrustedPorts.Ports: port name to trusted (VoIP). */
    val trustedPorts = linkedMapOf("eth1" to false, "eth2" to false, "eth3" to false, "eth4" to false)
    /** NMC.Wifi ConfigurationMode. */
    var wifiConfigurationMode = 0
    /** Band steering exceptions (MAC addresses not steered). */
    val steeringExceptions = mutableSetOf<String>()
    /** MAC filtering black lists per Wi-Fi interface (wl0, wl1). */
    val blacklists = mutableMapOf<String, MutableList<String>>()
    /** Scheduler ToD entries by device id, as the app sent them. */
    val schedules = mutableMapOf<String, Map<String, Any?>>()
    val otps = mutableListOf<String>()
    val lte = LteDongle()
}

private val networkStates = WeakHashMap<StandIns, MutableMap<String, NetworkState>>()

fun StandIns.network(gw: Gateway = gateway): NetworkState =
    synchronized(networkStates) { networkStates.getOrPut(this) { mutableMapOf() }.getOrPut(gw.globalId) { NetworkState() } }

/** A network device as the gateway's "Devices" service gives it. */
fun lanDevice(mac: String, name: String, ip: String, intf: String = "wl0", active: Boolean = true): MutableMap<String, Any?> = mutableMapOf(
    "Key" to mac, "Name" to name, "DiscoverySource" to "dhcp", "Active" to active, "PhysAddress" to mac, "IPAddress" to ip,
    "InterfaceName" to intf, "Tags" to "lan edev mac physical wifi", "SignalStrength" to -50,
    "IPv4Address" to listOf(mapOf("Address" to ip, "Reserved" to false)),
)

internal fun networkRoutes(s: StandIns) {
    val ws = s.gatewayWs
    fun lanDevice(gw: Gateway, key: String) = gw.lanDevices.firstOrNull { it["Key"] == key }
    fun notFound(what: String) = wsError(196618, "Object or parameter not found", what)

    // --- network devices ---

    ws.on("Devices.Device.{key}", "get") { c, gw -> lanDevice(gw, c["key"])?.let { status(it) } ?: notFound(c.service) }

    ws.on("Devices.Device.{key}", "setName") { c, gw ->
        val device = lanDevice(gw, c["key"]) ?: gw.device(c["key"]) ?: return@on notFound(c.service)
        device["Name"] = c.parameters["name"] as String
        s.raiseMarker(gw, if (device in gw.lanDevices) "net_devices_marker" else "transducers_marker")
        status(true)
    }

    fun tag(gw: Gateway, key: String, tag: String, on: Boolean): Map<String, Any?> {
        val device = lanDevice(gw, key) ?: return notFound("Devices.Device.$key")
        val tags = (device["Tags"] as? String).orEmpty().split(' ').filter { it.isNotEmpty() && it != tag }
        device["Tags"] = (if (on) tags + tag else tags).joinToString(" ")
        s.raiseMarker(gw, "net_devices_marker")
        return status(true)
    }
    ws.on("Devices.Device.{key}", "setTag") { c, gw -> tag(gw, c["key"], c.parameters["tag"] as String, true) }
    ws.on("Devices.Device.{key}", "clearTag") { c, gw -> tag(gw, c["key"], c.parameters["tag"] as String, false) }

    ws.on("Devices.Device.{key}", "remove") { c, gw ->
        if (gw.lanDevices.removeIf { it["Key"] == c["key"] }) status(true).also { s.raiseMarker(gw, "net_devices_marker") } else notFound(c.service)
    }

    // Internet access schedules (ToD): "override" Enable/Disable or weekly intervals.
    ws.on("Scheduler", "getSchedule") { c, gw ->
        mapOf("status" to true, "data" to mapOf("scheduleInfo" to s.network(gw).schedules[c.parameters["ID"]]))
    }

    ws.on("Scheduler", "addSchedule") { c, gw ->
        val info = c.parameters["info"].obj()
        val id = info["ID"] as? String ?: return@on wsError(196619, "Invalid parameter", "info.ID")
        s.network(gw).schedules[id] = info
        lanDevice(gw, id)?.let { tag(gw, id, "wan-blocked", info["override"] == "Disable") }
        status(true)
    }

    // Static leases of the default DHCP pool (192.168.1.0/24).
    ws.on("DHCPv4.Server.Pool.default", "addStaticLease") { c, gw ->
        val mac = c.parameters["MACAddress"] as String
        val ip = c.parameters["IPAddress"] as String
        val host = ip.removePrefix("192.168.1.").toIntOrNull()
        val taken = gw.lanDevices.any { it["PhysAddress"] != mac && it["IPAddress"] == ip }
        if (!ip.startsWith("192.168.1.") || host == null || host !in 2..254 || taken) {
            return@on wsError(196638, "Invalid address", ip)
        }
        val device = gw.lanDevices.firstOrNull { it["PhysAddress"] == mac } ?: return@on notFound(mac)
        device["IPAddress"] = ip
        device["IPv4Address"] = listOf(mapOf("Address" to ip, "Reserved" to true))
        s.raiseMarker(gw, "net_devices_marker")
        status(true)
    }

    ws.on("DHCPv4.Server.Pool.default", "deleteStaticLease") { c, gw ->
        gw.lanDevices.filter { it["PhysAddress"] == c.parameters["MACAddress"] }.forEach {
            it["IPv4Address"] = it["IPv4Address"].list().map { a -> a.obj() + ("Reserved" to false) }
        }
        s.raiseMarker(gw, "net_devices_marker")
        status(true)
    }

    ws.on("DHCPv4.Server.Pool.default", "getStaticLeases") { _, gw ->
        status(gw.lanDevices.filter { d -> d["IPv4Address"].list().any { it.obj()["Reserved"] == true } }
            .map { mapOf("MACAddress" to it["PhysAddress"], "IPAddress" to it["IPAddress"]) })
    }

    // --- Smart Wi-Fi: preferred bands by MAC filtering and steering exceptions ---

    ws.on("NeMo.Intf.{intf}.MACFiltering.Entry", "get") { c, gw ->
        status(s.network(gw).blacklists[c["intf"]].orEmpty().withIndex().associate { (i, mac) -> "${i + 1}" to mapOf("MACAddress" to mac) })
    }

    for (intf in listOf("wl0", "wl1")) {
        ws.on("NeMo.Intf.$intf", "setWLANConfig") { c, gw ->
            val filtering = c.parameters["mibs"].obj()["wlanvap"].obj()[intf].obj()["MACFiltering"] as? Map<*, *>
                ?: return@on wsError(196618, "Object or parameter not found", "stand-in handles only mibs.wlanvap.$intf.MACFiltering here")
            s.network(gw).blacklists[intf] = filtering["Entry"].obj().values.map { it.obj()["MACAddress"] as String }.toMutableList()
            status(true)
        }
    }

    ws.on("SSW.Steering.ExceptionList", "createException") { c, gw -> s.network(gw).steeringExceptions += c.parameters["MAC"] as String; status(true) }
    ws.on("SSW.Steering.ExceptionList", "deleteException") { c, gw -> s.network(gw).steeringExceptions -= c.parameters["MAC"] as String; status(true) }

    ws.on("NMC.Wifi", "set") { c, gw ->
        (c.parameters["ConfigurationMode"] as? Number)?.let { s.network(gw).wifiConfigurationMode = it.toInt() }
        status(true)
    }

    // --- LAN ports and TV ---

    ws.on("NMC.IPTV", "get") { _, gw -> status(mapOf("BridgeConfig" to s.network(gw).tvMode)) }

    ws.on("NMC.IPTV", "set") { c, gw ->
        val mode = c.parameters["BridgeConfig"] as? String
        if (mode !in listOf("Internet", "Single", "Multi", "Multi2", "Multi3")) return@on wsError(196619, "Invalid parameter", "$mode")
        s.network(gw).tvMode = mode!!
        status(true)
    }

    ws.on("TrustedPorts.Ports", "get") { _, gw ->
        status(s.network(gw).trustedPorts.mapValues { (name, trusted) -> mapOf("Name" to name, "Trusted" to trusted, "Status" to true) })
    }

    ws.on("TrustedPorts.Ports.{port}", "set") { c, gw ->
        val ports = s.network(gw).trustedPorts
        if (c["port"] !in ports) return@on notFound(c.service)
        ports[c["port"]] = c.parameters["Trusted"] as Boolean
        status(true)
    }

    // --- one-time password for the gateway's web page ---

    ws.on("OTP", "generateOneTimePassword") { _, gw ->
        val otp = (1..8).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")
        s.network(gw).otps += otp
        mapOf("status" to true, "data" to mapOf("otp" to otp))
    }

    // --- LTE backup ---

    ws.on("NeMo.Intf.eth5", "get") { _, gw -> with(s.network(gw).lte) { status(mapOf("NATEnabled" to natEnabled, "Status" to newDongle)) } }

    ws.on("NeMo.Intf.wwan", "getMIBs") { _, gw ->
        with(s.network(gw).lte) {
            status(mapOf("wwan" to mapOf("wwan" to mapOf(
                "APN" to apn, "PINCode" to enteredPin.orEmpty(), "Username" to "", "Password" to "", "ConnectionStatus" to connectionStatus,
                "Manufacturer" to manufacturer, "PinRetryCount" to pinRetryCount, "PinType" to if (simPin == null) "none" else "SIM PIN",
            ))))
        }
    }

    ws.on("NeMo.Intf.wwan", "configureConnection") { c, gw -> s.network(gw).lte.apn = c.parameters["apn"] as String; status(true) }

    // A wrong PIN costs a try and answers error 65537.
    ws.on("NeMo.Intf.wwan", "setPin") { c, gw ->
        with(s.network(gw).lte) {
            val pin = c.parameters["pin"] as String
            if (simPin != null && pin != simPin) {
                pinRetryCount--
                return@on wsError(65537, "Wrong PIN", "$pinRetryCount tries left")
            }
            enteredPin = pin
            pinRetryCount = 3
            if (connectionStatus != "NotPresent") connectionStatus = "Connected"
            status(true)
        }
    }
}
