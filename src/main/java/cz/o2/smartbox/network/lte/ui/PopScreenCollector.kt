package cz.o2.smartbox.network.lte.ui

import cz.o2.smartbox.network.lte.viewmodel.LteBackupViewEvent
import kotlinx.coroutines.flow.FlowCollector
import x3.l_2

/**
 * Pops the back stack only for a PopScreen event; any other event is ignored here.
 */
internal class PopScreenCollector(private val navController: l_2) : FlowCollector<LteBackupViewEvent> {
    override suspend fun emit(value: LteBackupViewEvent) {
        if (value == LteBackupViewEvent.PopScreen) {
            navController.l()
        }
    }
}
