/*
 * Renders one entry of an event timeline with Jetpack Compose: a type-specific icon with a
 * vertical divider below it, the message, a formatted time, and, for recent alarm-like events, a
 * grid of camera tiles that open the recording at the event's moment. Event holds no state of its
 * own. The expanded flag comes from the caller, and a tap only reports the flipped value through
 * changeExpanded, so the caller must pass the new flag back before the arrow and grid change. The
 * number of tiles per grid row comes from the screen width via getCameraSpanSize, and each tile is
 * a CameraItem built from CameraIcon.
 */
package cz.o2.smartbox.events.ui

import android.annotation.SuppressLint
import android.util.DisplayMetrics
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Green as green
import cz.o2.smartbox.common.compose.theme.Orange as orange
import cz.o2.smartbox.common.compose.theme.Steel95 as steel95
import cz.o2.smartbox.common.compose.theme.SteelSoft as steelSoft
import cz.o2.smartbox.common.compose.ui.GridPadding
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.SpannedGrid
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.extensions.FileImage
import cz.o2.smartbox.common.extensions.OnlineImage
import cz.o2.smartbox.core.db.model.EventModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.enums.EventSuperType
import cz.o2.smartbox.core.enums.EventType
import cz.o2.smartbox.events.R
import java.io.File

/**
 * Equals 259,200,000 ms; canHaveRecording compares the event time against now minus this value.
 */
private const val VIDEO_RECORDING_LIFETIME = 3 * 24 * 60 * 60 * 1000L // 3 days

@Composable
fun Event(
    eventModel: EventModel,
    cameras: List<NetworkDeviceModel>,
    camerasExpanded: Boolean,
    openVideo: (cameraKey: String, eventTime: Long) -> Unit,
    changeExpanded: (eventTime: Long, expanded: Boolean) -> Unit
) {
    // Cameras are offered only when the event qualifies for a recording and at least one camera
    // exists; every later camera flag depends on this.
    val haveRecording = eventModel.canHaveRecording() && cameras.isNotEmpty()

    val camerasPerLine = getCameraSpanSize()
    // For example, with camerasPerLine = 2, two cameras show the arrow and keep the grid hidden
    // until expanded, while one camera gets no arrow and its grid is always visible.
    val haveMoreCameras = haveRecording && cameras.size >= camerasPerLine
    val showCameras = haveRecording && (camerasExpanded || cameras.size < camerasPerLine)
    // The null indication disables the ripple; the interaction source is remembered so it survives
    // recomposition.
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .clickable(
            remember { MutableInteractionSource() },
            null
        ) { changeExpanded(eventModel.eventTime, !camerasExpanded) }) {

        val (iconRef, dividerRef, spacerRef, textRef, timeRef, arrowRef, gridRef) = createRefs()
        // Shared by the arrow and the message text; only ALARM and ALERT get a warning colour, and
        // every other super type uses the theme's onSurface.
        val contentColor = when (eventModel.eventSuperType) {
            EventSuperType.ALARM -> MaterialTheme.colors.error
            EventSuperType.ALERT -> orange
            else -> MaterialTheme.colors.onSurface
        }
        // Every icon variant below uses these same constraints, so whichever branch runs occupies
        // the same slot that the divider, spacer and text link to.
        val iconConstraints: ConstrainScope.() -> Unit = {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }

        val iconModifier = Modifier
            .size(32.dp)
            .padding(4.dp)
        when (eventModel.eventSuperType) {
            // Alarm types not listed here, and likewise unlisted ALERT and CLOUD types below, fall
            // back to a generic icon rather than failing.
            EventSuperType.ALARM -> Icon(
                painter = painterResource(
                    id = when (eventModel.eventType) {
                        EventType.SECURITY_BREACH_ALARM -> R.drawable.ic_breach
                        EventType.WATER_LEAK_ALARM -> R.drawable.ic_flood
                        EventType.FIRE_ALARM -> R.drawable.ic_smoke
                        else -> R.drawable.ic_warning_circle
                    }
                ),
                contentDescription = null,
                modifier = iconModifier.constrainAs(iconRef, iconConstraints),
                tint = MaterialTheme.colors.error
            )
            EventSuperType.ALERT -> Icon(
                painter = painterResource(
                    id = when (eventModel.eventType) {
                        EventType.DOOR_OPEN_DETECTED -> R.drawable.ic_door_open
                        EventType.MOTION_DETECTED -> R.drawable.ic_motion
                        EventType.PAIR_FAILURE -> R.drawable.ic_user
                        else -> R.drawable.ic_warning_circle
                    }
                ),
                contentDescription = null,
                modifier = iconModifier.constrainAs(iconRef, iconConstraints),
                tint = orange
            )
            EventSuperType.CLOUD -> PrimaryIcon(
                painterResource(
                    id = when (eventModel.eventType) {
                        EventType.CLOUD_ARMED -> R.drawable.ic_security_on
                        EventType.CLOUD_UNARMED -> R.drawable.ic_security_off
                        else -> R.drawable.ic_cloud_event
                    }
                ),
                iconModifier.constrainAs(iconRef, iconConstraints)
            )
            // With a picture URL, the image is 44dp tall with 6dp vertical padding, leaving a
            // 32×32dp area that the clip turns into a circle. Without a URL, a 32dp user icon with
            // 2dp padding takes the slot.
            EventSuperType.USER -> {
                eventModel.pictureUrl?.let { pictureUrl ->
                    OnlineImage(
                        url = pictureUrl,
                        modifier = Modifier
                            .height(44.dp)
                            .width(32.dp)
                            .padding(vertical = 6.dp)
                            .clip(CircleShape)
                            .constrainAs(iconRef, iconConstraints),
                        contentScale = ContentScale.Crop
                    )
                } ?: PrimaryIcon(
                    painterResource(id = R.drawable.ic_user),
                    Modifier
                        .size(32.dp)
                        .padding(2.dp)
                        .constrainAs(iconRef, iconConstraints)
                )
            }
            else -> Unit
        }
        // Vertical line below the icon down to the bottom of the event
        StyledDivider(
            Modifier
                .width(1.dp)
                .constrainAs(dividerRef) {
                    // Centred under the icon and stretched by fillToConstraints from the icon's
                    // bottom to the parent's bottom, so the line grows with the message, time and
                    // camera grid.
                    start.linkTo(iconRef.start)
                    end.linkTo(iconRef.end)
                    top.linkTo(iconRef.bottom)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
        )
        // Forces the row to extend at least 16dp below the icon, so the divider keeps some length
        // even when the text column is short.
        Spacer(
            Modifier
                .height(16.dp)
                .constrainAs(spacerRef) {
                    start.linkTo(iconRef.start)
                    end.linkTo(iconRef.end)
                    top.linkTo(iconRef.bottom)
                }
        )

        // Shown only when the camera count can fill a whole row; it points down when expanded and
        // right when collapsed.
        if (haveMoreCameras) Icon(
            painter = painterResource(id = if (camerasExpanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .constrainAs(arrowRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top, 8.dp)
                },
            tint = contentColor
        )
        // The end anchor depends on whether the arrow exists, and fillToConstraints makes long
        // messages wrap inside that gap instead of running under the arrow.
        Text(
            text = eventModel.message,
            modifier = Modifier.constrainAs(textRef) {
                start.linkTo(iconRef.end, 12.dp)
                top.linkTo(parent.top, 4.dp)
                if (haveMoreCameras) {
                    end.linkTo(arrowRef.start, 16.dp)
                } else {
                    end.linkTo(parent.end)
                }
                width = Dimension.fillToConstraints
            },
            color = contentColor
        )
        // Reuses the message's start and end so the time lines up exactly under the message text.
        Text(
            text = eventModel.getTime(),
            modifier = Modifier
                .constrainAs(timeRef) {
                    start.linkTo(textRef.start)
                    top.linkTo(textRef.bottom)
                    end.linkTo(textRef.end)
                    width = Dimension.fillToConstraints
                }
                .padding(bottom = 8f.dp),
            color = steelSoft,
            fontSize = 11.sp
        )
        // The grid starts at the message's left edge and is tied to the parent bottom with 8dp, so
        // it sets the row's height while expanded.
        if (showCameras) {
            SpannedGrid(
                Modifier.constrainAs(gridRef) {
                    top.linkTo(timeRef.bottom)
                    start.linkTo(textRef.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, 8.dp)
                    width = Dimension.fillToConstraints
                },
                camerasPerLine,
                false,
                GridPadding(bottom = 8f.dp)
            ) {
                // Each camera takes a span of 1, so with camerasPerLine = 2, three cameras fill
                // one full row plus one cell of the next.
                cameras.forEach { camera ->
                    item(1) {
                        // The event time is passed through so openVideo receives the moment to
                        // play along with the camera key.
                        CameraItem(camera, eventModel.eventTime, openVideo)
                    }
                }
            }
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun EventPreview() {
    SmartboxTheme {
    }
}

/**
 * Any ALARM qualifies regardless of type, as do motion and door-open events. The bound is
 * inclusive, so an event 2 days old qualifies and one 4 days old does not. Because the check reads
 * the clock, an event can stop qualifying on a later recomposition.
 */
private fun EventModel.canHaveRecording() =
    ((eventSuperType == EventSuperType.ALARM ||
        eventType == EventType.MOTION_DETECTED ||
        eventType == EventType.DOOR_OPEN_DETECTED) &&
        eventTime >= System.currentTimeMillis() - VIDEO_RECORDING_LIFETIME)

// How many 150dp wide camera items fit into the screen width minus the 84dp margin
private fun cameraSpanSize(metrics: DisplayMetrics) =
    with(metrics) {
        // For example, width 1080px at density 2.75 gives a 231px margin and 412.5px per item:
        // (1080 − 231) / 412.5 ≈ 2.06, which toInt truncates to 2 columns.
        val margin = 84 * density
        ((widthPixels - margin) / (150 * density)).toInt()
    }

@Composable
fun getCameraSpanSize(): Int {
    // Keyed on the DisplayMetrics instance, so the division runs again only when the resources
    // hand out a different metrics object.
    val metrics = LocalContext.current.resources.displayMetrics
    return remember(metrics) {
        cameraSpanSize(metrics)
    }
}

/**
 * Builds a sample event stamped with the current time. Since PAIR_FAILURE is not listed under
 * ALARM, it renders with the generic warning icon, and it qualifies for recordings because ALARM
 * always does.
 */
fun testEvent() = EventModel(
    "",
    System.currentTimeMillis(),
    EventType.PAIR_FAILURE,
    EventSuperType.ALARM,
    "Bla bla bla",
    null
    )

/**
 * Events newer than 86,400,000 ms (24 hours) get a relative string with one-second minimum
 * resolution, such as "5 minutes ago". Anything at or beyond that age is formatted as an absolute
 * date and time using the current context, which is why this must be called from a composable.
 */
@Composable
fun EventModel.getTime(): String {
    return if (eventTime > System.currentTimeMillis() - 60 * 60 * 24 * 1000) {
        android.text.format.DateUtils.getRelativeTimeSpanString(
            eventTime,
            System.currentTimeMillis(),
            1000L,
            android.text.format.DateUtils.FORMAT_SHOW_DATE or android.text.format.DateUtils.FORMAT_SHOW_TIME
        ).toString()
    } else {
        android.text.format.DateUtils.formatDateTime(
            LocalContext.current,
            eventTime,
            android.text.format.DateUtils.FORMAT_SHOW_DATE or android.text.format.DateUtils.FORMAT_SHOW_TIME
        )
    }
}

/**
 * Draws a white 36dp webcam glyph with a 7dp status dot near its bottom-left corner.
 */
@Composable
fun CameraIcon(isActive: Boolean, modifier: Modifier = Modifier) {
    ConstraintLayout(modifier) {
        val (statusRef, iconRef) = createRefs()
        Image(
            painter = painterResource(id = R.drawable.ic_webcam),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .constrainAs(iconRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            colorFilter = ColorFilter.tint(Color.White)
        )
        // animateColorAsState fades between green and steelSoft when isActive changes instead of
        // switching instantly.
        val statusColor by animateColorAsState(if (isActive) green else steelSoft)
        Surface(
            modifier = Modifier
                .size(7.dp)
                .constrainAs(statusRef) {
                    bottom.linkTo(parent.bottom, 1.dp)
                    start.linkTo(parent.start, 2.dp)
                },
            shape = CircleShape,
            color = statusColor
        ) {}
    }
}

@Composable
fun CameraItem(
    networkDeviceModel: NetworkDeviceModel,
    eventTime: Long,
    openVideo: (cameraKey: String, eventTime: Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tile's height follows its width: at 1.2142857 width per unit of height, a 170dp wide
    // tile is 140dp tall.
    RoundedBox(modifier, steel95, Color.Transparent) {
        val isActive = networkDeviceModel.active
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.2142857f)
                .clickable {
                    // This inner clickable handles taps on the tile itself, so they open the video
                    // rather than toggling the surrounding event's expansion.
                    openVideo(networkDeviceModel.key, eventTime)
                }
        ) {
            val (iconRef, textRef, placeholderRef, pictureRef) = createRefs()
            // Drawn first, so a camera picture declared after it paints over it; the crossed-eye
            // icon stays visible only when no picture is drawn.
            Image(
                painter = painterResource(id = R.drawable.ic_eye_crossed),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .constrainAs(placeholderRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        top.linkTo(parent.top)
                    },
                colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
            )
            // A null path skips the picture entirely. A non-null path is wrapped in a File and
            // fills the whole tile, cropped to fit.
            networkDeviceModel.cameraPicture?.let {
                File(it)
            }?.let { cameraPicture ->
                FileImage(
                    file = cameraPicture,
                    modifier = Modifier.constrainAs(pictureRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                    contentScale = ContentScale.Crop
                )
            }
            // Declared after the picture so the camera icon and the name are drawn on top of it.
            CameraIcon(
                isActive = isActive,
                modifier = Modifier
                    .constrainAs(iconRef) {
                        top.linkTo(parent.top, 16.dp)
                        start.linkTo(parent.start, 16.dp)
                    }
            )

            // White bold text is pinned 16dp from the bottom and sides, and a single line with
            // ellipsis keeps long names from pushing into the icon area.
            Text(
                text = networkDeviceModel.name,
                modifier = Modifier
                    .constrainAs(textRef) {
                        bottom.linkTo(parent.bottom, 16.dp)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        width = Dimension.fillToConstraints
                    },
                color = Color.White,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
