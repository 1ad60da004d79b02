/*
 * Draws an inline error message in a Row the caller positions through modifier. The Row holds a 16
 * dp warning icon tinted with MaterialTheme.colors.error, an 8 dp gap, and the text in body2 style
 * in the same colour, all vertically centred.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.R

/**
 * An input error message: a warning icon and the text, both in the theme's error colour.
 */
@Composable
fun ErrorRow(text: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // contentDescription is null because the text beside the icon carries the message for
        // screen readers.
        Icon(
            painter = painterResource(id = R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colors.error,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text, color = MaterialTheme.colors.error, style = MaterialTheme.typography.body2)
    }
}
