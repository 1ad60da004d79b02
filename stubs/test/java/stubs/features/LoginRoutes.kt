// The calls of the login jobs that the stand-in servers answer beyond the common ones
// (cloud: s.cloud.get/post/put/patch/delete; gateway: s.gatewayWs.on(service, method)).
package stubs.features

import stubs.Pki
import stubs.Sms
import stubs.StandIns
import stubs.fail
import stubs.json
import stubs.ok

internal fun loginRoutes(s: StandIns) {
    val account = s.account
    // The number a change waits to confirm with its SMS code.
    var pendingPhone: String? = null

    // A change of number: the new one gets an SMS code and waits for completephone.
    s.cloud.patch("/v1/user/phone_number") { c ->
        val phone = c.json["phone_number"] as? String ?: return@patch fail(400, "no phone number")
        if (phone in account.restrictedPhones) return@patch fail(422, "phone number restricted")
        if (phone == account.user.phoneNumber) return@patch fail(409, "phone number already used")
        pendingPhone = phone
        account.sentSms += Sms(phone, Pki.digits(6))
        json(mapOf("phone_number" to phone, "delivery_method" to (c.json["delivery_method"] as? String ?: "sms")))
    }

    s.cloud.post("/v1/user/completephone") { c ->
        val body = c.json
        if (body["auth_token"] !in account.validTokens) return@post fail(403, "auth token not valid")
        val phone = pendingPhone ?: return@post fail(404, "no change of number waiting")
        if (body["token_2fa"] != account.sentSms.last { it.phoneNumber == phone }.code) return@post fail(439, "wrong code")
        account.user.phoneNumber = phone
        pendingPhone = null
        ok()
    }
}
