/*
 * One-shot navigation commands the view model sends to the user detail screen.
 */
package cz.o2.smartbox.users.detail.viewmodel

sealed class UserDetailViewEvent {
    object PopScreen : UserDetailViewEvent()
    object PopToMenu : UserDetailViewEvent()
    object OpenLastAdminSheet : UserDetailViewEvent()
}
