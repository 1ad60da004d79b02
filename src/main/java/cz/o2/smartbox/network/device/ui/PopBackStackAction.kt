/*
 * Goes back one screen by popping the given NavController's back stack.
 */
package cz.o2.smartbox.network.device.ui

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
