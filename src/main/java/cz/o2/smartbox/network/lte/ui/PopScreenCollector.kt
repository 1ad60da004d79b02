/*
 * Pops the navigation back stack for each PopScreen event it collects.
 */
package cz.o2.smartbox.network.lte.ui

import cz.o2.smartbox.network.lte.viewmodel.LteBackupViewEvent
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.NavController

internal class PopScreenCollector(private val navController: NavController) : FlowCollector<LteBackupViewEvent> {
    override suspend fun emit(value: LteBackupViewEvent) {
        // PopScreen is a singleton object, so equality matches it; any other event is ignored.
        if (value == LteBackupViewEvent.PopScreen) {
            navController.popBackStack()
        }
    }
}
