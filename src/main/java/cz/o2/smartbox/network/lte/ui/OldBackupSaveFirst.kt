/*
 * Keyboard action handler that ignores its scope and just calls the supplied save callback.
 */
package cz.o2.smartbox.network.lte.ui

import androidx.compose.foundation.text.KeyboardActionScope

internal class OldBackupSaveFirst(private val save: () -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        save()
    }
}
