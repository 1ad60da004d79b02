/*
 * Turns rule create, update and delete requests into a small Result hierarchy that screens can
 * branch on without seeing network types. Create and Update first check that either every service
 * is allowed or the smart-home package exists and is ordered, and only then call RulesRepository.
 * Delete skips that check. Each callable class is invoked like a function through its suspend
 * invoke operator.
 */
package cz.o2.smartbox.rules.domain

import cz.o2.smartbox.api.response.api.ApiRuleParam
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.repo.ServiceRepository

sealed class RuleUseCase private constructor() {

    class Create(
        private val rulesRepository: RulesRepository,
        private val serviceRepository: ServiceRepository,
    ) {
        suspend operator fun invoke(ruleTypeId: Long, name: String, paramList: List<ApiRuleParam>): Result {
            val smartHomePackageEntityState = serviceRepository.getServiceOfGroup(PackageGroup.SMART_HOME)
            // The repository is reached only when everything is allowed or the smart-home package
            // is ordered; a package that exists but is not ordered ends in MissingService.
            if(serviceRepository.isEverythingAllowed() || (smartHomePackageEntityState != null && smartHomePackageEntityState.ordered)) {
                val result = rulesRepository.createRule(ruleTypeId, name, paramList)
                // Success maps to Success, an HTTP failure to Request, no connection to
                // Connection, and any other failure to Unknown.
                return when (result) {
                    is NetworkResult.Success -> Result.Success
                    is NetworkResult.Failure.Http -> Result.Error.Request
                    NetworkResult.Failure.NotConnected -> Result.Error.Connection
                    else -> Result.Error.Unknown
                }
            } else {
                // The package name is passed on so the caller can name the service to order; with
                // no package known, the name falls back to empty.
                return Result.Error.MissingService(smartHomePackageEntityState?.name ?: "")
            }
        }
    }

    class Update(
        private val rulesRepository: RulesRepository,
        private val serviceRepository: ServiceRepository,
    ) {
        suspend operator fun invoke(ruleId: Long, name: String, paramList: List<ApiRuleParam>): Result {
            val smartHomePackageEntityState = serviceRepository.getServiceOfGroup(PackageGroup.SMART_HOME)
            if(serviceRepository.isEverythingAllowed() || (smartHomePackageEntityState != null && smartHomePackageEntityState.ordered)) {
                val result = rulesRepository.updateRule(ruleId, name, paramList)
                // Unlike Create, no Http branch exists here, so an HTTP failure ends in Unknown.
                return when (result) {
                    is NetworkResult.Success -> Result.Success
                    NetworkResult.Failure.NotConnected -> Result.Error.Connection
                    else -> Result.Error.Unknown
                }
            } else {
                return Result.Error.MissingService(smartHomePackageEntityState?.name ?: "")
            }
        }
    }

    class Delete(
        private val rulesRepository: RulesRepository,
    ) {
        /**
         * No service check happens here, so a rule can be deleted even after the package is no
         * longer ordered.
         */
        suspend operator fun invoke(ruleId: Long): Result {
            val result = rulesRepository.deleteRule(ruleId)
            return when (result) {
                is NetworkResult.Success -> Result.Success
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }
    }

    sealed class Result {
        object Success : Result()

        sealed class Error : Result() {
            object Request : Error()
            object Connection : Error()
            object Unknown : Error()
            /**
             * The only error that carries data, the name of the service the user lacks.
             */
            data class MissingService(val serviceName: String) : Error()
        }
    }
}
