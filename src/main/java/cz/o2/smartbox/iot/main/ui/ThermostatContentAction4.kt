/*
 * A callback object with no arguments whose invoke does nothing.
 */
package cz.o2.smartbox.iot.main.ui

internal object ThermostatContentAction4 : Function0<kotlin.Unit> {
  public override fun invoke() {
  }
}
