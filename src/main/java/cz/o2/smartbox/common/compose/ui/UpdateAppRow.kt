/*
 * Renders a single tappable row prompting the user to update the app: a warning icon, an
 * explanatory text and a bold, primary-colored update label, centered horizontally and vertically.
 * The whole row is one click target whose handler is built by clickWithAnalytics from the
 * "UpdateApp" label and the caller's onClick.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.R
import cz.o2.smartbox.common.extensions.clickWithAnalytics

@Composable
fun UpdateAppRow(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Padding comes before clickable, so the 8dp margin lies outside the clickable and ripple
    // area.
    Row(
        modifier = modifier
            .padding(8.dp)
            .clickable(
                onClick = clickWithAnalytics("UpdateApp", onClick = onClick)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description marks the icon as decorative, so accessibility services skip it.
        Image(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = stringResource(R.string.login_text_new_version)
        )

        Spacer(modifier = Modifier.width(2.dp))

        // Only styled as an action. The click is handled by the whole row, not by this text.
        Text(
            text = stringResource(R.string.login_button_update_version),
            color = MaterialTheme.colors.primary,
            fontWeight = FontWeight.Bold
        )
    }
}
