/*
 * One immutable value bundling the device's details, its priority, preferred frequency, renaming,
 * blacklist and internet schedule, with separate input statuses for frequency and schedule and
 * optional dialog and sheet fields.
 */
package cz.o2.smartbox.network.device.viewmodel

import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.ui.ChangeNameState
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.PreferredFrequency
import cz.o2.smartbox.network.domain.SmartWifiBlacklist
import cz.o2.smartbox.network.entity.InternetScheduleInfo

/**
 * Every property has a default, so a no-argument call gives the starting state: content screen, no
 * device, priority LOADING, empty name, idle inputs, no dialog or sheet. Since all fields are val,
 * any change needs a new instance, such as one from the generated copy().
 */
data class NetworkDeviceViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val isRefreshing: Boolean = false,
    val gatewayModel: GatewayModelType = GatewayModelType.SMARTBOX_V1,
    val deviceModel: NetworkDeviceModel? = null,
    val devicePriority: DevicePriority = DevicePriority.LOADING,
    val dialog: NetworkDeviceDialog? = null,
    val preferredFrequency: PreferredFrequency = PreferredFrequency.NONE,
    val preferredFrequencyStatus: InputStatus = InputStatus.IDLE,
    val deviceName: String = "",
    val changeNameState: ChangeNameState = ChangeNameState.IDLE,
    val smartWifiBlacklist: SmartWifiBlacklist = SmartWifiBlacklist(),
    val internetScheduleInfo: InternetScheduleInfo = InternetScheduleInfo(),
    val internetScheduleStatus: InputStatus = InputStatus.IDLE,
    val sheet: NetworkDeviceSheet? = null
)
