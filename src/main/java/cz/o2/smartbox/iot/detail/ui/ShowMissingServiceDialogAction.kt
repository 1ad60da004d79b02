/*
 * A zero-argument function value that calls the view model's showMissingServiceDialog each time it
 * is invoked.
 */
package cz.o2.smartbox.iot.detail.ui

import cz.o2.smartbox.iot.detail.viewmodel.IotDetailViewModel

class ShowMissingServiceDialogAction(private val viewModel: IotDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showMissingServiceDialog()
    }
}
