package cz.o2.smartbox.menu.display.ui

import androidx.compose.runtime.Composable
import cz.o2.smartbox.core.enums.gateway.DisplayCalendar

// Label shown for each calendar item in the calendar dropdown
internal val calendarDropdownItemLabel: @Composable DisplayCalendar.() -> String = {
    localizedName()
}
