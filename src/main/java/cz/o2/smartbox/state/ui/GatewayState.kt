/*
 * Adds the gateway's security tiles to a spanned grid: one item(2) tile for each of the breach,
 * smoke and water-leak alarms found in the gateway's states, followed by an Alarm tile that is
 * always added. The states come from getGatewayStates on the gateway model. A Loading entry
 * anywhere in them becomes a loading flag for the alarm tiles. Every callback is handed through
 * unchanged to the tiles.
 */
package cz.o2.smartbox.state.ui

import cz.o2.smartbox.common.compose.ui.SpannedGridScope
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.enums.SecurityState
import cz.o2.smartbox.state.domain.getGatewayStates
import cz.o2.smartbox.state.entity.ChangeSecurityStateEnum

fun SpannedGridScope.gatewayState(
    gatewayModel: GatewayModel,
    hasService: Boolean,
    securitySensors: Int,
    changeState: (ChangeSecurityStateEnum) -> Unit,
    openSecuritySensors: () -> Unit,
    openMissingService: () -> Unit,
) {
    val states = gatewayModel.getGatewayStates()
    // Loading is checked as a whole entry in the list, so one loading flag is shared by all three
    // alarm tiles.
    val loading = states.contains(SecurityState.Loading)

    //BREACH
    val breach = states.firstOrNull { it is SecurityState.Alarm.Breach } as? SecurityState.Alarm.Breach
    // Only the first Breach entry is shown; when there is none, no breach tile is added and the
    // grid continues with the next check.
    breach?.let {
        item(2) {
            Breach(it, loading, changeState = changeState)
        }
    }

    //SMOKE
    val smoke = states.firstOrNull { it is SecurityState.Alarm.Smoke } as? SecurityState.Alarm.Smoke
    smoke?.let {
        item(2) {
            Smoke(it, loading, changeState = changeState)
        }
    }

    //WATER LEAK
    val leak = states.firstOrNull { it is SecurityState.Alarm.WaterLeak } as? SecurityState.Alarm.WaterLeak
    leak?.let {
        item(2) {
            WaterLeak(it, loading, changeState = changeState)
        }
    }

    //ALARM
    item(2) {
        // Unlike the alarm tiles, this one gets the full state list and receives no separate
        // loading flag.
        Alarm(
            states = states,
            hasService = hasService,
            securitySensors = securitySensors,
            changeState = changeState,
            openSecuritySensors = openSecuritySensors,
            openMissingService = openMissingService
        )
    }
}
