/*
 * Closed set of three singleton dialog cases, so a when over it can be exhaustive.
 */
package cz.o2.smartbox.network.lte.viewmodel

sealed class LteBackupDialog {
    object Unknown : LteBackupDialog()
    object Connection : LteBackupDialog()
    object GatewayOffline : LteBackupDialog()
}
