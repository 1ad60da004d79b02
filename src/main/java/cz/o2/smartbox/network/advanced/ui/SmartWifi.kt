/*
 * Renders a card for the Smart Wi-Fi setting with an icon, a title, a markdown description and one
 * action driven by the current state. The caller passes a SmartWifiState and a changeState
 * callback. The composable keeps no state of its own: each button asks the callback for the
 * opposite of the current boolean, and the result must come back through the state parameter.
 * While the state is Loading, a spinner takes the button's place. An Error state keeps the button,
 * tints the border and adds an error row under the card.
 */
package cz.o2.smartbox.network.advanced.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.ui.ErrorRow
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import cz.o2.smartbox.common.extensions.markdownResource
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.advanced.viewmodel.SmartWifiState
import cz.o2.smartbox.network.main.ui.HomeWifiIcon

@Composable
internal fun SmartWifi(
    state: SmartWifiState,
    changeState: (Boolean) -> Unit,
) {
    // The box border turns to the error color while the state is an error
    val color by animateColorAsState(
        targetValue = if (state is SmartWifiState.Error) {
            MaterialTheme.colors.error
        } else {
            LocalExtraColors.current.borderColor
        },
    )
    // The border value is animated, so entering or leaving Error fades the color over several
    // frames rather than switching it in one.
    RoundedBox(
        border = color,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
        ) {
            // The icon gets the same boolean that picks the button, including while the state is
            // Loading or Error.
            HomeWifiIcon(state.state)
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the text column all the width left after the icon and the 16 dp
            // gap, so a long description wraps instead of widening the row.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(
                        R.string.network_advanced_smart_wifi,
                    ),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = markdownResource(
                        R.string.network_advanced_smart_wifi_description,
                    ),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Only Loading hides the button. Error and every other state fall through to the
                // button branch, so the button stays usable after a failed change.
                when (state) {
                    is SmartWifiState.Loading -> {
                        // At 38 dp the spinner matches the button height, so swapping one for the
                        // other keeps the column height steady.
                        SmartBoxLoading(
                            modifier = Modifier.size(38.dp),
                        )
                    }

                    else -> {
                        // The when on the boolean covers both values, so no else branch is needed.
                        // Each branch requests the opposite value: for example, state false shows
                        // the enable button, which calls changeState(true).
                        when (state.state) {
                            false -> {
                                // Off state: the primary style is used for the enabling action,
                                // and clicks are reported under their own analytics name.
                                PrimaryButton(
                                    onClick = {
                                        changeState(true)
                                    },
                                    height = 38.dp,
                                    contentPadding = PaddingValues(
                                        horizontal = 16.dp,
                                        vertical = 8.dp,
                                    ),
                                    analyticsName = "EnableSmartWifi",
                                ) {
                                    Text(
                                        text = stringResource(
                                            R.string.network_advanced_smart_wifi_enable_button,
                                        ),
                                        fontWeight = FontWeight.Normal,
                                    )
                                }
                            }

                            true -> {
                                // On state: the secondary button uses the same height and padding
                                // as the enable button, so the card does not shift when the value
                                // flips.
                                SecondaryButton(
                                    onClick = {
                                        changeState(false)
                                    },
                                    height = 38.dp,
                                    contentPadding = PaddingValues(
                                        horizontal = 16.dp,
                                        vertical = 8.dp,
                                    ),
                                    analyticsName = "DisableSmartWifi",
                                ) {
                                    Text(
                                        text = stringResource(
                                            R.string.network_advanced_smart_wifi_disable_button,
                                        ),
                                        fontWeight = FontWeight.Normal,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // These nodes sit outside RoundedBox, so they are emitted into the caller's layout right after
    // the card. This composable can therefore add several children to whatever parent places it.
    if (state is SmartWifiState.Error) {
        // The 8 dp gap exists only together with the error row, so a card without an error has no
        // trailing space.
        Spacer(modifier = Modifier.height(8.dp))
        ErrorRow(
            stringResource(
                R.string.network_advanced_smart_wifi_error,
            ),
        )
    }
}
