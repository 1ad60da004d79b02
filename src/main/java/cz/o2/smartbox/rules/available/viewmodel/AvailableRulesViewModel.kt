/*
 * Loads the list of available rules into Compose state and turns a rule tap into a navigation
 * event. Both public methods launch coroutines in viewModelScope and update the single
 * MutableState that is also handed to the base class as the screen's view state. Each update
 * copies the latest value, so fields not named are kept.
 */
package cz.o2.smartbox.rules.available.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.RuleModel
import cz.o2.smartbox.rules.domain.AvailableRulesUseCase
import cz.o2.smartbox.rules.domain.RuleDetailUseCase

import kotlinx.coroutines.launch

class AvailableRulesViewModel(
    private val loadAvailableRulesUseCase: AvailableRulesUseCase.Load,
    private val setRuleDetailUseCase: RuleDetailUseCase.SetRule,
    private val _viewState: MutableState<AvailableRulesViewState> = mutableStateOf(AvailableRulesViewState()),
) : BaseComposeViewModel<AvailableRulesViewEvent, AvailableRulesViewState>(
        viewState = _viewState,
    ) {
    init {
        // Loading starts as soon as the view model is built; calling loadFromApi again reloads.
        loadFromApi()
    }

    fun loadFromApi() {
        viewModelScope.launch {
            // LOADING is set before the suspending call so the screen shows progress while it
            // runs.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)

            val result = loadAvailableRulesUseCase.invoke()
            when (result) {
                is AvailableRulesUseCase.Result.Success -> {
                    _viewState.value = _viewState.value.copy(
                        screenState = ScreenState.CONTENT,
                        rules = result.rules,
                    )
                }
                // Errors keep the current rules; only the loading state is cleared below
                AvailableRulesUseCase.Result.Error.Connection -> {
                }
                AvailableRulesUseCase.Result.Error.Unknown -> {
                }
            }
            // Reached after every branch, so LOADING never outlives the call; after Success this
            // write changes nothing.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun openRule(ruleModel: RuleModel) {
        viewModelScope.launch {
            setRuleDetailUseCase.invoke(ruleModel)
            // Sent only after the rule has been handed to the detail use case in the same
            // coroutine.
            _viewEvent.send(AvailableRulesViewEvent.OpenRuleDetail)
        }
    }
}
