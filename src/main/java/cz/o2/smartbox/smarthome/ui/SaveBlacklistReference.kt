/*
 * Adapts a SmarthomeViewModel to a no-argument function, and each call runs saveBlacklist.
 */
package cz.o2.smartbox.smarthome.ui

import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewModel

internal class SaveBlacklistReference(
    private val receiver: SmarthomeViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.saveBlacklist()
    }
}
