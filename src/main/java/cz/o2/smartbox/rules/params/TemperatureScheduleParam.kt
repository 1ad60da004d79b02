/*
 * Encodes heating schedules as one string. Each schedule's hourly hot/cold flags are reduced to
 * the hours where the flag switches, and each switch becomes a day, time and temperature entry for
 * every selected day. validate collects all entries and joins them with ";", and getScheduleString
 * formats one entry.
 */
package cz.o2.smartbox.rules.params

import cz.o2.smartbox.api.response.api.ApiRuleParam
import cz.o2.smartbox.core.enums.DayEnum
import cz.o2.smartbox.rules.domain.RuleParamValidationException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class TemperatureScheduleParam(
    override val apiParam: ApiRuleParam,
    val hotTemp: Float,
    val coldTemp: Float,
    val schedules: List<ScheduleEntity>
) : RuleParam() {

    override fun isValid(): Boolean {
        if (schedules.isEmpty()) {
            return false
        } else {
            // Valid only if every schedule has days and at least one hour marked hot.
            return schedules.all {
                it.selectedDays.isNotEmpty()
                        && it.changes.any { change -> change.value }
            }
        }
    }

    override fun validate(): ApiRuleParam {
        if (schedules.isEmpty()) throw RuleParamValidationException(name)

        return apiParam.copy(values = setOf(schedules.map { schedule ->

            // Keep only the hours at which the state switches
            val changesLog = hashMapOf<Int, Boolean>()
            // Starts as cold, so leading cold hours are not logged; with hours 6-8 hot and the
            // rest cold, only 6→true and 9→false are kept.
            var lastValue = false

            (0..23).forEach { hour ->
                schedule.changes[hour]?.let {
                    if (lastValue != it) {
                        changesLog[hour] = it
                        lastValue = it
                    }
                }
            }

            schedule.selectedDays.toList().sortedBy { it.order }.map { day ->
                changesLog.toList().sortedBy { it.first }.map {
                    getScheduleString(
                        hourOfDay = it.first,
                        isSelected = it.second,
                        day = day,
                        coldTemp = coldTemp,
                        hotTemp = hotTemp
                    )
                }
            }.flatten()
        }.flatten().joinToString(";")))
    }

}

private fun getScheduleString(
    hourOfDay: Int,
    isSelected: Boolean,
    day: DayEnum,
    coldTemp: Float,
    hotTemp: Float
): String {
    val dayStr = day.name
    val startTime = String.format("%02d:00:00", hourOfDay)
    val temperature =
        DecimalFormat("0.00").apply {
            // US symbols force a dot as the decimal separator, so 21.5 becomes "21.50" whatever
            // the device locale.
            decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
        }
            .format(if (isSelected) hotTemp else coldTemp)
    return "$dayStr$startTime-$temperature"
}
