/*
 * Carries one gateway event: its time, type and super type, message text, and an optional picture
 * URL.
 */
package cz.o2.smartbox.core.db.model

import cz.o2.smartbox.core.enums.EventSuperType
import cz.o2.smartbox.core.enums.EventType

data class EventModel(
    val gatewayId: String,
    val eventTime: Long,
    val eventType: EventType,
    val eventSuperType: EventSuperType,
    val message: String,
    val pictureUrl: String?,
)
