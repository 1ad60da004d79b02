/*
 * Exposes the view model's changeName as a one-argument function value, forwarding each name it
 * receives.
 */
package cz.o2.smartbox.iot.detail.ui

import cz.o2.smartbox.iot.detail.viewmodel.IotDetailViewModel

class ChangeNameAction(private val viewModel: IotDetailViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.changeName(value)
    }
}
