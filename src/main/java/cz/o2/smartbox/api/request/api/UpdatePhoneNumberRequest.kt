/*
 * Moshi writes these as phone_number and delivery_method, sending sms unless overridden.
 */
package cz.o2.smartbox.api.request.api

import com.squareup.moshi.Json

data class UpdatePhoneNumberRequest(
    @Json(name = "phone_number") val number: String,
    @Json(name = "delivery_method") val deliveryMethod: String = "sms",
)
