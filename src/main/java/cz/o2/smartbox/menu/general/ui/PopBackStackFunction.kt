package cz.o2.smartbox.menu.general.ui

import androidx.navigation.NavController

/**
 * Pops the current screen from the navigation back stack.
 */
internal class PopBackStackFunction(
    private val navController: NavController
) : () -> Unit {
    // The Boolean result of popBackStack is ignored.
    override fun invoke() {
        navController.popBackStack()
    }
}
