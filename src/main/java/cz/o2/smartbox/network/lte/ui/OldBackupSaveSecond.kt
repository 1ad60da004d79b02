package cz.o2.smartbox.network.lte.ui

import d0.t0_2

/**
 * Same as OldBackupSaveFirst: any keyboard action here just calls save.
 */
internal class OldBackupSaveSecond(private val save: () -> Unit) : (t0_2) -> Unit {
    override fun invoke(keyboardActions: t0_2) {
        save()
    }
}
