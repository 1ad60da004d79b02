/*
 * Fetches the available rules from the repository and turns the network result into either a
 * success holding the rule list or one of two error kinds.
 */
package cz.o2.smartbox.rules.domain

import cz.o2.smartbox.core.db.model.RuleModel
import cz.o2.smartbox.core.entity.NetworkResult

sealed class AvailableRulesUseCase {
    class Load(private val rulesRepository: RulesRepository) {
        suspend operator fun invoke(): Result =
            when (val result = rulesRepository.getAvailableRules()) {
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                is NetworkResult.Success -> Result.Success(result.data)
                else -> Result.Error.Unknown
            }
    }

    sealed class Result {
        data class Success(val rules: List<RuleModel>) : Result()
        sealed class Error : Result() {
            object Connection : Error()
            object Unknown : Error()
        }
    }
}
