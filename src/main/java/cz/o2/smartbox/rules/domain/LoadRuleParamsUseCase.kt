/*
 * Loads the parameter list either for an existing rule or for a rule type, using two separate
 * repository calls. Both calls map their network result the same way into the shared Result:
 * Success with the parameters, Connection when offline, and Unknown for anything else.
 */
package cz.o2.smartbox.rules.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.rules.params.RuleParam

sealed class LoadRuleParamsUseCase {
    class LoadForRule(private val rulesRepository: RulesRepository) {
        suspend operator fun invoke(ruleId: Long): Result =
            when (val result = rulesRepository.loadRuleParams(ruleId)) {
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                is NetworkResult.Success -> Result.Success(result.data)
                else -> Result.Error.Unknown
            }
    }

    /**
     * Uses the same mapping as LoadForRule, but the id goes to the rule type query.
     */
    class LoadForRuleType(private val rulesRepository: RulesRepository) {
        suspend operator fun invoke(ruleTypeId: Long): Result =
            when (val result = rulesRepository.loadRuleTypeParams(ruleTypeId)) {
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                is NetworkResult.Success -> Result.Success(result.data)
                else -> Result.Error.Unknown
            }
    }

    sealed class Result {
        data class Success(
            val paramList: List<RuleParam>
        ) : Result()

        sealed class Error : Result() {
            object Connection : Error()
            object Unknown : Error()
        }
    }
}
