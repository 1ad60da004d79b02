/*
 * Wraps the view model's PIN change handler as a function value that forwards each new string
 * unchanged.
 */
package cz.o2.smartbox.menu.main.ui

import cz.o2.smartbox.menu.main.viewmodel.MenuViewModel

internal class OnPinChangedReference(private val viewModel: MenuViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onPinChanged(value)
    }
}
