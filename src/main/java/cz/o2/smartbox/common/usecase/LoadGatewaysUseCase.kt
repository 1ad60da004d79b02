/*
 * Turns the repository's paired-gateway list into use-case results. LoadAfterRegister picks the
 * first gateway flagged as paired, while CheckIsPaired looks for one specific global id. Both call
 * loadPairedGateways and then filter on the paired flag themselves, so an entry whose flag is
 * anything other than true is never returned.
 */
package cz.o2.smartbox.common.usecase

import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.GatewayRepository

sealed class LoadGatewaysUseCase {
    class LoadAfterRegister(private val gatewayRepository: GatewayRepository) {
        sealed class Result {
            sealed class Error : Result() {
                object Unknown : Error()
                object Connection : Error()
            }
            data class SomePaired(val gatewayModel: GatewayModel) : Result()
            object NonePaired : Result()
        }

        /**
         * Each call runs one repository load. If the load succeeds and lists gateways [A unpaired,
         * B paired, C paired], the result is SomePaired(B). An empty or all-unpaired list gives
         * NonePaired.
         */
        suspend operator fun invoke(): Result {
            return gatewayRepository.loadPairedGateways().let {
                when (it) {
                    is NetworkResult.Success -> {
                        val gws = it.data.filter { it.paired == true }
                        if (gws.isNotEmpty()) Result.SomePaired(gws.first())
                        else Result.NonePaired
                    }
                    // NotConnected is matched by equality as a single failure value, so only it
                    // maps to Connection and every other failure becomes Unknown.
                    NetworkResult.Failure.NotConnected -> Result.Error.Connection
                    else -> Result.Error.Unknown
                }
            }
        }
    }

    class CheckIsPaired(private val gatewayRepository: GatewayRepository) {
        sealed class Result {
            object Error : Result()
            data class Success(val gatewayModel: GatewayModel) : Result()
        }

        /**
         * A failed load and a missing match both return Error, so callers cannot tell a connection
         * problem from an unpaired gateway. For example, if id A is listed with paired false, the
         * result is Error.
         */
        suspend operator fun invoke(gatewayToPair: String): Result {
            val gatewaysResult = gatewayRepository.loadPairedGateways()
            return if (gatewaysResult is NetworkResult.Success) {
                val gateway = gatewaysResult.data.firstOrNull { it.globalId == gatewayToPair && it.paired == true }
                if (gateway != null) Result.Success(gateway)
                else Result.Error
            } else {
                Result.Error
            }
        }
    }
}
