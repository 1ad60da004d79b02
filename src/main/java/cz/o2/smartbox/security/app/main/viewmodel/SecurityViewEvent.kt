/*
 * One-off screen commands the view model sends, separate from its stored view state.
 */
package cz.o2.smartbox.security.app.main.viewmodel

sealed class SecurityViewEvent {
    object HideKeyboard : SecurityViewEvent()
    object OpenSheet : SecurityViewEvent()
    object CloseSheet : SecurityViewEvent()
    object PopScreen : SecurityViewEvent()
}
