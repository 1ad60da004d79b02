/*
 * No-argument function value that calls the view model's openFullEula each time it runs.
 */
package cz.o2.smartbox.service.ui

import cz.o2.smartbox.service.viewmodel.ServicesViewModel

internal class OpenFullEulaRef(
    private val receiver: ServicesViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.openFullEula()
    }
}
