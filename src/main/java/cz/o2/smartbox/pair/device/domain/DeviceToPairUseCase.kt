/*
 * Stores and reads back the device type and device id chosen for pairing, through
 * PairDeviceRepository. Each setter overwrites one repository property; the matching getter reads
 * it and turns null into an Error result rather than returning null. The repository is the only
 * shared state, so a getter sees a value only if its setter ran earlier on the same repository
 * instance.
 */
package cz.o2.smartbox.pair.device.domain

import cz.o2.smartbox.core.db.model.DeviceTypeModel

sealed class DeviceToPairUseCase {
    class SetCurrentType(private val pairDeviceRepository: PairDeviceRepository) {
        operator fun invoke(deviceToPair: DeviceTypeModel) {
            pairDeviceRepository.currentDeviceToPair = deviceToPair
        }
    }

    class GetCurrentType(private val pairDeviceRepository: PairDeviceRepository) {

        operator fun invoke(): Result {
            val deviceToPair = pairDeviceRepository.currentDeviceToPair
            // A null type means nothing has been stored yet; callers get Error and must branch on
            // the Result.
            return if (deviceToPair == null) {
                Result.Error
            } else {
                Result.Success(deviceToPair)
            }
        }

        sealed class Result {
            data class Success(val deviceToPair: DeviceTypeModel) : Result()
            object Error : Result()
        }
    }

    class SetCurrentId(private val pairDeviceRepository: PairDeviceRepository) {
        operator fun invoke(deviceId: String) {
            pairDeviceRepository.currentDeviceId = deviceId
        }
    }

    class GetCurrentId(private val pairDeviceRepository: PairDeviceRepository) {
        operator fun invoke(): Result {
            val deviceId = pairDeviceRepository.currentDeviceId
            // Only null yields Error; an empty string is still returned as Success.
            return if (deviceId == null) {
                Result.Error
            } else {
                Result.Success(deviceId)
            }
        }

        sealed class Result {
            data class Success(val deviceId: String) : Result()
            object Error : Result()
        }
    }
}
