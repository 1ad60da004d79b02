// Stands in for the cloud API at ApiUrlProvider.apiUrl: ApiService, LongTimeoutApiService and the
// gateway relay of RemoteGatewayService (POST /v1/gateway/{id}/sapi, ECIES-encrypted gateway calls
// answered by the gateway in GatewayWs.kt). The real server knows the app by its client
// certificate; this one by the app id the phone keeps (Account.currentApp), and answers 401 to an
// app that is not registered. Features add their calls to the table below.
package stubs

import okhttp3.mockwebserver.MockResponse

internal fun cloudRoutes(host: Host, s: StandIns) {
    val account = s.account
    val open = setOf("/v3/app/signup", "/v1/app/register")
    host.guard = { c -> if (c.route in open || account.currentApp != null) null else fail(401, "no registered app") }

    fun app() = account.currentApp!!

    /** Runs [answer] with the gateway named by the path's {id}, or gives a 404. */
    fun withGateway(c: Call, answer: (Gateway) -> MockResponse): MockResponse =
        s.gateway(c["id"])?.let(answer) ?: fail(404, "no gateway ${c["id"]}")

    // --- sign-up and registration (LongTimeoutApiService) ---

    host.post("/v3/app/signup") { c ->
        val body = c.json
        if (body["auth_token"] !in account.validTokens) return@post fail(403, "auth token not valid")
        val phone = body["phone_number"] as? String ?: account.user.phoneNumber ?: return@post fail(409, "no phone number")
        if (phone in account.restrictedPhones) return@post fail(422, "phone number restricted")
        account.sentSms += Sms(phone, Pki.digits(6))
        json(mapOf("phone_number" to phone, "delivery_method" to (body["delivery_method"] as? String ?: "sms")))
    }

    // The SMS code is confirmed here (token_2fa); a wrong one gives 439.
    host.post("/v1/app/register") { c ->
        val body = c.json
        if (body["auth_token"] !in account.validTokens) return@post fail(403, "auth token not valid")
        val sms = account.sentSms.lastOrNull()
        if (sms == null || body["token_2fa"] != sms.code) return@post fail(439, "wrong code")
        val issued = s.ca.sign(body["csr"] as? String ?: "") ?: return@post fail(400, "CSR not valid")
        account.user.phoneNumber = sms.phoneNumber
        val app = s.registerApp(issued.publicKey).apply {
            name = body["name"] as? String
            vendor = body["vendor"] as? String
            model = body["model"] as? String
            isPhone = body["is_phone"] as? Boolean ?: true
            deviceId = body["device_id"] as? String
            fcmToken = body["fcm_token"] as? String
            locale = body["locale"] as? String
            certificate = issued.certificatePem
        }
        val (paired, offline) = s.gateways.filter { account.user in it.users }.partition { app.appId in it.pairedApps }
        json(mapOf(
            "200" to paired.map { mapOf("gateway_id" to it.globalId, "gateway_name" to it.name) },
            "500" to offline.map { mapOf("gateway_id" to it.globalId, "gateway_name" to it.name, "message" to "gateway offline") },
            "certificate" to issued.certificatePem, "app_id" to app.appId, "user_id" to app.userId, "totp_secret" to app.totpSecret,
        ))
    }

    // --- the app and its user ---

    host.get("/v1/app/jwt") { val token = "fb-" + Pki.digits(16); account.firebaseTokens += token; json(mapOf("token" to token)) }
    host.patch("/v1/app/fcm_token") { c -> app().fcmToken = c.json["fcm_token"] as? String; ok() }
    host.patch("/v1/app/version") { c -> app().version = c.json["version"] as? String; ok() }
    host.patch("/v1/app/mac_address") { c -> app().macAddress = c.json["mac_address"] as? String; ok() }
    host.patch("/v1/user/locale") { c -> account.user.locale = c.json["locale"] as? String; ok() }

    // --- gateways ---

    host.get("/v1/user/pairedgateways") { json(mapOf("gateways" to s.gateways.filter { account.user in it.users }.map(::gatewayJson))) }
    host.get("/v1/app/pairedgateways") { json(mapOf("gateways" to s.gateways.filter { app().appId in it.pairedApps }.map(::gatewayJson))) }

    host.get("/v2/gateway/{id}") { c -> withGateway(c) { json(mapOf("state" to stateJson(it), "gateway" to gatewayJson(it))) } }

    host.patch("/v1/gateway/{id}/state") { c ->
        withGateway(c) { gw ->
            val body = c.json
            val state = gw.state
            (body["armed"] as? Boolean)?.let { state.armed = it }
            (body["securityBreachSince"] as? Number)?.let { state.securityBreachSince = it.toLong() }
            (body["fireAlarmSince"] as? Number)?.let { state.fireAlarmSince = it.toLong() }
            (body["waterLeakAlarmSince"] as? Number)?.let { state.waterLeakAlarmSince = it.toLong() }
            s.raiseMarker(gw, "events_marker")
            ok()
        }
    }

    host.patch("/v1/gateway/{id}/name") { c -> withGateway(c) { it.name = c.json["name"] as String; ok() } }
    host.patch("/v1/gateway/{id}/icon") { c -> withGateway(c) { it.icon = c.json["icon"] as String; ok() } }

    // --- smart-home devices ---

    host.get("/v1/gateway/{id}/transducer") { c ->
        withGateway(c) { gw ->
            json(mapOf("transducers" to gw.devices.map {
                mapOf("gateway_id" to gw.globalId, "device_id" to it["Key"], "data" to mapOf("payload" to it))
            }))
        }
    }

    host.get("/v2/gateway/{id}/blacklistDevices") { c -> withGateway(c) { json(mapOf("devices" to it.alarmExcluded)) } }

    host.put("/v2/gateway/{id}/blacklistDevices") { c ->
        withGateway(c) { gw ->
            gw.alarmExcluded.clear()
            gw.alarmExcluded += c.json["devices"].list().map { it as String }
            s.raiseMarker(gw, "transducers_marker")
            ok()
        }
    }

    // --- users and paid packages ---

    host.get("/v1/gateway/{id}/users") { c -> withGateway(c) { gw -> json(mapOf("users" to gw.users.map { userJson(it, gw) })) } }

    host.get("/v1/gateway/{id}/users/{user}/apps") { c ->
        withGateway(c) { gw ->
            val user = gw.users.firstOrNull { it.globalId == c["user"] } ?: return@withGateway fail(404, "no user ${c["user"]}")
            json(mapOf("apps" to user.apps.filter { it.appId in gw.pairedApps }.map(::appJson)))
        }
    }

    host.get("/v2/gateway/{id}/package") { c ->
        withGateway(c) { gw ->
            json(gw.packages.map {
                mapOf("id" to it.id, "packageTypeId" to it.packageTypeId, "name" to it.name, "description" to it.description,
                    "price" to it.price, "currency" to it.currency, "ordered" to it.ordered)
            })
        }
    }

    // --- the relay: the gateway's calls, encrypted between the app and the gateway ---

    host.post("/v1/gateway/{id}/sapi") { c ->
        withGateway(c) { gw ->
            if (!gw.online) return@withGateway fail(504, "gateway offline")
            val wire = c.body.trim()
            if (wire.length < 2 || !wire.startsWith("$") || !wire.endsWith("$")) return@withGateway fail(400, "not encrypted")
            val (sender, plain) = account.apps.asReversed().filter { it.publicKey != null }.firstNotNullOfOrNull { app ->
                runCatching { app to gw.ecies.decrypt(app.publicKey, wire.trim('$')) }.getOrNull()
            } ?: return@withGateway fail(401, "no registered app can have sent this")
            // The relay names the parts of the answer as below; ECIESInterceptor renames them back.
            val names = mapOf("status" to "ReturnValue", "data" to "OutArguments", "errors" to "Errors")
            val answer = s.gatewayWs.answer(gw, plain, "relay").mapKeys { names[it.key] ?: it.key }
            MockResponse().setBody("$" + gw.ecies.encrypt(sender.publicKey, Json.write(answer)) + "$")
        }
    }
}

internal fun gatewayJson(gw: Gateway) = mapOf(
    "global_id" to gw.globalId, "mac_address" to gw.macAddress, "vendor" to gw.vendor, "model" to gw.model, "name" to gw.name,
    "icon" to gw.icon, "first_connect" to gw.firstConnect, "public_key" to gw.publicKeyPem, "blacklisted" to gw.blacklisted,
    "suspended" to gw.suspended, "country" to gw.country, "gatewayGroupId" to gw.gatewayGroupId,
)

internal fun stateJson(gw: Gateway) = with(gw.state) {
    mapOf(
        "armed" to mapOf("armed" to armed),
        "securityBreachSince" to securityBreachSince, "lastSecurityBreachSensor" to lastSecurityBreachSensor,
        "fireAlarmSince" to fireAlarmSince, "lastFireAlarmSensor" to lastFireAlarmSensor,
        "waterLeakAlarmSince" to waterLeakAlarmSince, "lastWaterLeakAlarmSensor" to lastWaterLeakAlarmSensor,
        "connection" to mapOf(
            "connectedSince" to gw.connectedSince, "connected" to gw.online,
            "lastReceivedMessage" to if (gw.online) System.currentTimeMillis() else gw.connectedSince,
        ),
    )
}

internal fun userJson(user: User, gw: Gateway) = mapOf(
    "global_id" to user.globalId, "alias" to user.alias, "picture_url" to user.pictureUrl, "phone_number" to user.phoneNumber,
    "created_on" to user.createdOn, "locale" to user.locale, "is_master" to (user.globalId in gw.masters),
    "secondary_phones" to user.secondaryPhones,
)

internal fun appJson(app: App) = mapOf(
    "global_id" to app.appId, "user_global_id" to app.userId, "vendor" to app.vendor, "model" to app.model, "name" to app.name,
    "is_phone" to app.isPhone, "mac_address" to app.macAddress,
)
