/*
 * Each sheet step of the PIN change and deactivation flows, held as sheetState.
 */
package cz.o2.smartbox.security.app.main.viewmodel

sealed class SecuritySheet {
    object ConfirmBeforeChangePin : SecuritySheet()
    object ConfirmChangedPin : SecuritySheet()
    object ChangePin : SecuritySheet()
    object DeactivateSecurity : SecuritySheet()
    object Loading : SecuritySheet()
}
