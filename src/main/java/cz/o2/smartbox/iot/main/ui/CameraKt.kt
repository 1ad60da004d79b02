/*
 * Draws one camera tile in Jetpack Compose. Camera turns a NetworkDeviceModel into plain values
 * and passes them to CameraContent. CameraContent layers a crossed-eye placeholder, an optional
 * cropped snapshot, a webcam icon with an animated status dot, a play button and the device name
 * inside a rounded box. Tapping the tile calls openDetail and tapping the play button calls
 * openPlayer, and Camera makes both callbacks pass the device key.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Steel95
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.extensions.FileImage
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.StreamState
import cz.o2.smartbox.iot.R

import java.io.File

/**
 * Adapts the stored model for CameraContent: a null streamModel becomes StreamState.ERROR, so the
 * dot shows the error color, and a null cameraPicture path gives no picture.
 */
@Composable
fun Camera(
    cameraModel: NetworkDeviceModel,
    openDetail: (String) -> Unit,
    openPlayer: (String) -> Unit,
) {
    CameraContent(
        name = cameraModel.name,
        isActive = cameraModel.active,
        streamState = cameraModel.streamModel?.status ?: StreamState.ERROR,
        picture = cameraModel.cameraPicture?.let { File(it) },
        openDetail = { openDetail(cameraModel.key) },
        openPlayer = { openPlayer(cameraModel.key) },
    )
}

/**
 * Later children in the ConstraintLayout draw over earlier ones, so the picture covers the
 * placeholder, and the icon, play button and name sit on top of the picture.
 */
@Composable
fun CameraContent(
    name: String,
    isActive: Boolean,
    streamState: StreamState,
    picture: File?,
    openDetail: () -> Unit,
    openPlayer: () -> Unit,
) {
    RoundedBox(
        background = Steel95,
        border = Color.Transparent,
    ) {
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .aspectRatio(17f / 14f)
                .clickable(onClick = openDetail),
        ) {
            // The refs are used as follows: icon for the placeholder, iconDeco for the picture,
            // roundedBox for the camera icon, textView for the name and play for the play button.
            val (iconDeco, roundedBox, textView, icon, play) = createRefs()
            // Placeholder shown beneath the preview picture
            Image(
                painter = painterResource(R.drawable.ic_eye_crossed),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .constrainAs(icon) {
                        // Linking all four sides centers the fixed 36 dp placeholder within the
                        // tile.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        top.linkTo(parent.top)
                    },
                colorFilter = ColorFilter.tint(MaterialTheme.colors.onBackground),
            )
            // When there is no picture, nothing covers the placeholder, so it stays visible.
            picture?.let {
                FileImage(
                    file = it,
                    modifier = Modifier
                        .constrainAs(iconDeco) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            // Both dimensions use fillToConstraints and all four sides are linked
                            // to the parent, so the picture stretches over the whole tile; Crop
                            // keeps its aspect ratio and trims what overflows.
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        },
                    contentScale = ContentScale.Crop
                )
            }
            // Status dot: error color when inactive or failed, orange while starting, green otherwise
            val iconColor = when {
                // Inactivity is checked first, so an inactive camera gets the error color even
                // while its stream is STARTING; an active camera with a STARTING stream falls
                // through to Orange, as in the preview.
                !isActive -> MaterialTheme.colors.error
                streamState == StreamState.ERROR -> MaterialTheme.colors.error
                streamState == StreamState.STARTING -> Orange
                else -> Green
            }
            CameraIcon(
                dotColor = iconColor,
                modifier = Modifier
                    .constrainAs(roundedBox) {
                        // The 16 dp inset from the top-left corner mirrors the play button's 16 dp
                        // inset at the top-right.
                        top.linkTo(parent.top, margin = 16.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                    }
            )
            PlayButton(
                modifier = Modifier.constrainAs(play) {
                    top.linkTo(parent.top, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                },
                onClick = openPlayer,
            )
            Text(
                text = name,
                modifier = Modifier.constrainAs(textView) {
                    // Because the width fills the space between the 16 dp start and end margins, a
                    // long name is cut to one ellipsized line instead of running past the tile.
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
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

/**
 * Draws the webcam glyph with a small status dot over its bottom-left corner. The caller's
 * modifier goes on the inner layout, which is how the caller positions the whole icon.
 */
@Composable
fun CameraIcon(
    dotColor: Color,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier) {
        val (deco, icon) = createRefs()
        Image(
            painter = painterResource(R.drawable.ic_webcam),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            colorFilter = ColorFilter.tint(Color.White),
        )
        // When dotColor changes between recompositions, the color animates to the new value
        // instead of jumping, for example from orange to green once a stream is no longer
        // starting.
        val animatedDotColor by animateColorAsState(dotColor)
        Surface(
            modifier = Modifier
                .size(7.dp)
                .constrainAs(deco) {
                    // The 7 dp circle sits 1 dp above the bottom and 2 dp in from the start of the
                    // layout, whose size comes from the 36 dp glyph.
                    bottom.linkTo(parent.bottom, margin = 1.dp)
                    start.linkTo(parent.start, margin = 2.dp)
                },
            shape = CircleShape,
            color = animatedDotColor,
        ) {}
    }
}

/**
 * Shows the tile on a white background inside SmartboxTheme, in the STARTING state with no
 * picture.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CameraPreview() {
    SmartboxTheme {
        CameraContent(
            name = "Test",
            isActive = true,
            streamState = StreamState.STARTING,
            picture = null,
            openDetail = {},
            openPlayer = {},
        )
    }
}

/**
 * A rounded pill that shows the player icon and a label.
 */
@Composable
fun PlayButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    RoundedBox(
        modifier = modifier,
        background = MaterialTheme.colors.background,
        border = Color.Transparent,
    ) {
        Row(
            modifier = Modifier
                .clickable(onClick = clickWithAnalytics("OpenCameraPlayer", onClick = onClick))
                .padding(6.dp),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_player),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface),
            )
            // The label uses onSurface, the same tint as the icon, so both stay readable on the
            // background color.
            Text(stringResource(R.string.smarthome_camera_detail_player), color = MaterialTheme.colors.onSurface)
        }
    }
}
