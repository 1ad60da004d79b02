package cz.o2.smartbox.network.lte.ui

import d0.t0_2

/**
 * Keyboard action handler that ignores the action scope and always calls save.
 */
internal class OldBackupSaveFirst(private val save: () -> Unit) : (t0_2) -> Unit {
    override fun invoke(keyboardActions: t0_2) {
        save()
    }
}
