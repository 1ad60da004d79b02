/*
 * Describes one immutable snapshot of the smart-home screen, with defaults that amount to content
 * state, no refresh in progress, empty lists and zero counts; since it is a data class, a change
 * is a `copy` with only the altered fields.
 */
package cz.o2.smartbox.smarthome.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.map.domain.AddressHolder
import cz.o2.smartbox.repo.DeviceStateBanner

/**
 * `screenState` and `sheetState` are independent and both start as CONTENT. The counts
 * `securitySensors` and `activeRules` are stored apart from the lists, so they are not derived
 * here. Because `blacklist` is a Set, duplicate entries collapse.
 */
data class SmarthomeViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val isRefreshing: Boolean = false,

    val transducers: List<TransducerModel> = emptyList(),
    val cameras: List<NetworkDeviceModel> = emptyList(),
    val gatewayModel: GatewayModel? = null,

    val securitySensors: Int = 0,
    val activeRules: Int = 0,

    val dialog: SmarthomeDialog? = null,
    val meteoAddress: AddressHolder? = null,
    val deviceBanner: DeviceStateBanner? = null,
    val hasService: Boolean = false,

    val sheetState: ScreenState = ScreenState.CONTENT,
    val alarms: List<TransducerModel> = emptyList(),
    val locks: List<TransducerModel> = emptyList(),
    val blacklist: Set<String> = emptySet(),
    val saveEnabled: Boolean = false,
)
