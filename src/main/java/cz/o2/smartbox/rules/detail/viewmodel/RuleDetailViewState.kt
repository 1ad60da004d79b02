/*
 * Immutable state of the rule detail screen; every field has a default, so the no-argument form
 * shows content with no rule, parameters or dialog and marks inputs invalid.
 */
package cz.o2.smartbox.rules.detail.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.RuleModel
import cz.o2.smartbox.rules.params.RuleParam

data class RuleDetailViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val ruleModel: RuleModel? = null,
    val paramList: List<RuleParam> = emptyList(),
    val ruleName: String = "",
    val dialog: RuleDetailDialog? = null,
    val inputsValid: Boolean = false,
)
