/*
 * Lets code that expects a plain (String, Boolean) function update the view model's blacklist
 * entry for one device per call.
 */
package cz.o2.smartbox.smarthome.ui

import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewModel

// Bound reference to SmarthomeViewModel.changeBlacklist
internal class BlacklistChangeReference(
    private val receiver: SmarthomeViewModel
) : Function2<String, Boolean, Unit> {
    override fun invoke(deviceId: String, blacklisted: Boolean) {
        receiver.changeBlacklist(deviceId, blacklisted)
    }
}
