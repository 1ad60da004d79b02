/*
 * Menu sheet states: two PIN-entry steps and a loading state.
 */
package cz.o2.smartbox.menu.main.viewmodel

sealed class MenuSheet {
    object CreatePin : MenuSheet()
    object ConfirmNewPin : MenuSheet()
    object Loading : MenuSheet()
}
