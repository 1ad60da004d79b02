/*
 * Function value of type (ServiceModel) -> Unit that asks the view model to show the order sheet
 * for that service.
 */
package cz.o2.smartbox.service.ui

import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.service.viewmodel.ServicesViewModel

internal class ShowOrderSheetRef(
    private val receiver: ServicesViewModel,
) : (ServiceModel) -> Unit {
    override fun invoke(service: ServiceModel) {
        receiver.showOrderSheet(service)
    }
}
