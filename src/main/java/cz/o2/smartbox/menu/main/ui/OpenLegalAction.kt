/*
 * Wraps navigation to the legal screen as a no-argument function value bound to one controller.
 */
package cz.o2.smartbox.menu.main.ui

import androidx.navigation.NavController
import cz.o2.smartbox.menu.domain.openLegal

internal class OpenLegalAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.openLegal()
    }
}
