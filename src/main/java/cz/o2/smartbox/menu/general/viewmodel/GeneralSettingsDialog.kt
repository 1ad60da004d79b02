/*
 * Models the dialogs of the general settings screen as a sealed type; each of the four error
 * variants holds the action it concerns, while the two confirmations hold nothing.
 */
package cz.o2.smartbox.menu.general.viewmodel

internal sealed class GeneralSettingsDialog {
    data class ConnectionError(val action: GeneralSettingsAction) : GeneralSettingsDialog()
    data class RequestError(val action: GeneralSettingsAction) : GeneralSettingsDialog()
    data class GatewayOffline(val action: GeneralSettingsAction) : GeneralSettingsDialog()
    data class UnknownError(val action: GeneralSettingsAction) : GeneralSettingsDialog()
    object RestartConfirm : GeneralSettingsDialog()
    object ResetConfirm : GeneralSettingsDialog()
}
