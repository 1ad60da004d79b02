/*
 * Pairs the app with a gateway and turns each outcome into screen state or a navigation event. On
 * creation, startPair either reuses a stored gateway id or asks the connected gateway for its MAC,
 * then calls pairUser with it. Master and already-paired results go through checkPairedGw, which
 * makes the gateway current and then lets resolveOnboarding choose between onboarding and the main
 * screen. A non-master result shows the masters list, starts a 60-second countdown and polls until
 * the gateway is reported paired. gatewayToPair, isMaster and isPrincipalApp are shared state
 * across these coroutines, and gatewayToPair must be assigned before pairing or checking runs.
 */
package cz.o2.smartbox.pair.viewmodel

import android.os.CountDownTimer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.usecase.CaptiveUseCase
import cz.o2.smartbox.common.usecase.GetConnectedGwInfoUseCase
import cz.o2.smartbox.common.usecase.LoadGatewaysUseCase
import cz.o2.smartbox.common.usecase.OnboardingStateUseCase
import cz.o2.smartbox.common.usecase.SetCurrentGatewayUseCase
import cz.o2.smartbox.core.enums.gateway.OnboardingState
import cz.o2.smartbox.pair.R
import cz.o2.smartbox.pair.domain.PairUserUseCase

import kotlin.math.ceil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The same _viewState instance is handed to the base class, so every copy assigned here is the
 * state the base class exposes.
 */
class PairUserViewModel(
    private val getConnectedGw: GetConnectedGwInfoUseCase.GetInitialInfo,
    private val pairUserUseCase: PairUserUseCase.PairUser,
    private val getGatewayToPair: PairUserUseCase.GetGateway,
    private val setGatewayToPair: PairUserUseCase.SetGateway,
    private val checkGatewayIsPaired: LoadGatewaysUseCase.CheckIsPaired,
    private val getOnboardingState: OnboardingStateUseCase.Get,
    private val setOnboardingState: OnboardingStateUseCase.Set,
    private val setCurrentGateway: SetCurrentGatewayUseCase.Set,
    private val dismissCaptive: CaptiveUseCase.Dismiss,
    private val _viewState: MutableState<PairViewState> = mutableStateOf(PairViewState())
) : BaseComposeViewModel<PairViewEvent, PairViewState>(viewState = _viewState) {

    /**
     * Assigned in startPair or connectToGateway before pairUser runs; reading it earlier, for
     * example through a direct call to checkPairedGw, throws UninitializedPropertyAccessException.
     */
    private lateinit var gatewayToPair: String
    /**
     * Set by the pairUser branches and read only by resolveOnboarding when the onboarding state
     * cannot be read.
     */
    private var isPrincipalApp = false
    private var isMaster = false

    /**
     * Maps the connected gateway info to a screen: already paired, Wi-Fi failure, firmware upgrade
     * needed, or pairing with the reported MAC.
     */
    private fun connectToGateway() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = PairScreenState.Loading)
            when (val result = getConnectedGw()) {
                is GetConnectedGwInfoUseCase.Result.SuccessInfo -> {
                    if (result.isPaired) {
                        _viewState.value = _viewState.value.copy(screenState = PairScreenState.BoxAlreadyPaired)
                    } else {
                        // Stored before pairing because checkPairedGw and pollGws read
                        // gatewayToPair, not the argument.
                        gatewayToPair = result.macAddress
                        dismissCaptive()
                        pairUser(result.macAddress)
                    }
                }
                GetConnectedGwInfoUseCase.Result.Failure -> {
                    _viewState.value = _viewState.value.copy(screenState = PairScreenState.WifiError)
                }
                GetConnectedGwInfoUseCase.Result.WrongFW -> {
                    _viewState.value = _viewState.value.copy(
                        screenState = PairScreenState.Error(
                            textResTitle = R.string.pair_box_error_title,
                            textResBody = R.string.gateway_error_upgrade_needed
                        )
                    )
                }
            }
        }
    }

    /**
     * Each result branch either records the role flags and confirms the gateway, or shows an error
     * or waiting screen.
     */
    private fun pairUser(gatewayId: String) {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = PairScreenState.Loading)
            val result = pairUserUseCase(gatewayId)
            when (result) {
                is PairUserUseCase.Result.SuccessMaster -> {
                    isPrincipalApp = result.isPrincipalApp
                    isMaster = true
                    checkPairedGw()
                }
                is PairUserUseCase.Result.SuccessNotMaster -> {
                    _viewState.value = _viewState.value.copy(
                        screenState = PairScreenState.Content,
                        mastersList = result.mastersList
                    )
                    // Cancelling first means a repeated pairing restarts the countdown from 60
                    // seconds instead of leaving an older run ticking.
                    countDownCounter.cancel()
                    countDownCounter.start()
                    isMaster = false
                    // Relies on screenState having just been set to Content, since pollGws does
                    // nothing in any other state.
                    pollGws()
                }
                is PairUserUseCase.Result.AppAlreadyPaired -> {
                    isPrincipalApp = result.isPrincipalApp
                    isMaster = result.isMaster
                    checkPairedGw()
                }
                PairUserUseCase.Result.UserAlreadyPaired -> {
                    isPrincipalApp = false
                    isMaster = false
                    checkPairedGw()
                }
                PairUserUseCase.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(screenState = PairScreenState.ConnectionError)
                }
                PairUserUseCase.Result.Error.PairFailed -> {
                    _viewState.value = _viewState.value.copy(
                        screenState = PairScreenState.Error(
                            textResTitle = R.string.pair_box_error_title,
                            textResBody = R.string.pair_box_gateway_error
                        )
                    )
                }
                else -> {
                    _viewState.value = _viewState.value.copy(
                        screenState = PairScreenState.Error(
                            textResTitle = R.string.general_error_unknown_title,
                            textResBody = R.string.general_error_unknown_text
                        )
                    )
                }
            }
        }
    }
    /**
     * Rechecks the gateway every 3 seconds, launching a new coroutine each round. The Content
     * check at each call ends polling once the screen leaves Content, for example when the timer
     * sets TimeElapsed. On success it opens the main screen directly, without onboarding
     * resolution.
     */
    private fun pollGws() {
        if (_viewState.value.screenState == PairScreenState.Content) {
            viewModelScope.launch {
                val canProceed = checkGatewayIsPaired(gatewayToPair)
                when (canProceed) {
                    is LoadGatewaysUseCase.CheckIsPaired.Result.Success -> {
                        setCurrentGateway(canProceed.gatewayModel)
                        _viewEvent.send(PairViewEvent.OpenMain)
                    }
                    else -> {
                        delay(3000L)
                        pollGws()
                    }
                }
            }
        }
    }
    /**
     * For the master user opens onboarding when it has to be continued, otherwise opens the main screen.
     */
    private fun resolveOnboarding() {
        viewModelScope.launch {
            // Users who are not master always go straight to the main screen.
            if (isMaster) {
                _viewState.value = _viewState.value.copy(screenState = PairScreenState.Loading)

                // FirstInstall and Ongoing both persist ONGOING before opening onboarding, so
                // onboarding continues on the next visit.
                val action = when (getOnboardingState()) {
                    OnboardingStateUseCase.Get.Result.FirstInstall,
                    OnboardingStateUseCase.Get.Result.Ongoing -> {
                        setOnboardingState(OnboardingState.ONGOING)
                        PairViewEvent.OpenOnBoarding
                    }
                    OnboardingStateUseCase.Get.Result.Error -> {
                        // When the state cannot be read, only the principal app starts onboarding;
                        // other apps fall back to the main screen.
                        if (isPrincipalApp) {
                            setOnboardingState(OnboardingState.ONGOING)
                            PairViewEvent.OpenOnBoarding
                        } else {
                            PairViewEvent.OpenMain
                        }
                    }
                    OnboardingStateUseCase.Get.Result.Nominal -> { PairViewEvent.OpenMain }
                }
                _viewEvent.send(action)
            } else {
                _viewEvent.send(PairViewEvent.OpenMain)
            }
        }
    }

    /**
     * Public so the screen can retry. Any non-Success result, not only a failed check, shows the
     * unknown-error screen.
     */
    fun checkPairedGw() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = PairScreenState.Loading)
            when (val canProceed = checkGatewayIsPaired(gatewayToPair)) {
                is LoadGatewaysUseCase.CheckIsPaired.Result.Success -> {
                    setCurrentGateway(canProceed.gatewayModel)
                    resolveOnboarding()
                }
                else -> {
                    _viewState.value = _viewState.value.copy(
                        screenState = PairScreenState.Error(
                            textResTitle = R.string.general_error_unknown_title,
                            textResBody = R.string.general_error_unknown_text
                        )
                    )
                }
            }
        }
    }

    override fun onCleared() {
        // Clearing the stored gateway makes the next view model's startPair query the connected
        // gateway again.
        setGatewayToPair(gatewayId = null)
        super.onCleared()
    }

    /**
     * Counts down 60 seconds in 1-second ticks. It only updates state, so it does not stop polling
     * itself; the TimeElapsed state does.
     */
    private val countDownCounter =
        object : CountDownTimer(
            60000L, 1000L
        ) {
            override fun onFinish() {
                _viewState.value = _viewState.value.copy(screenState = PairScreenState.TimeElapsed, countdown = 0)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Rounding up keeps the shown value from dropping early: 59 400 ms gives 59.4,
                // shown as 60, and 400 ms is shown as 1.
                _viewState.value = _viewState.value.copy(countdown = ceil(millisUntilFinished / 1000f).toInt())
            }
        }

    // Runs after the timer is created, since pairing may start it right away
    init {
        startPair()
    }

    /**
     * A stored gateway id skips the connected-gateway lookup and its captive dismissal, and pairs
     * with that id directly.
     */
    fun startPair() {
        val macOfGateway = getGatewayToPair()
        if (macOfGateway == null) {
            connectToGateway()
        } else {
            gatewayToPair = macOfGateway
            pairUser(macOfGateway)
        }
    }
}
