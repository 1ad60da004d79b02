/*
 * Checks that an event entity with a null type maps to a gateway-connect alert. The model keeps
 * the event's time and takes the gateway id passed to mapToModel.
 */
package cz.o2.smartbox.repo.mapper

import cz.o2.smartbox.api.response.api.EventEntity
import cz.o2.smartbox.core.enums.EventSuperType
import cz.o2.smartbox.core.enums.EventType
import org.junit.Assert.assertEquals
import org.junit.Test

class EventMapperTest {

    @Test
    fun eventWithoutTypeIsStoredAsGatewayConnectAlert() {
        val model = EventEntity(1_700_000_000_000L, null, "Box online", null).mapToModel("gw-1")

        assertEquals(EventType.GATEWAY_CONNECT, model.eventType)
        assertEquals(EventSuperType.ALERT, model.eventSuperType)
        assertEquals(1_700_000_000_000L, model.eventTime)
        assertEquals("gw-1", model.gatewayId)
    }
}
