/*
 * Renders a rule parameter that lets the user pick network devices from a list. Each device
 * becomes one clickable row: an icon with an activity status dot, the device name, and a round
 * checkbox. Tapping a row does not change any state here. It builds a copy of the parameter with
 * the device key added or removed and passes both the old and new parameter to onParamChanged, so
 * the caller must feed the new parameter back before the row shows the change. When isFull() is
 * true, unselected rows are locked, and an empty device list shows a message instead.
 */
package cz.o2.smartbox.rules.detail.ui.param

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import cz.o2.smartbox.common.compose.theme.Green as green
import cz.o2.smartbox.common.compose.theme.SteelSoft as steelSoft
import cz.o2.smartbox.common.compose.ui.CircleCheckBox
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.network.devices.ui.getImageId
import cz.o2.smartbox.rules.R
import cz.o2.smartbox.rules.params.NetworkDevicePickerParam

@Composable
fun NetworkDeviceIcon(
    networkDeviceModel: NetworkDeviceModel,
    modifier: Modifier = Modifier
) {
    val iconId = networkDeviceModel.deviceType.getImageId()
    // The status colour is green for active devices and steelSoft otherwise. The value is only a
    // target, so the animation below fades between the two colours instead of switching at once.
    val dotColor = if (networkDeviceModel.active) green else steelSoft
    ConstraintLayout(
        modifier = modifier,
        content = {
            PrimaryIcon(
                painter = painterResource(id = iconId),
                modifier = Modifier.width(28.dp).height(28.dp).padding(2.dp),
            )

            val dot = createRef()
            // Status dot: an outer circle with an animated inner circle in the activity color
            Surface(
                modifier = Modifier.size(13.dp).constrainAs(dot) {
                    // Linking both the start and the end to the parent centres the dot
                    // horizontally over the device icon.
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                },
                shape = CircleShape,
                color = MaterialTheme.colors.secondaryVariant
            ) {
                Box {
                    // animateColorAsState keeps the current colour across recompositions and
                    // animates toward dotColor whenever the device's active flag changes.
                    val color by animateColorAsState(targetValue = dotColor)
                    Surface(
                        modifier = Modifier.size(7.dp).align(Alignment.Center),
                        shape = CircleShape,
                        color = color,
                        content = {}
                    )
                }
            }
        },
    )
}

@Composable
fun NetworkDevicePickerItem(
    networkDeviceModel: NetworkDeviceModel,
    selected: Boolean,
    enabled: Boolean,
    onSelected: (Boolean) -> Unit,
) {
    // The row stays clickable when it is selected even if enabled is false, so a full selection
    // can still be reduced. onSelected receives the inverse of the current state: true means add,
    // false means remove.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled || selected) { onSelected(!selected) }
            .padding(start = 14.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NetworkDeviceIcon(
            networkDeviceModel = networkDeviceModel,
            modifier = Modifier.size(24.dp)
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the name all the width left over, which pushes the checkbox to the end
        // of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = networkDeviceModel.name,
            fontWeight = FontWeight.Bold
        )

        // Uses the same condition as clickable, so an unselected row in a full parameter shows no
        // checkbox and ignores taps.
        if (selected || enabled) {
            CircleCheckBox(
                selected,
                size = 24.dp,
            )
        }
    }
}

@Composable
internal fun NetworkDevicePickerParam(
    networkDevicePickerParam: NetworkDevicePickerParam,
    onParamChanged: (oldParam: NetworkDevicePickerParam, newParam: NetworkDevicePickerParam) -> Unit
) {
    RoundedBox {
        if (networkDevicePickerParam.networkDevices.isNotEmpty()) {
            Column {
                // A row is selected when its key is in selectedDevices. Every row gets the same
                // enabled value, the negation of isFull(), taken from the parameter as it is now.
                networkDevicePickerParam.networkDevices
                    .forEachIndexed { index, networkDeviceModel ->
                        NetworkDevicePickerItem(
                            networkDeviceModel = networkDeviceModel,
                            selected = networkDeviceModel.key in networkDevicePickerParam.selectedDevices,
                            enabled = !networkDevicePickerParam.isFull(),
                            onSelected = { include ->
                                onParamChanged(
                                    networkDevicePickerParam,
                                    networkDevicePickerParam.copy(
                                        selectedDevices = if (include) {
                                            // For example, with selectedDevices holding a, tapping
                                            // an unselected device b builds a copy holding a and
                                            // b. The old parameter stays unchanged.
                                            networkDevicePickerParam.selectedDevices + networkDeviceModel.key
                                        } else {
                                            // Removing a key that is not in the collection leaves
                                            // the copy equal to the original.
                                            networkDevicePickerParam.selectedDevices - networkDeviceModel.key
                                        }
                                    )
                                )
                            }
                        )
                        // Dividers go only between rows, so three devices get two dividers and a
                        // single device gets none.
                        if (index != networkDevicePickerParam.networkDevices.lastIndex) {
                            StyledDivider()
                        }
                    }
            }
        } else {
            // With no devices there is nothing to pick, so a padded message row takes the list's
            // place.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.smarthome_rule_no_network_device)
                )
            }
        }
    }
}
