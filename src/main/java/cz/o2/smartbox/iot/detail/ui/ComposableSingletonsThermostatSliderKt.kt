package cz.o2.smartbox.iot.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import kotlin.math.roundToInt

object `ComposableSingletons$ThermostatSliderKt` {

    /**
     * Preview of the arc slider; the 20 degree start angle is remembered across recompositions.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val angleState = remember { mutableStateOf(20.0f) }
        // 49 steps over a 270 degree arc give about 5.51 degrees per step.
        val steps = 49
        ArcSlider(
            steps, angleState.value, true, selectAngle = { angleState.value = it },
            // Moves the angle to the nearest step of the 270 degree arc.
            selectDone = {
                val stepAngle = 270.0f / steps
                val correction = (angleState.value / stepAngle).roundToInt()
                    .coerceAtLeast(0)
                    .coerceAtMost(steps) * stepAngle - angleState.value
                angleState.value = angleState.value + correction
            },
        )
        // Example: an angle of 20 divided by 5.51 is 3.63, which rounds to 4, so the
        // angle snaps to 22.04. The index is clamped to 0..49, so the result stays
        // within 0..270.
    }
}
