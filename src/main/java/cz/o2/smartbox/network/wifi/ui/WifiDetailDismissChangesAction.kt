/*
 * Invoking it dismisses changes, passing the dialog's pending frequency switch to the callback.
 */
package cz.o2.smartbox.network.wifi.ui

import cz.o2.smartbox.network.entity.WifiFrequency
import cz.o2.smartbox.network.wifi.viewmodel.WifiDetailDialog

class WifiDetailDismissChangesAction(
    private val dismissChanges: (frequency: WifiFrequency?) -> Unit,
    private val wifiDetailDialog: WifiDetailDialog
) : () -> Unit {
    override fun invoke() {
        // Fails with ClassCastException unless the dialog is UnsavedChanges.
        dismissChanges((wifiDetailDialog as WifiDetailDialog.UnsavedChanges).switchToFrequency)
    }
}
