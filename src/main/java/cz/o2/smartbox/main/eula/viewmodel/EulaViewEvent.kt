/*
 * One-shot navigation events the EULA view model sends to its screen.
 */
package cz.o2.smartbox.main.eula.viewmodel

sealed class EulaViewEvent {
    object Close : EulaViewEvent()
    object OpenMain : EulaViewEvent()
}
