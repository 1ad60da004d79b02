/*
 * Sealed set of view events with a single singleton case, PopScreen.
 */
package cz.o2.smartbox.network.lte.viewmodel

sealed class LteBackupViewEvent {
    object PopScreen : LteBackupViewEvent()
}
