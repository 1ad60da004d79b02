/*
 * Turns a pairing call into one case of a closed Result hierarchy that callers can switch on.
 * PairUser reads the status code first, then the master flag, then the per-app success and error
 * lists. SetGateway and GetGateway write and read one shared repository field, so they only agree
 * when they share a PairUserRepository instance.
 */
package cz.o2.smartbox.pair.domain

import cz.o2.smartbox.core.abstractions.SetGatewayToPair
import cz.o2.smartbox.core.entity.MasterEnhanced
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.CurrentUserRepository

sealed class PairUserUseCase {

    class PairUser(
        private val pairUserRepository: PairUserRepository,
        private val currentUserRepository: CurrentUserRepository
    ) {

        suspend operator fun invoke(gatewayId: String): Result {
            val response = pairUserRepository.pairUser(gatewayId)

            return when (response) {
                is NetworkResult.Success -> {
                    val pairResult = response.data
                    return when {
                        // The status codes are checked before the body flags, so a 201 gives
                        // UserAlreadyPaired even when isMaster is true.
                        response.responseCode == 201
                        -> Result.UserAlreadyPaired

                        response.responseCode == 231
                        -> Result.AppAlreadyPaired(
                            pairResult.isMaster,
                            pairResult.isPrincipalApp
                        )

                        pairResult.isMaster -> {
                            // A master result with a null or empty error list counts as full
                            // success.
                            if (pairResult.errorPairList.isNullOrEmpty()) {
                                Result.SuccessMaster(pairResult.isPrincipalApp)
                            } else {
                                // When errors exist, pairing still succeeds if this app's id is in
                                // the success list. For example, with errors present and a null
                                // success list the value is false, so the result is PairFailed.
                                val successList = pairResult.successPairList
                                    ?.any { it.appId == currentUserRepository.getAppId() }
                                    ?: false

                                if (successList) {
                                    Result.SuccessMaster(pairResult.isPrincipalApp)
                                } else {
                                    Result.Error.PairFailed
                                }
                            }
                        }

                        else -> Result.SuccessNotMaster(pairResult.mastersEnhanced ?: emptyList())
                    }
                }

                is NetworkResult.Failure.Http -> {
                    // Only 433 and 500 mean a failed pairing; every other HTTP status maps to
                    // Unknown.
                    when (response.statusCode) {
                        433, 500 -> Result.Error.PairFailed

                        else -> Result.Error.Unknown
                    }
                }

                // Any other failure type falls to the final else branch as Unknown.
                NetworkResult.Failure.NotConnected -> {
                    Result.Error.Connection
                }

                else -> Result.Error.Unknown
            }
        }

    }

    class SetGateway(
        private val pairUserRepository: PairUserRepository
    ) : SetGatewayToPair {
        /**
         * Passing null clears the stored gateway.
         */
        override operator fun invoke(gatewayId: String?) {
            pairUserRepository.pairToGateway = gatewayId
        }
    }

    class GetGateway(
        private val pairUserRepository: PairUserRepository
    ) {
        operator fun invoke() = pairUserRepository.pairToGateway
    }

    /**
     * Sealed, so a when over Result must cover every case.
     */
    sealed class Result {

        object UserAlreadyPaired : Result()
        data class AppAlreadyPaired(val isMaster: Boolean, val isPrincipalApp: Boolean) : Result()

        data class SuccessMaster(val isPrincipalApp: Boolean) : Result()
        data class SuccessNotMaster(val mastersList: List<MasterEnhanced>) : Result()

        sealed class Error : Result() {
            object PairFailed : Error()
            object Connection : Error()
            object Unknown : Error()
        }
    }

}
