/*
 * Wraps the view model's cancelService as a (ServiceModel) -> Unit function value and passes each
 * service through unchanged.
 */
package cz.o2.smartbox.service.ui

import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.service.viewmodel.ServicesViewModel

internal class CancelServiceRef(
    private val receiver: ServicesViewModel,
) : (ServiceModel) -> Unit {
    override fun invoke(service: ServiceModel) {
        receiver.cancelService(service)
    }
}
