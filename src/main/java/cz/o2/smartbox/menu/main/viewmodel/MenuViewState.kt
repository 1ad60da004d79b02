/*
 * Holds the main menu screen's immutable state, and every field has a default: MenuViewState()
 * means content shown, no dialog, empty PIN entries, no PIN error and a loading sheet.
 */
package cz.o2.smartbox.menu.main.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.enums.GatewayModelType

data class MenuViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val gatewayModelType: GatewayModelType = GatewayModelType.SMARTBOX_V1,
    val appVersion: String = "",
    val isSlovakBox: Boolean = false,
    val updateAvailable: Boolean = false,
    val dialog: MenuDialog? = null,
    val pin: String = "",
    val pinToConfirm: String = "",
    val pinError: Boolean = false,
    val sheet: MenuSheet = MenuSheet.Loading,
)
