/*
 * Wraps one token that Moshi writes under the fcm_token JSON key.
 */
package cz.o2.smartbox.api.request.api

import com.squareup.moshi.Json

data class UpdateTokenRequest(
    @Json(name = "fcm_token") val fcmToken: String
)
