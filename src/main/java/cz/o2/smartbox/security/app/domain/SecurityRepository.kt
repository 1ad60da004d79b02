/*
 * Holds the app's PIN lock state. Settings live in Preferences flags, and the PIN is stored as the
 * output of SecurityProvider.encrypt. An in-memory StateFlow says whether the app is locked; it
 * starts locked only if the PIN flag was set when the repository was constructed.
 */
package cz.o2.smartbox.security.app.domain

import cz.o2.smartbox.core.abstractions.AppSecurityProvider
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SecurityRepository(
    private val securityProvider: SecurityProvider,
    private val preferences: Preferences,
) : AppSecurityProvider {
    private val lockedFlow = MutableStateFlow(securityEnabled())

    override fun appLockedFlow(): StateFlow<Boolean> = lockedFlow

    override fun lockApp() {
        // When security is off this leaves the flow unchanged, so a disabled PIN never locks the
        // app.
        if (securityEnabled()) {
            lockedFlow.value = true
        }
    }

    override fun unlockApp() {
        lockedFlow.value = false
    }

    override fun securityEnabled(): Boolean = preferences.getBoolean("prefs_pin_enabled", false)

    override fun validatePin(pin: String): Boolean {
        val encrypted = preferences.getString("prefs_pin")
        return securityProvider.validatePIN(pin, encrypted)
    }

    fun setPin(pin: String) {
        val encrypted = securityProvider.encrypt(pin)
        preferences.setString("prefs_pin", encrypted)
        preferences.setBoolean("prefs_pin_enabled", true)
    }

    /**
     * Clears both flags but leaves the stored PIN string and the current lock state as they are.
     */
    fun deactivateSecurity() {
        preferences.setBoolean("prefs_pin_enabled", false)
        preferences.setBoolean("prefs_fingerprint_enabled", false)
    }

    fun setBiometricsEnabled(enabled: Boolean) {
        preferences.setBoolean("prefs_fingerprint_enabled", enabled)
    }

    override fun biometricsEnabled(): Boolean = preferences.getBoolean("prefs_fingerprint_enabled", false)
}
