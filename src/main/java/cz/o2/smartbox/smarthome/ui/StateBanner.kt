package cz.o2.smartbox.smarthome.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Green as green
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.repo.DeviceStateBanner
import cz.o2.smartbox.smarthome.R

/**
 * A null banner and any banner other than DeviceRemoved or Error render nothing, so new banner
 * types stay invisible until given a branch here.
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
    RoundedBox(
        background = green.copy(alpha = 0.05f),
        border = green,
    ) {
        Text(
            text = stringResource(R.string.device_removed_title),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun DeviceError() {
    RoundedBox(
        background = MaterialTheme.colors.error.copy(alpha = 0.05f),
        border = MaterialTheme.colors.error,
    ) {
        Text(
            text = stringResource(R.string.generic_error_title),
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
fun DeviceBannersPreview() {
    // Both banners are stacked inside SmartboxTheme so the preview shows the themed error colour.
    SmartboxTheme {
        Column {
            DeviceRemoved()
            DeviceError()
        }
    }
}
