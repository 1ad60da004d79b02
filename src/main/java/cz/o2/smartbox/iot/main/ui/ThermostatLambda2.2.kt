package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import cz.o2.smartbox.iot.R

/**
 * Preview body stacking three thermostat states, each with its own no-op handlers.
 */
internal val ThermostatLambda2: @Composable () -> Unit = {
    Column {
      // Powered on, no target temperature, low battery icon, overlong name to show clipping.
      ThermostatContent(
        name="Thermo sensor has really long name and overflows",
        enabled=true,
        powerOn=true,
        currentTemp="22.3°C",
        targetTemp=null,
        batteryResource=R.drawable.ic_battery_low_vertical,
        modeClick=ThermostatContentAction1,
        onMinusClick=ThermostatContentAction2,
        onPlusClick=ThermostatContentAction3,
        powerClick=ThermostatContentAction4,)
      // Powered on with a target temperature and no battery icon.
      ThermostatContent(
        name="Thermo sensor has really long name and overflows",
        enabled=true,
        powerOn=true,
        currentTemp="22.3°C",
        targetTemp="22.5°C",
        batteryResource=null,
        modeClick=ThermostatContentAction5,
        onMinusClick=ThermostatContentAction6,
        onPlusClick=ThermostatContentAction7,
        powerClick=ThermostatContentAction8,)
      // Powered off, otherwise matching the first case, to compare the off state.
      ThermostatContent(
        name="Thermo sensor has really long name and overflows",
        enabled=true,
        powerOn=false,
        currentTemp="22.3°C",
        targetTemp=null,
        batteryResource=R.drawable.ic_battery_low_vertical,
        modeClick=ThermostatContentAction9,
        onMinusClick=ThermostatContentAction10,
        onPlusClick=ThermostatContentAction11,
        powerClick=ThermostatContentAction12,)
    }
}
