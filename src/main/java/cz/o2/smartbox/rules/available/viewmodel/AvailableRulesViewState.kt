/*
 * Immutable snapshot of the available-rules screen, replaced through copy on every change.
 */
package cz.o2.smartbox.rules.available.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.RuleModel

data class AvailableRulesViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val rules: List<RuleModel> = emptyList(),
)
