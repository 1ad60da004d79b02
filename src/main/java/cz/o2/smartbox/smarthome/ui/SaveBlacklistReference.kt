package cz.o2.smartbox.smarthome.ui

import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to SmarthomeViewModel.saveBlacklist that takes no arguments.
 */
internal class SaveBlacklistReference(
    receiver: SmarthomeViewModel
) : FunctionReferenceImpl(
    0,
    receiver,
    SmarthomeViewModel::class.java,
    "saveBlacklist",
    "saveBlacklist()V",
    0
), Function0<Unit> {
    override fun invoke() {
        (this.receiver as SmarthomeViewModel).saveBlacklist()
    }
}
