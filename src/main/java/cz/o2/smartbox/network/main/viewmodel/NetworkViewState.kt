/*
 * Immutable snapshot of the network screen's state. Every field has a default, so
 * NetworkViewState() gives content mode with internet online, zero counts and empty lists.
 */
package cz.o2.smartbox.network.main.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.db.model.CampaignModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModel

/**
 * Being a data class, it is changed by copy() with new values. The dialog and passwordSheetState
 * fields default to null, and ratingOverlayState defaults to NONE.
 */
data class NetworkViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val isRefreshing: Boolean = false,
    val internetOnline: Boolean = true,

    val accessPoints: List<AccessPointModel> = emptyList(),
    val smartWifiState: Boolean = false,
    val passwordSheetState: PasswordSheetState? = null,

    val activeDevicesCount: Int = 0,
    val lowSignalDevicesCount: Int = 0,

    val boosters: List<NetworkDeviceModel> = emptyList(),
    val arAvailable: Boolean = false,

    val campaigns: List<CampaignModel> = emptyList(),

    val dialog: NetworkDialog? = null,
    val ratingOverlayState: RatingOverlayState = RatingOverlayState.NONE,
)
