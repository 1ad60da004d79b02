/*
 * Renders a sheet where the user picks which alarm sensors and locks stay active by toggling
 * device ids in and out of a blacklist. AlarmSensorsSheet draws a close link and then shows one of
 * two bodies: the empty-state body when there are no locks and no alarms, or the list body
 * otherwise. While the sheet state is LOADING, a loading screen is drawn over that body. Switch
 * changes go out through changeBlacklist with the device id and whether it should be blacklisted.
 * The save button only calls its callback, so the pending blacklist and the saveEnabled flag are
 * held in SmarthomeViewState, and these composables keep no state apart from the scroll position.
 */
package cz.o2.smartbox.smarthome.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.PrimarySwitch
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.iot.util.iconId
import cz.o2.smartbox.iot.util.labelId
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewState

/**
 * The ColumnScope receiver allows the close text to use align(Alignment.End) and lets the two body
 * composables be called inside the inner Column. The blacklist, save and buy callbacks are only
 * passed on here; only close is wired up directly.
 */
@Composable
fun ColumnScope.AlarmSensorsSheet(
    uiState: SmarthomeViewState,
    changeBlacklist: (String, Boolean) -> Unit,
    saveBlacklist: () -> Unit,
    buySensors: () -> Unit,
    close: () -> Unit
) {
    // clickable comes before padding, so the 20dp padding sits inside the clickable area and makes
    // the tap target larger than the text.
    Text(
        text = stringResource(id = R.string.general_button_close),
        modifier = Modifier
            .align(Alignment.End)
            .clickable(
                onClick = close
            )
            .padding(20.dp),
        color = MaterialTheme.colors.primary,
        fontWeight = FontWeight.Bold
    )

    // The Box stacks its children, and LoadingScreen is emitted after the scrolling Column, so it
    // is drawn on top of the sheet content.
    Box {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The empty-state body is chosen only when both lists are empty. If, for example,
            // alarms is empty and locks holds two entries, the list body is shown and the sensor
            // box falls back to its own alarm_sensors_empty row.
            when {
                uiState.locks.isEmpty() && uiState.alarms.isEmpty() ->
                    EmptySensorsSheetContent(buySensors)
                else -> AlarmSensorsSheetContent(
                    uiState, changeBlacklist, saveBlacklist
                )
            }
        }

        // Any state other than LOADING shows no overlay, and the content underneath is composed
        // either way.
        if (uiState.sheetState == ScreenState.LOADING)
            LoadingScreen()
    }
}

/**
 * Builds two sections with the same layout, alarms first and then locks, each with a header, a
 * rounded list or an empty-info row, and a small footer note, followed by the save button. The
 * same blacklist in uiState drives the switches in both sections.
 */
@Composable
fun ColumnScope.AlarmSensorsSheetContent(
    uiState: SmarthomeViewState,
    changeBlacklist: (String, Boolean) -> Unit,
    save: () -> Unit
) {
    Text(
        text = stringResource(id = R.string.alarm_sensors_header),
        style = MaterialTheme.typography.h2
    )

    Spacer(modifier = Modifier.height(8.dp))

    RoundedBox {
        if (uiState.alarms.isNotEmpty()) {
            Column {
                // A divider follows every row except the last. With 3 alarms, lastIndex is 2, so
                // dividers appear after index 0 and 1 only.
                uiState.alarms.forEachIndexed { index, sensor ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .padding(16.dp, 8.dp)
                    ) {
                        PrimaryIcon(
                            painter = painterResource(id = sensor.transducerType.iconId),
                            modifier = Modifier.size(24.dp)
                        )

                        Spacer(modifier = Modifier.width(16.dp))

                        // weight(1f) gives the name column all the width left between the icon and
                        // the switch, which keeps the switch against the right edge.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(sensor.name)

                            // The smaller type label appears only when the transducer type yields
                            // a label id; otherwise the row shows just the sensor name.
                            sensor.transducerType?.labelId?.let {
                                Text(
                                    text = stringResource(it),
                                    fontSize = 11.sp
                                )
                            }
                        }

                        Spacer(modifier = Modifier.width(16.dp))

                        // A switched-on sensor is one that is not on the blacklist
                        PrimarySwitch(
                            checked = !uiState.blacklist.contains(sensor.deviceId),
                            onCheckedChange = { changeBlacklist(sensor.deviceId, !it) }
                        )
                    }

                    if (index != (uiState.alarms.lastIndex))
                        StyledDivider()
                }
            }
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                PrimaryIcon(
                    painterResource(R.drawable.ic_info)
                )

                Spacer(modifier = Modifier.width(16.dp))

                Text(text = stringResource(R.string.alarm_sensors_empty))
            }
        }
    }

    Spacer(modifier = Modifier.height(16.dp))

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp, 0.dp)
    ) {
        PrimaryIcon(
            painter = painterResource(id = R.drawable.ic_info)
        )

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = stringResource(id = R.string.alarm_sensors_footer),
            fontSize = 11.sp
        )
    }

    Spacer(modifier = Modifier.height(32.dp))

    Text(
        text = stringResource(id = R.string.alarm_sensors_locks_title),
        style = MaterialTheme.typography.h2
    )

    Spacer(modifier = Modifier.height(8.dp))

    RoundedBox {
        if (uiState.locks.isNotEmpty()) {
            Column {
                // Lock rows use the same divider rule as the alarm rows but show only the lock
                // name, with no type label.
                uiState.locks.forEachIndexed { index, lock ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .padding(16.dp, 8.dp)
                    ) {
                        PrimaryIcon(
                            painter = painterResource(id = lock.transducerType.iconId),
                            modifier = Modifier.size(24.dp)
                        )

                        Spacer(modifier = Modifier.width(16.dp))

                        Text(
                            text = lock.name,
                            modifier = Modifier.weight(1f)
                        )

                        Spacer(modifier = Modifier.width(16.dp))

                        // The callback inverts the switch value: turning a lock off passes true
                        // (add its id to the blacklist), and turning it on passes false.
                        PrimarySwitch(
                            checked = !uiState.blacklist.contains(lock.deviceId),
                            onCheckedChange = { changeBlacklist(lock.deviceId, !it) }
                        )
                    }

                    if (index != (uiState.locks.lastIndex))
                        StyledDivider()
                }
            }
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                PrimaryIcon(
                    painterResource(R.drawable.ic_info)
                )

                Spacer(modifier = Modifier.width(16.dp))

                Text(text = stringResource(R.string.alarm_locks_empty))
            }
        }
    }

    Spacer(modifier = Modifier.height(16.dp))

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp, 0.dp)
    ) {
        PrimaryIcon(
            painter = painterResource(id = R.drawable.ic_info)
        )

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = stringResource(id = R.string.alarm_locks_footer),
            fontSize = 11.sp
        )
    }

    Spacer(modifier = Modifier.height(32.dp))

    // Whether saving is allowed comes entirely from uiState.saveEnabled. Pressing the button only
    // invokes save, and applying the blacklist is left to the caller.
    PrimaryButton(
        onClick = save,
        modifier = Modifier
            .fillMaxWidth(),
        enabled = uiState.saveEnabled
    ) {
        Text(stringResource(R.string.general_button_save))
    }

    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Shown in place of both lists when there are no sensors or locks at all. It centres an icon, a
 * title and an explanation using ColumnScope.align, and ends with a purchase button.
 */
@Composable
fun ColumnScope.EmptySensorsSheetContent(
    buy: () -> Unit
) {
    Spacer(modifier = Modifier.height(64.dp))

    PrimaryIcon(
        painter = painterResource(id = R.drawable.ic_info_large),
        modifier = Modifier
            .size(64.dp)
            .align(Alignment.CenterHorizontally)
    )

    Spacer(modifier = Modifier.height(32.dp))

    Text(
        text = stringResource(id = R.string.alarm_sensors_all_empty_title),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.h2,
        textAlign = TextAlign.Center
    )

    Spacer(modifier = Modifier.height(16.dp))

    Text(
        text = stringResource(id = R.string.alarm_sensors_all_empty_text),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center
    )

    Spacer(modifier = Modifier.height(32.dp))

    // Unlike the save button, this button has no enabled condition and always forwards the tap to
    // buy.
    PrimaryButton(
        onClick = buy,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(stringResource(R.string.alarm_sensors_empty_buy))
    }

    // The 64dp spacers at the top and bottom balance the empty-state block vertically within the
    // scrolling column.
    Spacer(modifier = Modifier.height(64.dp))
}
