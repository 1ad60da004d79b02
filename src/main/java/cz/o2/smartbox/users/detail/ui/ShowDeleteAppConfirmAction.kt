/*
 * Takes the app the user picked and asks the view model to show a delete confirmation for that
 * specific app.
 */
package cz.o2.smartbox.users.detail.ui

import cz.o2.smartbox.core.db.model.UserAppModel
import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewModel

internal class ShowDeleteAppConfirmAction(
    private val viewModel: UserDetailViewModel
) : (UserAppModel) -> Unit {
    override fun invoke(app: UserAppModel) {
        viewModel.showDeleteAppConfirm(app)
    }
}
