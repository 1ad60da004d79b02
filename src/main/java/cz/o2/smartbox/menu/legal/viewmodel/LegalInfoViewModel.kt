/*
 * Holds the legal-info screen state and swaps in the Slovak or default text ids once the current
 * gateway loads. It stores the sheet choice, then sends OpenSheet through the base view model's
 * event stream.
 */
package cz.o2.smartbox.menu.legal.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.menu.R
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.launch

class LegalInfoViewModel(
    private val gatewayRepository: GatewayRepository,
    private val _viewState: MutableState<LegalInfoState> = mutableStateOf(LegalInfoState())
) : BaseComposeViewModel<LegalInfoEvent, LegalInfoState>(
    viewState = _viewState
) {

    init {
        // Until this coroutine finishes, the state keeps the default non-Slovak ids from
        // LegalInfoState, so the screen may briefly show them.
        viewModelScope.launch {
            val gateway = gatewayRepository.getCurrentGateway()
            // Slovak gateways show their own legal texts
            _viewState.value = _viewState.value.copy(
                eulaTextId = if (gateway.isSlovakBox) R.string.eula_text_sk else R.string.eula_text,
                marketingTextId = if (gateway.isSlovakBox) {
                    R.string.eula_text_marketing_sk
                } else {
                    R.string.eula_text_marketing
                }
            )
        }
    }

    /**
     * The state is updated before the event is sent, so the screen already sees the new flag when
     * it handles OpenSheet.
     */
    fun openSheet(eula: Boolean) {
        _viewState.value = _viewState.value.copy(
            sheetEula = eula
        )

        viewModelScope.launch {
            _viewEvent.send(LegalInfoEvent.OpenSheet)
        }
    }
}
