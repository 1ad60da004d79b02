/*
 * Wraps the view model's step confirmation as a function value that forwards each sheet to
 * confirmStep.
 */
package cz.o2.smartbox.menu.main.ui

import cz.o2.smartbox.menu.main.viewmodel.MenuSheet
import cz.o2.smartbox.menu.main.viewmodel.MenuViewModel

internal class ConfirmStepReference(private val viewModel: MenuViewModel) : (MenuSheet) -> Unit {
    override fun invoke(sheet: MenuSheet) {
        viewModel.confirmStep(sheet)
    }
}
