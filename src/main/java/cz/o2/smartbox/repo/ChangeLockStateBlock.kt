/*
 * Sends one lock or unlock command for a device's lock through the gateway manager. Before
 * sending, it registers the lock as loading, together with its current state and a timeout job. If
 * the send throws, it hands that entry to cancelTimeout and returns the handled error.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.api.request.gw.DeviceLockRequest
import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.gateway.ChangeLockState

internal class ChangeLockStateBlock(
    private val deviceId: String,
    private val lockId: String,
    private val currentState: LockState,
    private val repository: TransducerRepository,
    private val newState: LockState,
) {
    suspend operator fun invoke(): NetworkResult<Unit> {
        val id = PartId(deviceId, lockId)

        val job = LockStateAndJob(
            currentState,
            repository.lockStateChangeTimeoutJob(id),
        )

        try {
            // Any target state other than OPEN is sent as LOCK.
            val state = if (newState == LockState.OPEN) ChangeLockState.UNLOCK else ChangeLockState.LOCK
            // The entry is published before the request is sent, so observers see the lock as
            // loading while the call runs. Using plus with an id that is already present replaces
            // the older entry.
            repository.flowOfLoadingLocks.value.plus(id to job).let {
                repository.flowOfLoadingLocks.value = it
            }
            repository.remoteGatewayManager.setLock(
                DeviceLockRequest(
                    deviceId,
                    lockId,
                    state,
                ),
            )
        } catch (e: Exception) {
            // The same id and job that were just registered are passed to cancelTimeout before the
            // exception is turned into the returned result.
            repository.cancelTimeout(id, job)
            return repository.networkExceptionHandler.handleException(e)
        }

        return NetworkResult.Success(Unit)
    }
}
