/*
 * Pops the NavController back stack per call, ignoring the returned Boolean result.
 */
package cz.o2.smartbox.network.advanced.ui

import androidx.navigation.NavController

internal class PopBackStackCallback(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
