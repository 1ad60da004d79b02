/*
 * Collects fixed dp sizes for images and the main tile's elevation in one stable object.
 */
package cz.o2.smartbox.common.compose.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp

@Stable
object Dimensions {
    val imageSize = 52.dp
    val onboardingPictureSize = 120.dp
    val errorImageSize = 64.dp
    val mainTileElevation = 1.dp
}
