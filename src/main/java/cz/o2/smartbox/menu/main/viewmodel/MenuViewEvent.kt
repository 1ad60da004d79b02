/*
 * Menu actions: hide the keyboard, open or close the sheet, open the security screen, or show a
 * store error.
 */
package cz.o2.smartbox.menu.main.viewmodel

sealed class MenuViewEvent {
    object HideKeyboard : MenuViewEvent()
    object CloseSheet : MenuViewEvent()
    object OpenSheet : MenuViewEvent()
    object OpenSecurityScreen : MenuViewEvent()
    object OpenStoreError : MenuViewEvent()
}
