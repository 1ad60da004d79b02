package cz.o2.smartbox.network.lte.ui

import y0.u_2

// Clears the PIN once the field gains focus.
internal class OldBackupPinFocus(private val updatePin: (String) -> Unit) : (u_2) -> Unit {
    /**
     * Clears the PIN on focus, so the user re-enters it rather than editing it.
     */
    override fun invoke(it: u_2) {
        if (it.hasFocus) updatePin("")
    }
}
