/*
 * Holds one parsed event; its picture link comes from the picture_url JSON key.
 */
package cz.o2.smartbox.api.response.api

import cz.o2.smartbox.core.enums.EventType
import com.squareup.moshi.Json

data class EventEntity(
    val stamp: Long,
    val type: EventType?,
    val message: String,
    @Json(name = "picture_url")
    val pictureUrl: String?
)
