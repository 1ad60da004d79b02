package cz.o2.smartbox.api.response.api

import cz.o2.smartbox.core.enums.EventType
import eq.f_2

/**
 * Response event entry; type is nullable so callers must handle events whose type is absent or
 * unmapped.
 */
data class EventEntity(
    val stamp: Long,
    val type: EventType?,
    val message: String,
    @f_2(name = "picture_url")
    val pictureUrl: String?
)
