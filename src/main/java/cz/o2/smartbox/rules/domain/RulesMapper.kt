/*
 * Converts rule data from the API into local database models and into typed parameter objects for
 * the rule editor. Parameters are dispatched by their type string to a mapper; two of them query
 * the transducer and network-device DAOs for choices on the given gateway. Values are taken from
 * the first entry in values, or from defaultValue when values is empty. Malformed data mostly ends
 * in an exception from parsing or a require-style throw, while an unknown type is dropped. The
 * list map splits rules into new, existing and removed, for syncing the database.
 */
package cz.o2.smartbox.rules.domain

import cz.o2.smartbox.api.response.api.ApiRuleParam
import cz.o2.smartbox.api.response.api.RuleResponse
import cz.o2.smartbox.core.db.dao.NetworkDeviceModelDao
import cz.o2.smartbox.core.db.dao.TransducerModelDao
import cz.o2.smartbox.core.db.model.RuleModel
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.core.enums.DayEnum
import cz.o2.smartbox.core.enums.RuleParamTransducerType
import cz.o2.smartbox.core.enums.gateway.AlarmType
import cz.o2.smartbox.core.enums.gateway.DimmerType
import cz.o2.smartbox.core.enums.gateway.LockType
import cz.o2.smartbox.core.enums.gateway.MeterType
import cz.o2.smartbox.core.enums.gateway.SensorType
import cz.o2.smartbox.repo.mapper.MappingResult
import cz.o2.smartbox.rules.params.CronParam
import cz.o2.smartbox.rules.params.DevicePickerParam
import cz.o2.smartbox.rules.params.LabelParam
import cz.o2.smartbox.rules.params.NetworkDevicePickerParam
import cz.o2.smartbox.rules.params.RuleParam
import cz.o2.smartbox.rules.params.ScheduleEntity
import cz.o2.smartbox.rules.params.SchedulerParam
import cz.o2.smartbox.rules.params.SliderParam
import cz.o2.smartbox.rules.params.StepperParam
import cz.o2.smartbox.rules.params.TemperatureScheduleParam
import java.util.EnumMap
import java.util.HashMap
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.text.split

/**
 * Reads the first two colon-separated fields as hour and minute, so "07:30:00" gives 7 and 30 and
 * the seconds are ignored.
 */
fun String.parseTime(): ScheduleTime {
    val time = this.split(":")
    return ScheduleTime(hour = time[0].toInt(), minute = time[1].toInt())
}

// True when the temperature lies closer to the hot value than to the cold one.
internal fun Float.isHotTemp(cold: Float, hot: Float): Boolean {
    // Equal distances count as cold: with cold 18 and hot 22, 20 gives 2 > 2, which is false.
    return (abs(this - cold) > abs(this - hot))
}

internal fun EnumMap<DayEnum, HashMap<Int, Boolean>>.putToMap(
    dayEnum: DayEnum,
    hourOfDay: Int,
    selected: Boolean,
) {
    // Reuses the day's hour map if present or starts a new one, then stores it back so a new map
    // is not lost.
    val hourSelected = this[dayEnum] ?: hashMapOf()
    hourSelected.put(hourOfDay, selected)
    this.put(dayEnum, hourSelected)
}

class RulesMapper(
        private val transducerModelDao: TransducerModelDao,
        private val networkDeviceModelDao: NetworkDeviceModelDao,
) {

    private fun mapCron(response: ApiRuleParam): CronParam {
        // The value is split at spaces, cron-style: index 0 and 1 hold the two time fields and
        // index 4 a comma-separated list of DayEnum names.
        val value = response.values.firstOrNull() ?: response.defaultValue
        val value2Parts = value.split(" ")
        // The second field is passed first and the first field second, by position.
        val time = ScheduleTime(value2Parts[1].toInt(), value2Parts[0].toInt())
        var days = value2Parts[4].split(",").map { DayEnum.valueOf(it) }.toSet()
        return CronParam(response, days, time)
    }

    private suspend fun mapDevicePicker(
            response: ApiRuleParam,
            gatewayId: String
    ): DevicePickerParam? {
        // The type is split at dots: the first part selects a transducer category, and the second
        // part, parsed as an integer, picks the subtype.
        val typeParts = response.type.split(".")
        val typeStr = typeParts[0]
        val typeInt = typeParts[1].toInt()
        // An unknown category returns null, which mapParams drops.
        val typeEnum = RuleParamTransducerType.fromString(typeStr) ?: return null
        val transducerModels =
                when (typeEnum) {
                    RuleParamTransducerType.ALARM ->
                            transducerModelDao.getItemsWithAlarmDb(
                                    gatewayId,
                                    AlarmType.fromInt(typeInt) ?: AlarmType.GENERIC
                            )
                    // Battery parameters never offer any transducer.
                    RuleParamTransducerType.BATTERY -> listOf()
                    RuleParamTransducerType.DIMMER ->
                            transducerModelDao.getItemsWithDimmerDb(
                                    gatewayId,
                                    DimmerType.fromInt(typeInt) ?: DimmerType.DIMMER
                            )
                    RuleParamTransducerType.ON_OFF ->
                            transducerModelDao.getItemsWithOnOffDb(
                                    gatewayId,
                            )
                    RuleParamTransducerType.METER ->
                            transducerModelDao.getItemsWithMeterDb(
                                    gatewayId,
                                    MeterType.fromInt(typeInt) ?: MeterType.GENERIC
                            )
                    RuleParamTransducerType.SENSOR ->
                            transducerModelDao.getItemsWithSensorDb(
                                    gatewayId,
                                    SensorType.fromInt(typeInt) ?: SensorType.GENERIC
                            )
                    RuleParamTransducerType.LOCK ->
                            transducerModelDao.getItemsWithLockDb(
                                    gatewayId,
                                    LockType.fromInt(typeInt)
                            )
                }

        // Choices are ordered by name for display.
        val availableTransducers =
                transducerModels.map { it.toTransducerModel() }.sortedBy { it.name }

        // Only stored values that still match an available device id count as selected, so ids of
        // removed devices are dropped.
        val selectedTransducerIds =
                response.values
                        .filter { value -> availableTransducers.any { it.deviceId == value } }
                        .toSet()
        return DevicePickerParam(
                response,
                availableTransducers,
                selectedTransducerIds,
                response.maxCount
        )
    }

    private fun mapLabel(response: ApiRuleParam): LabelParam {
        return LabelParam(response)
    }

    private suspend fun mapNetworkDevicePicker(
            response: ApiRuleParam,
            gatewayId: String
    ): NetworkDevicePickerParam {
        val allDevices = networkDeviceModelDao.getAllItems(gatewayId)
        // Active devices come first by name, then inactive ones most recently seen first; a device
        // with no last-active time counts as 0 and sinks to the end.
        val activeDevices = allDevices.filter { it.active }.sortedBy { it.name }
        val inactiveDevices =
                allDevices.filter { it.active == false }.sortedByDescending {
                    it.lastActive?.time ?: 0L
                }
        val devices = (activeDevices + inactiveDevices)

        // As with transducers, stale ids that are not among the gateway's devices are not kept as
        // selected.
        val selectedDeviceIds =
                response.values.filter { value -> devices.any { it.key == value } }.toSet()
        return NetworkDevicePickerParam(response, devices, selectedDeviceIds)
    }

    private fun mapScheduler(response: ApiRuleParam): SchedulerParam {
        // Each match is a three-letter day and a start time, a dash, then a day and an end time,
        // with times in HH:MM:SS.
        val pattern =
                Pattern.compile(
                        "([a-zA-Z]{3})(\\d\\d:\\d\\d:\\d\\d)-([a-zA-Z]{3})(\\d\\d:\\d\\d:\\d\\d)"
                )
        val matcher = pattern.matcher(response.values.firstOrNull() ?: response.defaultValue)
        var startTime: ScheduleTime = ScheduleTime(0, 0)
        var endTime: ScheduleTime = ScheduleTime(0, 0)
        var firstRun = true

        var days = HashSet<DayEnum>()
        // Every match adds its start day, but the times come only from the first match, so all
        // days share one time range. With no match, the result has no days and 0:00 for both
        // times.
        while (matcher.find()) {
            if (firstRun) {
                val startTimeString =
                        matcher.group(2)
                                ?: throw IllegalArgumentException("no start time in schedule")
                val endTimeString =
                        matcher.group(4) ?: throw IllegalArgumentException("no end time in schedule")

                startTime = startTimeString.parseTime()
                endTime = endTimeString.parseTime()
                firstRun = false
            }
            val dayString =
                    matcher.group(1) ?: throw IllegalArgumentException("no day in schedule")
            days.add(DayEnum.valueOf(dayString))
        }

        return SchedulerParam(response, days, startTime, endTime)
    }

    private fun mapSlider(response: ApiRuleParam): SliderParam {
        val additionalData =
                response.additionalData ?: throw IllegalArgumentException("no additionalData in response")

        // The stored value must parse as a float, otherwise toFloat throws.
        val value = (response.values.firstOrNull() ?: response.defaultValue).toFloat()
        val max = additionalData.max ?: throw IllegalArgumentException("no max in response")
        val min = additionalData.min ?: throw IllegalArgumentException("no min in response")
        val step = additionalData.step ?: throw IllegalArgumentException("no step in response")
        val formatter = additionalData.formatter ?: throw IllegalArgumentException("no step in response")

        return SliderParam(response, min, max, step, formatter, value)
    }

    private fun mapStepper(response: ApiRuleParam): StepperParam {
        val steps =
                response.additionalData?.steps
                        ?: throw IllegalArgumentException("no steps in response")

        // An empty list is rejected too, because index 0 below must point to a real step.
        if (steps.isEmpty()) throw IllegalArgumentException("no steps in response")
        val value = response.values.firstOrNull() ?: response.defaultValue
        // A value not found among the steps falls back to the first step, index 0; the index is
        // passed on as a Float.
        val currentStepIndex = steps.indexOfFirst { it.value == value }.takeIf { it != -1 } ?: 0

        return StepperParam(response, steps, currentStepIndex.toFloat())
    }

    private fun mapTemperatureSchedule(response: ApiRuleParam): TemperatureScheduleParam {

        val value = response.values.firstOrNull() ?: response.defaultValue
        // Entries are separated by semicolons: the first three characters name the day, the next
        // two the hour, and the text after the first dash is the temperature.
        val temperatures = value.split(";")

        // calculate max and min temperature
        var maxTemp = 0f
        // Starting values of 0 and 1000 are replaced by the first readable temperature; entries
        // that fail to parse are skipped here.
        var minTemp = 1000f
        temperatures.forEach {
            try {
                val temp = it.split("-")[1].toFloat()
                maxTemp = max(maxTemp, temp)
                minTemp = min(minTemp, temp)
            } catch (e: Exception) {}
        }

        // split items into days
        var dataForDay = EnumMap<DayEnum, HashMap<Int, Boolean>>(DayEnum::class.java)
        // Each hour is reduced to hot or cold against the range: with temperatures 18 and 21.5,
        // 21.5 is hot and 18 is cold.
        temperatures.forEach {
            val dayString = it.substring(0, 3)
            val hourString = it.substring(3, 5)

            val hour = hourString.toInt()
            // Unlike the min/max pass, a malformed entry here is not caught and the exception
            // leaves the method.
            val temp = it.split("-")[1].toFloat()

            dataForDay.putToMap(DayEnum.valueOf(dayString), hour, temp.isHotTemp(minTemp, maxTemp))
        }

        // match days with the same schedule
        var processedDays = mutableSetOf<DayEnum>()
        var entities = mutableListOf<ScheduleEntity>()
        // Days whose hour maps are equal are merged into one entity. The inner loop also meets the
        // outer day itself, which marks it as processed.
        dataForDay.forEach { day, hourStates ->
            if (!processedDays.contains(day)) {
                var days = HashSet<DayEnum>()
                days.add(day)
                dataForDay.forEach { otherDay, otherHourStates ->
                    if (!processedDays.contains(otherDay) && hourStates == otherHourStates) {
                        days.add(otherDay)
                        processedDays.add(otherDay)
                    }
                }

                val orderedHourStates = HashMap<Int, Boolean>()
                // Hours with no entry take the last state seen, starting as cold: entries hot at 6
                // and cold at 22 give cold for 0-5, hot for 6-21 and cold for 22-23.
                var lastValue = false
                (0..23).forEach { hour ->
                    val state = hourStates[hour]
                    if (state != null && lastValue != state) {
                        lastValue = state
                    }
                    orderedHourStates[hour] = lastValue
                }

                entities.add(ScheduleEntity(days, orderedHourStates))
            }
        }

        // sort entities by days
        if (entities.size > 1) {
            // Entities are ordered by the order of a day taken from their day set; an entity with
            // no day would sort as 10.
            entities.sortBy {
                val first = it.selectedDays.firstOrNull()
                if (first == null) 10 else first.order
            }
        }

        return TemperatureScheduleParam(response, maxTemp, minTemp, entities)
    }

    fun map(
            apiList: List<RuleResponse>,
            dbList: List<RuleModel>,
            gatewayId: String
    ): MappingResult<RuleModel> {
        // Rules are matched by id: an API rule with a stored match goes to existing, one without
        // goes to new, and stored rules never matched stay in removed. With API ids 1 and 3 and
        // stored ids 1 and 2, this gives new 3, existing 1 and removed 2.
        val new = mutableListOf<RuleModel>()
        val existing = mutableListOf<RuleModel>()
        val removed = dbList.toMutableList()

        apiList.forEach { apiItem ->
            val dbItem = dbList.find { apiItem.id == it.id }

            dbItem?.let { removed.remove(it) }

            // Existing rules are rebuilt from the API data too, so the server values replace the
            // stored ones.
            val mapped = map(apiItem, gatewayId)
            if (dbItem != null) {
                existing.add(mapped)
            } else {
                new.add(mapped)
            }
        }
        return MappingResult(new, existing, removed)
    }

    suspend fun mapParams(
            responseList: List<ApiRuleParam>,
            gatewayId: String
    ): List<RuleParam> {
        val results = mutableListOf<RuleParam>()

        // The output keeps the input order, without the parameters that map to null.
        responseList.forEach {
            val param =
                    when {
                        // networkdevice.key
                        (it.type == "NetworkDevice.Key") -> mapNetworkDevicePicker(it, gatewayId)
                        it.type.contains(".") -> mapDevicePicker(it, gatewayId)
                        "label" == it.type -> mapLabel(it)
                        "schedulerOnOff" == it.type -> mapScheduler(it)
                        "cron" == it.type -> mapCron(it)
                        "stepper" == it.type -> mapStepper(it)
                        "slider" == it.type -> mapSlider(it)
                        "temperatureSchedule" == it.type -> mapTemperatureSchedule(it)
                        else -> null
                    }

            param?.let { results.add(it) }
        }
        return results
    }

    fun map(response: RuleResponse, gatewayId: String): RuleModel {

        return RuleModel(
                id = response.id,
                gatewayId = gatewayId,
                active = response.active,
                packageId = response.packageId,
                ruleTypeId = response.ruleTypeId,
                name = response.name,
                canBeAdded = response.canBeAdded,
                description = response.description,
                hidden = response.hidden,
                instanceName = response.instanceName.takeIf { !it.isNullOrEmpty() },
                maxCount = response.maxCount,
                minCount = response.minCount,
                recommended = response.recommended,
                scheduled = response.scheduled,
                simpleDescription = response.simpleDescription,
                supported = response.supported
        )
    }
}
