package cz.o2.smartbox.state.domain

import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.enums.SecurityState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GatewayStatesTest {

    /**
     * Only armed, breach time and the loading mark vary; every other field is fixed.
     */
    private fun gateway(armed: Boolean, breachSince: Long? = null, loading: Boolean? = null) = GatewayModel(
        globalId = "gw1", macAddress = null, vendor = null, serialNumber = null, fwVersion = null, model = null,
        name = "Box", icon = BoxIconType.House, firstConnect = 0, publicKey = "", armed = armed, connected = true,
        fireAlarmSince = null, securityBreachSince = breachSince, lastSecurityBreachSensor = null,
        lastFireAlarmSensor = null, waterLeakAlarmSince = null, lastWaterLeakAlarmSensor = null, suspended = false,
        blacklisted = false, paired = true, country = null, gatewayGroupId = 0, isLoading = loading,
    )

    // The states captured when a change is sent end the wait only once one of them is gone from the
    // gateway's new states (GatewayStateRepository.checkStateChanged).
    @Test
    fun aChangeCountsOnlyWhenACapturedStateIsGone() {
        val disarmed = gateway(armed = false).getGatewayStates()
        val breachedWhileArmed = gateway(armed = true, breachSince = 5L, loading = true).getGatewayStates()
        // Alarms come first, then armed, then loading. A breach with no sensor gives Breach(null).
        assertEquals(listOf(SecurityState.Alarm.Breach(null), SecurityState.Armed, SecurityState.Loading), breachedWhileArmed)

        // arming, and clearing a breach, are changes
        assertFalse(disarmed.isSame(gateway(armed = true).getGatewayStates()))
        assertFalse(breachedWhileArmed.isSame(gateway(armed = true).getGatewayStates()))
        // the loading mark alone, or a further alarm on top of the captured states, is not
        assertTrue(disarmed.isSame(gateway(armed = false, loading = true).getGatewayStates()))
        // Swapping the two sides of the check above flips the result, so isSame is not symmetric.
        assertTrue(gateway(armed = true).getGatewayStates().isSame(breachedWhileArmed))
    }
}
