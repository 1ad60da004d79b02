/*
 * Turns a device part on or off through the gateway. Before sending, it stores the opposite of the
 * requested state with a timeout job from the repository in the repository's loading map, keyed by
 * the part. It then sends the on/off request. On any exception it cancels that timeout and returns
 * the network handler's result instead of throwing.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.api.request.gw.DeviceOnOffRequest
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.gateway.ChangeOnOffState
import kotlinx.coroutines.CoroutineScope

class SwitchOnOffAction(
    private val deviceId: String,
    private val onOffModelId: String,
    private val state: Boolean,
    private val repository: TransducerRepository
) {
    suspend operator fun CoroutineScope.invoke(): NetworkResult<Unit> {
        val partId = PartId(deviceId, onOffModelId)
        // Keep the previous state shown while the change is pending, with a timeout job to revert it
        val loadingOnOffState = !state
        // The job is created outside the try, so a failure here is not turned into a
        // NetworkResult.
        val onOffJob = repository.onOffStateChangeTimeoutJob(partId)
        val onOff = OnOffStateAndJob(loadingOnOffState, onOffJob)
        try {
            val onOffState = if (state) {
                ChangeOnOffState.ON
            } else {
                ChangeOnOffState.OFF
            }
            // Adding the pair builds a new map and replaces any existing entry for the same part,
            // so a second toggle overwrites the first pending one.
            repository.flowOfLoadingOnOffs.value = repository.flowOfLoadingOnOffs.value + (partId to onOff)
            val request = DeviceOnOffRequest(deviceId, onOffState)
            repository.remoteGatewayManager.setOnOff(request)
            return NetworkResult.Success(Unit)
        } catch (ex: Exception) {
            // The same onOff pair that was added is passed back, and the handler's result becomes
            // this call's return value.
            repository.cancelTimeout(partId, onOff)
            return repository.networkExceptionHandler.handleException(ex)
        }
    }
}
