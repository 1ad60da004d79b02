package cz.o2.smartbox.iot.detail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cz.o2.smartbox.common.extensions.markdownResource
import cz.o2.smartbox.iot.R

/**
 * Shared lambdas for the detail screen.
 */
object `ComposableSingletons$IotDetailScreenKt` {

    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.smarthome_detail_unpair_button))
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.smarthome_detail_force_remove_button))
    }

    /**
     * Same label as lambda_2 but kept separate so each call site keeps its own group key.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.smarthome_detail_force_remove_button))
    }

    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.general_button_cancel))
    }

    internal val lambda_5: @Composable () -> Unit = {
        Text(stringResource(R.string.smarthome_detail_force_remove_title))
    }

    internal val lambda_6: @Composable () -> Unit = {
        Text(stringResource(R.string.smarthome_detail_force_remove_dialog))
    }

    internal val lambda_7: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.smarthome_detail_change_location))
    }

    // Row with a warning icon next to a column holding the incomplete pairing title and text.
    internal val lambda_8: @Composable () -> Unit = {
        // The row fills the full width and is padded by 16 on every side; the same 16 is
        // reused as the gap after the icon.
        Row(Modifier.fillMaxWidth(1.0f).padding(16.dp)) {
            // The icon tint is read from the current material colors, so it follows the theme.
            Icon(painterResource(R.drawable.ic_warning_circle), null, Modifier.size(24.dp), MaterialTheme.colors.error)
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1.0f)) {
                // Title drawn at 14 sp in the theme color with a fixed font weight.
                Text(
                    stringResource(R.string.smarthome_incomplete_pair_title),
                    color = MaterialTheme.colors.error, fontSize = 14.sp, fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(4.dp))
                // The body text is parsed from a markdown string resource, so its formatting comes
                // from the resource itself.
                Text(markdownResource(R.string.smarthome_incomplete_pair_text), fontSize = 11.sp)
            }
        }
    }

    internal val lambda_9: @Composable () -> Unit = {
        WronglyPairedBanner()
    }
}
