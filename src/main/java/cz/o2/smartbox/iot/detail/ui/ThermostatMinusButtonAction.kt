/*
 * Click action that always passes a fixed step of -50 to onChange.
 */
package cz.o2.smartbox.iot.detail.ui

internal class ThermostatMinusButtonAction(
    private val onChange: (Int) -> Unit
) : () -> Unit {
    override fun invoke() = decrease()

    private fun decrease() {
        onChange.invoke(-50)
    }
}
