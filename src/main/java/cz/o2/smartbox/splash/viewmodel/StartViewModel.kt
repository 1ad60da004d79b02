package cz.o2.smartbox.splash.viewmodel

import androidx.lifecycle.viewModelScope

import cz.o2.smartbox.common.base.BaseViewModel
import cz.o2.smartbox.repo.CurrentUserRepository
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.update.AppUpdateUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StartViewModel(
    private val currentUserRepository: CurrentUserRepository,
    private val gatewayRepository: GatewayRepository,
    private val getAppUpdateState: AppUpdateUseCase.GetState
) : BaseViewModel<StartViewEvent, Any>(viewData = MutableStateFlow(Unit)) {

    /**
     * The update check runs first, so a forced update wins over any login state; one event is
     * emitted per ViewModel.
     */
    init {
        viewModelScope.launch {
            _viewEvent.send(
                when (getAppUpdateState()) {
                    AppUpdateUseCase.Result.ForceNew -> StartViewEvent.EnforceNewVersion
                    else -> afterUpdateCheck()
                }
            )
        }
    }

    /**
     * Only a logged-in user with at least one gateway reaches main; a logged-in user without a
     * gateway goes to pairing, and a user who is not logged in goes to login.
     */
    private fun afterUpdateCheck(): StartViewEvent =
        when {
            currentUserRepository.isUserLoggedIn() -> {
                when {
                    gatewayRepository.hasAnyGateway() -> {
                        StartViewEvent.OpenMain
                    }
                    else -> {
                        StartViewEvent.OpenPairing
                    }
                }
            }
            else -> {
                StartViewEvent.OpenLogin
            }
        }
}
