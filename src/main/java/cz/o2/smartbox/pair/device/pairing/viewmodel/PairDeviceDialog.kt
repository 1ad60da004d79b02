/*
 * Lists pairing error dialogs as stateless singletons, so a when over them can be exhaustive.
 */
package cz.o2.smartbox.pair.device.pairing.viewmodel

sealed class PairDeviceDialog {
    object ConnectionError : PairDeviceDialog()
    object InRemoveModeError : PairDeviceDialog()
    object UnknownError : PairDeviceDialog()
    object WpsError : PairDeviceDialog()
    object ZWaveNotRespondingError : PairDeviceDialog()
}
