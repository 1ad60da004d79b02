/*
 * Checks rule parameter validation: a cron parameter turns its chosen days and time into a single
 * cron value. A cron with no days, or a device picker over its maximum count, fails isValid, and
 * its validate throws an exception that carries the parameter's name.
 */
package cz.o2.smartbox.rules.params

import cz.o2.smartbox.api.response.api.ApiRuleParam
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.core.enums.DayEnum
import cz.o2.smartbox.rules.domain.RuleParamValidationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class RuleParamValidationTest {

    private fun apiParam(name: String, minCount: Int, maxCount: Int) =
        ApiRuleParam("cron", name, 1, emptySet(), "", maxCount, minCount, null)

    @Test
    fun validParamsFillTheirValuesAndInvalidOnesThrowNamingTheParam() {
        val cron = CronParam(apiParam("When", 1, 1), setOf(DayEnum.WED, DayEnum.MON), ScheduleTime(7, 5))
        // The days come out as MON,WED although WED was given first, and ScheduleTime(7, 5) puts
        // minute 5 before hour 7.
        assertEquals(setOf("5 7 * * MON,WED"), cron.validate().values)

        val noDays = cron.copy(selectedDays = emptySet())
        assertFalse(noDays.isValid())
        assertEquals("When", assertThrows(RuleParamValidationException::class.java) { noDays.validate() }.paramName)

        val tooMany = NetworkDevicePickerParam(apiParam("Devices", 1, 2), emptyList(), setOf("a", "b", "c"))
        assertFalse(tooMany.isValid())
        assertEquals("Devices", assertThrows(RuleParamValidationException::class.java) { tooMany.validate() }.paramName)
    }
}
