/*
 * Keyboard action handler that calls the supplied save callback once per action, ignoring the
 * scope.
 */
package cz.o2.smartbox.network.lte.ui

import androidx.compose.foundation.text.KeyboardActionScope

internal class OldBackupSaveSecond(private val save: () -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        save()
    }
}
