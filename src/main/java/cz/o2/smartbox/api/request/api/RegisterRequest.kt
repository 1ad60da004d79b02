/*
 * Device registration body sending the CSR text, the auth token with its provider, the 2FA token,
 * the device's vendor, model, name, id and locale, and an is_phone flag, each under a snake_case
 * key.
 */
package cz.o2.smartbox.api.request.api

import cz.o2.smartbox.core.enums.AuthProvider
import com.squareup.moshi.Json

class RegisterRequest(
    @Json(name = "csr") val csr: String,
    @Json(name = "auth_token") val authToken: String,
    @Json(name = "auth_provider") val authProvider: AuthProvider,
    @Json(name = "vendor") val vendor: String,
    @Json(name = "model") val model: String,
    @Json(name = "is_phone") val isPhone: Boolean,
    @Json(name = "name") val name: String,
    @Json(name = "fcm_token") val fcmToken: String?,
    @Json(name = "locale") val locale: String,
    @Json(name = "token_2fa") val token2fa: String,
    @Json(name = "device_id") val deviceId: String,
)
