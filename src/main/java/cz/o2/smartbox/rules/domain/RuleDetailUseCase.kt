/*
 * SetRule stores the rule to open in the repository, and null is allowed. GetRule later reads that
 * same value back.
 */
package cz.o2.smartbox.rules.domain

import cz.o2.smartbox.core.db.model.RuleModel

sealed class RuleDetailUseCase {
    class GetRule(private val rulesRepository: RulesRepository) {
        operator fun invoke(): RuleModel? = rulesRepository.ruleToOpen
    }

    class SetRule(private val rulesRepository: RulesRepository) {
        operator fun invoke(ruleModel: RuleModel?) { rulesRepository.ruleToOpen = ruleModel }
    }
}
