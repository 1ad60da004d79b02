/*
 * A zero-argument function value that calls the view model's showForceRemoveConfirm on each
 * invocation.
 */
package cz.o2.smartbox.iot.detail.ui

import cz.o2.smartbox.iot.detail.viewmodel.IotDetailViewModel

class ShowForceRemoveConfirmAction(private val viewModel: IotDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showForceRemoveConfirm()
    }
}
