package cz.o2.smartbox.smarthome.ui

import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SmarthomeViewModel.changeBlacklist
internal class BlacklistChangeReference(
    receiver: SmarthomeViewModel
) : FunctionReferenceImpl(
    2,
    receiver,
    SmarthomeViewModel::class.java,
    "changeBlacklist",
    "changeBlacklist(Ljava/lang/String;Z)V",
    0
), Function2<String, Boolean, Unit> {
    /**
     * Forwards to changeBlacklist on the view model bound when this reference was made.
     */
    override fun invoke(p0: String, p1: Boolean) {
        (this.receiver as SmarthomeViewModel).changeBlacklist(p0, p1)
    }
}
