/*
 * Lays out a 24 dp icon, a 12 dp gap and the label inside SecondaryButton, passing the click
 * handler, modifier and analytics name through unchanged.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * A SecondaryButton with an untinted icon before the text, e.g. a sign-in provider's logo.
 */
@Composable
fun ButtonWithIcon(
    text: String,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    analyticsName: String? = null,
) {
    SecondaryButton(onClick = onClick, modifier = modifier, analyticsName = analyticsName) {
        // The icon has no content description because the text beside it already names the action
        // for screen readers.
        Image(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = text)
    }
}
