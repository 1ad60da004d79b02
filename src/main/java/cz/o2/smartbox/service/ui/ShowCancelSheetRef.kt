/*
 * Function value of type (ServiceModel) -> Unit that asks the view model to show the cancel sheet
 * for that service.
 */
package cz.o2.smartbox.service.ui

import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.service.viewmodel.ServicesViewModel

internal class ShowCancelSheetRef(
    private val receiver: ServicesViewModel,
) : (ServiceModel) -> Unit {
    override fun invoke(service: ServiceModel) {
        receiver.showCancelSheet(service)
    }
}
