/*
 * Holds the rules screen state, which defaults to CONTENT with empty recommended and used rule
 * lists.
 */
package cz.o2.smartbox.rules.main.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.RuleModel

data class RulesViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val recommendedRules: List<RuleModel> = emptyList(),
    val usedRules: List<RuleModel> = emptyList()
)
