/*
 * A no-argument callback that triggers the view model's saveName each time it is invoked.
 */
package cz.o2.smartbox.users.detail.ui

import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewModel

internal class SaveNameAction(
    private val viewModel: UserDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.saveName()
    }
}
