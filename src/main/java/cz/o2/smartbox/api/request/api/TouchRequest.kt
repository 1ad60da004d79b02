/*
 * Sends an app id and a marketing consent flag; only the consent flag is mutable.
 */
package cz.o2.smartbox.api.request.api

import com.squareup.moshi.Json

data class TouchRequest(
    @Json(name = "app_id")
    val appId: String,
    @Json(name = "marketing_consent")
    var marketingConsent: Boolean,
)
