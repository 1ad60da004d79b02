package cz.o2.smartbox.smarthome.ui

import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewModel

// Bound reference to SmarthomeViewModel.changeBlacklist
internal class BlacklistChangeReference(
    private val receiver: SmarthomeViewModel
) : Function2<String, Boolean, Unit> {
    /**
     * Forwards to changeBlacklist on the view model bound when this reference was made.
     */
    override fun invoke(p0: String, p1: Boolean) {
        (this.receiver as SmarthomeViewModel).changeBlacklist(p0, p1)
    }
}
