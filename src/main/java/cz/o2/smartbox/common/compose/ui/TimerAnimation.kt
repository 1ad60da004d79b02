/*
 * Shows a looping Lottie timer animation in a fixed 180dp square with the remaining count centered
 * on top of it. The animation is loaded from the timer raw resource. Its six circle fills are
 * recolored at runtime to the theme's secondaryVariant color, so the animation follows the current
 * Material palette. The caller supplies the number and recomposes with new values. Nothing here
 * counts down by itself.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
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
import cz.o2.smartbox.common.extensions.toSp

@Composable
fun TimerAnimation(timer: Int) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.size(180.dp)
    ) {
        // The composition is delegated state, so this composable recomposes once the raw resource
        // has been parsed. Until then nothing is drawn for the animation.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.timer))

        // Each entry targets the "Fill 1" of "Group 3" inside one of the layers "circle 1" to
        // "circle 6", and all six get the same color. A key path that matches no layer in the
        // resource leaves that layer's own color unchanged.
        val dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR,
                value = MaterialTheme.colors.secondaryVariant.toArgb(),
                keyPath = *arrayOf("circle 6", "Group 3", "Fill 1")
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR,
                value = MaterialTheme.colors.secondaryVariant.toArgb(),
                keyPath = *arrayOf("circle 5", "Group 3", "Fill 1")
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR,
                value = MaterialTheme.colors.secondaryVariant.toArgb(),
                keyPath = *arrayOf("circle 4", "Group 3", "Fill 1")
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR,
                value = MaterialTheme.colors.secondaryVariant.toArgb(),
                keyPath = *arrayOf("circle 3", "Group 3", "Fill 1")
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR,
                value = MaterialTheme.colors.secondaryVariant.toArgb(),
                keyPath = *arrayOf("circle 2", "Group 3", "Fill 1")
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR,
                value = MaterialTheme.colors.secondaryVariant.toArgb(),
                keyPath = *arrayOf("circle 1", "Group 3", "Fill 1")
            )
        )

        // Fills the 180dp box and repeats endlessly, independent of the timer value.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxSize(),
            iterations = LottieConstants.IterateForever,
            dynamicProperties = dynamicProperties
        )

        // Declared after the animation, so it is drawn above it and centered by the box alignment.
        // The value is shown as a plain decimal, for example 5 as "5" and -1 as "-1". The 26dp
        // size goes through the toSp extension.
        Text(
            text = "$timer",
            color = MaterialTheme.colors.secondary,
            fontSize = 26.dp.toSp()
        )
    }
}
