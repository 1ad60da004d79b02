/*
 * Pairs a lock state with an optional timeout job, which is null by default.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.core.db.model.LockState
import kotlinx.coroutines.Job

data class LockStateAndJob(
    val currentState: LockState,
    val timeoutJob: Job? = null
)
