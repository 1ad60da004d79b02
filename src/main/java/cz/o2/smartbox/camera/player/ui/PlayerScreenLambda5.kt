package cz.o2.smartbox.camera.player.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.camera.R

/**
 * Button content lambda showing the "try again" string.
 */
internal val PlayerScreenLambda5: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.general_button_try_again))
}
