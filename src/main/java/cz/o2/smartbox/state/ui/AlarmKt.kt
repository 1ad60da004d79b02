/*
 * Draws the alarm card of the smart-home state screen with Jetpack Compose. Alarm derives
 * everything from the list of security states and the service flag: the card background, the icon
 * with its status dot, and which button sits on the right. With service, a tap becomes an ARM or
 * DISARM request through changeState; without service, it goes to openMissingService. The caller
 * owns the state, so the card changes only when it is recomposed with a new list. Colors go
 * through animateColorAsState, so they fade between values instead of jumping.
 */
package cz.o2.smartbox.state.ui

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.core.enums.SecurityState
import cz.o2.smartbox.state.R
import cz.o2.smartbox.state.entity.ChangeSecurityStateEnum

/**
 * Shows an armed card with service and zero sensors inside the app theme and a Scaffold. The
 * Scaffold's content padding is ignored, which the lint suppression allows.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AlarmPreviews() {
    SmartboxTheme {
        Scaffold {
            Alarm(
                states = listOf(SecurityState.Armed),
                hasService = true,
                securitySensors = 0,
                changeState = {},
                openSecuritySensors = {},
                openMissingService = {},
            )
        }
    }
}

@Composable
fun Alarm(
    states: List<SecurityState>,
    hasService: Boolean,
    securitySensors: Int,
    changeState: (ChangeSecurityStateEnum) -> Unit,
    openSecuritySensors: () -> Unit,
    openMissingService: () -> Unit,
) {
    // The off color is used only when service exists and the list lacks Armed. Without service the
    // card keeps the plain background even when disarmed. For example, states = [Loading] with
    // hasService = true gives offColor, while the same list with hasService = false gives
    // background.
    val bgColor =
        if (SecurityState.Armed !in states && hasService) LocalExtraColors.current.offColor else MaterialTheme.colors.background
    val animatedBgColor by animateColorAsState(bgColor)

    RoundedBox(Modifier.fillMaxWidth(), animatedBgColor) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            // AlarmIcon gets the target bgColor, not the animated one. So the ring around the
            // status dot switches to the new background at once, while the card fades into it.
            AlarmIcon(states, bgColor)
            Spacer(modifier = Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(id = R.string.smarthome_alarm),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The sensor count is formatted into the string resource. A tap reports
                // "OpenSecuritySensors" through clickWithAnalytics and then calls
                // openSecuritySensors.
                Text(
                    text = stringResource(id = R.string.smarthome_alarm_sensors, securitySensors),
                    fontSize = 11.sp,
                    color = MaterialTheme.colors.onSurface,
                    modifier =
                        Modifier.clickable(
                            onClick =
                                clickWithAnalytics(buttonName = "OpenSecuritySensors") {
                                    openSecuritySensors()
                                },
                        ),
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            if (hasService) {
                // Armed and Loading are checked separately. A list holding both shows the loading
                // indicator, and a tap still maps to DISARM.
                AlarmButton(
                    armed = SecurityState.Armed in states,
                    loading = SecurityState.Loading in states,
                    onClick = {
                        if (SecurityState.Armed in states) {
                            changeState(ChangeSecurityStateEnum.DISARM)
                        } else {
                            changeState(ChangeSecurityStateEnum.ARM)
                        }
                    },
                )
            } else {
                // Without service the toggle is replaced by a button that only calls
                // openMissingService, with no analytics wrapper at this level.
                SecondaryButton(
                    onClick = openMissingService,
                    height = 40.dp,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    Text(
                        text = stringResource(id = R.string.smarthome_alarm_enable),
                    )
                }
            }
        }
    }
}

@Composable
private fun AlarmIcon(
    states: List<SecurityState>,
    bgColor: Color,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // The icon and its tint are chosen together as a Pair and destructured, so they always
        // switch as one.
        val (icon, iconTint) =
            if (states.contains(SecurityState.Armed)) {
                R.drawable.ic_security_on to MaterialTheme.colors.onSurface
            } else {
                R.drawable.ic_security_off to MaterialTheme.colors.onBackground
            }
        val animatedIconTint by animateColorAsState(iconTint)
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(42.dp),
            tint = animatedIconTint,
        )
        // Status dot on a ring in the background color
        Surface(
            modifier = Modifier.size(13.dp).align(Alignment.BottomStart),
            shape = CircleShape,
            color = bgColor,
        ) {
            Box {
                // Breach comes first. Any SecurityState.Alarm.Breach element makes the dot the
                // error color, even when Armed is also present. Otherwise Armed gives Green, and
                // every other list, including an empty one, gives SteelSoft. The is-check matches
                // by type, so any Breach instance counts.
                val dotColor =
                    when {
                        states.any { it is SecurityState.Alarm.Breach } -> MaterialTheme.colors.error
                        states.contains(SecurityState.Armed) -> Green
                        else -> SteelSoft
                    }
                val animatedDotColor by animateColorAsState(dotColor)
                // A 7 dp dot centered in the 13 dp surface leaves a 3 dp ring of bgColor on each
                // side. This ring separates the dot from the icon beneath it.
                Surface(
                    modifier = Modifier.size(7.dp).align(Alignment.Center),
                    shape = CircleShape,
                    color = animatedDotColor,
                ) {}
            }
        }
    }
}

/**
 * Gives a fixed 90 by 40 dp tap target. The analytics button name follows armed, so it names the
 * action the tap will request.
 */
@Composable
fun AlarmButton(
    armed: Boolean,
    loading: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    RoundedBox(
        modifier = modifier,
    ) {
        Box(
            modifier =
                Modifier.clickable(
                    onClick =
                        clickWithAnalytics(buttonName = if (armed) "AlarmTurnOff" else "AlarmTurnOn") {
                            onClick()
                        },
                ).width(90.dp)
                    .height(40.dp)
                    .padding(all = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            // While loading, the spinner replaces the label and fills the padded 66 by 16 dp area
            // (90 minus 24 by 40 minus 24). The box stays clickable during loading.
            if (loading) {
                SmartBoxLoading(Modifier.fillMaxSize())
            } else {
                Text(
                    text = if (armed) stringResource(id = R.string.alarm_turn_off) else stringResource(id = R.string.alarm_turn_on),
                    fontSize = 11.sp,
                    color = MaterialTheme.colors.onSurface,
                )
            }
        }
    }
}
