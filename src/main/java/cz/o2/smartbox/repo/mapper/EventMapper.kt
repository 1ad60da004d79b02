/*
 * Groups event types into four super types and maps API event entities to stored event models.
 * getSuperType searches the super types in declaration order and returns the first one whose list
 * contains the type, or null if no list does. mapToModel falls back to CLOUD when no super type is
 * found.
 */
package cz.o2.smartbox.repo.mapper

import cz.o2.smartbox.api.response.api.EventEntity
import cz.o2.smartbox.core.db.model.EventModel
import cz.o2.smartbox.core.enums.EventSuperType
import cz.o2.smartbox.core.enums.EventType
import cz.o2.smartbox.core.enums.EventType.*

fun EventSuperType.containsTypes(): List<EventType> = when (this) {
    EventSuperType.CLOUD -> listOf(
        CLOUD_ARMED,
        CLOUD_UNARMED,
        CLOUD_SERVICE_ACTIVATION,
        CLOUD_SERVICE_DEACTIVATION,
    )
    EventSuperType.USER -> listOf(
        USER_ARMED,
        USER_UNARMED,
        USER_SERVICE_ACTIVATION,
        USER_SERVICE_DEACTIVATION,
        PAIR,
        UNPAIR,
        FIRE_ALARM_CLEARED,
        SECURITY_BREACH_CLEARED,
        WATER_LEAK_ALARM_CLEARED,
    )
    EventSuperType.ALERT -> listOf(
        GATEWAY_CONNECT,
        GATEWAY_DISCONNECT,
        DOOR_OPEN_DETECTED,
        MOTION_DETECTED,
        PAIR_FAILURE,
    )
    EventSuperType.ALARM -> listOf(
        FIRE_ALARM,
        SECURITY_BREACH_ALARM,
        WATER_LEAK_ALARM,
    )
}

/**
 * Both values() and the lists are rebuilt on every call. For example, MOTION_DETECTED is found in
 * the ALERT list.
 */
fun EventType.getSuperType(): EventSuperType? = EventSuperType.values().firstOrNull {
        it.containsTypes().contains(this)
    }

fun EventEntity.mapToModel(gatewayId: String): EventModel {
    // A missing type is stored as GATEWAY_CONNECT, so its super type is ALERT rather than the
    // CLOUD fallback.
    val eventType = this.type ?: EventType.GATEWAY_CONNECT
    return EventModel(
        gatewayId = gatewayId,
        eventTime = stamp,
        eventType = eventType,
        eventSuperType = eventType.getSuperType() ?: EventSuperType.CLOUD,
        message = message,
        pictureUrl = pictureUrl,
    )
}
