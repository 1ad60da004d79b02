package cz.o2.smartbox.iot.detail.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.google.android.gms.internal.firebase_auth_api.k4_2

import r0.b_2

import kotlin.math.roundToInt

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ThermostatSliderKt` {

    /**
     * Preview of the arc slider; the 20 degree start angle is remembered across recompositions.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = b_2.c(
        -563489502,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-492369756)
                var rememberedAngle = composer.rememberedValue()
                if (rememberedAngle === Composer.Empty) {
                    rememberedAngle = k4_2.e(20.0f)
                    composer.updateRememberedValue(rememberedAngle)
                }
                composer.endReplaceableGroup()
                val angleState = rememberedAngle as MutableState<Float>
                val angle = angleState.value
                composer.startReplaceableGroup(1157296644)
                val angleChanged = composer.changed(angleState)
                var onAngleChange = composer.rememberedValue()
                if (angleChanged || onAngleChange === Composer.Empty) {
                    onAngleChange = { newAngle: Float -> angleState.value = newAngle }
                    composer.updateRememberedValue(onAngleChange)
                }
                composer.endReplaceableGroup()
                // 49 steps over a 270 degree arc give about 5.51 degrees per step.
                val steps = 49
                composer.startReplaceableGroup(511388516)
                // Snap is rebuilt when either the step count or the state changes; both are
                // captured inside it.
                val snapChanged = composer.changed(steps as Any?) or composer.changed(angleState)
                var snapToStep = composer.rememberedValue()
                if (snapChanged || snapToStep === Composer.Empty) {
                    // Moves the angle to the nearest step of the 270 degree arc.
                    snapToStep = {
                        val stepAngle = 270.0f / steps
                        val correction = (angleState.value / stepAngle).roundToInt()
                            .coerceAtLeast(0)
                            .coerceAtMost(steps) * stepAngle - angleState.value
                        angleState.value = angleState.value + correction
                    }
                    // Example: an angle of 20 divided by 5.51 is 3.63, which rounds to 4, so the
                    // angle snaps to 22.04. The index is clamped to 0..49, so the result stays
                    // within 0..270.
                    composer.updateRememberedValue(snapToStep)
                }
                composer.endReplaceableGroup()
                ArcSlider(
                    steps, angle, true, null, onAngleChange as (Float) -> Unit, snapToStep as () -> Unit,
                    composer, 390, 8
                )
            }
        },
        false
    ) as Function2<Composer, Int, Unit>
}
