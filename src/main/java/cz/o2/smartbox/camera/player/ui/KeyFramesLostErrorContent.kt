/*
 * Defines composable content that shows the localized close label in white with 16 by 10 dp
 * padding; tapping it runs close through clickWithAnalytics under the event name
 * "CloseKeyframeLossBanner".
 */
package cz.o2.smartbox.camera.player.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.camera.R
import cz.o2.smartbox.common.extensions.clickWithAnalytics

private class KeyFramesLostErrorContent(private val close: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            stringResource(R.string.general_button_close),
            Modifier
                .clickable(onClick = clickWithAnalytics("CloseKeyframeLossBanner", onClick = close))
                .padding(16.dp, 10.dp),
            color = Color.White,
        )
    }
}
