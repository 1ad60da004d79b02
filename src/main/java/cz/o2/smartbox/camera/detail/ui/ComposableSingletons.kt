/*
 * Holds single shared instances of composable lambdas, so each is one fixed object rather than a
 * new lambda per use. Three RowScope bodies each show one string resource as text, one body is
 * empty, one is a green success row, and lambda_7 builds a Scaffold whose content is lambda_6, so
 * those two must stay defined together.
 */
package cz.o2.smartbox.camera.detail.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.camera.R
import cz.o2.smartbox.common.compose.theme.Green

/**
 * Container type referencing static instances of composable lambdas.
 */
object ComposableSingletonsCameraDetailScreenKt {

    // <editor-fold desc="Composable lambdas">
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.camera_recording_title))
    }

    /**
     * Same shape as lambda_1, only the string resource differs; the RowScope receiver lets it fill
     * a slot that expects Row content.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.smarthome_camera_detail_restart))
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.smarthome_camera_detail_reset))
    }

    /**
     * Body is empty: nothing is emitted at all.
     */
    internal val lambda_4: @Composable () -> Unit = {}

    internal val lambda_5: @Composable () -> Unit = {
        // Row with the success icon, a spacer and the success message
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription marks the icon as decorative to accessibility services,
            // leaving the message text to carry the meaning.
            Icon(painterResource(R.drawable.ic_check_circle), null, Modifier.size(24.dp), tint = Green)
            // A 16 dp gap, equal to the row's horizontal padding, between the 24 dp icon and the
            // text.
            Spacer(Modifier.width(16.dp))
            // Same Green colour as the icon's tint, so icon and message read as one success cue.
            Text(stringResource(R.string.smarthome_camera_detail_restart_success), color = Green)
        }
    }

    /**
     * The PaddingValues argument supplied by Scaffold is not used; the body only passes Green to
     * CameraIcon.
     */
    internal val lambda_6: @Composable (PaddingValues) -> Unit = {
        CameraIcon(Green)
    }

    /**
     * Only content is set, so the Scaffold has no top bar, bottom bar or floating action button.
     */
    internal val lambda_7: @Composable () -> Unit = {
        Scaffold(content = lambda_6)
    }
    // </editor-fold>
}
