/*
 * Error dialogs that StickersViewState.dialog can hold for the stickers screen.
 */
package cz.o2.smartbox.stickers.main.viewmodel

sealed class StickersDialog {
    object ConnectionError : StickersDialog()
    object UnknownError : StickersDialog()
}
