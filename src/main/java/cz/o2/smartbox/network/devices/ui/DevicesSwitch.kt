/*
 * Renders a two-option toggle: a rounded track with a primary-coloured thumb covering half its
 * width, placed under either the online or the offline label. The boolean `active` is turned into
 * a horizontal bias, and the alignment built from that bias positions the thumb. A tap anywhere on
 * the track reports the inverted value through `changeState`. The switch keeps no selection state
 * of its own, so the caller must store the new value and pass it back, as the preview does.
 */
package cz.o2.smartbox.network.devices.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.extensions.animateHorizontalAlignmentAsState
import cz.o2.smartbox.network.R

@Composable
fun DevicesSwitch(active: Boolean, changeState: (Boolean) -> Unit) {
    // The alignment obtained here becomes the Box's contentAlignment, which is what positions the
    // thumb inside the track.
    val alignment by animateHorizontalAlignmentAsState(active.bias)

    Surface(
        shape = MaterialTheme.shapes.medium,
        color = LocalExtraColors.current.borderColor
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(2.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null // no ripple effect
                ) {
                    // The switch does not move itself; it only moves once the caller passes the
                    // flipped value back as `active`. Tapping the half that is already selected
                    // still toggles.
                    changeState(!active)
                },
            contentAlignment = alignment
        ) {
            // Sliding thumb marking the selected half
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colors.primary
            ) {
                // Half the width, so at bias -1 or 1 the thumb exactly covers one of the two
                // equal-weight label halves.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .fillMaxHeight()
                )
            }

            // Declared after the thumb, so the Box draws the labels on top of it.
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The online label sits in the start half, which matches `active` mapping to bias
                // -1.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = stringResource(id = R.string.network_devices_switch_online))
                }
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = stringResource(id = R.string.network_devices_switch_offline))
                }
            }
        }
    }
}

@Preview
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SwitchPreview() {
    SmartboxTheme() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxSize()
        ) {
            // The preview owns the state, standing in for the real caller that must feed changes
            // back.
            var active by remember { mutableStateOf(true) }
            DevicesSwitch(active, changeState = { newState -> active = newState })
        }
    }
}

// Horizontal bias of the switch thumb: start when active, end otherwise
val Boolean.bias: Float
    get() = when (this) {
        // For example, true gives -1f, which puts the thumb at the start edge under "online",
        // while false gives 1f and moves it to the end under "offline".
        true -> -1f
        false -> 1f
    }
