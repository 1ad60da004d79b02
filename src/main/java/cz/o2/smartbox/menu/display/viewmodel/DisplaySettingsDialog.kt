/*
 * Dialogs the display settings screen can show; only ConfirmDarkLcd carries data, the brightness
 * that confirmDarkLcdAction later applies.
 */
package cz.o2.smartbox.menu.display.viewmodel

sealed class DisplaySettingsDialog {
    object GatewayOffline : DisplaySettingsDialog()
    object UnknownError : DisplaySettingsDialog()
    object RequestError : DisplaySettingsDialog()
    object ConnectionError : DisplaySettingsDialog()

    data class ConfirmDarkLcd(val brightness: Int) : DisplaySettingsDialog()
}
