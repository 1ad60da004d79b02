/*
 * Renders one clickable card for a temperature device. Thermometer takes the first air-temperature
 * sensor's reading and the display name from the model, then passes plain strings and the address
 * to ThermometerContent, which draws them in a fixed-ratio ConstraintLayout. The icon and reading
 * hang from the top edge, while the name and location stack up from the bottom edge. A click
 * anywhere on the card calls openDetail with the device id.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.gateway.SensorType
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.iot.util.valueAndUnit
import cz.o2.smartbox.iot.util.latLng
import cz.o2.smartbox.map.domain.AddressHolder

@Composable
fun Thermometer(transducerModel: TransducerModel, address: AddressHolder?, openDetail: (String) -> Unit) {
    // Only the first sensor of type AIR_TEMPERATURE is used. With none, the reading falls back to
    // an empty string.
    val thermometerSensor = transducerModel.sensors.firstOrNull { it.type == SensorType.AIR_TEMPERATURE }
    val temperatureValue = thermometerSensor?.valueAndUnit ?: ""

    // The lambda captures the device id, so the content composable works only with strings and a
    // no-argument callback.
    ThermometerContent(
        transducerModel.localizedName(),
        temperatureValue,
        address,
        { openDetail(transducerModel.deviceId) }
    )
}

@Composable
fun ThermometerContent(name: String, temperature: String, address: AddressHolder?, openDetail: () -> Unit) {
    RoundedBox {
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .aspectRatio(17f / 14f)
                .clickable(onClick = openDetail)
                .padding(16.dp)
        ) {
            val (iconRef, temperatureRef, nameRef, stateRef) = createRefs()
            SensorIcon(
                R.drawable.ic_thermometer,
                null,
                Modifier.constrainAs(iconRef) {
                    top.linkTo(parent.top)
                    // The negative margin pulls the icon 2dp into the left padding.
                    start.linkTo(parent.start, (-2).dp)
                }
            )
            Text(
                temperature,
                modifier = Modifier.constrainAs(temperatureRef) {
                    top.linkTo(iconRef.bottom, 4.dp)
                    start.linkTo(parent.start)
                },
                color = MaterialTheme.colors.primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                name,
                modifier = Modifier.constrainAs(nameRef) {
                    // Linking the name's bottom to the location's top keeps the name directly
                    // above the location line, whatever the card height.
                    bottom.linkTo(stateRef.top)
                    start.linkTo(parent.start)
                },
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Prefer the locality, fall back to the coordinates
            val addressValue = address?.locality ?: address?.latLng()
            // The unknown-location text is shown only when addressValue is null, for example when
            // no address is given.
            val mandatoryServiceValue = addressValue ?: stringResource(R.string.smarthome_location_unknown)
            Text(
                mandatoryServiceValue,
                modifier = Modifier.constrainAs(stateRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
                color = SteelSoft,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
fun TransducerModel.localizedName(): String = if (isVirtualWeather) {
    stringResource(R.string.smarthome_device_meteo)
} else {
    name
}

@Composable
fun ThermometerPreview(){
    // The long name exercises the one-line ellipsis, and the null address shows the
    // unknown-location fallback.
    ThermometerContent("Thermo sensor has really long name and overflows", "22.3\u00b0C", null) {}
}
