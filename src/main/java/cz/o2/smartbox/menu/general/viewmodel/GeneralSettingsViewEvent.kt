/*
 * Sealed type of four singleton events for the general settings screen, none carrying data, kept
 * apart from the view state.
 */
package cz.o2.smartbox.menu.general.viewmodel

internal sealed class GeneralSettingsViewEvent {
    object OpenSheet : GeneralSettingsViewEvent()
    object CloseSheet : GeneralSettingsViewEvent()
    object PopScreen : GeneralSettingsViewEvent()
    object BoxIsRestarting : GeneralSettingsViewEvent()
}
