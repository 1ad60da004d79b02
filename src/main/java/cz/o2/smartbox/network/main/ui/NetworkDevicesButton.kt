/*
 * Draws a tappable card row that summarizes connected network devices from two counts passed in by
 * the caller. The row holds a leading PC icon, a bold title, an optional orange low-signal line,
 * the active count and a trailing arrow. When lowSignalCount is positive, the leading icon gets an
 * orange dot badge and the subtitle appears. Taps are wrapped by clickWithAnalytics with the event
 * name "OpenNetworkDevices" together with the caller's onClick. The composables keep no state of
 * their own, and a preview shows the plain and the low-signal variant.
 */
package cz.o2.smartbox.network.main.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.network.R

/**
 * Both counts drive visibility only: lowSignalCount switches the badge and subtitle when above
 * zero, and activeCount is printed for any non-zero value.
 */
@Composable
fun NetworkDevicesButton(
    activeCount: Int,
    lowSignalCount: Int,
    onClick: () -> Unit,
) {
    RoundedBox {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    onClick = clickWithAnalytics(
                        "OpenNetworkDevices",
                        onClick = onClick,
                    ),
                )
                .padding(start = 14.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The badged icon sits in a 28 dp box with the 24 dp icon centred, while the plain
            // branch adds a 4 dp spacer before the icon instead.
            if (lowSignalCount > 0) {
                OrangeDotIcon()
            } else {
                Spacer(Modifier.width(4.dp))
                PrimaryIcon(
                    painterResource(id = R.drawable.ic_pc),
                )
            }
            Spacer(Modifier.width(14.dp))
            // Weight 1f makes this inner row take all width left between the leading icon and the
            // trailing arrow, so the arrow stays at the far end.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The column's weight pushes the active count to the right edge of the inner row,
                // and the title text can shrink or wrap before the count does.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.network_connected_devices),
                        fontWeight = FontWeight.Bold,
                    )
                    if (lowSignalCount > 0) {
                        Spacer(Modifier.height(2.dp))
                        // The count is passed twice, once to pick the plural form and once as the
                        // format argument, so a value of 2 selects the form for 2 and inserts "2".
                        Text(
                            text = pluralStringResource(
                                R.plurals.network_devices_low_signal,
                                lowSignalCount,
                                lowSignalCount,
                            ),
                            color = Orange,
                            fontSize = 11.sp,
                        )
                    }
                }
                // A zero count is hidden rather than shown as "0", while the preview's value of 6
                // is shown as "6".
                if (activeCount != 0) {
                    Text(
                        text = activeCount.toString(),
                    )
                }
            }
            PrimaryIcon(
                painterResource(id = R.drawable.ic_arrow_right),
                Modifier.size(24.dp),
            )
        }
    }
}

@Preview(widthDp = 360, heightDp = 640)
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun NetworkDevicesButtonPreview() {
    SmartboxTheme {
        // The lint suppression is needed because this content lambda ignores the padding parameter
        // that Scaffold supplies.
        Scaffold(backgroundColor = MaterialTheme.colors.background) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With lowSignalCount 0, this first sample shows the plain icon and no subtitle.
                NetworkDevicesButton(
                    activeCount = 6,
                    lowSignalCount = 0,
                    onClick = {},
                )
                // With lowSignalCount 2, this second sample shows the orange dot and the plural
                // subtitle.
                NetworkDevicesButton(
                    activeCount = 9,
                    lowSignalCount = 2,
                    onClick = {},
                )
            }
        }
    }
}

/**
 * Draws the PC icon with a 13 dp circular badge placed over its bottom-start corner.
 */
@Composable
private fun OrangeDotIcon() {
    Box(
        modifier = Modifier
            .width(28.dp)
            .height(28.dp)
    ) {
        PrimaryIcon(
            painterResource(id = R.drawable.ic_pc),
            Modifier
                .width(24.dp)
                .height(24.dp)
                .align(Alignment.Center),
        )

        // circular backdrop holding the orange dot
        Surface(
            modifier = Modifier
                .size(13.dp)
                .align(Alignment.BottomStart),
            shape = CircleShape,
            color = MaterialTheme.colors.onSurface,
        ) {
            // The 1 dp padding inside the 13 dp circle leaves an 11 dp orange dot, so a thin ring
            // in the onSurface colour sets the dot apart from the icon beneath it.
            Box(
                modifier = Modifier
                    .padding(1.dp)
                    .background(Orange, CircleShape),
            )
        }
    }
}
