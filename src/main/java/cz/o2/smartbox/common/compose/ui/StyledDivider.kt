/*
 * Draws a Material divider in the theme's extra border color, taken from LocalExtraColors, so
 * every divider follows the current theme.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import cz.o2.smartbox.common.compose.theme.LocalExtraColors

@Composable
fun StyledDivider(
    modifier: Modifier = Modifier
) {
    val colors = LocalExtraColors.current

    Divider(
        modifier = modifier,
        color = colors.borderColor
    )
}
