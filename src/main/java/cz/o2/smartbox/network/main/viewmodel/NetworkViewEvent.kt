/*
 * One-off screen events: open the password sheet, or show toast text.
 */
package cz.o2.smartbox.network.main.viewmodel

sealed class NetworkViewEvent {
    object OpenPwSheet : NetworkViewEvent()

    data class Toast(
        val text: String,
    ) : NetworkViewEvent()
}
