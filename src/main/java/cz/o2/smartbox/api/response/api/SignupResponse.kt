/*
 * Maps the signup reply's snake_case JSON keys onto camelCase Kotlin properties.
 */
package cz.o2.smartbox.api.response.api

import com.squareup.moshi.Json

data class SignupResponse(
    @Json(name = "phone_number")
    var phoneNumber: String,
    @Json(name = "delivery_method")
    var deliveryMethod: String
)
