/*
 * Gives RowScope content holding one Text with the localized contact-us string, reached through
 * lambda_3.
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
internal val PlayerScreenLambda6: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.general_error_contact_us))
}
