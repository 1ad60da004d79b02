/*
 * Wraps navigation to the services screen as a no-argument function value bound to one controller.
 */
package cz.o2.smartbox.menu.main.ui

import androidx.navigation.NavController
import cz.o2.smartbox.service.domain.openServices

internal class OpenServicesAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.openServices()
    }
}
