/*
 * Runs Z-Wave device pairing. On creation it asks the gateway to enter add mode and turns each
 * failure result into a dialog in the shared view state. A Firebase listener on the gateway's
 * add_transducer node, registered in initObservation, picks up the id of the newly added device.
 * That id is marked paired and stored as the current device, and the transducer is then watched
 * until it reports isDil, which sends Success. If loadAfterTimeout runs first, it reloads
 * transducers from the API and looks the id up directly. The listener is removed once a new id
 * arrives or when the view model is cleared.
 */
package cz.o2.smartbox.pair.device.pairing.viewmodel

import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.pair.device.domain.DeviceToPairUseCase
import cz.o2.smartbox.pair.device.domain.ZWaveUseCase
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.TransducerRepository
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PairZWaveViewModel(
    getCurrentDeviceTypeToPair: DeviceToPairUseCase.GetCurrentType,
    gatewayRepository: GatewayRepository,
    private val transducerRepository: TransducerRepository,
    private val setCurrentId: DeviceToPairUseCase.SetCurrentId,
    private val addZWaveUseCase: ZWaveUseCase.StartAdd,
    private val crashLogger: CrashLogger
) : PairDeviceViewModel(getCurrentDeviceTypeToPair, crashLogger), ValueEventListener {

    override val pairTipDelay = 30000L
    override val pairRetryTimeout = 3000L
    override val pairFailTimeout = 30000L

    private val firebaseDatabase: DatabaseReference
    /**
     * Stays null until the first snapshot arrives, then holds the id already present in the node,
     * so a stale value from an earlier pairing is not taken as the new device.
     */
    private var prevPairedDeviceId: String? = null

    init {
        // The path is gateway/<current gateway id>/add_transducer, and the gateway id is read only
        // once, at construction.
        firebaseDatabase = FirebaseDatabase.getInstance().getReference("gateway")
            .child(gatewayRepository.getCurrentGatewayId())
            .child("add_transducer")
        // Pairing starts as soon as the view model exists, and the job is cancelled together with
        // viewModelScope.
        viewModelScope.launch {
            startPair()
        }
    }

    private fun deviceAddedObserveDil(deviceId: String) {
        viewModelScope.launch {
            // pairedDeviceId is set before the isDil wait begins, so loadAfterTimeout can still
            // find the id if isDil never arrives.
            pairedDeviceId = deviceId
            someDevicePaired()

            setCurrentId(deviceId)

            _viewState.value = _viewState.value.copy(isWaitingForDil = true)
            // The collect stops once the emitted transducer reports isDil, so Success is sent
            // only once.
            transducerRepository.observeTransducer(deviceId = deviceId).collect { device ->
                device?.let {
                    if (it.isDil) {
                        crashLogger.addToLog("ZWAVE recognized, dil success")
                        _viewEvent.send(PairDeviceViewEvent.Success)
                        cancel()
                    }
                }
            }
        }
    }

    override fun initObservation() {
        firebaseDatabase.addValueEventListener(this)
    }

    override fun loadAfterTimeout() {
            viewModelScope.launch {
            crashLogger.addToLog("ZWAVE not recognized, trying reload")
            // Copied into a local val so the null check smart-casts; pairedDeviceId is a mutable
            // property and could change between reads.
            val id = pairedDeviceId
            if (id == null) {
                crashLogger.addToLog("No ZWAVE paired")
                _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.UnknownError)
            } else {
                crashLogger.addToLog("Some ZWAVE with id: $id paired")
                // The API reload comes before the lookup so that a device the gateway added, but
                // the local repository does not yet hold, can still be found.
                transducerRepository.loadFromApi()
                val device = transducerRepository.getTransducer(deviceId = id)
                if (device != null) {
                    crashLogger.addToLog("ZWAVE with id: $id loaded")
                    _viewEvent.send(PairDeviceViewEvent.Success)
                } else {
                    crashLogger.addToLog("ZWAVE with id: $id unable to load")
                    _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.UnknownError)
                }
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
        // Firebase calls this when the listener is cancelled, and no further onDataChange calls
        // follow, so the only outcome is the generic error dialog.
        crashLogger.addToLog("Firebase database canceled: $error")
        _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.UnknownError)
    }

    override fun onCleared() {
        // Detaches from Firebase so its callbacks stop reaching a cleared view model.
        firebaseDatabase.removeEventListener(this)
        super.onCleared()
    }

    // The first value is only remembered; a later different value is the id of the newly added device.
    override fun onDataChange(snapshot: DataSnapshot) {
        // A missing value becomes "", so it still compares as a string. For example, an initial
        // "17" is only stored, and a later "23" differs, so device "23" is handled.
        val nowId = snapshot.getValue(String::class.java) ?: ""
        prevPairedDeviceId?.let {
            if (it != nowId) {
                crashLogger.addToLog("Firebase changed: $nowId")
                deviceAddedObserveDil(nowId)
                // The listener is detached after the first change, so at most one new device is
                // handled.
                firebaseDatabase.removeEventListener(this)
            }
        } ?: run {
            crashLogger.addToLog("Firebase initial: $nowId")
            prevPairedDeviceId = nowId
        }
    }

    override suspend fun startPair() {
        // Error.NotResponding has no branch here and falls into else, which shows UnknownError;
        // restartPair maps it to its own dialog.
        when (addZWaveUseCase()) {
            ZWaveUseCase.Result.Success -> {
                startPairSuccess()
            }
            ZWaveUseCase.Result.Error.Connection -> {
                _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.ConnectionError)
            }
            ZWaveUseCase.Result.Error.InRemoveMode -> {
                _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.InRemoveModeError)
            }
            else -> {
                _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.UnknownError)
            }
        }
    }

    override suspend fun restartPair() {
        // Once a device has been reported, a later call does not put the gateway back into add
        // mode.
        if (devicePaired) return

        when (addZWaveUseCase()) {
            ZWaveUseCase.Result.Success -> {
                restartPairSuccess()
            }
            ZWaveUseCase.Result.Error.Connection -> {
                _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.ConnectionError)
            }
            ZWaveUseCase.Result.Error.NotResponding -> {
                _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.ZWaveNotRespondingError)
            }
            ZWaveUseCase.Result.Error.InRemoveMode -> {
                _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.InRemoveModeError)
            }
            else -> {
                _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.UnknownError)
            }
        }
    }
}
