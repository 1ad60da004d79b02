/*
 * Routing outcomes StartViewModel emits once at launch, each handled by StartActivity.
 */
package cz.o2.smartbox.splash.viewmodel

sealed class StartViewEvent {
    object OpenLogin : StartViewEvent()
    object OpenMain : StartViewEvent()
    object OpenPairing : StartViewEvent()
    object EnforceNewVersion : StartViewEvent()
}
