/*
 * Pairs a boolean on/off state with an optional Job, which defaults to null.
 */
package cz.o2.smartbox.repo

import kotlinx.coroutines.Job

data class OnOffStateAndJob(
    val currentState: Boolean,
    val timeoutJob: Job? = null,
)
