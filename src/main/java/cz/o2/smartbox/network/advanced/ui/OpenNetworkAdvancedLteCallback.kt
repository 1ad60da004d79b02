/*
 * Navigates to the advanced LTE screen through a NavController extension whenever this no-argument
 * callback runs.
 */
package cz.o2.smartbox.network.advanced.ui

import androidx.navigation.NavController
import cz.o2.smartbox.network.domain.openNetworkAdvancedLte

internal class OpenNetworkAdvancedLteCallback(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.openNetworkAdvancedLte()
    }
}
