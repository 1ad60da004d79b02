/*
 * Pairs an internet access state with its schedule, defaulting to active access and the default
 * setup.
 */
package cz.o2.smartbox.network.entity

import cz.o2.smartbox.core.enums.gateway.InternetAccessState

data class InternetScheduleInfo(
    val internetAccessState: InternetAccessState = InternetAccessState.ACTIVE,
    val internetSchedule: InternetScheduleSetup = InternetScheduleSetup(),
)
