/*
 * Draws a two-position switch between the 2.4 GHz and 5 GHz Wi-Fi bands, with a highlighted knob
 * that sits over the selected half. The caller owns the selection: switchState sets the knob
 * position, and a tap on the track reports the opposite band through changeState without changing
 * anything locally. The knob therefore moves only after the caller passes the new value back. Each
 * label also has a small dot showing that band's enabled flag, which is independent of which band
 * is selected.
 */
package cz.o2.smartbox.network.ui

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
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
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.extensions.animateHorizontalAlignmentAsState
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.entity.WifiFrequency

@Composable
fun AccessPointSwitch(
    enabled24: Boolean,
    enabled5: Boolean,
    switchState: WifiFrequency,
    changeState: ((WifiFrequency) -> Unit),
) {
    // The bias comes from the extension below (-1 for 2.4 GHz, 1 for 5 GHz), and the resulting
    // alignment places the knob through the track's contentAlignment.
    val alignment by animateHorizontalAlignmentAsState(targetBiasValue = switchState.bias)

    Surface(
        shape = MaterialTheme.shapes.medium,
        color = LocalExtraColors.current.borderColor
    ) {
        // A tap anywhere on the track requests the other band, whichever half was tapped. With 5
        // GHz selected, a tap on the 5 GHz label still requests 2.4 GHz. The track shows no ripple
        // because indication is null.
        Box(
            modifier = Modifier.fillMaxWidth().height(32.dp).padding(2.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { changeState(switchState.otherPosition) },
            contentAlignment = alignment
        ) {
            // Sliding knob that marks the selected frequency
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colors.primary
            ) {
                // At half the track width, the knob covers exactly one label's half. Its no-op
                // clickable consumes any tap it receives, so that tap does not trigger the track's
                // toggle.
                Box(
                    modifier = Modifier.fillMaxHeight().fillMaxWidth(0.5f)
                        .clickable(remember { MutableInteractionSource() }, null) {}
                )
            }
            // The labels are laid out after the knob, so they draw on top of it, and the row fills
            // the whole track.
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both halves have weight 1f, so each label is centred in the same half that the
                // knob covers at its end position.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The dot is Green when 2.4 GHz is enabled and SteelSoft when it is not.
                    Surface(
                        shape = CircleShape,
                        color = if (enabled24) Green else SteelSoft,
                        modifier = Modifier.size(8.dp)
                    ) {}
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.network_wifi_mode_24ghz)
                    )
                }

                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Surface(
                        shape = CircleShape,
                        color = if (enabled5) Green else SteelSoft,
                        modifier = Modifier.size(8.dp)
                    ) {}
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.network_wifi_mode_5ghz)
                    )
                }
            }

        }
    }
}

/**
 * This when has no else branch, so it compiles only if these two branches cover every
 * WifiFrequency value. The same holds for otherPosition below.
 */
val WifiFrequency.bias: Float
    get() = when (this) {
        WifiFrequency.FREQ_24GHZ -> -1f
        WifiFrequency.FREQ_5GHZ -> 1f
    }

val WifiFrequency.otherPosition: WifiFrequency
    get() = when (this) {
        WifiFrequency.FREQ_24GHZ -> WifiFrequency.FREQ_5GHZ
        WifiFrequency.FREQ_5GHZ -> WifiFrequency.FREQ_24GHZ
    }

/**
 * Renders 2.4 GHz selected with only its dot green. Because changeState is a no-op here, tapping
 * never moves the knob.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SwitchPreview() {
    SmartboxTheme {
        Scaffold {
            AccessPointSwitch(
                enabled24 = true,
                enabled5 = false,
                switchState = WifiFrequency.FREQ_24GHZ,
                changeState = {}
            )
        }
    }
}
