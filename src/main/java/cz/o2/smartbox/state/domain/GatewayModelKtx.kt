/*
 * Derives a gateway's list of security states from its stored model and compares such lists by
 * kind; the alarm check reuses the same derived list.
 */
package cz.o2.smartbox.state.domain

import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.enums.SecurityState

/**
 * The list order is alarms (smoke, breach, water leak), then exactly one of Armed or Disarmed,
 * then Loading; a null or zero since-time means no alarm, and a null armed flag counts as
 * Disarmed.
 */
fun GatewayModel.getGatewayStates(): List<SecurityState> {
    val states = mutableListOf<SecurityState>()

    if ((fireAlarmSince ?: 0L) > 0L) {
        states.add(SecurityState.Alarm.Smoke(this.lastFireAlarmSensorModel?.name))
    }

    if ((securityBreachSince ?: 0L) > 0L) {
        states.add(SecurityState.Alarm.Breach(this.lastSecurityBreachSensorModel?.name))
    }

    if ((waterLeakAlarmSince ?: 0L) > 0L) {
        states.add(SecurityState.Alarm.WaterLeak(this.lastWaterLeakAlarmSensorModel?.name))
    }

    if (this.armed == true) {
        states.add(SecurityState.Armed)
    } else {
        states.add(SecurityState.Disarmed)
    }

    if (this.isLoading == true) {
        states.add(SecurityState.Loading)
    }

    return states
}

fun GatewayModel.hasAlarm(): Boolean {
    return this.getGatewayStates().any { gatewayState -> gatewayState is SecurityState.Alarm }
}

fun List<SecurityState>.isSame(
    otherList: List<SecurityState>,
): Boolean {
    // Checks only that each non-Loading kind here also occurs in otherList, ignoring sensor names;
    // e.g. [Armed, Loading] vs [Armed, Breach] is true, but the reverse is false because Breach is
    // missing.
    return this
        .filter {
            it !is SecurityState.Loading
        }
        .all { otherState ->
            otherList.any {
                otherState::class.java == it::class.java
            }
        }
}
