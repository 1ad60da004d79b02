/*
 * Immutable main-screen state; defaults mean unlocked, online, not suspended, no alarm and no
 * dialog.
 */
package cz.o2.smartbox.main.viewmodel

data class MainViewState(
    val appLocked: Boolean = false,
    val isOnline: Boolean = true,
    val gatewaySuspended: Boolean = false,
    val gatewayHasAlarm: Boolean = false,
    val dialog: MainDialog? = null
)
