/*
 * Exposes the view model's logout dialog request as a no-argument function value.
 */
package cz.o2.smartbox.menu.main.ui

import cz.o2.smartbox.menu.main.viewmodel.MenuViewModel

internal class LogoutDialogReference(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.logoutDialog()
    }
}
