/*
 * Renders a smart-switch tile in Compose from a transducer model. Switch picks the first on/off
 * channel and a power reading, then hands plain values and callbacks to SwitchContent.
 * SwitchContent animates the tile background and uses ConstraintLayout to place an icon with a
 * status dot, a toggle button, the name and a status line. SwitchButton shows the toggle only when
 * the user has the service, otherwise an activation button that calls openMissingService.
 * getOnOffStateColor supplies the status color shared by the dot and the status text.
 */
package cz.o2.smartbox.iot.main.ui

import android.annotation.SuppressLint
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
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.core.db.model.OnOffModel
import cz.o2.smartbox.core.db.model.OnOffState
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.gateway.MeterType
import cz.o2.smartbox.core.enums.gateway.OnOffType
import cz.o2.smartbox.core.enums.gateway.SensorType
import cz.o2.smartbox.core.enums.gateway.TransducerType
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.iot.util.valueAndUnit

@Composable
fun Switch(
    transducerModel: TransducerModel,
    hasService: Boolean,
    switchOnOff: (macAddress: String, onOffId: String, isChecked: Boolean) -> Unit,
    openDetail: (deviceId: String) -> Unit,
    openMissingService: () -> Unit
) {
    // Only the first on/off channel is used; an empty list gives null, which makes the tile
    // inactive and its state OFF below.
    val switch = transducerModel.onOff.firstOrNull()
    // A POWER sensor wins; otherwise the first ELECTRIC meter whose unit is exactly "W" is used.
    // With neither, power is null and an active ON tile shows the plain "on" text instead of
    // consumption.
    val power = transducerModel.sensors.firstOrNull { sensor -> sensor.type == SensorType.POWER }?.valueAndUnit
        ?: transducerModel.meters.firstOrNull { meter -> meter.type == MeterType.ELECTRIC && meter.unit == "W" }?.valueAndUnit
    // The device id goes into the callback's macAddress parameter. When there is no channel the id
    // becomes an empty string, but isActive is then false, so the toggle is disabled and this path
    // is not clicked.
    SwitchContent(
        name = transducerModel.name,
        consumption = power,
        hasService = hasService,
        isActive = transducerModel.isActive && switch != null,
        state = switch?.onOffState ?: OnOffState.OFF,
        onToggle = { checked -> switchOnOff(transducerModel.deviceId, switch?.id.orEmpty(), checked) },
        openDetail = { openDetail(transducerModel.deviceId) },
        openMissingService = openMissingService
    )
}

@Composable
fun SwitchContent(
    name: String,
    consumption: String?,
    hasService: Boolean,
    isActive: Boolean,
    state: OnOffState,
    onToggle: (onoff: Boolean) -> Unit,
    openDetail: () -> Unit,
    openMissingService: () -> Unit
) {
    // Since && binds tighter than ||, this reads (ON and active) or no service. For example,
    // hasService false with state OFF still gets the normal background, while an active OFF tile
    // with service gets offColor.
    val backgroundColor by animateColorAsState(
        if (state == OnOffState.ON && isActive || !hasService) {
            MaterialTheme.colors.background
        } else {
            LocalExtraColors.current.offColor
        }
    )
    RoundedBox(
        background = backgroundColor
    ) {
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.2142857f)
                .clickable(onClick = openDetail)
                .padding(16.dp)
        ) {
            val (icon, toggle, nameRef, status) = createRefs()

            // Declared var because the consumption branch of the status text reassigns it.
            // SwitchIcon has already read it by then, so the dot keeps the state color while the
            // text switches to onSurface.
            var statusColor = getOnOffStateColor(isActive = isActive, state = state)
            val iconColor by animateColorAsState(
                if (state == OnOffState.ON) {
                    MaterialTheme.colors.onSurface
                } else {
                    MaterialTheme.colors.onBackground
                }
            )

            SwitchIcon(
                iconColor = iconColor,
                dotColor = statusColor,
                modifier = Modifier.constrainAs(icon) {
                    top.linkTo(parent.top)
                    // The negative margin pulls the icon 2dp past the padded start edge.
                    start.linkTo(parent.start, (-2).dp)
                }
            )

            // Clicking is disabled for inactive tiles and while LOADING.
            SwitchButton(
                enabled = isActive && state != OnOffState.LOADING,
                loading = state == OnOffState.LOADING,
                on = state == OnOffState.ON,
                hasService = hasService,
                modifier = Modifier.constrainAs(toggle) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                onClick = { onToggle.invoke(state == OnOffState.OFF) },
                openMissingService = openMissingService
            )

            Text(
                text = name,
                modifier = Modifier
                    .constrainAs(nameRef) {
                        // The name is stacked above the status line, which is pinned to the
                        // bottom, so both grow upward from the bottom-left corner.
                        bottom.linkTo(status.top)
                        start.linkTo(parent.start)
                    },
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Branch order matters: inactive wins over every state, then OFF, then consumption.
            // For example, an active ON tile with consumption "12 W" shows the consumption string
            // in onSurface; without consumption it shows the "on" text in Green.
            Text(
                text = when {
                    !isActive -> stringResource(id = R.string.general_inactive)
                    state == OnOffState.OFF -> stringResource(id = R.string.smarthome_switch_off)
                    consumption != null -> {
                        // Consumption is shown in the regular text color instead of the state color
                        statusColor = MaterialTheme.colors.onSurface
                        stringResource(
                            id = R.string.smarthome_switch_consumption,
                            consumption
                        )
                    }
                    else -> stringResource(id = R.string.smarthome_switch_on)
                },
                modifier = Modifier
                    .constrainAs(status) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    },
                color = statusColor,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
fun SwitchIcon(
    iconColor: Color,
    dotColor: Color?,
    modifier: Modifier = Modifier
) {
    Box(modifier) {
        // Animates further changes of the color passed in, so the tint fades between values.
        val animatedIconColor by animateColorAsState(iconColor)
        Icon(
            painter = painterResource(id = R.drawable.ic_switch),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = animatedIconColor
        )

        // The dot is drawn only for a non-null color; SwitchContent always passes one, since
        // getOnOffStateColor never returns null.
        if (dotColor != null) {
            // A 13dp circle in secondaryVariant behind a centred 7dp dot leaves a 3dp ring on each
            // side that separates the dot from the icon.
            Surface(
                modifier = Modifier
                    .size(13.dp)
                    .align(Alignment.BottomStart),
                shape = CircleShape,
                color = MaterialTheme.colors.secondaryVariant
            ) {
                Box {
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
}

@Composable
fun SwitchButton(
    enabled: Boolean,
    loading: Boolean,
    on: Boolean,
    hasService: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    openMissingService: () -> Unit
) {
    // Without the service, the toggle is replaced by ActivateButton, which receives
    // openMissingService as its click handler.
    if (hasService) {
        RoundedBox(
            modifier = modifier
        ) {
            Row(
                modifier = Modifier
                    .clickable(
                        enabled = enabled,
                        onClick = clickWithAnalytics("ChangeOnOffState", onClick = onClick)
                    )
                    .padding(6.dp)
            ) {
                if (loading) {
                    // The spinner uses the same 24dp size as the icon so the label does not shift
                    // while loading.
                    SmartBoxLoading(modifier = Modifier.size(24.dp))
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.ic_switch_on),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(
                            if (enabled) MaterialTheme.colors.onSurface else LocalExtraColors.current.borderColor
                        )
                    )
                }
                // The label names the action, not the state: an ON switch shows the "turn off"
                // text.
                Text(stringResource(if (on) R.string.smarthome_switch_turn_off else R.string.smarthome_switch_turn_on))
            }
        }
    } else {
        ActivateButton(
            onClick = openMissingService,
            modifier = modifier
        )
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
private fun SwitchPreview() {
    SmartboxTheme {
        Box(contentAlignment = Alignment.Center) {
            // isActive is false here, so the preview shows the inactive text and a disabled toggle
            // even though the channel is ON.
            Switch(
                transducerModel = TransducerModel(
                    modelId = 0,
                    deviceId = "1:1:1:2:3:4",
                    transducerType = TransducerType.SWITCH,
                    gatewayId = "",
                    name = "Switch",
                    lastChanged = null,
                    batteryLevel = null,
                    isActive = false,
                    isDil = false,
                    isVirtualWeather = false,
                    manufacturerId = null,
                    productId = null,
                    productType = null,
                    isBlacklisted = false,
                    meters = listOf(),
                    sensors = listOf(),
                    onOff = listOf(OnOffModel("", "", 0, true, OnOffType.BINARY_SWITCH, OnOffState.ON)),
                ),
                hasService = true,
                switchOnOff = { _, _, _ -> },
                openDetail = {},
                openMissingService = {}
            )
        }
    }
}

/**
 * Inactive always maps to the error color whatever the state; active ON maps to Green, and active
 * OFF or LOADING both map to SteelSoft.
 */
@Composable
fun getOnOffStateColor(isActive: Boolean, state: OnOffState): Color =
    if (!isActive) {
        MaterialTheme.colors.error
    } else if (state == OnOffState.ON) {
        Green
    } else {
        SteelSoft
    }
