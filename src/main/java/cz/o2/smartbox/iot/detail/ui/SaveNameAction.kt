/*
 * A zero-argument function value that calls the view model's saveName.
 */
package cz.o2.smartbox.iot.detail.ui

import cz.o2.smartbox.iot.detail.viewmodel.IotDetailViewModel

class SaveNameAction(private val viewModel: IotDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.saveName()
    }
}
