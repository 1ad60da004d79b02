/*
 * Holds the immutable state of the device detail view; since every field has a default,
 * IotDetailViewState() is a valid start and updates can use copy.
 */
package cz.o2.smartbox.iot.detail.viewmodel

import cz.o2.smartbox.common.compose.ui.ChangeNameState
import cz.o2.smartbox.core.db.model.DeviceTypeModel
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.map.domain.AddressHolder

/**
 * Nullable models, dialog and address start null; screenState starts at CONTENT, not LOADING.
 */
data class IotDetailViewState(
    val screenState: DeviceScreenState = DeviceScreenState.CONTENT,
    val deviceName: String = "",
    val isRefreshing: Boolean = false,
    val transducerModel: TransducerModel? = null,
    val deviceTypeModel: DeviceTypeModel? = null,
    val dialog: IotDetailDialog? = null,
    val changeNameState: ChangeNameState = ChangeNameState.IDLE,
    val meteoAddress: AddressHolder? = null,
    val hasService: Boolean = false
)
