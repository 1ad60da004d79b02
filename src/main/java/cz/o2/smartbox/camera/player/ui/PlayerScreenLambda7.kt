/*
 * Draws the localized live label inside a Box padded 4 dp on the left and right and 2 dp on the
 * top and bottom. It is reached through lambda_4.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.o2.smartbox.camera.R

/**
 * This lambda takes no receiver, unlike the RowScope and AnimatedVisibilityScope lambdas, so it
 * fits a plain composable slot.
 */
internal val PlayerScreenLambda7: @Composable () -> Unit = {
    Box(Modifier.padding(4.dp, 2.dp)) {
        // 11 sp bold label in the fixed tint.
        Text(stringResource(R.string.camera_player_live), color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}
