package cz.o2.smartbox.network.lte.ui

import androidx.compose.ui.focus.FocusState

// Clears the PIN once the field gains focus.
internal class OldBackupPinFocus(private val updatePin: (String) -> Unit) : (FocusState) -> Unit {
    /**
     * Clears the PIN on focus, so the user re-enters it rather than editing it.
     */
    override fun invoke(it: FocusState) {
        if (it.hasFocus) updatePin("")
    }
}
