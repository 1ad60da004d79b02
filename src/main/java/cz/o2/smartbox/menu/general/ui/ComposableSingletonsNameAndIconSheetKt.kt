/*
 * Keeps one composable lambda in an object field, created once, that renders the localized save
 * label as content inside a RowScope.
 */
package cz.o2.smartbox.menu.general.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import cz.o2.smartbox.menu.R

object ComposableSingletonsNameAndIconSheetKt {

    // Label of the save button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.general_button_save),
        )
    }
}
