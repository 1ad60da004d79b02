/*
 * Invoking it saves changes, handing the callback the dialog's pending frequency switch, which may
 * be null. Any dialog other than UnsavedChanges fails the cast.
 */
package cz.o2.smartbox.network.wifi.ui

import cz.o2.smartbox.network.entity.WifiFrequency
import cz.o2.smartbox.network.wifi.viewmodel.WifiDetailDialog

class WifiDetailSaveChangesAction(
    private val saveChanges: (frequency: WifiFrequency?) -> Unit,
    private val wifiDetailDialog: WifiDetailDialog
) : () -> Unit {
    override fun invoke() {
        saveChanges((wifiDetailDialog as WifiDetailDialog.UnsavedChanges).switchToFrequency)
    }
}
