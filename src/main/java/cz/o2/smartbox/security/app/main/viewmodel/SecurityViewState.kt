/*
 * Immutable security-screen state: biometric flags, entered PIN and its confirmation, an error
 * flag and the sheet state, all defaulted.
 */
package cz.o2.smartbox.security.app.main.viewmodel

import cz.o2.smartbox.common.base.ScreenState

data class SecurityViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val biometricsEnabled: Boolean = false,
    val biometricsAvailable: Boolean = false,

    val pin: String = "",
    val pinToConfirm: String = "",
    val error: Boolean = false,

    val sheetState: SecuritySheet = SecuritySheet.Loading
)
