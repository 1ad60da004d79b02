/*
 * Shows a transducer's battery as a row with a bold label on the left. On the right it shows
 * either a percentage with a level icon or an unknown text with a fixed icon. The value 255
 * selects the unknown branch. Any other value, including null, shows a percentage colored by
 * getBatteryColor and the icon from batteryIcon.
 */
package cz.o2.smartbox.iot.detail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.iot.util.getBatteryColor
import cz.o2.smartbox.iot.util.batteryIcon

@Composable
fun BatteryPart(transducerModel: TransducerModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the label fill the free width, so the status and icon stay at the row's
        // end.
        Text(
            modifier = Modifier.weight(1F),
            fontWeight = FontWeight.Bold,
            text = stringResource(id = R.string.smarthome_detail_battery_status)
        )

        Spacer(modifier = Modifier.width(16.dp))

        // a level of 255 means the battery state is unknown
        when (val batteryLevel = transducerModel.batteryLevel) {
            // This branch matches only the exact value 255. A null level is not equal to it and
            // falls to else.
            255 -> {
                Text(
                    text = stringResource(id = R.string.smarthome_detail_battery_status_unknown)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(id = R.drawable.ic_battery_unknown_vertical),
                    modifier = Modifier.size(24.dp),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground
                )
            }
            else -> {
                // A null level prints as "0%", and a level of 37 prints "37%".
                Text(
                    color = transducerModel.getBatteryColor(),
                    text = "${batteryLevel ?: 0}%"
                )
                Spacer(modifier = Modifier.width(8.dp))
                // When batteryIcon is null, a 24 dp spacer fills the icon's slot. The row then
                // keeps the same width and alignment as when an icon is shown.
                transducerModel.batteryIcon?.let { batteryIcon ->
                    Image(
                        painter = painterResource(batteryIcon),
                        modifier = Modifier.size(24.dp),
                        contentDescription = null
                    )
                } ?: Spacer(modifier = Modifier.size(24.dp))
            }
        }
    }
}
