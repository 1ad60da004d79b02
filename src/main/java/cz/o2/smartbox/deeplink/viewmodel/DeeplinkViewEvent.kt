/*
 * Three navigation outcomes of a deep-link check; only Open carries a prepared task stack.
 */
package cz.o2.smartbox.deeplink.viewmodel

import androidx.core.app.TaskStackBuilder

sealed class DeeplinkViewEvent {
    object OpenMain : DeeplinkViewEvent()
    object OpenLogin : DeeplinkViewEvent()
    data class Open(val taskStackBuilder: TaskStackBuilder) : DeeplinkViewEvent()
}
