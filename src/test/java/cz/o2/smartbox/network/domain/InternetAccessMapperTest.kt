/*
 * These tests round-trip schedules through InternetAccessMapper. A schedule setup becomes request
 * intervals in seconds from the start of the week, where day 0 is Monday and 86400 seconds make a
 * day, and the request's info is mapped back to a setup. They also check that the ACTIVE and
 * BLOCKED states go out as plain states.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.api.entity.InternetScheduleInterval
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.core.enums.gateway.InternetAccessState
import cz.o2.smartbox.network.entity.InternetScheduleInfo
import cz.o2.smartbox.network.entity.InternetScheduleSetup
import cz.o2.smartbox.network.entity.ScheduleType
import org.junit.Assert.assertEquals
import org.junit.Test

class InternetAccessMapperTest {

    private val mapper = InternetAccessMapper()

    /**
     * The pair holds the intervals sent and the info read back from the same request. "AA:BB" only
     * fills the address argument.
     */
    private fun roundTrip(setup: InternetScheduleSetup): Pair<List<InternetScheduleInterval>, InternetScheduleInfo> {
        val request = mapper.mapToRequest("AA:BB", InternetScheduleInfo(InternetAccessState.PARENTAL_CONTROL, setup))
        return request.parameters.info.schedule!! to mapper.map(request.parameters.info)
    }

    @Test
    fun dailyOvernightScheduleWrapsSundayIntoMondayAndReadsBack() {
        val setup = InternetScheduleSetup(ScheduleType.DAILY, ScheduleTime(22), ScheduleTime(7))
        val (intervals, info) = roundTrip(setup)

        // Monday morning wrap, six overnight nights, then Sunday evening to the end of the week
        assertEquals(8, intervals.size)
        // The Sunday night part that wraps past the week's end is sent as Monday 0 to 25200.
        assertEquals(InternetScheduleInterval(0, 7 * 3600L), intervals.first())
        // Monday 22:00 is 79200 and Tuesday 07:00 is 111600.
        assertEquals(InternetScheduleInterval(22 * 3600L, 24 * 3600L + 7 * 3600L), intervals[1])
        // Sunday 22:00 is 597600, and the interval closes at the week's end, 604800.
        assertEquals(InternetScheduleInterval(6 * 86400L + 22 * 3600L, 7 * 86400L), intervals.last())
        assertEquals(InternetScheduleInfo(InternetAccessState.PARENTAL_CONTROL, setup), info)
    }

    @Test
    fun schoolNightsSameDayScheduleSkipsFridayAndSaturday() {
        val setup = InternetScheduleSetup(ScheduleType.SCHOOL_DAYS, ScheduleTime(20, 30), ScheduleTime(23))
        val (intervals, info) = roundTrip(setup)

        // Each begin is divided by 86400 to get its day. For example, Monday 20:30 is 73800, which
        // gives 0. Days 0 to 3 and 6 are Monday to Thursday and Sunday.
        assertEquals(listOf(0, 1, 2, 3, 6), intervals.map { (it.begin / 86400).toInt() })
        assertEquals(setup, info.internetSchedule)
    }

    @Test
    fun workDaysScheduleHasFiveIntervalsAndReadsBack() {
        // This one crosses midnight, with its end at 06:15.
        val setup = InternetScheduleSetup(ScheduleType.WORK_DAYS, ScheduleTime(22), ScheduleTime(6, 15))
        val (intervals, info) = roundTrip(setup)

        assertEquals(5, intervals.size)
        assertEquals(setup, info.internetSchedule)
    }

    @Test
    fun activeAndBlockedAreSentAsOverridesWithoutIntervals() {
        // No schedule setup is given for either state.
        val active = mapper.mapToRequest("AA:BB", InternetScheduleInfo(InternetAccessState.ACTIVE)).parameters.info
        val blocked = mapper.mapToRequest("AA:BB", InternetScheduleInfo(InternetAccessState.BLOCKED)).parameters.info

        assertEquals(InternetAccessState.ACTIVE, active.state)
        assertEquals(InternetAccessState.BLOCKED, blocked.state)
        assertEquals(null, blocked.schedule)
    }
}
