/*
 * Defines the one-off events LockViewModel sends; OpenBiometric goes out when biometrics are both
 * enabled and available.
 */
package cz.o2.smartbox.security.app.lock.viewmodel

public sealed class LockViewEvent {
  public object OpenBiometric : LockViewEvent()
}
