/*
 * Immutable snapshot of the lock screen: entered PIN, biometric setting and support, and the PIN
 * error flag.
 */
package cz.o2.smartbox.security.app.lock.viewmodel

public data class LockViewState(
  public val pin: String = "",
  public val biometricsEnabled: Boolean = false,
  public val biometricsAvailable: Boolean = false,
  public val pinError: Boolean = false,
)
