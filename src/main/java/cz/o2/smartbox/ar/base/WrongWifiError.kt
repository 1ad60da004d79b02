/*
 * Shows a scrollable error screen telling the user the phone is not on Wi-Fi, with two buttons
 * that run the caller's lambdas. As an extension on ColumnScope, it can only be called inside a
 * parent Column, whose weight modifier it uses to claim the leftover height.
 */
package cz.o2.smartbox.ar.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cz.o2.smartbox.common.R
import cz.o2.smartbox.common.compose.theme.Dimensions
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.extensions.listResource

@Composable
fun ColumnScope.WifiError(tryAgain: () -> Unit, openSettings: () -> Unit) {
    // weight(1f) takes the parent's remaining space, and verticalScroll keeps the long text
    // reachable on short screens. Padding comes before the scroll, so the 20 dp margin stays fixed
    // and does not scroll.
    Column(Modifier.weight(1f).padding(20.dp).verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
        // A null content description marks the image as decorative for accessibility services.
        Image(painterResource(R.drawable.ic_error_large), null, Modifier.size(Dimensions.errorImageSize))
        Spacer(Modifier.height(32.dp))
        Text(stringResource(R.string.ar_error_not_connected_to_wifi), textAlign = TextAlign.Center, style = MaterialTheme.typography.h2)
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.ar_wifi_boxunreachable_text), textAlign = TextAlign.Center, style = MaterialTheme.typography.h3)
        Spacer(Modifier.height(8.dp))
        // Unlike the centred headings, this text is start-aligned with a 28 sp line height, and it
        // comes from listResource rather than stringResource.
        Text(listResource(R.string.general_error_wifi_description_android), textAlign = TextAlign.Start, lineHeight = 28.sp)

        Spacer(Modifier.height(32.dp))
        // The settings action is the secondary button and retry is the primary one. Each only
        // invokes its lambda on click, so this composable keeps no state.
        SecondaryButton(
            openSettings,
            Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.general_error_button_settings_android))
        }

        Spacer(Modifier.height(8.dp))
        PrimaryButton(
            tryAgain,
            Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.base_retry))
        }
    }
}
