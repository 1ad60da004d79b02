/*
 * Renders the user detail screen by unpacking the view state into UserDetailContent and wrapping
 * the view model and navigation controller in small action objects. State flows down as plain
 * values, and user input flows back up through those callbacks into the view model or the
 * navigation.
 */
package cz.o2.smartbox.users.detail.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import cz.o2.smartbox.core.db.model.UserModel
import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewModel
import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewState

@Composable
private fun UserDetailComposable(
    uiState: UserDetailViewState,
    viewModel: UserDetailViewModel,
    navController: NavController,
    user: UserModel
) {
    // The arguments are positional, so their order must match UserDetailContent's parameters. The
    // action objects are built anew on each recomposition.
    UserDetailContent(
        user,
        uiState.userApps,
        uiState.onlineDevices,
        uiState.userOnline,
        uiState.master,
        uiState.roleInputStatus,
        uiState.userName,
        uiState.phoneChangedSuccess,
        uiState.changeNameState,
        ChangeRoleAction(viewModel),
        ChangeNameAction(viewModel),
        SaveNameAction(viewModel),
        ShowDeleteAppConfirmAction(viewModel),
        ShowDeleteUserConfirmAction(viewModel),
        OpenUsersNumbersAction(navController),
        ShowPhoneChangeConfirmAction(viewModel)
    )
}
