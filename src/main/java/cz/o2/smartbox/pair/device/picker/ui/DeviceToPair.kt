/*
 * Renders one device type as a clickable square tile with the bold, centered type name on top, a
 * 16 dp gap, then the type's online image. Tapping the tile hands the same model back through
 * onDeviceClick, so the caller decides what selecting a type does.
 */
package cz.o2.smartbox.pair.device.picker.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.extensions.OnlineImage
import cz.o2.smartbox.core.db.model.DeviceTypeModel

@Composable
fun DeviceToPair(deviceToPair: DeviceTypeModel, onDeviceClick: (DeviceTypeModel) -> Unit) {
    // Square tile showing the device type name above its image
    RoundedBox(
        modifier = Modifier
            .fillMaxSize(1.0f)
            .clickable(onClick = { onDeviceClick(deviceToPair) })
            .aspectRatio(1.0f),
    ) {
        // The padding comes after fillMaxSize, so the 16 dp inset shrinks the content area inside
        // the tile rather than the tile itself.
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Text(
                deviceToPair.typeName,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            // Its weight of 1 gives the image whatever height is left after the name and spacer,
            // and ContentScale.Fit scales it to fit that space without cropping.
            OnlineImage(
                deviceToPair.typeImageUrl,
                modifier = Modifier
                    .fillMaxSize(1.0f)
                    .weight(1.0f),
                ContentScale.Fit
            )
        }
    }
}
