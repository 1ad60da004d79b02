/*
 * Singleton () -> Unit whose invoke has an empty body and returns Unit.
 */
package cz.o2.smartbox.iot.main.ui

// No-op callback.
internal object ThermostatLambda11 : () -> Unit {
    override fun invoke() {
    }
}
