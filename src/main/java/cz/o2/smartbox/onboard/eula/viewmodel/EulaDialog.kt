/*
 * Error dialogs the EULA screen can show after a failed request.
 */
package cz.o2.smartbox.onboard.eula.viewmodel

sealed class EulaDialog {
    object ConnectionError : EulaDialog()

    object UnknownError : EulaDialog()
}
