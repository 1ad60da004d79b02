/*
 * One-off navigation events the EULA screen sends to its view.
 */
package cz.o2.smartbox.onboard.eula.viewmodel

sealed class EulaViewEvent {
    object OpenWifiSetup : EulaViewEvent()
    object OpenSheet : EulaViewEvent()
}
