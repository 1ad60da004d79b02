/*
 * Holds the rules screen state. On each gateway change it resets to LOADING with empty lists, then
 * collects that gateway's rules and splits them by the recommended flag. loadFromApi asks the
 * repository to refresh, and openRule stores the chosen rule before it emits a navigation event.
 */
package cz.o2.smartbox.rules.main.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.usecase.ObserveOnGwChangeUseCase
import cz.o2.smartbox.core.db.model.RuleModel
import cz.o2.smartbox.rules.domain.RuleDetailUseCase
import cz.o2.smartbox.rules.domain.RulesRepository
import kotlinx.coroutines.launch

class RulesViewModel(
    private val rulesRepository: RulesRepository,
    private val observeOnGwChange: ObserveOnGwChangeUseCase.Observe,
    private val setRuleDetailUseCase: RuleDetailUseCase.SetRule,
    private val _viewState: MutableState<RulesViewState> = mutableStateOf(RulesViewState())
) : BaseComposeViewModel<RulesViewEvent, RulesViewState>(
    viewState = _viewState
) {

    init {
        viewModelScope.launch {
            observeOnGwChange {
                // Clearing both lists keeps the previous gateway's rules from showing while the
                // new ones load.
                _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING, recommendedRules = emptyList(), usedRules = emptyList())
                // collect suspends for as long as the flow runs, so it gets its own coroutine to
                // keep this callback from blocking.
                viewModelScope.launch {
                    // Each emission replaces both lists, so recommended flags of true, false, true
                    // give two recommended rules and one used rule.
                    rulesRepository.observeRules(it).collect { rules ->
                        _viewState.value = _viewState.value.copy(
                            screenState = ScreenState.CONTENT,
                            recommendedRules = rules.filter { it.recommended },
                            usedRules = rules.filter { !it.recommended }
                        )
                    }
                }
            }
        }
    }

    fun loadFromApi() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            // The lists are not set here. New rules reach them only through the observeRules
            // collector started in init.
            rulesRepository.loadUsedAndRecommendedRules()
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun openRule(ruleModel: RuleModel) {
        viewModelScope.launch {
            // The rule is stored before the event is sent, so the detail screen that the event
            // opens finds it already set.
            setRuleDetailUseCase(ruleModel)
            _viewEvent.send(RulesViewEvent.OpenRuleDetail)
        }
    }
}
