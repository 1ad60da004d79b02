/*
 * Defines four flat Material buttons that differ only in colors, height and content padding. Each
 * one passes its analyticsName and onClick to clickWithAnalytics and installs the returned lambda
 * as the Button's click handler, so every click goes through that one helper. Each sets elevation
 * to null, which drops the button shadow. SecondaryButton lets callers choose height and padding,
 * while the other three fix the height at 46.dp.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.theme.Steel
import cz.o2.smartbox.common.compose.theme.Steel5
import cz.o2.smartbox.common.extensions.clickWithAnalytics

/**
 * @param onClick         Will be called when user clicks the button.
 * @param modifier        [Modifier] to be applied to the button.
 * @param enabled         Controls the enabled state of the button.
 *                        When `false`, this button will not be clickable.
 * @param analyticsName   name reported for this button in analytics events.
 * @param content         RowScope's content of the button, preferably containing a Text composable
 */
@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    height: Dp = 46.dp,
    contentPadding: PaddingValues = PaddingValues(12.dp, 1.dp),
    analyticsName: String? = null,
    content: @Composable RowScope.() -> Unit
) {
    // The background comes from the theme's primaryVariant. The content color is left to
    // ButtonDefaults, whereas the other three buttons set it explicitly.
    Button(
        onClick = clickWithAnalytics(analyticsName, onClick = onClick),
        modifier = modifier.height(height),
        enabled = enabled,
        elevation = null,
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primaryVariant),
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * Matches SecondaryButton at its default height and padding, but tints the content with the
 * theme's error color.
 */
@Composable
fun ResetButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    analyticsName: String? = null,
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = clickWithAnalytics(analyticsName, onClick = onClick),
        modifier = modifier.height(46.dp),
        enabled = enabled,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primaryVariant,
            contentColor = MaterialTheme.colors.error
        ),
        contentPadding = PaddingValues(12.dp, 1.dp),
        content = content,
    )
}

/**
 * Takes its colors from the fixed Steel5 and Steel constants instead of MaterialTheme, so it does
 * not change with the active theme.
 */
@Composable
fun ArButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    analyticsName: String? = null,
    content: @Composable RowScope.() -> Unit
) {
    // With 24.dp horizontal and 12.dp vertical padding, 46 - 2 × 12 = 22.dp of height is left for
    // content. The other buttons use 1.dp vertical padding, which leaves 44.dp.
    Button(
        onClick = clickWithAnalytics(analyticsName, onClick = onClick),
        modifier = modifier.height(46.dp),
        enabled = enabled,
        elevation = null,
        colors = ButtonDefaults.buttonColors(backgroundColor = Steel5, contentColor = Steel),
        contentPadding = PaddingValues(24.dp, 12.dp),
        content = content,
    )
}

/**
 * Matches ResetButton in size, padding and background.
 */
@Composable
fun RestartButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    analyticsName: String? = null,
    content: @Composable RowScope.() -> Unit
) {
    // The content color is the fixed Orange constant rather than a MaterialTheme color, so only
    // the background follows the theme.
    Button(
        onClick = clickWithAnalytics(analyticsName, onClick = onClick),
        modifier = modifier.height(46.dp),
        enabled = enabled,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primaryVariant, contentColor = Orange
        ),
        contentPadding = PaddingValues(12.dp, 1.dp),
        content = content,
    )
}
