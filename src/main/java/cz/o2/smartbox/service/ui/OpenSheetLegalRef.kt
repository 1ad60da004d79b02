/*
 * Function value that hands a ServiceActivate sheet to the view model's openSheetLegal, usable
 * wherever a (ServiceActivate) -> Unit lambda is expected.
 */
package cz.o2.smartbox.service.ui

import cz.o2.smartbox.service.viewmodel.ServicesSheet
import cz.o2.smartbox.service.viewmodel.ServicesViewModel

internal class OpenSheetLegalRef(
    private val receiver: ServicesViewModel,
) : (ServicesSheet.ServiceActivate) -> Unit {
    override fun invoke(sheet: ServicesSheet.ServiceActivate) {
        receiver.openSheetLegal(sheet)
    }
}
