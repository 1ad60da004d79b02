/*
 * Body pairing an auth token and its AuthProvider with a 2FA token, each under a snake_case JSON
 * key.
 */
package cz.o2.smartbox.api.request.api

import cz.o2.smartbox.core.enums.AuthProvider
import com.squareup.moshi.Json

data class ConfirmPhoneChangeRequest(
    @Json(name = "auth_token") val authToken: String,
    @Json(name = "auth_provider") val authProvider: AuthProvider,
    @Json(name = "token_2fa") val token2fa: String,
)
