/*
 * Renders one clickable row of a network device list in Jetpack Compose, showing a type icon with
 * a colored status dot, the device name, a one-line status summary and a trailing arrow.
 * NetworkDevice gets the icon from getImageId, the dot color from getStateColor, and the summary
 * from localizedName and buildDeviceState. deviceBorder draws the outline, and its isFirst/isLast
 * flags let stacked rows share edges so that they form one rounded card. The low-signal threshold
 * of -83 is written both in NetworkDevice and in getStateColor, so the two must change together.
 * getLargeImageId maps the same device types to larger drawables.
 */
package cz.o2.smartbox.network.devices.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.enums.NetworkDeviceType
import cz.o2.smartbox.core.enums.NetworkType
import cz.o2.smartbox.network.R

/**
 * Callers set isFirst on the top row and isLast on the bottom row. A list with a single row needs
 * both set to true to get all four rounded corners. onClick receives the same model instance that
 * was passed in.
 */
@Composable
internal fun NetworkDevice(
    networkDeviceModel: NetworkDeviceModel,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    onClick: (NetworkDeviceModel) -> Unit
) {
    // The color is read here in the composable scope because the drawBehind lambda inside
    // deviceBorder runs in a DrawScope, where composition locals cannot be read.
    val borderColor = LocalExtraColors.current.borderColor

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .deviceBorder(isFirst = isFirst, isLast = isLast, borderColor)
            .clickable {
                onClick(networkDeviceModel)
            }
            .padding(start = 14.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NetworkDeviceIcon(
            iconId = networkDeviceModel.deviceType.getImageId(),
            dotColor = networkDeviceModel.getStateColor(),
        )

        Spacer(modifier = Modifier.width(14.dp))

        Column(
            Modifier
                .weight(1f)
        ) {
            Text(text = networkDeviceModel.name, fontWeight = FontWeight.Bold)

            val googleMapPlace = localizedName(networkDeviceModel.networkTypeEnum)
            val internetBlocked = networkDeviceModel.internetBlocked
            // A reading at or below the threshold counts as low. For example, -90 is low and -70
            // is not.
            val lowSignal = networkDeviceModel.signalStrength <= -83
            val deviceState = buildDeviceState(
                networkDeviceModel.active,
                internetBlocked,
                lowSignal,
                googleMapPlace,
                networkDeviceModel.ipAddress
            )

            // buildDeviceState returns empty text for an offline device whose internet is not
            // blocked, so the spacer and the second line are skipped and the row shows only the
            // name.
            if (deviceState.text.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = deviceState,
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        PrimaryIcon(painterResource(R.drawable.ic_arrow_right))
    }
}

@Composable
fun NetworkDeviceIcon(
    @DrawableRes iconId: Int,
    dotColor: Color,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        PrimaryIcon(
            painterResource(iconId),
            Modifier
                .width(28.dp)
                .height(28.dp)
                .padding(2.dp),
        )
        // White ring with the animated state dot in its center
        Surface(
            modifier = Modifier
                .size(13.dp)
                .align(Alignment.BottomStart),
            shape = CircleShape,
            color = MaterialTheme.colors.surface
        ) {
            Box {
                // When the model's state changes, the dot fades between colors instead of jumping.
                // On first composition it shows the target color directly.
                val animatedDotColor by animateColorAsState(dotColor)
                Surface(
                    modifier = Modifier
                        .size(7.dp)
                        .align(Alignment.Center),
                    shape = CircleShape,
                    color = animatedDotColor
                ) {}
            }
        }
    }
}

/**
 * A LAN type is formatted with its port number, so ethNumber 2 gives "LAN 2". Null or any unlisted
 * type yields null, which makes buildDeviceState leave out that segment.
 */
@Composable
fun localizedName(networkType: NetworkType?) = when (networkType) {
    is NetworkType.Lan -> "LAN %d".format(networkType.ethNumber)
    NetworkType.Wifi24 -> stringResource(R.string.network_wifi_24ghz_freq)
    NetworkType.Wifi5 -> stringResource(R.string.network_wifi_5ghz_freq)
    NetworkType.Wifi24Guest -> stringResource(R.string.network_wifi_24ghz_guest_freq)
    NetworkType.Wifi5Guest -> stringResource(R.string.network_wifi_5ghz_guest_freq)

    else -> null
}

/**
 * Segments appear in a fixed order: blocked, low signal, marker name, IP address. The separate
 * flag records whether anything has been appended yet, so ", " goes only between segments. For
 * example, an online, blocked, low-signal device with no marker gives "<blocked>, <low signal>,
 * <ip>".
 */
@Composable
internal fun buildDeviceState(
    isOnline: Boolean,
    isBlocked: Boolean,
    lowSignal: Boolean,
    markerName: String?,
    ipAddress: String?
) =
    buildAnnotatedString {
        var separate = false

        if (isBlocked) {
            withStyle(
                style = SpanStyle(
                    color = Orange
                )
            ) {
                append(stringResource(R.string.network_device_state_blocked_internet))
            }
            separate = true
        }

        // Low signal is reported only for online devices. An offline device shows at most the
        // blocked segment.
        if (isOnline && lowSignal) {
            withStyle(
                style = SpanStyle(
                    color = Orange
                )
            ) {
                // The separator is appended inside the orange style, so the comma before this
                // segment is orange too.
                if (separate) {
                    append(", ")
                }
                append(stringResource(R.string.network_device_state_low_signal))
            }
            separate = true
        }

        // The marker name and the IP address are shown only while the device is online.
        if (isOnline) {

            withStyle(style = SpanStyle(color = MaterialTheme.colors.onSurface)) {
                if (markerName != null) {
                    if (separate) {
                        append(", ")
                    }
                    append(markerName)

                    separate = true
                }
                // The IP is always the last segment, so it does not need to set separate.
                if (ipAddress != null) {
                    if (separate) {
                        append(", ")
                    }
                    append(ipAddress)
                }
            }
        }
    }

// Draws a 1dp outline; the first item gets rounded top corners, the last one rounded bottom corners
fun Modifier.deviceBorder(
    isFirst: Boolean,
    isLast: Boolean,
    borderColor: Color
) = drawBehind {
    // Both sizes are converted to pixels on each draw, so they follow the current density.
    val stroke = 1.dp.toPx()
    val radius = 8.dp.toPx()

    // On a non-first row the side lines start at the very top, and no top line is drawn. The
    // previous row's bottom line forms that edge instead.
    var verticalStart: Float
    if (isFirst) {
        // Compose measures angles clockwise from the 3 o'clock position. So 180° to 270° is the
        // top-left quarter circle, drawn inside a 2·radius square at the corner.
        drawArc(
            borderColor,
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(0f, 0f),
            size = Size(2 * radius, 2 * radius),
            style = Stroke(stroke)
        )
        drawArc(
            borderColor,
            startAngle = 270f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(size.width - 2 * radius, 0f),
            size = Size(2 * radius, 2 * radius),
            style = Stroke(stroke)
        )

        // The top edge runs from radius to width − radius so that its ends meet the ends of both
        // corner arcs.
        drawLine(
            borderColor,
            strokeWidth = stroke,
            start = Offset(radius, 0f),
            end = Offset(size.width - radius, 0f)
        )

        verticalStart = radius
    } else {
        verticalStart = 0f
    }

    var verticalEnd: Float
    if (isLast) {
        // The side lines stop where the bottom arcs begin.
        verticalEnd = size.height - radius

        drawArc(
            borderColor,
            startAngle = 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(0f, size.height - 2 * radius),
            size = Size(2 * radius, 2 * radius),
            style = Stroke(stroke)
        )
        drawArc(
            borderColor,
            startAngle = 0f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(size.width - 2 * radius, size.height - 2 * radius),
            size = Size(2 * radius, 2 * radius),
            style = Stroke(stroke)
        )

        drawLine(
            borderColor,
            strokeWidth = stroke,
            start = Offset(radius, size.height),
            end = Offset(size.width - radius, size.height)
        )
    } else {
        // Every row that is not last draws a full-width bottom line. That line acts as the divider
        // and as the top edge of the next row.
        verticalEnd = size.height;
        drawLine(
            borderColor,
            strokeWidth = stroke,
            start = Offset(0f, size.height),
            end = Offset(size.width, size.height)
        )
    }

    // The left and right edges span from verticalStart to verticalEnd, which links them to the
    // straight or rounded ends chosen above.
    drawLine(
        borderColor,
        start = Offset(0f, verticalStart),
        end = Offset(0f, verticalEnd),
        strokeWidth = stroke
    )

    drawLine(
        borderColor,
        start = Offset(size.width, verticalStart),
        end = Offset(size.width, verticalEnd),
        strokeWidth = stroke
    )
}

/**
 * A null type maps to the unknown icon. Because this when is an exhaustive expression, adding a
 * device type fails compilation until it is mapped here and in getLargeImageId.
 */
fun NetworkDeviceType?.getImageId(): Int = when (this) {
    null -> R.drawable.ic_unknown
    NetworkDeviceType.BOOSTER -> R.drawable.ic_booster
    NetworkDeviceType.LAPTOP -> R.drawable.ic_laptop
    NetworkDeviceType.MOBILE -> R.drawable.ic_phone
    NetworkDeviceType.TV -> R.drawable.ic_tv
    NetworkDeviceType.CAMERA -> R.drawable.ic_webcam
    NetworkDeviceType.TABLET -> R.drawable.ic_tablet
    NetworkDeviceType.PRINTER -> R.drawable.ic_printer
    NetworkDeviceType.COMPUTER -> R.drawable.ic_pc
    NetworkDeviceType.WATCH -> R.drawable.ic_watch
}

/**
 * This follows the same mapping as getImageId but returns the large drawable variants.
 */
fun NetworkDeviceType?.getLargeImageId(): Int = when (this) {
    null -> R.drawable.ic_unknown_large
    NetworkDeviceType.BOOSTER -> R.drawable.ic_booster_large
    NetworkDeviceType.LAPTOP -> R.drawable.ic_laptop_large
    NetworkDeviceType.MOBILE -> R.drawable.ic_phone_large
    NetworkDeviceType.TV -> R.drawable.ic_tv_large
    NetworkDeviceType.CAMERA -> R.drawable.ic_camera_large
    NetworkDeviceType.TABLET -> R.drawable.ic_tablet_large
    NetworkDeviceType.PRINTER -> R.drawable.ic_printer_large
    NetworkDeviceType.COMPUTER -> R.drawable.ic_pc_large
    NetworkDeviceType.WATCH -> R.drawable.ic_watch_large
}

/**
 * The checks run in priority order, so an inactive device is SteelSoft even if it is blocked.
 * Blocked and low signal both give Orange. For example, an active, unblocked device at -85 is
 * Orange, and at -60 it is Green.
 */
@Composable
fun NetworkDeviceModel.getStateColor(): Color {
    return if (!active) SteelSoft
    else if (internetBlocked) Orange
    else if (signalStrength <= -83) Orange
    else  Green
}
