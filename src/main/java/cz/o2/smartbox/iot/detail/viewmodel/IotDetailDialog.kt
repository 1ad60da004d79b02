/*
 * Closed set of dialog kinds, so a when over them can be exhaustive without an else branch.
 */
package cz.o2.smartbox.iot.detail.viewmodel

sealed class IotDetailDialog {
    /**
     * The only variant with data: the service's name.
     */
    data class MissingService(val serviceName: String) : IotDetailDialog()

    object ForceRemoveConfirm : IotDetailDialog()

    object ConnectionError : IotDetailDialog()

    object UnknownError : IotDetailDialog()

    object ZWaveNotResponding : IotDetailDialog()

    object InAddModeError : IotDetailDialog()

    object GatewayOfflineError : IotDetailDialog()
}
