/*
 * A closed set of dialog kinds; only MissingService carries data, its serviceName string.
 */
package cz.o2.smartbox.smarthome.viewmodel

sealed class SmarthomeDialog {

    data class MissingService(val serviceName: String) : SmarthomeDialog()

    object UnknownError : SmarthomeDialog()

    object ConnectionError : SmarthomeDialog()

    object GatewayOfflineError : SmarthomeDialog()
}
