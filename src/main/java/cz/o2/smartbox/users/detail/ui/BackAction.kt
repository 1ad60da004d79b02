/*
 * Wraps a navigation controller as a no-argument callback that pops its back stack.
 */
package cz.o2.smartbox.users.detail.ui

import androidx.navigation.NavController

private class BackAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
