/*
 * A no-argument callback that asks the view model to load data through loadFromApi.
 */
package cz.o2.smartbox.users.detail.ui

import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewModel

private class LoadFromApiAction(
    private val viewModel: UserDetailViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.loadFromApi()
    }
}
