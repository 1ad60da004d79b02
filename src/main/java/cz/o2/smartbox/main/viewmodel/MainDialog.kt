/*
 * Dialogs the main screen state can show; only DoOnboarding exists.
 */
package cz.o2.smartbox.main.viewmodel

sealed class MainDialog {
    object DoOnboarding : MainDialog()
}
