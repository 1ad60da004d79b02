/*
 * Lists the error dialogs for the map screen, one object per kind.
 */
package cz.o2.smartbox.map.viewmodel

sealed class MapErrorDialog {
    object ConnectionError : MapErrorDialog()

    object MissingPermissionError : MapErrorDialog()

    object RequestError : MapErrorDialog()

    object UnknownError : MapErrorDialog()
}
