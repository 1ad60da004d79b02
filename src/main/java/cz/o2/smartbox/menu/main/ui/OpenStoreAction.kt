/*
 * Binds a context to the view model's openStore call so it can be invoked without arguments.
 */
package cz.o2.smartbox.menu.main.ui

import android.content.Context
import cz.o2.smartbox.menu.main.viewmodel.MenuViewModel

internal class OpenStoreAction(private val viewModel: MenuViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        viewModel.openStore(context)
    }
}
