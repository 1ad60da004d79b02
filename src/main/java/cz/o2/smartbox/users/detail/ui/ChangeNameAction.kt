/*
 * Forwards each name string it receives to the view model's changeName, so it fits wherever a
 * (String) -> Unit callback is expected.
 */
package cz.o2.smartbox.users.detail.ui

import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewModel

internal class ChangeNameAction(
    private val viewModel: UserDetailViewModel
) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.changeName(name)
    }
}
