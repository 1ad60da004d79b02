/*
 * A zero-argument function value that calls the openMap extension on the held navigation
 * controller.
 */
package cz.o2.smartbox.iot.detail.ui

import androidx.navigation.NavController
import cz.o2.smartbox.iot.domain.openMap

class OpenMapAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.openMap()
    }
}
