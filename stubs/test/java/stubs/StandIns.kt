// Stands in for every server the app talks to, on 127.0.0.1 at random ports: the cloud API with
// the gateway relay (Cloud.kt), the login server (Login.kt), the static content server
// (StaticContent.kt), the gateway's local API (GatewayWs.kt) and the Firebase Realtime Database's
// REST reads (FirebaseDb.kt). It holds their state (State.kt) and points the app at them through
// the smartbox.* system properties.
//
//   val stand = StandIns().start()          // or: @get:Rule val stand = StandIns()
//   stand.gateway.setPaid(Gateway.SMART_HOME)
//   ... run the app ...
//   stand.cloud.sent("PATCH", "/v1/gateway/{id}/state").last().json
//   stand.gatewayWs.sent("NeMo.Intf.lan", "setWLANConfig")
//   stand.stop()
package stubs

import org.junit.rules.ExternalResource

class StandIns : ExternalResource() {
    val account = Account()
    val gateways = mutableListOf(ownGateway("A4:91:B1:00:00:01"))

    /** The first gateway: the one the tests mostly use. */
    val gateway: Gateway get() = gateways.first()

    /** The gateway whose local API answers (the phone is on its Wi-Fi), if any. */
    val lanGateway: Gateway? get() = gateways.firstOrNull { it.onLan }

    /** The Realtime Database's tree (maps of maps); FirebaseDb.kt serves it. */
    val firebase = mutableMapOf<String, Any?>(
        "versions" to mutableMapOf(
            "android-v3" to mutableMapOf("enforce" to "0.0.0", "notify" to "0.0.0"),
            "android-v3-beta" to mutableMapOf("enforce" to "0.0.0", "notify" to "0.0.0"),
        )
    )

    val ca = StandInCa()
    val gatewayWs = GatewayWs()

    val cloud = Host(this)
    val login = Host(this)
    val staticContent = Host(this)
    val gatewayLan = Host(this)
    val firebaseDb = Host(this)

    private val savedProperties = mutableMapOf<String, String?>()

    init {
        cloudRoutes(cloud, this)
        loginRoutes(login, this)
        staticContentRoutes(staticContent, this)
        gatewayLanRoutes(gatewayLan, this)
        firebaseDbRoutes(firebaseDb, this)
        // each feature's own calls (stubs/features)
        stubs.features.networkRoutes(this)
        stubs.features.smarthomeRoutes(this)
        stubs.features.loginRoutes(this)
        stubs.features.menuRoutes(this)
        stubs.features.rulesRoutes(this)
        stubs.features.pairRoutes(this)
        stubs.features.deviceRoutes(this)
        stubs.features.cameraRoutes(this)
        stubs.features.pushRoutes(this)
        stubs.features.startRoutes(this)
    }

    val apiUrl get() = cloud.url
    val o2LoginApiUrl get() = login.url + "/cas-external/v1/"
    val staticContentApiUrl get() = staticContent.url
    val localGwAddress get() = gatewayLan.url
    val firebaseDbUrl get() = firebaseDb.url

    fun start(): StandIns {
        listOf(cloud, login, staticContent, gatewayLan, firebaseDb).forEach { it.start() }
        // Both Firebase URLs point at the one firebaseDb host, though Firebase Auth and the
        // Realtime Database are separate services.
        mapOf(
            "smartbox.apiUrl" to apiUrl,
            "smartbox.o2LoginApiUrl" to o2LoginApiUrl,
            "smartbox.o2LoginService" to login.url + "/",
            "smartbox.staticContentApiUrl" to staticContentApiUrl,
            "smartbox.localGwAddress" to localGwAddress,
            "smartbox.localGwAddressNonSsl" to localGwAddress,
            "smartbox.firebaseDbUrl" to firebaseDbUrl,
            "smartbox.firebaseAuthUrl" to firebaseDbUrl,
            "smartbox.onlineCheck" to "127.0.0.1:${cloud.server.port}",
        ).forEach { (key, value) -> savedProperties[key] = System.setProperty(key, value) }
        return this
    }

    fun stop() {
        listOf(cloud, login, staticContent, gatewayLan, firebaseDb).forEach { it.stop() }
        savedProperties.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        savedProperties.clear()
    }

    override fun before() {
        start()
    }

    override fun after() = stop()

    fun gateway(globalId: String): Gateway? = gateways.firstOrNull { it.globalId == globalId }

    /** A gateway of the account's user, who is its master. */
    fun ownGateway(globalId: String) = Gateway(globalId).apply {
        users += account.user
        masters += account.user.globalId
    }

    /**
     * An app of the account's user, paired with the user's gateways that are online; what
     * v1/app/register does, for tests that start from a registered app. [publicKey] (Base64 X.509
     * EC key) is the app's key for the relay.
     */
    fun registerApp(publicKey: String? = null): App = synchronized(this) {
        val app = App("app-${account.apps.size + 1}", account.user.globalId, publicKey = publicKey, totpSecret = Pki.base32Secret())
        account.apps += app
        account.user.apps += app
        gateways.filter { account.user in it.users && it.online }.forEach { it.pairedApps += app.appId; raiseMarker(it, "paired_apps") }
        app
    }

    /** The published app version the update check reads. */
    fun setAppVersion(enforce: String, notify: String = enforce, beta: Boolean = false) = synchronized(this) {
        firebase["versions"].obj()[if (beta) "android-v3-beta" else "android-v3"].let {
            @Suppress("UNCHECKED_CAST")
            (it as MutableMap<String, Any?>).putAll(mapOf("enforce" to enforce, "notify" to notify))
        }
    }
}
