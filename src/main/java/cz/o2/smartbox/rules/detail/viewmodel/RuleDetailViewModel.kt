/*
 * Backs a rule detail screen. On creation it loads the rule and its parameters. It then tracks
 * edits to the name and parameters and keeps an inputsValid flag current, and it saves, creates or
 * deletes the rule through the injected use cases. All UI state lives in one Compose MutableState
 * that is replaced by copy() on every change. Each launched operation first sets LOADING and
 * clears any dialog, then finishes at CONTENT. Its outcome becomes either a PopScreen event sent
 * on _viewEvent or a dialog that carries the action to retry.
 */
package cz.o2.smartbox.rules.detail.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.rules.domain.LoadRuleParamsUseCase
import cz.o2.smartbox.rules.domain.RuleDetailUseCase
import cz.o2.smartbox.rules.domain.RuleParamValidationException
import cz.o2.smartbox.rules.domain.RuleUseCase
import cz.o2.smartbox.rules.params.RuleParam
import kotlinx.coroutines.launch

/**
 * _viewState defaults to an empty RuleDetailViewState and is passed to the base class as
 * viewState, so the private writes here and the viewState reads below use the same state object.
 */
class RuleDetailViewModel(
    private val loadParamsForRule: LoadRuleParamsUseCase.LoadForRule,
    private val loadParamsForRuleType: LoadRuleParamsUseCase.LoadForRuleType,
    private val updateRuleUseCase: RuleUseCase.Update,
    private val createRuleUseCase: RuleUseCase.Create,
    private val deleteRuleUseCase: RuleUseCase.Delete,
    private val getRuleDetailUseCase: RuleDetailUseCase.GetRule,
    private val crashLogger: CrashLogger,
    private val _viewState: MutableState<RuleDetailViewState> = mutableStateOf(RuleDetailViewState()),
): BaseComposeViewModel<RuleDetailViewEvent, RuleDetailViewState>(
    viewState = _viewState,
) {

    init {
        // Loading starts as soon as the view model is constructed, so the screen shows LOADING
        // before any user action.
        loadRule()
    }

    /**
     * inputsValid is true only when the name is not blank and every parameter reports isValid().
     * An empty parameter list counts as valid, because all() on an empty list returns true. Every
     * method that changes the name or the parameters calls this afterwards.
     */
    private fun checkValidity() {
        val nameIsNotEmpty = viewState.value.ruleName.isNotBlank()
        val allParamsAreValid = viewState.value.paramList.all { it.isValid() }
        _viewState.value = _viewState.value.copy(
            inputsValid = nameIsNotEmpty && allParamsAreValid
        )
    }

    private fun loadRule() {
        viewModelScope.launch {
            // Clearing the dialog here hides the error dialog when a Load is retried.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING, dialog = null)

            val rule = getRuleDetailUseCase()
            // If there is no rule, the screen is popped and the state stays LOADING.
            if (rule == null) {
                _viewEvent.send(RuleDetailViewEvent.PopScreen)
                return@launch
            }
            _viewState.value = _viewState.value.copy(
                ruleModel = rule,
                ruleName = rule.instanceName ?: rule.name,
            )

            // An unsaved rule gets its parameters by ruleTypeId, while a saved rule gets them by
            // its own id.
            val params = if (!rule.isSaved)
                loadParamsForRuleType(rule.ruleTypeId.toLong())
            else
                loadParamsForRule(rule.id)

            when(params) {
                is LoadRuleParamsUseCase.Result.Success -> {
                    _viewState.value = _viewState.value.copy(
                        paramList = params.paramList,
                        screenState = ScreenState.CONTENT,
                    )
                }
                LoadRuleParamsUseCase.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = RuleDetailDialog.ConnectionError(RuleDetailAction.Load),
                    )
                }
                // An unknown error shows the same ConnectionError dialog as a connection failure,
                // tagged with Load.
                LoadRuleParamsUseCase.Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = RuleDetailDialog.ConnectionError(RuleDetailAction.Load),
                    )
                }
                else -> Unit
            }
            checkValidity()
            // This runs after the error branches too, so the screen shows CONTENT with the
            // previous paramList while the error dialog is open.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun delete() {
        // A missing rule or an id of 0 means there is nothing to delete, so the method returns
        // without launching anything.
        val id = _viewState.value.ruleModel?.id ?: 0L
        if (id == 0L) return

        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING, dialog = null)

            when(deleteRuleUseCase(id)) {
                RuleUseCase.Result.Success -> _viewEvent.send(RuleDetailViewEvent.PopScreen)
                RuleUseCase.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = RuleDetailDialog.ConnectionError(RuleDetailAction.Delete),
                    )
                }
                RuleUseCase.Result.Error.Request -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = RuleDetailDialog.RequestError(RuleDetailAction.Delete),
                    )
                }
                else -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = RuleDetailDialog.UnknownError(RuleDetailAction.Delete),
                    )
                }
            }
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun dismissDialog(action: RuleDetailAction?) {
        // When a Load fails, the screen has no data to show, so dismissing that dialog pops the
        // screen. For any other action, including null, the dialog is simply cleared.
        when (action) {
            RuleDetailAction.Load -> {
                viewModelScope.launch {
                    _viewEvent.send(RuleDetailViewEvent.PopScreen)
                }
            }
            else -> {
                _viewState.value = _viewState.value.copy(dialog = null)
            }
        }
    }

    fun onParamChanged(currentParam: RuleParam, newParam: RuleParam) {
        _viewState.value = _viewState.value.copy(
            paramList = _viewState.value.paramList.map {
                // Elements are matched by equality, so every element equal to currentParam is
                // replaced. If none matches, the list stays the same.
                if (it == currentParam) newParam else it
            }
        )
        checkValidity()
    }

    /**
     * Each action re-runs its own method, and each of those clears the dialog and sets LOADING
     * itself.
     */
    fun retry(action: RuleDetailAction) {
        when (action) {
            RuleDetailAction.Delete -> delete()
            RuleDetailAction.Load -> loadRule()
            RuleDetailAction.Save -> validateAndSave()
        }
    }

    fun showDeleteConfirm() {
        _viewState.value = _viewState.value.copy(dialog = RuleDetailDialog.DeleteConfirm)
    }

   fun updateName(name: String) {
        _viewState.value = _viewState.value.copy(ruleName = name)
        checkValidity()
    }

    fun validateAndSave() {
        // Without a loaded rule, the method returns without launching.
        val rule = _viewState.value.ruleModel ?: return

        viewModelScope.launch {
            try {
                _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING, dialog = null)

                // validate() may throw RuleParamValidationException. The catch below turns it into
                // a ParamError dialog, and no create or update call is made.
                val ruleParams = viewState.value.paramList.map { it.validate() }
                val ruleName = viewState.value.ruleName

                when(
                    val result = if (rule.id == 0L)
                        createRuleUseCase(rule.ruleTypeId.toLong(), ruleName, ruleParams)
                    else updateRuleUseCase(
                        ruleId = rule.id,
                        name = ruleName,
                        paramList = ruleParams,
                    )
                ) {
                    RuleUseCase.Result.Success -> _viewEvent.send(RuleDetailViewEvent.PopScreen)
                    RuleUseCase.Result.Error.Connection -> {
                        _viewState.value = _viewState.value.copy(
                            dialog = RuleDetailDialog.ConnectionError(RuleDetailAction.Save),
                        )
                    }
                    RuleUseCase.Result.Error.Unknown -> {
                        _viewState.value = _viewState.value.copy(
                            dialog = RuleDetailDialog.UnknownError(RuleDetailAction.Save),
                        )
                    }
                    is RuleUseCase.Result.Error.MissingService -> {
                        _viewState.value = _viewState.value.copy(
                            dialog = RuleDetailDialog.MissingService(serviceName = result.serviceName),
                        )
                    }
                    RuleUseCase.Result.Error.Request -> {
                        _viewState.value = _viewState.value.copy(
                            dialog = RuleDetailDialog.RequestError(RuleDetailAction.Save),
                        )
                    }
                    else -> Unit
                }
            } catch (e: RuleParamValidationException) {
                _viewState.value = _viewState.value.copy(
                    dialog = RuleDetailDialog.ParamError(e.paramName)
                )
            } catch (e: Exception) {
                // Other exceptions are only logged as non-fatal, so no dialog appears.
                crashLogger.logNonFatal(e)
            }
            // This runs after a normal result and after either catch, so the screen always leaves
            // LOADING, except when Success has already sent PopScreen.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }
}
