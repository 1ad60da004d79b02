/*
 * Gives RowScope content holding one Text with the localized skip-to-available string, reached
 * through lambda_1.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.camera.R

/**
 * The RowScope receiver is not used.
 */
internal val PlayerScreenLambda1: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.camera_player_recording_skip_to_available))
}
