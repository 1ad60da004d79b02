/*
 * Checks RulesMapper in two ways: reading rule parameters from their string form, and splitting
 * API rules into insert, update and delete lists against cached ones. The mapper reads the
 * transducer and network device DAOs of an in-memory Room database, which is closed after each
 * test.
 */
package cz.o2.smartbox.rules.domain

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.api.response.api.ApiRuleParam
import cz.o2.smartbox.api.response.api.RuleResponse
import cz.o2.smartbox.core.db.AppDatabase
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.core.enums.DayEnum
import cz.o2.smartbox.rules.params.SchedulerParam
import cz.o2.smartbox.rules.params.TemperatureScheduleParam
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesMapperTest {

    /**
     * Each test instance gets a new, empty in-memory database; main-thread queries are allowed
     * because the tests call the DAOs from runBlocking on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        AppDatabase::class.java
    ).allowMainThreadQueries().build()

    private val mapper = RulesMapper(db.getTransducerModelDao(), db.getNetworkDeviceModelDao())

    @After
    fun close() = db.close()

    /**
     * Each param carries its value as a one-element set, and the type string decides how that
     * value is parsed.
     */
    private fun param(type: String, value: String) =
        ApiRuleParam(type, "p-$type", 1, setOf(value), "", 1, 0, null)

    @Test
    fun schedulesAreReadIntoParamsAndUnknownTypesDropped() = runBlocking {
        // Entries are separated by semicolons; each is a day code and a time, followed by a
        // temperature after a dash.
        val temperatures = "MON06:00:00-21.50;MON22:00:00-17.00;TUE06:00:00-21.50;TUE22:00:00-17.00"
        // somethingNew has no parser and is dropped, so two params come back in input order.
        val params = mapper.mapParams(
            listOf(
                param("schedulerOnOff", "MON08:00:00-MON17:30:00;FRI08:00:00-FRI17:30:00"),
                param("temperatureSchedule", temperatures),
                param("somethingNew", "x"),
            ),
            "gw-1"
        )

        assertEquals(2, params.size)
        // Both schedulerOnOff ranges have the same start and end times, so one start, one end and
        // the set of days describe them.
        val scheduler = params[0] as SchedulerParam
        assertEquals(setOf(DayEnum.MON, DayEnum.FRI), scheduler.selectedDays)
        assertEquals(ScheduleTime(8, 0), scheduler.startTime)
        assertEquals(ScheduleTime(17, 30), scheduler.endTime)

        // Monday and Tuesday share one plan: hot from 6 to 21, cold otherwise; sent back unchanged.
        val temperature = params[1] as TemperatureScheduleParam
        assertEquals(21.5f, temperature.hotTemp)
        assertEquals(17f, temperature.coldTemp)
        assertEquals(setOf(DayEnum.MON, DayEnum.TUE), temperature.schedules.single().selectedDays)
        assertEquals((0..23).associateWith { it in 6..21 }, temperature.schedules.single().changes)
        // validate rebuilds the string from the parsed plan, and getting back the exact input
        // shows the round trip keeps every entry.
        assertEquals(setOf(temperatures), temperature.validate().values)
    }

    @Test
    fun apiRulesAreSplitIntoInsertUpdateAndDeleteAgainstTheCache() {
        // Only the id and the instance name vary between the rules built here.
        fun rule(id: Long, instanceName: String?) = RuleResponse(
            id, 1, 4038, "Light", instanceName, null, 0, 1,
            true, true, false, false, true, false, null
        )
        val cached = listOf(mapper.map(rule(1, "Old"), "gw-1"), mapper.map(rule(2, null), "gw-1"))

        // Rule 1 is in both lists and is updated, rule 3 is new and is inserted, and rule 2 is
        // missing from the API and is deleted.
        val result = mapper.map(listOf(rule(1, "Hall"), rule(3, "")), cached, "gw-1")

        assertEquals(listOf(3L), result.listToInsert.map { it.id })
        assertEquals(listOf("Hall"), result.listToUpdate.map { it.instanceName })
        assertEquals(listOf(2L), result.listToDelete.map { it.id })
        // An empty instance name is stored as none.
        assertEquals(null, result.listToInsert.single().instanceName)
    }
}
