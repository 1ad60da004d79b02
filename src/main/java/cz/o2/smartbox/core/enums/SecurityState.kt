/*
 * Models the security state as loading, armed or disarmed, or as one of three alarm kinds, each
 * carrying a nullable device name.
 */
package cz.o2.smartbox.core.enums

sealed class SecurityState {
    object Loading : SecurityState()
    object Armed : SecurityState()
    object Disarmed : SecurityState()
    sealed class Alarm(open val deviceName: String?) : SecurityState() {
        data class Breach(override val deviceName: String?) : Alarm(deviceName)
        data class Smoke(override val deviceName: String?) : Alarm(deviceName)
        data class WaterLeak(override val deviceName: String?) : Alarm(deviceName)
    }
}
