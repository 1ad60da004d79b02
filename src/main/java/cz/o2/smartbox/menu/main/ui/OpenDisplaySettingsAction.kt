/*
 * Wraps navigation to display settings as a no-argument function value bound to one navigation
 * controller.
 */
package cz.o2.smartbox.menu.main.ui

import androidx.navigation.NavController
import cz.o2.smartbox.menu.domain.openDisplaySettings

internal class OpenDisplaySettingsAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.openDisplaySettings()
    }
}
