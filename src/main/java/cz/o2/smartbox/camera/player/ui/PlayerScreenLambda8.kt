/*
 * Gives AnimatedVisibilityScope content reached through lambda_5. It ignores the visibility
 * receiver and draws the same icon as PlayerScreenLambda9 and PlayerScreenLambda10.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.camera.R

/**
 * The null content description marks the icon as decorative, so accessibility services get no
 * label for it.
 */
internal val PlayerScreenLambda8: @Composable AnimatedVisibilityScope.() -> Unit = {
    // Right arrow icon at 24 dp with the fixed tint.
    Icon(painterResource(R.drawable.ic_arrow_right), null, Modifier.size(24.dp), tint = Color.White)
}
