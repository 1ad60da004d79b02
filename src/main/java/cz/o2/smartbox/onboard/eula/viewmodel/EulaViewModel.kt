/*
 * Drives the EULA consent screen. On creation it picks the Slovak or the default EULA and
 * marketing texts from the current gateway, then marks onboarding as ongoing. The checkbox
 * handlers update the state, and confirmEula accepts the EULA and then runs the touch request with
 * the marketing choice. The request result either sends the Wi-Fi setup event or sets an error
 * dialog, which dismissDialog clears. The expand methods set the sheet text before sending
 * OpenSheet.
 */
package cz.o2.smartbox.onboard.eula.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.usecase.EulaUseCase
import cz.o2.smartbox.common.usecase.OnboardingStateUseCase
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.enums.gateway.OnboardingState
import cz.o2.smartbox.onboard.R
import cz.o2.smartbox.onboard.domain.TouchUseCase

import kotlinx.coroutines.launch

/**
 * _viewState is the same holder passed to the base class as viewState, so every write here is what
 * the screen observes.
 */
class EulaViewModel(
    private val currentGatewayProvider: CurrentGatewayProvider,
    private val setOnboardingState: OnboardingStateUseCase.Set,
    private val touch: TouchUseCase.Touch,
    private val accept: EulaUseCase.Accept,
    private val _viewState: MutableState<EulaViewState> = mutableStateOf(
        EulaViewState()
    )
) : BaseComposeViewModel<EulaViewEvent, EulaViewState>(
    viewState = _viewState
) {
    private lateinit var gatewayModel: GatewayModel

    init {
        viewModelScope.launch {
            gatewayModel = currentGatewayProvider.getCurrentGateway()
            // Until this lookup returns, the state keeps the non-Slovak default texts from
            // EulaViewState.
            val eulaText = if (gatewayModel.isSlovakBox) {
                R.string.eula_text_sk
            } else {
                R.string.eula_text
            }

            val marketingText = if (gatewayModel.isSlovakBox) {
                R.string.eula_text_marketing_sk
            } else {
                R.string.eula_text_marketing
            }

            _viewState.value = _viewState.value.copy(
                eulaText = eulaText,
                marketingText = marketingText,
            )
            // Runs only after the gateway lookup has returned, so if the lookup throws, the
            // onboarding state is not changed.
            setOnboardingState.invoke(OnboardingState.ONGOING)
        }
    }

    private fun touchRequest(marketingEnabled: Boolean) {
        viewModelScope.launch {
            // LOADING covers the whole request, and the reset to CONTENT below runs for every
            // result, including success after OpenWifiSetup is sent.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            // Success sends the navigation event and sets no dialog, while a connection error
            // shows ConnectionError and an unknown error shows UnknownError.
            when (touch.invoke(marketingEnabled)) {
                TouchUseCase.Result.Success -> {
                    _viewEvent.send(EulaViewEvent.OpenWifiSetup)
                }
                TouchUseCase.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(dialog = EulaDialog.ConnectionError)
                }
                TouchUseCase.Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(dialog = EulaDialog.UnknownError)
                }
            }
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun changeEulaChecked(checked: Boolean) {
        _viewState.value = _viewState.value.copy(isEulaChecked = checked)
    }

    fun changeMarketingChecked(checked: Boolean) {
        _viewState.value = _viewState.value.copy(isMarketingChecked = checked)
    }

    fun confirmEula() {
        // Both checkbox values are read before launching, so toggles made while the coroutine runs
        // don't change what is sent.
        val eulaValue = viewState.value.isEulaChecked
        val marketingValue = viewState.value.isMarketingChecked
        viewModelScope.launch {
            // With the EULA unchecked, nothing is accepted or requested, whatever the marketing
            // checkbox says.
            if (eulaValue) {
                accept.invoke()
                // touchRequest starts its own coroutine, so this one ends once accept has
                // finished, without waiting for the touch result.
                touchRequest(marketingValue)
            }
        }
    }

    /**
     * Hides either error dialog and keeps the checkboxes, so the user can confirm again.
     */
    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    fun expandEula() {
        // Copies whichever EULA text init chose, for example eula_text_sk for a Slovak box, before
        // OpenSheet is sent, so the sheet opens with it.
        _viewState.value = _viewState.value.copy(sheetText = _viewState.value.eulaText)

        viewModelScope.launch {
            _viewEvent.send(EulaViewEvent.OpenSheet)
        }
    }

    fun expandMarketing() {
        // Same as expandEula, but with the marketing text.
        _viewState.value = _viewState.value.copy(sheetText = _viewState.value.marketingText)

        viewModelScope.launch {
            _viewEvent.send(EulaViewEvent.OpenSheet)
        }
    }
}
