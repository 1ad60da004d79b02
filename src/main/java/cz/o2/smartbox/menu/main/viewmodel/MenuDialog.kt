/*
 * Dialogs the menu can show; logout confirmation is the only one.
 */
package cz.o2.smartbox.menu.main.viewmodel

sealed class MenuDialog {
    object LogoutConfirm : MenuDialog()
}
