package cz.o2.smartbox.core.enums

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

enum class DayEnum(val order: Int, private val calendarDay: Int) {
    MON(0, Calendar.MONDAY),
    TUE(1, Calendar.TUESDAY),
    WED(2, Calendar.WEDNESDAY),
    THU(3, Calendar.THURSDAY),
    FRI(4, Calendar.FRIDAY),
    SAT(5, Calendar.SATURDAY),
    SUN(6, Calendar.SUNDAY);

    fun toLocalizedDay(): String {
        val cal = Calendar.getInstance() // calendar for the current time
        cal[Calendar.DAY_OF_WEEK] = calendarDay // set day of the week we want get
        //convert to only 2 letters algorithmically
        var dayName = SimpleDateFormat(
            "EE",
            Locale.getDefault()
        ).format(cal.time)
        if (dayName.length > 2) dayName = dayName.substring(0, 2)
        if (dayName.isNotEmpty()) {
            dayName = dayName[0].toString().uppercase(Locale.ROOT) + dayName.substring(1)
        }
        return dayName
    }
}
