/*
 * Stacks three ThermostatContent rows vertically in one Column, all with the same overflowing
 * name, active state and 22.3°C set temperature. The rows differ only in hasService,
 * currentTemperature and batteryIcon, and each row receives its own four ThermostatContentAction
 * callbacks.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import cz.o2.smartbox.iot.R

internal val ThermostatLambda2: @Composable () -> Unit = {
    Column {
      // Has service, no current reading, and the low-battery icon.
      ThermostatContent(
        name="Thermo sensor has really long name and overflows",
        isActive=true,
        hasService=true,
        temperature="22.3°C",
        currentTemperature=null,
        batteryIcon=R.drawable.ic_battery_low_vertical,
        openDetail=ThermostatContentAction1,
        onMinusClick=ThermostatContentAction2,
        onPlusClick=ThermostatContentAction3,
        openMissingService=ThermostatContentAction4,)
      // Adds a 22.5°C current temperature and passes null for the battery icon.
      ThermostatContent(
        name="Thermo sensor has really long name and overflows",
        isActive=true,
        hasService=true,
        temperature="22.3°C",
        currentTemperature="22.5°C",
        batteryIcon=null,
        openDetail=ThermostatContentAction5,
        onMinusClick=ThermostatContentAction6,
        onPlusClick=ThermostatContentAction7,
        openMissingService=ThermostatContentAction8,)
      // Same as the first row except that hasService is false.
      ThermostatContent(
        name="Thermo sensor has really long name and overflows",
        isActive=true,
        hasService=false,
        temperature="22.3°C",
        currentTemperature=null,
        batteryIcon=R.drawable.ic_battery_low_vertical,
        openDetail=ThermostatContentAction9,
        onMinusClick=ThermostatContentAction10,
        onPlusClick=ThermostatContentAction11,
        openMissingService=ThermostatContentAction12,)
    }
}
