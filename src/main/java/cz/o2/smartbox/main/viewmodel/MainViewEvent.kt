/*
 * Events telling the main screen to open onboarding or the new EULA.
 */
package cz.o2.smartbox.main.viewmodel

sealed class MainViewEvent {
    object OpenOnboarding : MainViewEvent()
    object OpenNewEula : MainViewEvent()
}
