/*
 * Converts between the gateway's internet-access entity and the app's InternetScheduleInfo. The
 * entity's schedule is a list of intervals in seconds counted from Monday 00:00, while the app
 * keeps one schedule type plus a start and end time. mapToRequest picks request fields by access
 * state; for parental control it expands the setup through getInternetSchedules into per-day
 * intervals, splitting a Sunday over-night span at the end of the week. map goes the other way:
 * getScheduleSetup infers the type from the interval count and the days the last two intervals
 * begin on, then reads the times back from the first and last intervals. That reading depends on
 * the list being ordered by begin, as getInternetSchedules returns it.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.api.entity.InternetScheduleEntity
import cz.o2.smartbox.api.entity.InternetScheduleInterval
import cz.o2.smartbox.api.request.gw.SetAccessRequest
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.core.enums.gateway.InternetAccessState
import cz.o2.smartbox.network.entity.InternetScheduleInfo
import cz.o2.smartbox.network.entity.InternetScheduleSetup
import cz.o2.smartbox.network.entity.ScheduleType
import java.util.Calendar

// Day indices used in schedule intervals: 0 = Monday ... 6 = Sunday.
class InternetAccessMapper {

    /**
     * Interval offsets are in seconds; a full week spans 7 * 86400 = 604800 seconds.
     */
    companion object {
        private const val SECONDS_IN_MINUTE = 60L
        private const val SECONDS_IN_HOUR = SECONDS_IN_MINUTE * 60
        private const val SECONDS_IN_DAY = SECONDS_IN_HOUR * 24
    }

    // Maps an interval offset to a Calendar day constant.
    private fun getDayFromHour(hour: Long): Int = when ((hour / SECONDS_IN_DAY).toInt()) {
        // Integer division drops the time of day: 475200 = 5 * 86400 + 43200 gives index 5,
        // Saturday, while offsets of 604800 or more land in else and return -1.
        0 -> Calendar.MONDAY
        1 -> Calendar.TUESDAY
        2 -> Calendar.WEDNESDAY
        3 -> Calendar.THURSDAY
        4 -> Calendar.FRIDAY
        5 -> Calendar.SATURDAY
        6 -> Calendar.SUNDAY
        else -> -1
    }

    /**
     * Turns a day index and clock time into a week offset, e.g. day 6 at 22:00 gives 6 * 86400 +
     * 22 * 3600 = 597600, and hour 24 of day 6 gives 604800, the end of the week.
     */
    private fun getHourFromDay(day: Int, hour: Int, minute: Int): Long =
        (SECONDS_IN_DAY * day) + (SECONDS_IN_HOUR * hour) + (SECONDS_IN_MINUTE * minute)

    /**
     * SCHOOL_DAYS uses Monday to Thursday plus Sunday, DAILY uses all seven days and WORK_DAYS
     * uses Monday to Friday; any other type leaves the list empty.
     */
    private fun getInternetSchedules(schedule: InternetScheduleSetup): List<InternetScheduleInterval> {
        val internetSchedules = mutableListOf<InternetScheduleInterval>()
        val hourFrom = schedule.startTime.hour
        val minuteFrom = schedule.startTime.minute
        val hourTo = schedule.endTime.hour
        val minuteTo = schedule.endTime.minute
        // Over-night means the start is strictly later than the end, e.g. 22:00 to 06:00; equal
        // times are not over-night.
        val overNight = isAfter(schedule.startTime, schedule.endTime)

        when (schedule.scheduleType) {
            ScheduleType.SCHOOL_DAYS -> {
                // Sunday is left out of the shared day list here, so that no interval ends past
                // 604800; getScheduleForSunday cuts it at the week end instead.
                if (overNight) {
                    internetSchedules.addAll(
                        getScheduleForDays(
                            hourFrom,
                            minuteFrom,
                            hourTo,
                            minuteTo,
                            intArrayOf(0, 1, 2, 3),
                            overNight
                        )
                    )
                    internetSchedules.addAll(
                        getScheduleForSunday(
                            hourFrom,
                            minuteFrom,
                            hourTo,
                            minuteTo
                        )
                    )
                } else {
                    internetSchedules.addAll(
                        getScheduleForDays(
                            hourFrom,
                            minuteFrom,
                            hourTo,
                            minuteTo,
                            intArrayOf(
                                0,
                                1,
                                2,
                                3,
                                6
                            ),
                            overNight
                        )
                    )
                }
            }
            ScheduleType.DAILY -> {
                // Same split as for SCHOOL_DAYS: Monday to Saturday wrap into the next day, and
                // Sunday is cut at the week end.
                if (overNight) {
                    internetSchedules.addAll(
                        getScheduleForDays(
                            hourFrom,
                            minuteFrom,
                            hourTo,
                            minuteTo,
                            intArrayOf(
                                0,
                                1,
                                2,
                                3,
                                4,
                                5
                            ),
                            overNight
                        )
                    )
                    internetSchedules.addAll(
                        getScheduleForSunday(
                            hourFrom,
                            minuteFrom,
                            hourTo,
                            minuteTo
                        )
                    )
                } else {
                    internetSchedules.addAll(
                        getScheduleForDays(
                            hourFrom,
                            minuteFrom,
                            hourTo,
                            minuteTo,
                            intArrayOf(
                                0,
                                1,
                                2,
                                3,
                                4,
                                5,
                                6
                            ),
                            overNight
                        )
                    )
                }
            }
            // No Sunday split is needed: an over-night Friday interval simply ends on Saturday,
            // still within the week.
            ScheduleType.WORK_DAYS -> {
                internetSchedules.addAll(
                    getScheduleForDays(
                        hourFrom,
                        minuteFrom,
                        hourTo,
                        minuteTo,
                        intArrayOf(
                            0,
                            1,
                            2,
                            3,
                            4
                        ),
                        overNight
                    )
                )
            }
            else -> {
            }
        }

        // Sorting puts the Monday-morning remainder of a Sunday over-night span first, and
        // getScheduleSetup reads the end time from index 0.
        return internetSchedules.sortedBy { it.begin }
    }

    private fun getScheduleForDays(
        hourFrom: Int,
        minuteFrom: Int,
        hourTo: Int,
        minuteTo: Int,
        days: IntArray,
        overNight: Boolean
    ): List<InternetScheduleInterval> =
        days.map {
            InternetScheduleInterval(
                getHourFromDay(it, hourFrom, minuteFrom),
                getHourFromDay(it + (if (overNight) 1 else 0), hourTo, minuteTo)
            )
        }

    // Over-night interval from Sunday evening wraps into Monday morning.
    private fun getScheduleForSunday(
        hourFrom: Int,
        minuteFrom: Int,
        hourTo: Int,
        minuteTo: Int
    ) =
        mutableListOf<InternetScheduleInterval>().apply {
            // An end of 00:00 would give an empty Monday interval from 0 to 0, so that part is
            // skipped and only the Sunday part is added.
            if (minuteTo != 0 || hourTo != 0) {
                add(
                    InternetScheduleInterval(
                        getHourFromDay(0, 0, 0),
                        getHourFromDay(
                            0,
                            hourTo,
                            minuteTo
                        )
                    )
                )
            }
            // The Sunday part runs to hour 24 of day 6, which is offset 604800.
            add(
                InternetScheduleInterval(
                    getHourFromDay(6, hourFrom, minuteFrom),
                    getHourFromDay(6, 24, 0)
                )
            )
        }

    private fun getScheduleSetup(internetSchedules: List<InternetScheduleInterval>): InternetScheduleSetup {
        // Fewer than two intervals, including the empty list map passes for a null schedule, give
        // the default setup.
        if (internetSchedules.size < 2) {
            return InternetScheduleSetup()
        }

        // For daily 22:00 to 06:00 the sorted list is the Monday piece 0 to 21600, the Monday to
        // Saturday nights, and then Sunday 597600 to 604800. The last interval begins on Sunday
        // and the one before it on Saturday, so the result is DAILY, with start 22:00 from the
        // last begin and end 06:00 from the first end.
        return if (getDayFromHour(internetSchedules[internetSchedules.size - 1].begin) == Calendar.SUNDAY
            && getDayFromHour(internetSchedules[internetSchedules.size - 2].begin) == Calendar.SATURDAY
        ) {
            InternetScheduleSetup(
                ScheduleType.DAILY,
                getScheduleTimeFromInterval(internetSchedules[internetSchedules.size - 1].begin),
                getScheduleTimeFromInterval(internetSchedules[0].end)
            )
        } else if (
            getDayFromHour(internetSchedules[internetSchedules.size - 1].begin) == Calendar.SUNDAY
            && getDayFromHour(internetSchedules[internetSchedules.size - 2].begin) != Calendar.SATURDAY
        ) {
            // Sunday last with any other day before it, e.g. Thursday in the SCHOOL_DAYS lists, is
            // read as SCHOOL_DAYS with the same time lookup.
            InternetScheduleSetup(
                ScheduleType.SCHOOL_DAYS,
                getScheduleTimeFromInterval(internetSchedules[internetSchedules.size - 1].begin),
                getScheduleTimeFromInterval(internetSchedules[0].end)
            )
        } else if (internetSchedules.size == 5) {
            // Without a trailing Sunday, exactly five intervals are read as WORK_DAYS with both
            // times taken from the first interval; any other count gives the default setup.
            InternetScheduleSetup(
                ScheduleType.WORK_DAYS,
                getScheduleTimeFromInterval(internetSchedules[0].begin),
                getScheduleTimeFromInterval(internetSchedules[0].end)
            )
        } else {
            InternetScheduleSetup()
        }
    }

    private fun getScheduleTimeFromInterval(interval: Long): ScheduleTime {
        // Whole days are dropped first: 597600 % 86400 = 79200 gives 22:00, 108000 gives 06:00,
        // and 30600 gives 8 hours and 1800 / 60 = 30 minutes.
        val minuteNumber = (interval % SECONDS_IN_DAY) % SECONDS_IN_HOUR / SECONDS_IN_MINUTE
        val hourNumber = (interval % SECONDS_IN_DAY) / SECONDS_IN_HOUR
        return ScheduleTime(hourNumber.toInt(), minuteNumber.toInt())
    }

    /**
     * Compares hours first and looks at minutes only when the hours are equal.
     */
    private fun isAfter(time: ScheduleTime, scheduleTime: ScheduleTime): Boolean =
        time.hour > scheduleTime.hour || (time.hour == scheduleTime.hour && time.minute > scheduleTime.minute)

    fun map(entity: InternetScheduleEntity?): InternetScheduleInfo =
        if (entity == null) {
            // A null entity gives the default info; a null schedule is treated as an empty list.
            InternetScheduleInfo()
        } else {
            InternetScheduleInfo(
                entity.state,
                getScheduleSetup(entity.schedule ?: listOf())
            )
        }

    /**
     * The when has no else branch, so ACTIVE, PARENTAL_CONTROL and BLOCKED cover every
     * InternetAccessState value; only PARENTAL_CONTROL sends a schedule.
     */
    fun mapToRequest(deviceId: String, internetScheduleInfo: InternetScheduleInfo): SetAccessRequest =
        when (internetScheduleInfo.internetAccessState) {
            // ACTIVE and BLOCKED send opposite override and value strings and no schedule.
            InternetAccessState.ACTIVE -> {
                SetAccessRequest(
                    InternetScheduleEntity(
                        deviceId,
                        override = "Enable",
                        value = "Disable"
                    )
                )
            }
            InternetAccessState.PARENTAL_CONTROL -> {
                // A schedule type outside the three handled ones yields an empty schedule list
                // here.
                val internetSchedules = getInternetSchedules(internetScheduleInfo.internetSchedule)
                SetAccessRequest(
                    InternetScheduleEntity(
                        deviceId,
                        def = "Enable",
                        override = "",
                        value = null,
                        schedule = internetSchedules
                    )
                )
            }
            InternetAccessState.BLOCKED -> {
                SetAccessRequest(
                    InternetScheduleEntity(
                        deviceId,
                        override = "Disable",
                        value = "Enable"
                    )
                )
            }
        }
}
