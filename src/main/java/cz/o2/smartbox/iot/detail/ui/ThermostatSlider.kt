/*
 * Draws a 270 degree circular slider in Compose and turns touches on it into a thermostat value.
 * ArcSlider converts pointer positions into sweep angles with toSweepAngle, reports each one
 * through selectAngle and calls selectDone when the gesture ends. It then paints a background arc,
 * the ticks from drawSections, a gradient arc up to the current sweep and the thumb from
 * drawThumb. ThermostatSlider keeps the thumb angle in Compose state, snaps it to 48 steps and
 * maps each step to a value from 400 to 2800 in steps of 50.
 */
package cz.o2.smartbox.iot.detail.ui

import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.SteelSoft as steelSoft
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.coroutineScope

val Thermo1 = Color(color = 4283488997L)

val Thermo2: Color = Color(color = 4280068825L)

val Thermo3: Color = Color(color = 4285511748L)

val Thermo4: Color = Color(color = 4294887936L)

val Thermo5: Color = Color(color = 4294872832L)

val Thermo6: Color = Color(color = 4294925596L)

/**
 * Stops of the sweep gradient, as fractions of a full turn clockwise from 3 o'clock. The arc
 * starts at circle angle 135, which is fraction 0.375, and ends at 45, which is 0.125. Along the
 * arc the colors therefore run from 0.375 up to 1.0 and wrap through 0.0 to 0.125, while the stops
 * between 0.125 and 0.375 fall in the empty bottom gap.
 */
val thermoColors: Array<Pair<Float, Color>> = arrayOf(
    Pair(first = 0.0f, second = Thermo5),
    Pair(first = 0.125f, second = Thermo6),

    Pair(first = 0.375f, second = Thermo1),
    Pair(first = 0.525f, second = Thermo2),
    Pair(first = 0.675f, second = Thermo3),
    Pair(first = 0.725f, second = Thermo4),

    Pair(first = 0.875f, second = Thermo5),
    Pair(first = 1.0f, second = Thermo5),
)

/**
 * Stateless slider: it draws whatever sweepAngle it is given, and it changes the thumb only
 * through the selectAngle and selectDone callbacks.
 */
@Composable
fun ArcSlider(
    steps: Int,
    sweepAngle: Float, // angle in range [0.0..270.0] that represents value in sweep
    enabled: Boolean,
    modifier: Modifier = Modifier,
    selectAngle: (Float) -> Unit, // angle in range [0.0..270.0]
    selectDone: () -> Unit,
) {
    // After padding, the drawing and touch area is 2 * arcRadius wide, so (arcRadius, arcRadius)
    // is the arc center in both pointer and draw coordinates.
    val arcRadius = with(LocalDensity.current) { 124.dp.toPx() }
    // Half-width of the accepted touch band around the arc's center line, which makes the band
    // twice as wide as the 24dp stroke.
    val arcTouchSize = with(LocalDensity.current) { 24.dp.toPx() }

    // when checkDistance is set, touches away from the arc are rejected
    val calculateTouch: (Float, Float, Boolean) -> Boolean = remember(arcRadius, arcTouchSize, selectAngle) {
        { x, y, checkDistance ->
            val center = arcRadius
            val dx = x - center
            val dy = y - center

            val r = sqrt(dx * dx + dy * dy)
            // Accepts radii from arcRadius - arcTouchSize to arcRadius + arcTouchSize; a first
            // touch near the center or outside the ring is rejected.
            if (checkDistance && !(r <= arcRadius + arcTouchSize && arcRadius - arcTouchSize <= r)) {
                false
            } else {
                // With y pointing down, atan2 gives clockwise degrees from 3 o'clock in
                // (-180..180], which is the same convention drawArc uses.
                val angle = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat() % 360f

                val sweep = angle.toSweepAngle()
                // A touch straight below the center gives circle angle 90 and sweep 315, so it is
                // ignored, yet the lambda still returns true and the drag goes on.
                if (sweep in (0f..270f)) {
                    selectAngle(sweep)
                }

                true
            }
        }
    }

    val primaryColor = MaterialTheme.colors.primary
    val bgColor = MaterialTheme.colors.secondary
    val thumbBgColor = MaterialTheme.colors.surface
    val borderColor = LocalExtraColors.current.borderColor

    // 296dp in total; the 24dp padding leaves 248dp, which is exactly 2 * 124dp.
    val size = 2 * 24.dp + 124.dp * 2
    Box(
        modifier = modifier
            .size(size)
            .padding(24.dp)
            .pointerInput(enabled) {
                // The block restarts whenever enabled changes; while disabled, no gesture handling
                // runs at all.
                if (!enabled) return@pointerInput
                forEachGesture {
                    coroutineScope {
                        awaitPointerEventScope {
                            // a gesture is tracked only if it starts on the arc
                            val down = awaitFirstDown()
                            if (!calculateTouch(down.position.x, down.position.y, true)) {
                                return@awaitPointerEventScope
                            }
                            // Consuming the down and every drag change keeps parent scroll or
                            // other handlers from acting on the same pointer.
                            down.consume()
                            // Returns null when the pointer is lifted or the gesture is cancelled,
                            // and that ends the loop.
                            var change = awaitDragOrCancellation(down.id)
                            while (change != null) {
                                change.consume()
                                // No distance check is made during the drag, so the finger may
                                // leave the band and still steer the thumb.
                                calculateTouch(change.position.x, change.position.y, false)
                                change = awaitDragOrCancellation(down.id)
                            }
                            // Runs after a plain tap on the arc as well, because the down already
                            // moved the thumb through calculateTouch.
                            selectDone()
                        }
                    }
                }
            }
            .drawWithCache {
                onDrawBehind {
                    val strokeWidth = 24.dp.toPx()

                    // The arc starts at circle angle 135, the lower left, and runs 270 degrees
                    // clockwise to 45, the lower right.
                    drawArc(
                        color = bgColor,
                        startAngle = 135f, // +135 on circle
                        sweepAngle = 270f,
                        useCenter = false,
                        size = Size(2 * arcRadius, 2 * arcRadius),
                        style = Stroke(strokeWidth, cap = StrokeCap.Round),
                    )
                    drawSections(steps, arcRadius)

                    // Drawn after the ticks, so the filled part of the arc covers them.
                    drawArc(
                        brush = Brush.sweepGradient(*thermoColors, center = Offset(arcRadius, arcRadius)),
                        startAngle = 135f,
                        sweepAngle = sweepAngle,
                        useCenter = false,
                        size = Size(2 * arcRadius, 2 * arcRadius),
                        style = Stroke(strokeWidth, cap = StrokeCap.Round),
                    )

                    // Drawn last, so the thumb sits on top of both arcs.
                    drawThumb(
                        sweepAngle,
                        arcRadius,
                        thumbBgColor,
                        borderColor,
                        primaryColor
                    )
                }
            }
    )
}

@Preview
@Composable
fun ArcSliderPreview() {
    SmartboxTheme {
        // The 20 degree start angle is remembered across recompositions.
        val angleState = remember { mutableStateOf(20.0f) }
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
    }
}

// temp >= 4 and temp <= 28 and step 0.5
@Composable
fun ThermostatSlider(
    value: Int, // in range [400...2800] (rounded automatically to 50 - 4-28)
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueChange: (Int) -> Unit,
    valueChangeDone: (Int) -> Unit,
) {
    val steps = 48
    val min = 400
    val valueStepSize = 50

    val arcPart = 270f / steps

    // Example: value 2175 is clamped to itself, minus 400 gives 1775, and integer division by 50
    // gives step 35, so the angle is 35 * 5.625 = 196.875.
    val currentStep = (value.coerceAtLeast(min).coerceAtMost(2800) - min) / valueStepSize

    // state to hold thumb angle sweep, in range [0..270]
    var angle by remember { mutableStateOf(currentStep * arcPart) }
    // Resets angle only when the step derived from value changes. If the caller feeds valueChange
    // back into value, every new step snaps the thumb to that step's exact angle.
    DisposableEffect(key1 = currentStep) {
        angle = currentStep * arcPart
        onDispose { }
    }
    // Both callbacks round the angle to a step. For example, sweep 100 gives 100 / 5.625 = 17.78,
    // which rounds to step 18 and value 1300. selectDone also sets angle to exactly step * arcPart
    // before it reports the value.
    ArcSlider(
        steps = steps,
        sweepAngle = angle,
        enabled = enabled,
        selectAngle = {
            angle = it
            val step = (angle / arcPart).roundToInt().coerceAtLeast(0)
                .coerceAtMost(steps)
            valueChange(step * valueStepSize + min)
        },
        selectDone = {
            val step = (angle / arcPart).roundToInt().coerceAtLeast(0)
                .coerceAtMost(steps)
            val value = step * arcPart
            angle = angle + (value - angle)
            valueChangeDone(step * valueStepSize + min)
        },
        modifier = modifier
    )
}

/**
 * Draws one 8dp tick straddling the arc at the middle of each segment. With 48 parts, each segment
 * is 5.625 degrees, so ticks sit at sweep 2.8125, 8.4375 and so on up to 267.1875.
 */
fun DrawScope.drawSections(
    parts: Int,
    arcRadius: Float
) {
    val sectionRadius = arcRadius - 4.dp.toPx()
    val sectionRadiusEnd = arcRadius + 4.dp.toPx()
    val segmentDegrees = 270f / parts
    val startAt = segmentDegrees / 2f

    for (line in 0 until parts) {

        val angle = (line * segmentDegrees + startAt).sweepToCircleAngle()
        val sinA = sin(Math.toRadians(angle.toDouble())).toFloat()
        val cosA = cos(Math.toRadians(angle.toDouble())).toFloat()

        val lineStart = Offset(
            x = cosA.multiplyWithRadius(sectionRadius, arcRadius),
            y = sinA.multiplyWithRadius(sectionRadius, arcRadius)
        )
        val lineEnd = Offset(
            x = cosA.multiplyWithRadius(sectionRadiusEnd, arcRadius),
            y = sinA.multiplyWithRadius(sectionRadiusEnd, arcRadius)
        )

        drawLine(
            color = steelSoft,
            start = lineStart,
            end = lineEnd
        )
    }
}

/**
 * Places a 21dp filled, outlined circle on the arc's center line at the given sweep. Its mark is
 * three 12dp horizontal lines, spaced 4dp apart vertically.
 */
fun DrawScope.drawThumb(
    sweepAngle: Float,
    arcRadius: Float,
    bgColor: Color,
    borderColor: Color,
    primaryColor: Color,
) {
    val angle = sweepAngle.sweepToCircleAngle()
    val thumbRadius = 21.dp.toPx()
    val center = Offset(arcRadius + (cos(Math.toRadians(angle.toDouble())) * arcRadius).toFloat(),
        arcRadius + (sin(Math.toRadians(angle.toDouble())) * arcRadius).toFloat())
    drawCircle(
        color = bgColor,
        radius = thumbRadius,
        center = center,
        style = Fill
    )
    drawCircle(
        color = borderColor,
        radius = thumbRadius,
        center = center,
        style = Stroke(width = 1.dp.toPx())
    )

    val stemOffset = 6.dp.toPx()
    drawLine(primaryColor, start = center - Offset(stemOffset, 0f), end = center + Offset(stemOffset, 0f),
        strokeWidth = 1.dp.toPx())
    drawLine(primaryColor, start = center - Offset(stemOffset, 4.dp.toPx()), end = center + Offset(stemOffset, -4.dp.toPx()),
        strokeWidth = 1.dp.toPx())
    drawLine(primaryColor, start = center - Offset(stemOffset, -4.dp.toPx()), end = center + Offset(stemOffset, 4.dp.toPx()),
        strokeWidth = 1.dp.toPx())
}

/**
 * Scales a unit cosine or sine to radius and shifts it by circleRadius. This gives a coordinate on
 * a circle centered at (circleRadius, circleRadius).
 */
fun Float.multiplyWithRadius(radius: Float, circleRadius: Float): Float {
    return this * radius + circleRadius
}

/**
 * Example: sweep 90 gives 225, which becomes -135; cos and sin are unchanged by the 360 degree
 * shift.
 */
fun Float.sweepToCircleAngle(): Float {
    // sweep angle 0 lies at circle angle 135, result is kept in (-180..180]
    return (this + 135).let {
        if (it > 180f) it - 360 else it
    }
}

/**
 * Reverses sweepToCircleAngle for inputs in (-180..180], giving a result in [0..360). For example,
 * 180 gives 45, -90 gives 135, and 45 gives 270.
 */
fun Float.toSweepAngle(): Float {
    return (this - 135).let {
        if (it < 0f) it + 360 else it
    }
}
