/*
 * Draws a horizontally scrollable time ruler for camera playback, with one tick per minute, colour
 * marking for recorded ranges and dots for alarms. A horizontal drag changes scrollTime by 5
 * seconds per pixel, and the new value goes out through onScroll. A vibration plays whenever the
 * scrolled minute changes, and onScrollDone fires when a drag ends. Each frame, TimeLine walks
 * minute by minute from the cursor, first left into the past and then right up to the live minute.
 * For each minute it calls drawForTime for the tick and label, and drawBreach for any nearby
 * alarm.
 */
package cz.o2.smartbox.camera.player.ui

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.camera.util.findCloseBreach
import cz.o2.smartbox.camera.util.isInRange
import cz.o2.smartbox.camera.util.isPlaybackTimeLive
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.entity.StreamRange

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import org.koin.androidx.compose.get

/**
 * The caller owns the scroll position: it receives each new time through onScroll and passes it
 * back as scrollTime. currentLiveMinute is in whole minutes since the epoch (milliseconds divided
 * by 60,000).
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun TimeLine(
    modifier: Modifier = Modifier,
    onScroll: (Long) -> Unit,
    onScrollDone: () -> Unit,
    vibrate: () -> Unit = defaultVibrate(),
    alarms: List<Long>,
    ranges: List<StreamRange> = emptyList(),
    scrollTime: Long,
    currentLiveMinute: Long
) {
    val primaryColor = MaterialTheme.colors.primary
    val lineColor = Color.White
    val outOfRangeColor = MaterialTheme.colors.error
    val alarmColor = MaterialTheme.colors.error
    // The formatter is remembered, so it is built once per composition rather than on every
    // recomposition.
    val timeFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    val textMeasurer = rememberTextMeasurer()

    // 5 seconds per pixel
    val scrollState = rememberScrollableState { scrollDelta ->
        val newScrollTime = max(
            min(scrollTime - (scrollDelta * 5000).toLong(), System.currentTimeMillis()),
            System.currentTimeMillis() - 345_600_000L
        )

        // If we cross into another minute => vibrate
        if ((scrollTime / 60_000) != newScrollTime / 60_000) vibrate()

        // The new time is clamped between 345,600,000 ms (four days) before now and now. A
        // positive delta moves back in time. Example: at 10:00:58 a delta of -1 px gives 10:01:03,
        // so the minute changes and vibrate runs before onScroll.
        onScroll(newScrollTime)
        // The delta counts as consumed only when the minute changed
        if ((scrollTime / 60_000) == newScrollTime / 60_000) 0f else scrollDelta
    }

    // The key flips when a drag starts or stops, and onScrollDone runs when it is false. That
    // includes the first composition, because no scroll is running then.
    DisposableEffect(key1 = scrollState.isScrollInProgress) {
        if (!scrollState.isScrollInProgress) onScrollDone()
        object : DisposableEffectResult {
            override fun dispose() {
                // nothing here
            }
        }
    }

    // The 50 dp Spacer only provides a scroll target and a canvas. All visuals come from the draw
    // block.
    Spacer(
        modifier
            .fillMaxWidth()
            .height(50.dp)
            .scrollable(state = scrollState, orientation = Orientation.Horizontal)
            .drawWithCache {
                onDrawBehind {
                    // The cursor sits at 15/16 of the width, and 4 dp of width stands for one
                    // minute.
                    val time = size.width - (size.width / 16)
                    val ratio = 4.dp.toPx()
                    // The current minute's tick is shifted left in whole 10-second steps, using
                    // integer division. Example: 35 s into the minute gives step 3, so the shift
                    // is 3 × ratio / 6, which is half a minute's spacing.
                    val startOffset = time - ratio / 6f * ((scrollTime % 60_000) / 10_000)

                    // Minute markers going back in time (to the left)
                    var xOffset = startOffset
                    var adjustedTime = scrollTime - (scrollTime % 60_000)
                    // The loop continues five minute-widths past the left edge, so labels and
                    // alarm marks centred just off-screen are still partly drawn.
                    while (xOffset >= -5 * ratio) {
                        // Going left, a minute is drawn normal when it is live or covered by a
                        // stream range, and drawn in the error colour otherwise.
                        val color =
                            if (adjustedTime.isPlaybackTimeLive() || ranges.isInRange(adjustedTime)) {
                                lineColor
                            } else {
                                outOfRangeColor
                            }

                        drawForTime(
                            time = adjustedTime,
                            xPos = xOffset,
                            textMeasurer = textMeasurer,
                            timeFormat = timeFormat,
                            color = color
                        )
                        drawBreach(alarms, adjustedTime, xOffset, alarmColor, ratio)

                        xOffset -= ratio
                        adjustedTime -= 60_000
                    }

                    // Sliders
                    drawLine(
                        color = primaryColor,
                        start = Offset(time, 15.dp.toPx()),
                        end = Offset(time, 45.dp.toPx()),
                        strokeWidth = 2.dp.toPx()
                    )

                    // Minute markers going forward in time (to the right), up to the live minute
                    xOffset = startOffset
                    adjustedTime = scrollTime - scrollTime.let { it % 60_000 }
                    // The bound is checked before stepping, so the last minute drawn is
                    // currentLiveMinute itself.
                    while (xOffset <= size.width && adjustedTime / 60_000 < currentLiveMinute) {
                        // The position advances before drawing, so the floor minute already drawn
                        // by the left loop is not drawn twice.
                        xOffset += ratio
                        adjustedTime += 60_000

                        val color = if (ranges.isInRange(adjustedTime)) lineColor else outOfRangeColor

                        drawForTime(
                            time = adjustedTime,
                            xPos = xOffset,
                            textMeasurer = textMeasurer,
                            timeFormat = timeFormat,
                            color = color
                        )
                        drawBreach(alarms, adjustedTime, xOffset, alarmColor, ratio)
                    }
                }
            }
    )
}

@Composable
fun defaultVibrate(): () -> Unit {
    val crashLogger: CrashLogger = get()
    val context = LocalContext.current
    // The vibrator is looked up once: through VibratorManager on API 31 and later, and through the
    // older service otherwise. Either cast may yield null, and later calls then do nothing.
    val vibrator = remember {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vibratorManager?.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    }

    val vibrate: () -> Unit = remember {
        {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A vibration happens only when createClickVibration returns an effect. Below
                    // API 26, a plain 6 ms pulse is used instead.
                    VibrationEffects.createClickVibration()?.let {
                        vibrator?.vibrate(it)
                    }
                } else {
                    vibrator?.vibrate(6L)
                }
            } catch (e: Exception) {
                // Any exception from the vibrator is logged rather than rethrown, so a failed
                // vibration cannot interrupt scrolling.
                crashLogger.addToLog(e)
            }
        }
    }
    return vibrate
}

fun DrawScope.drawBreach(
    alarms: List<Long>,
    time: Long,
    xPos: Float,
    breachColor: Color,
    lineSpacing: Float
) {
    // The alarm is placed at its distance in whole seconds from the minute tick, scaled to the
    // spacing. Because of abs, it is always to the right of the tick. Example: 30 s with 12 px
    // spacing gives 30 / (60 / 12) = 6 px.
    alarms.findCloseBreach(time)?.let { breach ->
        val minuteLineX =
            xPos + (abs(breach - time).div(1000).div(60f / lineSpacing))

        // Alert markers
        drawLine(
            color = breachColor,
            start = Offset(minuteLineX, 15.dp.toPx()),
            end = Offset(minuteLineX, 40.dp.toPx()),
            strokeWidth = 1.dp.toPx()
        )

        // The dot sits just below the 15–40 dp alarm line.
        drawCircle(
            color = breachColor,
            radius = 5.dp.toPx(),
            center = Offset(minuteLineX, 42.dp.toPx())
        )
    }
}

@OptIn(ExperimentalTextApi::class)
fun DrawScope.drawForTime(
    time: Long,
    xPos: Float,
    textMeasurer: TextMeasurer,
    timeFormat: SimpleDateFormat,
    color: Color
) {
    // Hour ticks are 20 dp tall, five-minute ticks 12 dp and the rest 10 dp. All ticks end at 35
    // dp, so taller ticks reach higher. The checks use epoch milliseconds, not local time.
    val heightOffset = when {
        time % (1000 * 60 * 60) == 0L -> 20.dp
        time % (1000 * 60 * 5) == 0L -> 12.dp
        else -> 10.dp
    }
    // Upper line markers
    drawLine(
        color = color,
        start = Offset(xPos, (35.dp - heightOffset).toPx()),
        end = Offset(xPos, 35.dp.toPx()),
        strokeWidth = 0.5.dp.toPx()
    )

    // Time label every 15 minutes, centred on the marker
    if (time % (1000 * 60 * 15) == 0L) {
        // The label is measured before drawing so its width can be halved to centre it on xPos.
        val textLayoutResult = textMeasurer.measure(
            AnnotatedString(timeFormat.format(Date(time))),
            style = TextStyle(color = color, fontSize = 10.dp.toSp(), textAlign = TextAlign.Center)
        )
        drawText(
            textLayoutResult,
            topLeft = Offset(xPos - textLayoutResult.size.width / 2f, 0f)
        )
    }
}
