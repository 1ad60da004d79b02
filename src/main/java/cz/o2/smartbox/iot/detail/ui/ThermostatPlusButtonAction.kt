/*
 * Click action that always passes a fixed step of 50 to onChange.
 */
package cz.o2.smartbox.iot.detail.ui

internal class ThermostatPlusButtonAction(
    private val onChange: (Int) -> Unit
) : () -> Unit {
    override fun invoke() = increase()

    private fun increase() {
        onChange.invoke(50)
    }
}
