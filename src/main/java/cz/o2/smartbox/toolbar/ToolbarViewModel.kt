/*
 * Holds the toolbar's Compose state: the gateway list, the selected gateway id, an optional dialog
 * and an unseen-events flag, all kept in one shared MutableState and each change made by copy().
 * Three coroutines started at construction keep this state in step with the repositories. User
 * actions come in through selectGateway, dismissDialog and dynamicLink. A gateway selection is
 * written to the state first and saved to the repository afterwards.
 */
package cz.o2.smartbox.toolbar

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.usecase.ObserveOnGwChangeUseCase
import cz.o2.smartbox.core.abstractions.AppInfoProvider
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.deeplink.viewmodel.DeepLink
import cz.o2.smartbox.repo.EventRepository
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.launch

class ToolbarViewModel(
    private val appInfoProvider: AppInfoProvider,
    private val gatewayRepository: GatewayRepository,
    private val eventRepository: EventRepository,
    private val observeOnGwChange: ObserveOnGwChangeUseCase.Observe,
    private val _viewState: MutableState<ToolbarViewState> = mutableStateOf(ToolbarViewState())
) : BaseComposeViewModel<Any, ToolbarViewState>(viewState = _viewState) {

    init {
        viewModelScope.launch {
            // Receives new gateways together with the current gateway id.
            gatewayRepository.observeGatewaysInMain().collect {
                // Each new list also re-reads the current gateway id, so the selection is
                // refreshed together with the list.
                _viewState.value = _viewState.value.copy(
                    gateways = it,
                    selectedGatewayId = gatewayRepository.getCurrentGatewayId()
                )
            }
        }
        viewModelScope.launch {
            // Reacts on gateway change
            gatewayRepository.observeCurrentGatewayId().collect {
                _viewState.value = _viewState.value.copy(
                    selectedGatewayId = it
                )
            }
        }
        // Unseen events scope, reacts when gateway changes and observes new unseen events
        viewModelScope.launch {
            // For every gateway id this delivers, a new coroutine starts collecting that gateway's
            // unseen-events flag into the state.
            observeOnGwChange { gatewayId ->
                viewModelScope.launch {
                    eventRepository.observeHasUnSeenEvents(gatewayId).collect { hasUnSeenEvents ->
                        _viewState.value = _viewState.value.copy(hasUnSeenEvents = hasUnSeenEvents)
                    }
                }
            }
        }
    }

    fun dismissDialog() {
        // Clearing the dialog is the only way the dialog shown by selectGateway goes away.
        _viewState.value = _viewState.value.copy(
            dialog = null
        )
    }

    private fun prepareDynamicLink(deepLink: String): String {
        return if (deepLink.startsWith("https")) deepLink else "https://$deepLink"
    }

    fun dynamicLink(): Pair<String, String> {
        // With no gateway selected, the empty id leaves the deep link as the bare base URL and the
        // gateway name lookup returns an empty name.
        val gwId = viewState.value.selectedGatewayId ?: ""
        val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse("${DeepLink.DEEP_LINK_URL}$gwId"))
            .setDomainUriPrefix(DeepLink.DEEP_LINK_ID)
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
            .setIosParameters(
                DynamicLink.IosParameters.Builder(appInfoProvider.iosBundleId)
                    .setAppStoreId(appInfoProvider.iosAppstoreId)
                    .build()
            )
            .buildDynamicLink()
        val gatewayName =
            viewState.value.gateways.find { it.globalId == gwId }?.name ?: ""
        // Returns the gateway name first and the shareable link second.
        return Pair(gatewayName, prepareDynamicLink(dynamicLink.uri.toString()))
    }

    fun selectGateway(gatewayModel: GatewayModel) {
        // A paired value of null counts as unpaired, so null and false both open the pairing
        // dialog instead of selecting the gateway.
        if (gatewayModel.paired != true) {
            _viewState.value = _viewState.value.copy(
                dialog = ToolbarDialog.PairGatewayDialog(gatewayModel)
            )
        } else if (gatewayModel.globalId == _viewState.value.selectedGatewayId) {
            // Ignore, already selected
        } else {
            _viewState.value = _viewState.value.copy(selectedGatewayId = gatewayModel.globalId)
            viewModelScope.launch {
                gatewayRepository.setCurrentGateway(gatewayModel)
            }
        }
    }

    companion object {
        private const val DEEP_LINK_ID = "o2smartbox.page.link"
        private const val DEEP_LINK_URL = "https://smartbox.o2.cz/pair/gateway/"
    }

}
