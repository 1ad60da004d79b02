/*
 * Renders one sensor as a detail row, using the same layout as the meter row: a label, the value
 * with its unit, and an icon chosen by sensor type. The label is the type's resource string from
 * toName, or the sensor's own name when the type is null. iconId maps the type, including null, to
 * a drawable and uses one fallback icon for every type it does not list.
 */
package cz.o2.smartbox.iot.detail.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.core.db.model.SensorModel
import cz.o2.smartbox.core.enums.gateway.SensorType
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.iot.util.valueAndUnit

@Composable
internal fun SensorPart(
    sensorModel: SensorModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null type skips toName and shows sensorModel.name. A non-null type always shows the
        // resource label, never the stored name.
        Text(
            text = sensorModel.type?.let { it.toName() } ?: sensorModel.name,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = sensorModel.valueAndUnit
        )
        Spacer(modifier = Modifier.width(8.dp))
        // iconId is defined on the nullable type, so a sensor without a type still gets an icon,
        // ic_unknown.
        Icon(
            painter = painterResource(sensorModel.type.iconId()),
            modifier = Modifier
                .size(24.dp),
            contentDescription = null
        )
    }
}

/**
 * The three temperature types share one thermometer icon. Every other unlisted type, such as
 * HUMIDITY or PRESSURE, and also null land on ic_unknown.
 */
internal fun SensorType?.iconId() = when (this) {
    SensorType.AIR_TEMPERATURE, SensorType.SOIL_TEMPERATURE, SensorType.WATER_TEMPERATURE -> R.drawable.ic_thermometer_small
    SensorType.SEISMIC_INTENSITY -> R.drawable.ic_seismic
    SensorType.LUMINANCE -> R.drawable.ic_luminance
    SensorType.POWER -> R.drawable.ic_meter
    else -> R.drawable.ic_unknown
}

@Composable
internal fun SensorType.toName(): String {
    // The lookup is keyed on the enum value, so it is recomputed only when the receiver changes.
    // Types not listed map to sensor_type_generic.
    val sensorTypeName = remember(this) {
        when (this) {
            SensorType.AIR_TEMPERATURE -> R.string.sensor_type_air_temperature
            SensorType.SOIL_TEMPERATURE -> R.string.sensor_type_soil_temperature
            SensorType.WATER_TEMPERATURE -> R.string.sensor_type_water_temperature
            SensorType.SEISMIC_INTENSITY -> R.string.sensor_type_seismic_intensity
            SensorType.LUMINANCE -> R.string.sensor_type_luminance
            SensorType.POWER -> R.string.sensor_type_power
            SensorType.HUMIDITY -> R.string.sensor_type_humidity
            SensorType.VELOCITY -> R.string.sensor_type_velocity
            SensorType.DIRECTION -> R.string.sensor_type_direction
            SensorType.PRESSURE -> R.string.sensor_type_pressure
            SensorType.VOLTAGE -> R.string.sensor_type_voltage
            SensorType.CURRENT -> R.string.sensor_type_current
            SensorType.AIR_FLOW -> R.string.sensor_type_air_flow
            SensorType.TANK_CAPACITY -> R.string.sensor_type_tank_capacity
            SensorType.ROTATION -> R.string.sensor_type_rotation
            SensorType.LOUDNESS -> R.string.sensor_type_loudness
            SensorType.SOIL_HUMIDITY -> R.string.sensor_type_soil_humidity
            SensorType.CO_LEVEL -> R.string.sensor_type_co_level
            else -> R.string.sensor_type_generic
        }
    }
    // As with the meter label, the text is resolved outside remember because stringResource must
    // be called from composition.
    return if (sensorTypeName != 0) stringResource(sensorTypeName) else ""
}
