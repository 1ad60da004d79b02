/*
 * A no-argument callback that pops the held navigation controller's back stack whenever invoked.
 */
package cz.o2.smartbox.users.detail.ui

import androidx.navigation.NavController

private class BackNavigationAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
