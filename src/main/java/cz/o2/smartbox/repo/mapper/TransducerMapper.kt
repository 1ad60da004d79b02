/*
 * Converts one Z-Wave device response from the gateway into a TransducerModel that carries lists
 * of alarms, sensors, meters, dimmers, locks and on/off items. The public map method runs
 * everything: each child list goes through one of the overloaded private mapToModel methods, with
 * units cleaned by patchUnit and lock states by toState. Dimmers also read the parent device's
 * lastChanged to choose between the reported level and the requested level. After mapping, map
 * applies device rules in a fixed order, first adding a smoke alarm and then clearing the other
 * lists when locks exist. The mapper holds no state.
 */
package cz.o2.smartbox.repo.mapper

import cz.o2.smartbox.api.response.gw.device.DeviceAlarmEntity
import cz.o2.smartbox.api.response.gw.device.DeviceDimmerEntity
import cz.o2.smartbox.api.response.gw.device.DeviceLockEntity
import cz.o2.smartbox.api.response.gw.device.DeviceMeterEntity
import cz.o2.smartbox.api.response.gw.device.DeviceOnOffEntity
import cz.o2.smartbox.api.response.gw.device.DeviceSensorEntity
import cz.o2.smartbox.api.response.gw.device.ZWaveDeviceEntity
import cz.o2.smartbox.core.db.model.AlarmModel
import cz.o2.smartbox.core.db.model.DimmerModel
import cz.o2.smartbox.core.db.model.LockModel
import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.core.db.model.MeterModel
import cz.o2.smartbox.core.db.model.OnOffModel
import cz.o2.smartbox.core.db.model.SensorModel
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.gateway.AlarmType
import cz.o2.smartbox.core.enums.gateway.OnOffType
import cz.o2.smartbox.core.enums.gateway.TransducerType

import kotlin.math.abs

class TransducerMapper {

    private fun getDeviceType(device: ZWaveDeviceEntity): TransducerType? {
        return device.deviceType
    }

    private fun mapToModel(entity: DeviceAlarmEntity) =
        AlarmModel(
            id = entity.id,
            transducerId = 0L,
            name = entity.name,
            value = entity.value,
            type = entity.type
        )

    /**
     * The unit is lowercased only for matching, so an unmatched unit is returned with its case
     * unchanged. For example, "WATT" becomes "W", "kWh" stays "kWh" and null stays null. Both
     * "celsius" and "celcius" map to "°C".
     */
    private fun String?.patchUnit(): String? =
        when (this?.lowercase()) {
            "watt" -> "W"
            "n/a" -> ""
            "celsius" -> "°C"
            "celcius" -> "°C"
            "lux" -> "lm"
            null -> null
            else -> this
        }

    private fun mapToModel(entity: DeviceSensorEntity): SensorModel {
        return SensorModel(
            id = entity.id,
            transducerId = 0L,
            name = entity.name,
            value = entity.value,
            type = entity.type,
            factor = entity.factor,
            unit = entity.unit.patchUnit()
        )
    }

    private fun mapToModel(entity: DeviceMeterEntity) =
        MeterModel(
            id = entity.id,
            transducerId = 0L,
            name = entity.name,
            value = entity.value,
            type = entity.type,
            factor = entity.factor,
            unit = entity.unit.patchUnit(),
            subtype = entity.subtype
        )

    private fun mapToModel(entity: DeviceDimmerEntity, zWaveDevice: ZWaveDeviceEntity): DimmerModel {
        // A missing timestamp counts as 0, so a device that has never reported loses to any stored
        // change.
        val deviceUpdated = entity.lastUpdateFromDevice?.time ?: 0L
        val storageUpdated = zWaveDevice.lastChanged?.time ?: 0L

        // Use the requested value when the device report is clearly older than the last change
        val state: Int
        // Example: deviceUpdated 10000 and storageUpdated 16000 differ by 6000, so requestedValue
        // is used. With storageUpdated 12000 the gap is only 2000, so the reported level is kept.
        if (storageUpdated > deviceUpdated && abs(deviceUpdated - storageUpdated) >= 5000) {
            state = entity.requestedValue
        } else {
            state = entity.level
        }

        return DimmerModel(
            id = entity.id,
            transducerId = 0L,
            name = entity.name,
            level = state,
            type = entity.type,
            factor = entity.factor,
            unit = entity.unit.patchUnit(),
            lastUpdateFromDevice = entity.lastUpdateFromDevice,
            step = entity.step,
            minLevel = entity.minLevel,
            maxLevel = entity.maxLevel,
        )
    }

    /**
     * Matching is exact and case-sensitive. Null or any unlisted string becomes ERROR, and three
     * of the four known strings count as CLOSED.
     */
    private fun String?.toState(): LockState =
        when (this) {
            "Bolted" -> LockState.CLOSED
            "Open" -> LockState.OPEN
            "Closed" -> LockState.CLOSED
            "Latched" -> LockState.CLOSED
            else -> LockState.ERROR
        }

    private fun mapToModel(entity: DeviceLockEntity) =
        LockModel(
            id = entity.id,
            transducerId = 0L,
            name = entity.name,
            reason = entity.reason,
            type = entity.type,
            state = entity.state.toState(),
            handles = entity.handles,
            remainingTimeout = entity.remainingTimeout
        )

    private fun mapToModel(entity: DeviceOnOffEntity): OnOffModel {
        return OnOffModel(
            id = entity.id,
            transducerId = 0L,
            name = entity.name,
            state = entity.state,
            type = entity.type ?: OnOffType.BINARY_SWITCH,
        )
    }

    /**
     * Returns null only for the device keyed "ZWAVE_1". The blacklisted flag is copied through
     * without affecting the mapping.
     */
    fun map(zWaveDevice: ZWaveDeviceEntity, gatewayId: String, blacklisted: Boolean): TransducerModel? {
        if (zWaveDevice.key == "ZWAVE_1") return null
        // A missing list becomes an empty list, so the model never holds null child lists.
        var alarms: List<AlarmModel> = zWaveDevice.alarmList?.map { mapToModel(it) }.orEmpty()
        var sensors: List<SensorModel> = zWaveDevice.sensorList?.map { mapToModel(it) }.orEmpty()
        var meters: List<MeterModel> = zWaveDevice.meterList?.map { mapToModel(it) }.orEmpty()
        var dimmers: List<DimmerModel> = zWaveDevice.dimmerList?.map { mapToModel(it, zWaveDevice) }.orEmpty()
        var locks: List<LockModel> = zWaveDevice.lockList?.map { mapToModel(it) }.orEmpty()
        var onOffs: List<OnOffModel> = zWaveDevice.onOffList?.map { mapToModel(it) }.orEmpty()
        // This one manufacturer, product and type combination gets a SMOKE alarm when the gateway
        // reports none. The check against existing types prevents a duplicate.
        if (zWaveDevice.manufacturerId == "010f" &&
            zWaveDevice.productId == "1003" &&
            zWaveDevice.productType == "0c02"
        ) {
            if (!alarms.any { it.type == AlarmType.SMOKE }) {
                alarms = alarms + AlarmModel("Smoke", "Smoke", 0L, 0, AlarmType.SMOKE)
            }
        }
        // This runs after the smoke alarm is added, so a device with any lock also loses that
        // added alarm. Only the locks list survives.
        if (locks.isNotEmpty()) {
            // Locks should not have alarms, sensors etc.
            alarms = emptyList()
            sensors = emptyList()
            onOffs = emptyList()
            meters = emptyList()
            dimmers = emptyList()
        }
        return TransducerModel(
            modelId = 0L,
            deviceId = zWaveDevice.key,
            transducerType = getDeviceType(zWaveDevice),
            gatewayId = gatewayId,
            name = zWaveDevice.name,
            lastChanged = zWaveDevice.lastChanged,
            batteryLevel = zWaveDevice.batteryLevel,
            isActive = zWaveDevice.isActive,
            isDil = zWaveDevice.isDilRecognized,
            isVirtualWeather = zWaveDevice.key == "WVD",
            manufacturerId = zWaveDevice.manufacturerId.takeIf { it.isNullOrBlank().not() },
            productId = zWaveDevice.productId.takeIf { it.isNullOrBlank().not() },
            productType = zWaveDevice.productType.takeIf { it.isNullOrBlank().not() },
            isBlacklisted = blacklisted,
            alarms = alarms,
            onOff = onOffs,
            sensors = sensors,
            meters = meters,
            dimmers = dimmers,
            locks = locks,
        )
    }
}
