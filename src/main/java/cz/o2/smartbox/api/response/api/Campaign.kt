/*
 * Moshi maps the campaign_id key to campaignId; link and picture are nullable.
 */
package cz.o2.smartbox.api.response.api

import com.squareup.moshi.Json

data class Campaign(
    @Json(name = "campaign_id")
    val campaignId: Int,
    val title: String,
    val message: String,
    val link: String?,
    val picture: String?,
)
