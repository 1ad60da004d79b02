/*
 * Draws a device status banner: StateBanner maps a DeviceStateBanner value to one of two rounded,
 * tinted rows, or draws nothing. DeviceRemoved shows a success message in the theme's green.
 * DeviceError shows an error message in the Material error color. The preview stacks both inside
 * SmartboxTheme.
 */
package cz.o2.smartbox.smarthome.ui

import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Green as green
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.repo.DeviceStateBanner
import cz.o2.smartbox.smarthome.R

/**
 * Only DeviceRemoved and Error produce a banner. Null and any other DeviceStateBanner value yield
 * Unit, so nothing is emitted. A value that should show a banner needs its own branch here.
 */
@Composable
fun StateBanner(banner: DeviceStateBanner?) = when (banner) {
    DeviceStateBanner.DeviceRemoved -> DeviceRemoved()
    DeviceStateBanner.Error -> DeviceError()
    null -> Unit
    else -> Unit
}

@Composable
fun DeviceRemoved() {
    // The fill is the border color at 5% alpha, a faint wash behind the solid green outline.
    RoundedBox(
        background = green.copy(alpha = 0.05f),
        border = green,
    ) {
        // The row spans the full width with 16dp horizontal and 8dp vertical padding. Children are
        // centered vertically so the 24dp icon lines up with the text.
        Row(
            Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content description is null, so the text beside the icon carries the meaning.
            Icon(painterResource(R.drawable.ic_check_circle), null, Modifier.size(24.dp), green)
            Spacer(Modifier.width(16.dp))
            Text(stringResource(R.string.smarthome_device_remove_success), color = green)
        }
    }
}

@Composable
fun DeviceError() {
    // Same layout as DeviceRemoved, with the theme error color in place of green.
    RoundedBox(
        background = MaterialTheme.colors.error.copy(alpha = 0.05f),
        border = MaterialTheme.colors.error,
    ) {
        Row(
            Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tint comes from the current colors on each recomposition, and the message
            // text uses the same color so icon and text always match.
            Icon(painterResource(R.drawable.ic_error_small), null, Modifier.size(24.dp), MaterialTheme.colors.error)
            Spacer(Modifier.width(16.dp))
            Text(stringResource(R.string.smarthome_set_error), color = MaterialTheme.colors.error)
        }
    }
}

@Preview
@Composable
fun DeviceBannersPreview() {
    SmartboxTheme {
        // The Column stacks both banners so they can be compared in one preview.
        Column {
            DeviceRemoved()
            DeviceError()
        }
    }
}
