/*
 * Takes a user and hands it to the openUsersNumbers navigation extension on the held controller,
 * so callers only need a (UserModel) -> Unit callback.
 */
package cz.o2.smartbox.users.detail.ui

import androidx.navigation.NavController
import cz.o2.smartbox.core.db.model.UserModel
import cz.o2.smartbox.users.domain.openUsersNumbers

internal class OpenUsersNumbersAction(
    private val navController: NavController,
) : (UserModel) -> Unit {
    override fun invoke(userModel: UserModel) {
        navController.openUsersNumbers(userModel)
    }
}
