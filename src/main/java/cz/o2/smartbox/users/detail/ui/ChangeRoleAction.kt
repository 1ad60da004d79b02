/*
 * Adapts the view model into a (UserRole) -> Unit callback, and every invocation passes the chosen
 * role straight to the view model's changeRole.
 */
package cz.o2.smartbox.users.detail.ui

import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewModel
import cz.o2.smartbox.users.detail.viewmodel.UserRole

internal class ChangeRoleAction(
    private val viewModel: UserDetailViewModel
) : (UserRole) -> Unit {
    override fun invoke(role: UserRole) {
        viewModel.changeRole(role)
    }
}
