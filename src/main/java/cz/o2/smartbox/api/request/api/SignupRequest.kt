/*
 * Holds the signup fields under snake_case JSON names; the phone number and delivery method may be
 * left null, while the other fields are required.
 */
package cz.o2.smartbox.api.request.api

import cz.o2.smartbox.core.enums.AuthProvider

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use a generated adapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class SignupRequest(
    @Json(name = "auth_token")
    val authToken: String,
    @Json(name = "auth_provider")
    val authProvider: AuthProvider,
    @Json(name = "phone_number")
    val phoneNumber: String? = null,
    @Json(name = "locale")
    val locale: String,
    @Json(name = "delivery_method")
    val deliveryMethod: String? = null,
    @Json(name = "device_id")
    val deviceId: String,
)
