/*
 * Exposes the view model's switchOnOff as a function value, forwarding the field name and the
 * turnOn flag unchanged.
 */
package cz.o2.smartbox.iot.detail.ui

import cz.o2.smartbox.iot.detail.viewmodel.IotDetailViewModel

class SwitchOnOffAction(private val viewModel: IotDetailViewModel) : (String, Boolean) -> Unit {
    override fun invoke(fieldName: String, turnOn: Boolean) {
        viewModel.switchOnOff(fieldName, turnOn)
    }
}
