/*
 * Reads and writes the gateway's onboarding state through remote calls. Get and Set follow the
 * same pattern. The remote call's return value is wrapped in NetworkResult.Success, and any thrown
 * exception goes to the NetworkExceptionHandler, which turns it into a NetworkResult. The combined
 * result is then mapped onto the use case's own Result type. Get only separates success from
 * error, whereas Set also reports a missing connection on its own.
 */
package cz.o2.smartbox.common.usecase

import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.api.request.gw.GetOnboardingRequest
import cz.o2.smartbox.api.request.gw.SetOnboardingRequest
import cz.o2.smartbox.api.response.gw.GetOnboardingResponse
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.gateway.OnboardingState

sealed class OnboardingStateUseCase {
    class Get(
        private val remoteGatewayManager: RemoteGatewayManager,
        private val networkExceptionHandler: NetworkExceptionHandler,
    ) {
        sealed class Result {
            object Error : Result()
            object FirstInstall : Result()
            object Ongoing : Result()
            object Nominal : Result()
        }

        suspend operator fun invoke(): Result {
            return try {
                NetworkResult.Success<GetOnboardingResponse>(
                    data = remoteGatewayManager.getOnboarding(GetOnboardingRequest())
                )
            } catch (exception: Exception) {
                // Any exception ends here, not just network ones. Whatever the handler returns
                // other than Success, NotConnected included, becomes Result.Error below.
                networkExceptionHandler.handleException(exception)
            }.let { apiCallResult ->
                if (apiCallResult is NetworkResult.Success) {
                    // This when is an expression over the enum with no else branch, so it must
                    // cover every OnboardingState, and adding a constant forces a new branch here.
                    when (apiCallResult.data.status.provisioningState) {
                        OnboardingState.FIRST_INSTALL -> Result.FirstInstall
                        OnboardingState.ONGOING -> Result.Ongoing
                        OnboardingState.NOMINAL -> Result.Nominal
                    }
                } else {
                    Result.Error
                }
            }
        }
    }

    class Set(
        private val remoteGatewayManager: RemoteGatewayManager,
        private val networkExceptionHandler: NetworkExceptionHandler,
    ) {
        sealed class Result {
            object Error : Result()
            object Success : Result()
            object NoConnection : Result()
        }

        suspend operator fun invoke(onboardingState: OnboardingState): Result {
            return try {
                // The setOnboarding response only marks success, and its contents are never read.
                NetworkResult.Success(
                    data = remoteGatewayManager.setOnboarding(SetOnboardingRequest(onboardingState)),
                )
            } catch (exception: Exception) {
                networkExceptionHandler.handleException(exception)
            }.let { apiCallResult ->
                if (apiCallResult is NetworkResult.Success) {
                    Result.Success
                } else if (apiCallResult == NetworkResult.Failure.NotConnected) {
                    Result.NoConnection
                } else {
                    Result.Error
                }
            }
        }
    }

}
