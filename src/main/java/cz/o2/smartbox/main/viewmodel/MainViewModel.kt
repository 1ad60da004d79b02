/*
 * Keeps one MainViewState current from several independent streams and sends one-off navigation
 * events. The init block starts coroutines in viewModelScope for online status, app lock status,
 * the gateway and users of whichever gateway observeOnGwChange reports, and a single EULA check.
 * Each collector writes a copy of the current state that changes only its own fields, so all of
 * them share _viewState. The gateway stream may trigger checkGatewayOnboarded, which either sets
 * the DoOnboarding dialog or sends OpenOnboarding, while dismissDialog and changeGw pass user
 * choices to GatewayRepository.
 */
package cz.o2.smartbox.main.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.usecase.EulaUseCase
import cz.o2.smartbox.common.usecase.ObserveOnGwChangeUseCase
import cz.o2.smartbox.common.usecase.OnboardingStateUseCase
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.OnlineRepository
import cz.o2.smartbox.repo.UserRepository
import cz.o2.smartbox.security.app.domain.SecurityRepository
import cz.o2.smartbox.state.domain.hasAlarm
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MainViewModel(
    private val onlineRepository: OnlineRepository,
    private val gatewayRepository: GatewayRepository,
    private val securityRepository: SecurityRepository,
    private val observeOnGwChange: ObserveOnGwChangeUseCase.Observe,
    private val getOnboardingState: OnboardingStateUseCase.Get,
    private val shouldShowEula: EulaUseCase.ShouldShow,
    private val userRepository: UserRepository,
    private val _viewState: MutableState<MainViewState> = mutableStateOf(MainViewState()),
) : BaseComposeViewModel<MainViewEvent, MainViewState>(viewState = _viewState) {
    init {
        // observe online change
        viewModelScope.launch {
            onlineRepository.onlineFlow.collect {
                _viewState.value = _viewState.value.copy(isOnline = it)
            }
        }
        // observe changes in gateway/user
        viewModelScope.launch {
            // The callback runs for each gateway id reported, and each call launches its own
            // combine collector.
            observeOnGwChange.invoke { gwId ->
                viewModelScope.launch {
                    // combine emits once both flows have a value and again whenever either emits,
                    // using the latest of each; a null gateway yields false for both suspended and
                    // alarm.
                    combine(
                        gatewayRepository.observeGateway(gwId),
                        userRepository.observeUsers(gwId),
                    ) { gw, users ->
                        // onboarding is only checked for the current user when they are master
                        if (users.any { it.isMe && it.isMaster }) {
                            // The check launches its own coroutine, so the copy below is built
                            // without waiting for it.
                            gw?.let { checkGatewayOnboarded(it) }
                        }

                        _viewState.value.copy(
                            gatewaySuspended = gw?.suspended ?: false,
                            gatewayHasAlarm = gw?.hasAlarm() ?: false,
                        )
                    }.collect {
                        _viewState.value = it
                    }
                }
            }
        }

        // observe security flow
        viewModelScope.launch {
            securityRepository.appLockedFlow().collect {
                _viewState.value = _viewState.value.copy(appLocked = it)
            }
        }

        // check if we have to show new eula
        viewModelScope.launch {
            if (shouldShowEula.invoke()) {
                _viewEvent.send(MainViewEvent.OpenNewEula)
            }
        }
    }

    private fun checkGatewayOnboarded(gw: GatewayModel) {
        viewModelScope.launch {
            val onboardingState = getOnboardingState.invoke()
            // Any one condition is enough: even with onboarding finished, a gateway whose
            // firstConnect is 0 enters this branch.
            if (onboardingState == OnboardingStateUseCase.Get.Result.FirstInstall ||
                onboardingState == OnboardingStateUseCase.Get.Result.Ongoing ||
                gw.firstConnect <= 0
            ) {
                val hasPrevGw = gatewayRepository.hasPrevGateway()
                // With a previous gateway the choice is shown as a dialog held in state; without
                // one, the UI is sent straight to onboarding.
                if (hasPrevGw) {
                    _viewState.value = _viewState.value.copy(dialog = MainDialog.DoOnboarding)
                } else {
                    _viewEvent.send(MainViewEvent.OpenOnboarding)
                }
            }
        }
    }

    fun dismissDialog() {
        viewModelScope.launch {
            // The gateway call completes before the dialog is cleared.
            gatewayRepository.tryToSetPrevGateway()
            _viewState.value = _viewState.value.copy(dialog = null)
        }
    }

    fun changeGw(gatewayId: String) {
        viewModelScope.launch {
            gatewayRepository.tryToSetCurrentGateway(gatewayId)
        }
    }
}
