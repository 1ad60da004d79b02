/*
 * Queries the gateway the app is connected to and reduces the reply to one of three outcomes:
 * unsupported firmware, connection info, or failure. GetInfo and GetInitialInfo follow the same
 * steps and differ only in that GetInitialInfo passes true to getConnectedGw. Any non-success
 * network result, whatever its cause, becomes the single Failure object with no detail kept.
 */
package cz.o2.smartbox.common.usecase

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.GatewayRepository

sealed class GetConnectedGwInfoUseCase {

    class GetInfo(private val gatewayRepository: GatewayRepository) {
        suspend operator fun invoke(): Result {
            val result = gatewayRepository.getConnectedGw()
            return if (result is NetworkResult.Success) {
                val data = result.data
                // Gateways reporting this firmware version are treated as unsupported
                if (data.version == "2.00.16") {
                    Result.WrongFW
                } else {
                    Result.SuccessInfo(
                        macAddress = data.macAddress,
                        isPaired = data.isPaired,
                        isSelected = data.macAddress == gatewayRepository.getCurrentGatewayId()
                    )
                }
            } else {
                Result.Failure
            }
        }
    }

    class GetInitialInfo(private val gatewayRepository: GatewayRepository) {
        suspend operator fun invoke(): Result {
            // The true argument is the only difference from GetInfo; the handling below repeats it
            // step for step.
            val result = gatewayRepository.getConnectedGw(true)
            return if (result is NetworkResult.Success) {
                val data = result.data
                // Gateways reporting this firmware version are treated as unsupported
                if (data.version == "2.00.16") {
                    Result.WrongFW
                } else {
                    Result.SuccessInfo(
                        macAddress = data.macAddress,
                        isPaired = data.isPaired,
                        isSelected = data.macAddress == gatewayRepository.getCurrentGatewayId()
                    )
                }
            } else {
                Result.Failure
            }
        }
    }

    sealed class Result {

        /**
         * Carries only the MAC and the two flags; the firmware version is checked but not passed
         * on.
         */
        data class SuccessInfo(
            val macAddress: String,
            val isPaired: Boolean,
            val isSelected: Boolean,
        ) : Result()

        object WrongFW : Result()

        object Failure : Result()
    }

}
