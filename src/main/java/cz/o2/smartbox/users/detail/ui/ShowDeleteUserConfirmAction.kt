/*
 * A no-argument callback that asks the view model to show the delete-user confirmation.
 */
package cz.o2.smartbox.users.detail.ui

import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewModel

internal class ShowDeleteUserConfirmAction(
    private val viewModel: UserDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.showDeleteUserConfirm()
    }
}
