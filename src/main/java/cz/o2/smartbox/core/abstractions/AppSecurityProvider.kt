/*
 * Controls the app lock: a StateFlow of the locked state, lock and unlock, and PIN and biometric
 * settings and checks.
 */
package cz.o2.smartbox.core.abstractions

import kotlinx.coroutines.flow.StateFlow

interface AppSecurityProvider {
    fun appLockedFlow(): StateFlow<Boolean>
    fun lockApp()
    fun unlockApp()
    fun securityEnabled(): Boolean
    fun validatePin(pin: String): Boolean
    fun biometricsEnabled(): Boolean
}
