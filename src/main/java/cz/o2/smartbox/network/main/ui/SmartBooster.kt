/*
 * Renders a tappable card row for a booster device, picking an orange low-signal message or a
 * green connected-via message from the model's signal strength. The chosen colour tints both the
 * status line and a small dot drawn over the booster icon by BoosterDotIcon. A tap runs the action
 * from clickWithAnalytics, which wraps the caller's callback and passes back the same model. The
 * preview draws only the icon with a white dot.
 */
package cz.o2.smartbox.network.main.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.entity.WifiSignalEnum
import cz.o2.smartbox.network.entity.toWifiSignal
import cz.o2.smartbox.network.ui.connectedVia

@Composable
fun SmartBooster(networkDeviceModel: NetworkDeviceModel, onClick: (NetworkDeviceModel) -> Unit) {
    // Only SIGNAL_LOW gives the orange text, and every other value from toWifiSignal falls through
    // to green. The when sits inside the composable because stringResource needs the composition.
    val (stateText, stateColor) = when (networkDeviceModel.signalStrength.toWifiSignal()) {
        WifiSignalEnum.SIGNAL_LOW -> {
            stringResource(id = R.string.network_booster_low_signal) to Orange
        }

        else -> {
            // The text from connectedVia fills the placeholder of the connected-via string.
            val connectedVia = networkDeviceModel.connectedVia()
            stringResource(id = R.string.network_device_connected_via, connectedVia) to Green
        }
    }
    RoundedBox {
        // Named "OpenSmartBooster", the action hands the same model back to the caller.
        val clickAction = clickWithAnalytics("OpenSmartBooster") {
            onClick(networkDeviceModel)
        }
        // Because clickable comes before padding, the 16dp padding also responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(onClick = clickAction)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dot uses the status text's colour, so the icon and the text always agree.
            BoosterDotIcon(stateColor)
            Spacer(modifier = Modifier.width(16.dp))

            // Weighted children are measured after the unweighted ones, so this row takes the
            // width left after the dot, the spacer and the arrow, which keeps the arrow at the
            // end.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = networkDeviceModel.name, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(text = stateText, color = stateColor, fontSize = 11.sp)
                }
            }

            PrimaryIcon(
                painterResource(id = R.drawable.ic_arrow_right),
                Modifier
                    .size(24.dp)
            )
        }
    }
}

@Composable
private fun BoosterDotIcon(color: Color) {
    // The 26x30 box is a little larger than the 24dp icon, which leaves room for the 13dp dot in
    // the bottom-start corner to overlap the icon.
    Box(
        modifier = Modifier
            .width(26.dp)
            .height(30.dp)
    ) {
        PrimaryIcon(
            painterResource(id = R.drawable.ic_booster),
            Modifier
                .width(24.dp)
                .height(24.dp)
                .align(Alignment.Center)
        )

        // Ring in the surface colour around the coloured state dot
        Surface(
            modifier = Modifier
                .size(13.dp)
                .align(Alignment.BottomStart),
            shape = CircleShape,
            color = MaterialTheme.colors.surface
        ) {
            // The inner Box lets the 7dp dot be centred, leaving a 3dp ring on each side, since
            // (13 - 7) / 2 = 3.
            Box {
                Surface(
                    modifier = Modifier
                        .size(7.dp)
                        .align(Alignment.Center),
                    shape = CircleShape,
                    color = color
                ) {}
            }
        }
    }
}

@Preview
@Composable
fun BoosterIconPreview() {
    // The white dot shows only the icon's layout, not a real signal state.
    BoosterDotIcon(Color.White)
}
