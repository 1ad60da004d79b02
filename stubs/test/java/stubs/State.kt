// The state behind the stand-in servers: the account (user, phone, registered apps) and its
// gateways (alarm state, Wi-Fi, devices, users, paid packages). Tests set it before and read it
// after; the routes in Cloud.kt, GatewayWs.kt, Login.kt read and change it.
package stubs

import cz.o2.smartbox.core.abstractions.Preferences
import java.util.Base64
import org.koin.core.context.GlobalContext

class Sms(val phoneNumber: String, val code: String)

/** An app registered by v1/app/register. */
class App(
    val appId: String,
    val userId: String,
    var name: String? = null,
    var vendor: String? = null,
    var model: String? = null,
    var isPhone: Boolean = true,
    var deviceId: String? = null,
    var fcmToken: String? = null,
    var locale: String? = null,
    var version: String? = null,
    var macAddress: String? = null,
    /** Base64 X.509 EC key from the app's CSR; the relay encrypts its answers to it. */
    var publicKey: String? = null,
    var totpSecret: String? = null,
    var certificate: String? = null,
)

class User(
    val globalId: String,
    var alias: String,
    var phoneNumber: String? = null,
    var locale: String? = "cs_CZ",
    var pictureUrl: String? = null,
    var createdOn: String? = "2020-11-12T10:27:03",
    val secondaryPhones: MutableList<String> = mutableListOf(),
    val apps: MutableList<App> = mutableListOf(),
    /** The provider the user signs in with, as AuthProvider names it ("facebook", "google", "apple"; "" for the account's login). */
    var identityProvider: String = "",
)

class Account {
    var username = "user@example.test"
    var password = "password"
    val user = User("user-1", "Home User")

    /** Tokens sign-up and registration accept: login adds its jwt; a test adds other providers' tokens. */
    val validTokens = mutableSetOf<String>()

    /** Custom tokens for Firebase sign-in that `v1/app/jwt` handed out. */
    val firebaseTokens = mutableSetOf<String>()

    /** Numbers sign-up refuses (HTTP 422). */
    val restrictedPhones = mutableSetOf<String>()

    /** Every SMS code sent, last one last. */
    val sentSms = mutableListOf<Sms>()
    val lastSmsCode: String? get() = sentSms.lastOrNull()?.code

    val apps = mutableListOf<App>()

    /**
     * The app calling: the real cloud knows it by its client certificate; the stand-in has none, so it takes the app id
     * the phone keeps from its registration (gone after logout). Null for an app the account does not hold.
     */
    val currentApp: App? get() = GlobalContext.getOrNull()?.getOrNull<Preferences>()?.getString("prefs_app_id").let { id -> apps.firstOrNull { it.appId == id } }
}

class AlarmState {
    var armed = false
    var securityBreachSince = 0L
    var lastSecurityBreachSensor: String? = null
    var fireAlarmSince = 0L
    var lastFireAlarmSensor: String? = null
    var waterLeakAlarmSince = 0L
    var lastWaterLeakAlarmSensor: String? = null
}

/** A paid package; [ordered] is false (unpaid) until a test sets it. */
class Package(val id: Int, val packageTypeId: Int, var name: String, var description: String, var price: Float, var currency: String = "CZK", var ordered: Boolean = false)

/** One Wi-Fi access point (a NeMo wlanvap interface) and the radio it sends on. */
class AccessPoint(
    val intf: String,
    val guest: Boolean,
    val radio: String,
    var ssid: String,
    var password: String?,
    var securityMode: String = "WPA2-Personal",
    var enabled: Boolean = true,
    var broadcast: Boolean = true,
)

class Gateway(var globalId: String) {
    var macAddress = globalId
    var name = "Home"
    var icon = "house"
    /** GatewayModelType.typeName: "SmartBox" or "Smart Box v2". */
    var model = "Smart Box v2"
    var vendor = "Stand-in"
    var country = "cs_CZ"
    var serialNumber = "SN000001"
    var softwareVersion = "1.0.0"
    var firstConnect: String? = "2020-11-12T10:27:03.000Z"
    var suspended = false
    var blacklisted = false
    var gatewayGroupId: Int? = null

    /** Connected to the cloud (the relay reaches it, registration pairs with it). */
    var online = true
    var connectedSince = System.currentTimeMillis()

    /** Reachable at the local address (the phone is on its Wi-Fi). */
    var onLan = true

    val keys = Pki.ecKeyPair()
    val publicKeyPem get() = Pki.pem("PUBLIC KEY", keys.public.encoded)
    val publicKey: String get() = Base64.getEncoder().encodeToString(keys.public.encoded)
    internal val ecies by lazy { Pki.ecies(globalId, keys) }

    val state = AlarmState()
    val users = mutableListOf<User>()
    val masters = mutableSetOf<String>()
    val pairedApps = mutableSetOf<String>()

    /** Its node of the Realtime Database (gateway/<id>): the markers the cloud raises (raiseMarker), 0 until then. */
    val firebase = listOf("events_marker", "transducers_marker", "services_marker", "rules_marker", "net_devices_marker", "paired_apps", "timestamp")
        .associateWith { 0L }.toMutableMap<String, Any?>()

    val packages = mutableListOf(
        Package(1, SMART_HOME, "Smart home", "Rules, automations and alarm", 99f),
        Package(2, VIDEO_RECORDING, "Video recording", "Camera recordings kept in the cloud", 149f),
    )

    fun setPaid(packageTypeId: Int, paid: Boolean = true) {
        packages.filter { it.packageTypeId == packageTypeId }.forEach { it.ordered = paid }
    }

    /** Radio name to band, as NeMo's wlanradio gives it. */
    val radios = mutableMapOf("wifi0_ath" to "2.4GHz", "wifi1_ath" to "5GHz")
    val accessPoints = mutableListOf(
        AccessPoint("wl0", false, "wifi1_ath", "Home", "homepassword"),
        AccessPoint("wl1", false, "wifi0_ath", "Home", "homepassword"),
        AccessPoint("wlguest2", true, "wifi0_ath", "Home-Guest", "guestpassword", enabled = false),
        AccessPoint("wlguest5", true, "wifi1_ath", "Home-Guest", "guestpassword", enabled = false),
    )
    fun accessPoint(intf: String) = accessPoints.first { it.intf == intf }

    var smartWifi = true

    /** Z-Wave devices as the gateway's "Devices" service gives them (keys Key, DeviceType, Name, OnOff, ...). */
    val devices = mutableListOf<MutableMap<String, Any?>>()
    fun device(key: String) = devices.firstOrNull { it["Key"] == key }

    /** Device ids excluded from the alarm (blacklistDevices). */
    val alarmExcluded = mutableListOf<String>()

    /** Network devices (phones, computers, boosters) as "Devices" gives them (Key, Name, PhysAddress, IPAddress, ...). */
    val lanDevices = mutableListOf<MutableMap<String, Any?>>()

    companion object {
        /** Package type ids, as ServiceMapper reads them. */
        const val SMART_HOME = 11
        const val VIDEO_RECORDING = 12

        /** A Z-Wave device with the base fields; add parts ("OnOff", "Dimmer", "Lock", "Sensor", ...) to it. */
        fun zwave(key: String, type: String, name: String, nodeId: Int = 2): MutableMap<String, Any?> = mutableMapOf(
            "Key" to key, "DeviceType" to type, "Active" to true, "NodeId" to nodeId, "Name" to name,
            "Names" to listOf(mapOf("Source" to "webui")), "BatteryLevel" to 100,
            "ManufacturerId" to "0001", "ProductType" to "0001", "ProductId" to "0001",
        )
    }
}
