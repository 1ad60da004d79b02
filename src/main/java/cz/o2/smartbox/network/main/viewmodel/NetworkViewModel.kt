/*
 * Keeps the network screen's state for whichever gateway the gateway-change observer reports. For
 * each gateway id it clears the old data, starts an API reload and merges seven repository flows
 * into one view state. API results are reduced to at most one error dialog. The rating overlay
 * moves from NONE to INITIAL, then to FEEDBACK or STORE, then back to NONE through the public
 * handlers. Every write goes through _viewState, usually as a copy of its current value, so each
 * update replaces only the fields it names.
 */
package cz.o2.smartbox.network.main.viewmodel

import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.campaign.domain.CampaignUseCase
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.extensions.combine
import cz.o2.smartbox.common.usecase.ObserveOnGwChangeUseCase
import cz.o2.smartbox.core.abstractions.ArAvailabilityProvider
import cz.o2.smartbox.core.db.model.CampaignModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.NetworkDeviceType
import cz.o2.smartbox.network.domain.NetworkRepository
import cz.o2.smartbox.repo.CurrentUserRepository
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.NetworkDeviceRepository
import cz.o2.smartbox.state.domain.GatewayStateRepository
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * _viewState defaults to a fresh NetworkViewState and is the same object handed to the base class
 * as viewState, so every write below is what the base class exposes.
 */
class NetworkViewModel(
    private val gatewayRepository: GatewayRepository,
    private val gatewayStateRepository: GatewayStateRepository,
    private val networkRepository: NetworkRepository,
    private val currentUserRepository: CurrentUserRepository,
    private val networkDeviceRepository: NetworkDeviceRepository,
    private val observeOnGwChange: ObserveOnGwChangeUseCase.Observe,
    private val arAvailabilityProvider: ArAvailabilityProvider,
    private val observeCampaigns: CampaignUseCase.Observe,
    private val loadCampaigns: CampaignUseCase.LoadFromApi,
    private val hideCampaign: CampaignUseCase.Hide,
    private val _viewState: MutableState<NetworkViewState> = mutableStateOf(NetworkViewState()),
    ) : BaseComposeViewModel<NetworkViewEvent, NetworkViewState>(viewState = _viewState) {

    init {
        viewModelScope.launch {
            // The callback receives a gateway id, and each call starts its own coroutine for that
            // id.
            observeOnGwChange { gwId ->
                viewModelScope.launch {
                    // Per-gateway lists and counts are cleared first, so nothing from the previous
                    // gateway stays visible while the new one loads.
                    _viewState.value = _viewState.value.copy(
                        screenState = ScreenState.LOADING,
                        accessPoints = emptyList(),
                        activeDevicesCount = 0,
                        lowSignalDevicesCount = 0,
                        boosters = emptyList(),
                        dialog = null
                    )

                    // The reload runs in its own coroutine because collect below never returns
                    // while the flows are live; if the reload ran inline, collection would only
                    // start after every API call finished.
                    viewModelScope.launch {
                        loadFromApi()
                    }
                    // The booster flow is the only one not keyed by gwId.
                    combine(
                        networkRepository.observeNetworkDataModels(gatewayId = gwId),
                        networkRepository.observeSmartWifi(gatewayId = gwId),
                        gatewayRepository.observeGateway(gatewayId = gwId),
                        networkDeviceRepository.observeActiveDevicesCount(gatewayId = gwId),
                        networkDeviceRepository.observeLowSignalDevicesCount(gatewayId = gwId),
                        networkDeviceRepository.observeNetworkDevicesOfType(NetworkDeviceType.BOOSTER),
                        observeCampaigns(gatewayId = gwId)
                    ) { networkDataModels,
                        smartWifi,
                        gw,
                        activeDevicesCount,
                        lowSignalDevicesCount,
                        boosters,
                        campaigns ->
                        with(_viewState.value) {
                            // The copy is taken from _viewState.value at each emission, so fields
                            // not listed here keep their latest values (screenState, dialog,
                            // arAvailable, rating). A null gateway means offline, and a null
                            // smartWifi counts as false. Boosters whose active flag is false or
                            // null are dropped. For example, active boosters named B and A end up
                            // ordered A, B.
                            copy(
                                internetOnline = gw?.connected ?: false,
                                accessPoints = networkDataModels,
                                smartWifiState = smartWifi == true,
                                activeDevicesCount = activeDevicesCount,
                                lowSignalDevicesCount = lowSignalDevicesCount,
                                boosters = boosters.filter { it.active == true }.sortedBy { it.name },
                                campaigns = campaigns.filter { !it.hide }
                            )
                        }
                    }.collect {
                        _viewState.value = it
                    }
                }
            }
        }

        // The AR check runs alongside the gateway observer and merges its result through its own
        // copy, so it does not depend on any gateway having loaded.
        viewModelScope.launch {
            val arAvailable = arAvailabilityProvider.checkArAvailable()
            _viewState.value = _viewState.value.copy(arAvailable = arAvailable)
        }
    }

    /**
     * coroutineScope returns only after all three concurrent reloads finish. The network reload
     * yields a list, which is why it is added with addAll. CONTENT is set even when a dialog was
     * raised.
     */
    private suspend fun loadFromApi() = coroutineScope {
        _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)

        val networkReload = async { networkRepository.reloadFromApi() }
        val gatewayReload = async { gatewayStateRepository.loadGatewayStateFromApi() }
        val campaignsReload = async { loadCampaigns() }
        parseResults(buildList<NetworkResult<out Any>> {
            addAll(networkReload.await())
            add(gatewayReload.await())
            add(campaignsReload.await())
        })

        checkAppRating()

        _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
    }

    /**
     * The overlay is opened only from NONE, so a rating flow that is already showing is not
     * restarted.
     */
    private fun checkAppRating() {
        if (_viewState.value.ratingOverlayState == RatingOverlayState.NONE && currentUserRepository.shouldShowRating()) {
            _viewState.value =
                _viewState.value.copy(ratingOverlayState = RatingOverlayState.INITIAL)
        }
    }

    // A missing connection wins over an offline gateway (HTTP 504), which wins over any other failure
    private fun parseResults(results: List<NetworkResult<out Any>>) {
        // For example, [Http 504, NotConnected] shows Connection, and [Http 504, Http 500] shows
        // GatewayOffline. If no result is a Failure, the current dialog is left as it is rather
        // than cleared.
        val gw504 = results.find { it is NetworkResult.Failure.Http && it.statusCode == 504 }
        if (results.any { it is NetworkResult.Failure.NotConnected }) {
            _viewState.value = _viewState.value.copy(dialog = NetworkDialog.Connection)
        } else if (gw504 != null) {
            _viewState.value = _viewState.value.copy(dialog = NetworkDialog.GatewayOffline)
        } else if (results.any { it is NetworkResult.Failure }) {
            _viewState.value = _viewState.value.copy(dialog = NetworkDialog.Unknown)
        }
    }

    fun closeCampaign(campaign: CampaignModel) {
        viewModelScope.launch {
            hideCampaign.invoke(campaign)
        }
    }

    /**
     * Clearing the dialog lets the next failed load show a new one.
     */
    fun dismissDialog() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(dialog = null)
        }
    }

    /**
     * This calls dismissRating, whereas ratingDone calls ratingDone, although both return the
     * overlay to NONE.
     */
    fun dismissRatingOverlay() {
        currentUserRepository.dismissRating()
        _viewState.value = _viewState.value.copy(ratingOverlayState = RatingOverlayState.NONE)
    }

    fun openPasswordSheet(passwordSheetState: PasswordSheetState) {
        viewModelScope.launch {
            // The state is written before the event is sent, so whatever reacts to OpenPwSheet
            // reads the chosen sheet state.
            _viewState.value = _viewState.value.copy(passwordSheetState = passwordSheetState)
            _viewEvent.send(NetworkViewEvent.OpenPwSheet)
        }
    }

    fun rateApp(stars: Int) {
        _viewState.value =
            _viewState.value.copy(
                ratingOverlayState = if (stars in 1..3) {
                    RatingOverlayState.FEEDBACK
                } else {
                    RatingOverlayState.STORE
                },
            )
    }

    fun ratingDone() {
        currentUserRepository.ratingDone()
        _viewState.value = _viewState.value.copy(
            ratingOverlayState = RatingOverlayState.NONE,
        )
    }

    /**
     * This works like the gateway-driven load but also reloads network devices, tracks progress
     * through isRefreshing instead of screenState, and skips the rating check.
     */
    fun reloadFromApi() {
        viewModelScope.launch {
            coroutineScope {
                _viewState.value = _viewState.value.copy(isRefreshing = true)

                val networkReload = async { networkRepository.reloadFromApi() }
                val gatewayReload = async { gatewayStateRepository.loadGatewayStateFromApi() }
                val networkDevicesReload = async { networkDeviceRepository.loadFromApi() }
                val campaignsReload = async { loadCampaigns() }
                parseResults(buildList<NetworkResult<out Any>> {
                    addAll(networkReload.await())
                    add(gatewayReload.await())
                    add(networkDevicesReload.await())
                    add(campaignsReload.await())
                })

                // This line runs only after all four awaits above have returned.
                _viewState.value = _viewState.value.copy(isRefreshing = false)
            }
        }
    }
}
