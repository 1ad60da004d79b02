/*
 * A no-argument callback that asks the view model to show the phone-change confirmation.
 */
package cz.o2.smartbox.users.detail.ui

import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewModel

internal class ShowPhoneChangeConfirmAction(
    private val viewModel: UserDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.showPhoneChangeConfirm()
    }
}
