/*
 * Loads a campaign's content as soon as the view model is created and lets the user order it,
 * publishing progress through a Compose state shared with the base class. load turns the content
 * result into a screen state plus the icon flag. buy switches to loading, runs the order, then
 * either sends a close event or sets a dialog before returning to content. dismissDialog clears
 * whichever dialog buy set.
 */
package cz.o2.smartbox.campaign.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.api.response.st.CampaignContent
import cz.o2.smartbox.campaign.domain.CampaignUseCase
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenStateWithErrors
import kotlinx.coroutines.launch

class CampaignLandingViewModel(
    private val campaignId: String?,
    private val getCampaignContent: CampaignUseCase.LoadContentFromApi,
    private val orderProduct: CampaignUseCase.OrderProduct,
    private val _viewState: MutableState<CampaignLandingViewState> = mutableStateOf(CampaignLandingViewState())
) : BaseComposeViewModel<CampaignLandingViewEvent, CampaignLandingViewState>(viewState = _viewState) {

    init {
        // Runs on construction, so the screen needs no start call; calling load again later
        // retries from the loading state.
        load()
    }

    fun buy(campaignContent: CampaignContent) {
        viewModelScope.launch {
            this@CampaignLandingViewModel._viewState.value = this@CampaignLandingViewModel._viewState.value.copy(
                screenState = ScreenStateWithErrors.LOADING
            )
            // Suspends until the order finishes, while the earlier LOADING write keeps the screen
            // busy.
            val result = orderProduct(campaignContent)
            // Results are matched by equality; any other result sets no dialog but still falls
            // through to CONTENT.
            if (result == CampaignUseCase.OrderProduct.Result.Success) {
                this@CampaignLandingViewModel._viewEvent.send(CampaignLandingViewEvent.CloseCampaign)
            } else if (result == CampaignUseCase.OrderProduct.Result.Error.MaxOrderCountReached) {
                this@CampaignLandingViewModel._viewState.value = this@CampaignLandingViewModel._viewState.value.copy(
                    dialog = CampaignLandingDialog.MaxOrderCountReached
                )
            } else if (result == CampaignUseCase.OrderProduct.Result.Error.NoConnection) {
                this@CampaignLandingViewModel._viewState.value = this@CampaignLandingViewModel._viewState.value.copy(
                    dialog = CampaignLandingDialog.NoConnection
                )
            } else if (result == CampaignUseCase.OrderProduct.Result.Error.Unknown) {
                this@CampaignLandingViewModel._viewState.value = this@CampaignLandingViewModel._viewState.value.copy(
                    dialog = CampaignLandingDialog.UnknownError
                )
            }
            // Runs after every outcome, success included, so the screen leaves LOADING even while
            // the close event is handled.
            this@CampaignLandingViewModel._viewState.value = this@CampaignLandingViewModel._viewState.value.copy(
                screenState = ScreenStateWithErrors.CONTENT
            )
        }
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    fun load() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.LOADING, lightIcons = false)
            // A null id skips the request and goes straight to UNKNOWN_ERROR.
            if (campaignId == null) {
                _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.UNKNOWN_ERROR, lightIcons = false)
                return@launch
            }
            when (val result = getCampaignContent(campaignId)) {
                is CampaignUseCase.LoadContentFromApi.Result.Success -> {
                    // Only success turns lightIcons on; the error branches copy the old state, so
                    // any earlier campaignContent stays.
                    _viewState.value = _viewState.value.copy(
                        screenState = ScreenStateWithErrors.CONTENT,
                        campaignContent = result.campaignContent,
                        lightIcons = true
                    )
                }
                is CampaignUseCase.LoadContentFromApi.Result.Error.NoConnection -> {
                    _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.NO_CONNECTION, lightIcons = false)
                }
                else -> {
                    _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.UNKNOWN_ERROR, lightIcons = false)
                }
            }
        }
    }
}
