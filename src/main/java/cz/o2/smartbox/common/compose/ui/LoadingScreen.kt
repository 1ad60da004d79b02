/*
 * Shows an endlessly looping Lottie loader tinted with the theme's primary color, either on its
 * own or centred on a full-screen overlay. LoadingScreen wraps SmartBoxLoading at a fixed 90 dp
 * size over the overlay color from LocalExtraColors.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import cz.o2.smartbox.common.R
import cz.o2.smartbox.common.compose.theme.LocalExtraColors

@Composable
fun LoadingScreen() {
    // The surface fills the screen, so the overlay color covers whatever lies beneath it.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = LocalExtraColors.current.overlayColor,
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize(),
        ) {
            SmartBoxLoading(Modifier.size(90.dp))
        }
    }
}

@Composable
fun SmartBoxLoading(modifier: Modifier = Modifier) {
    // The composition loads from the raw resource asynchronously, and the delegate yields null
    // until it is ready, so nothing is drawn at first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader))

    // Overrides the stroke color only for the layer matched by the keypath "loader" / "Group 1" /
    // "Stroke 1", so the animation follows the theme's primary color while other strokes keep
    // their own.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.STROKE_COLOR,
            value = MaterialTheme.colors.primary.toArgb(),
            "loader", "Group 1", "Stroke 1"
        )
    )

    // IterateForever keeps the animation looping for as long as it stays in composition.
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
        dynamicProperties = dynamicProperties
    )
}
