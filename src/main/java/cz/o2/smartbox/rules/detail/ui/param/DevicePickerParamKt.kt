/*
 * Renders a rule parameter that lets the user pick devices from a grid of tiles, with spanSize
 * tiles in each row, laid out using Compose rows and weights. DevicePickerParam walks the
 * transducer list row by row, emits one DevicePickerItem per transducer and pads the last row so
 * the tiles keep equal widths. Tapping a tile builds a copy of the parameter with that device id
 * added or removed, and passes both the old and the new parameter to onParamChanged; the
 * composable holds no selection state itself. When the list is empty, a single NoDeviceRuleParam
 * tile that opens the e-shop is shown instead. DeviceIcon maps the transducer type to a drawable.
 */
package cz.o2.smartbox.rules.detail.ui.param

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import cz.o2.smartbox.common.compose.getSpanSize
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.ui.CircleCheckBox
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.gateway.TransducerType
import cz.o2.smartbox.iot.main.ui.localizedName
import cz.o2.smartbox.rules.R
import cz.o2.smartbox.rules.params.DevicePickerParam

@Composable
public fun DevicePickerParam(
    devicePickerParam: DevicePickerParam,
    onParamChanged: (oldParam: DevicePickerParam, newParam: DevicePickerParam) -> Unit,
    openEshop: () -> Unit,
) {
    // spanSize is the number of tiles per row; the row arithmetic below divides by it, so it must
    // be at least 1.
    val spanSize = getSpanSize()
    if (devicePickerParam.transducers.isNotEmpty()) {
        // Ceiling division of the tile count by spanSize: with 7 transducers and spanSize 3, (7 -
        // 1) / 3 + 1 gives 3 rows.
        repeat((devicePickerParam.transducers.size - 1) / spanSize + 1) { row ->
            val minimumHeight = 8.dp
            Row(
                modifier = Modifier
                    .padding(bottom = minimumHeight),
            ) {
                // column is the flat index into transducers; each row starts at row * spanSize and
                // stops at the end of the row or the end of the list, whichever comes first.
                var column = row * spanSize
                while (column < row * spanSize + spanSize && column < devicePickerParam.transducers.size) {
                    val transducer = devicePickerParam.transducers[column]
                    DevicePickerItem(
                        transducerModel = transducer,
                        enabled = !devicePickerParam.isFull(),
                        selected = transducer.deviceId in devicePickerParam.selectedTransducers,
                        onSelected = { isSelected ->
                            onParamChanged(
                                devicePickerParam,
                                devicePickerParam.copy(
                                    selectedTransducers = if (isSelected) {
                                        devicePickerParam.selectedTransducers + transducer.deviceId
                                    } else {
                                        devicePickerParam.selectedTransducers - transducer.deviceId
                                    },
                                ),
                            )
                        },
                    )
                    if (column + 1 % spanSize != 0) {
                        Spacer(modifier = Modifier.width(minimumHeight))
                    }
                    column++
                }
                // fill the space of the missing items in the last row
                if (column % spanSize != 0) {
                    // Example: with spanSize 3 and 4 transducers, the second row ends with column
                    // 4, and 4 % 3 is 1, so 2 columns are missing.
                    val remainingColumns = (spanSize - column % spanSize).toFloat()
                    // The fixed spacer stands in for the gaps that would have followed the missing
                    // tiles, and the weighted spacer stands in for the tiles themselves, so the
                    // remaining tiles keep the same width as in full rows.
                    Spacer(modifier = Modifier.width(width = minimumHeight * remainingColumns))
                    Spacer(modifier = Modifier.weight(remainingColumns, fill = true))
                }
            }
        }
    } else {
        Row(
            modifier = Modifier.padding(bottom = 8.dp),
        ) {
            NoDeviceRuleParam(
                openEshop = openEshop,
            )
            // With spanSize 1 no spacer is needed; otherwise a weight of spanSize - 1 keeps the
            // buy tile one column wide.
            if (spanSize > 1) {
                Spacer(modifier = Modifier.weight(spanSize - 1f, fill = true))
            }
        }
    }
}

@Composable
public fun RowScope.NoDeviceRuleParam(
    openEshop: () -> Unit,
) {
    // Uses the same weight and aspect ratio as DevicePickerItem, so the buy tile matches the size
    // of a device tile.
    RoundedBox(
        modifier = Modifier.Companion
            .weight(1f, fill = true)
            .aspectRatio(1.2142857f),
    ) {
        Box(
            modifier = Modifier.Companion
                .fillMaxSize()
                .clickable(onClick = openEshop),
            contentAlignment = Alignment.Center,
        ) {
            PrimaryIcon(
                modifier = Modifier.Companion
                    .size(size = 32.dp),
                painter = painterResource(
                    id = R.drawable.ic_rule_plus,
                ),
            )
            // Drawn after the icon in the centered Box and aligned to the bottom, so the label
            // sits below the centered plus icon.
            Text(stringResource(R.string.menu_buy), Modifier.align(Alignment.BottomCenter).padding(8.dp))
        }
    }
}

@Composable
public fun RowScope.DevicePickerItem(
    transducerModel: TransducerModel,
    selected: Boolean,
    enabled: Boolean,
    onSelected: (selected: Boolean) -> Unit,
) {
    // The border animates between the primary color and the theme border color whenever selected
    // flips.
    val borderColor by animateColorAsState(
        if (selected) MaterialTheme.colors.primary else LocalExtraColors.current.borderColor,
    )
    RoundedBox(
        modifier = Modifier.Companion.weight(1f, fill = true),
        border = borderColor,
    ) {
        ConstraintLayout(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .aspectRatio(1.2142857f)
                .clickable(enabled = enabled || selected) { onSelected(!selected) },
        ) {
            val (transducerIcon, description, selectionBox) = createRefs()
            DeviceIcon(
                modifier = Modifier.Companion
                    .constrainAs(transducerIcon) {
                        top.linkTo(anchor = parent.top, margin = 14.dp)
                        start.linkTo(anchor = parent.start, margin = 14.dp)
                    },
                transducerModel = transducerModel,
            )
            Text(
                modifier = Modifier.Companion
                    .constrainAs(description) {
                        bottom.linkTo(anchor = parent.bottom, margin = 16.dp)
                        end.linkTo(anchor = parent.end, margin = 16.dp)
                        start.linkTo(anchor = parent.start, margin = 16.dp)
                        // fillToConstraints makes the text take the width between its start and
                        // end links, so long names are cut to one line with an ellipsis.
                        width = Dimension.fillToConstraints
                    },
                text = transducerModel.localizedName(),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The check circle is hidden on tiles that cannot be toggled, matching the clickable
            // condition above.
            if (enabled || selected) {
                CircleCheckBox(
                    modifier = Modifier.Companion
                        .constrainAs(selectionBox) {
                            top.linkTo(anchor = parent.top, margin = 16.dp)
                            end.linkTo(anchor = parent.end, margin = 16.dp)
                        },
                    selected = selected,
                )
            }
        }
    }
}

@Composable
public fun DeviceIcon(
    transducerModel: TransducerModel,
    modifier: Modifier = Modifier.Companion,
) {
    // Any transducer type not listed here falls back to the ic_unknown drawable.
    val transducerIcon = when (transducerModel.transducerType) {
        TransducerType.SWITCH -> R.drawable.ic_switch
        TransducerType.LOCK -> R.drawable.ic_lock_closed
        TransducerType.THERMOMETER -> R.drawable.ic_thermometer
        TransducerType.MOTION_SENSOR -> R.drawable.ic_motion
        TransducerType.THERMOSTAT -> R.drawable.ic_heating
        TransducerType.DOOR_SENSOR -> R.drawable.ic_door_closed
        TransducerType.FLOOD_SENSOR -> R.drawable.ic_flood
        TransducerType.SMOKE_SENSOR -> R.drawable.ic_smoke
        else -> R.drawable.ic_unknown
    }
    // The caller's modifier, which carries the constraint placement, gets the 36 dp size appended
    // after it.
    PrimaryIcon(
        modifier = modifier
            .size(size = 36.dp),
        painter = painterResource(
            id = transducerIcon,
        ),
    )
}
