/*
 * Forwards a chosen preferred frequency to the view model's changeFrequency, so composables can
 * hold it as a plain (PreferredFrequency) -> Unit.
 */
package cz.o2.smartbox.network.device.ui

import cz.o2.smartbox.core.enums.PreferredFrequency
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel

class ChangeFrequencyHandler(private val networkDeviceViewModel: NetworkDeviceViewModel) : (PreferredFrequency) -> Unit {
    override fun invoke(frequency: PreferredFrequency) {
        networkDeviceViewModel.changeFrequency(frequency)
    }
}
