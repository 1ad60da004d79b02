/*
 * No-argument function value that calls the view model's reloadFromApi each time it runs.
 */
package cz.o2.smartbox.service.ui

import cz.o2.smartbox.service.viewmodel.ServicesViewModel

internal class ReloadFromApiRef(
    private val receiver: ServicesViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.reloadFromApi()
    }
}
