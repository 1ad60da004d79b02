/*
 * Holds a gateway's alarm state; every property has a default, so building it with no arguments
 * gives a disarmed state, zero timestamps and null sensors.
 */
package cz.o2.smartbox.api.response.api

data class GatewayState(
    val armed: ArmedEntity = ArmedEntity(false),
    val securityBreachSince: Long = 0,
    val lastSecurityBreachSensor: String? = null,
    val fireAlarmSince: Long = 0,
    val lastFireAlarmSensor: String? = null,
    val waterLeakAlarmSince: Long = 0,
    val lastWaterLeakAlarmSensor: String? = null,
    val connection: ConnectionStateEntity? = null
)
