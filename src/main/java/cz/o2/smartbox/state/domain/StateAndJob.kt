/*
 * Pairs a gateway's current security states with an optional timeout job.
 */
package cz.o2.smartbox.state.domain

import cz.o2.smartbox.core.enums.SecurityState
import kotlinx.coroutines.Job

data class StateAndJob(
    val currentState: List<SecurityState>,
    val timeoutJob: Job? = null,
)
