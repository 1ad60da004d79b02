/*
 * Registers the three users destinations in the navigation graph and provides NavController
 * helpers that navigate to them. The detail and numbers routes carry a nullable userId path
 * argument, which is read as a string and handed to the screen. Each helper formats a model's
 * globalId into the same pattern it was registered with, so the two must stay in step.
 */
package cz.o2.smartbox.users.domain

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import cz.o2.smartbox.core.db.model.UserModel
import cz.o2.smartbox.users.detail.ui.UserDetailScreen
import cz.o2.smartbox.users.main.ui.UsersScreen
import cz.o2.smartbox.users.numbers.ui.PhoneNumbersScreen

fun NavGraphBuilder.addUsersHierarchy(navController: NavController) {
    composable("menu/users") {
        UsersScreen(navController)
    }
    // Formatting inserts the placeholder, giving "menu/users/{userId}". For example, openUser with
    // globalId 42 navigates to "menu/users/42", and this destination then passes "42" to the
    // detail screen.
    composable("menu/users/%s".format("{userId}"), listOf(navArgument("userId") { nullable = true })) {
        UserDetailScreen(navController, it.arguments?.getString("userId"))
    }
    composable("menu/users/%s/numbers".format("{userId}"), listOf(navArgument("userId") { nullable = true })) {
        PhoneNumbersScreen(navController, it.arguments?.getString("userId"))
    }
}

fun NavController.openUser(userModel: UserModel) {
    navigate("menu/users/%s".format(userModel.globalId))
}

fun NavController.openUsers() {
    navigate("menu/users")
}

fun NavController.openUsersNumbers(userModel: UserModel) {
    navigate("menu/users/%s/numbers".format(userModel.globalId))
}
