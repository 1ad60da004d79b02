/*
 * Wraps navigation to the users screen as a no-argument function value bound to one controller.
 */
package cz.o2.smartbox.menu.main.ui

import androidx.navigation.NavController
import cz.o2.smartbox.users.domain.openUsers

internal class OpenUsersAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.openUsers()
    }
}
