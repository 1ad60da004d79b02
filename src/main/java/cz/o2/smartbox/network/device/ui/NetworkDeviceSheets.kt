/*
 * Draws the contents of a network-device panel: a bold "close" label at the top right, then a
 * scrollable, centred column whose body depends on the subtype of the given sheet. IP-address
 * sheets and internet-schedule sheets get their own callbacks, and any other value, including
 * null, shows a spinner. The caller owns all state and passes it in through the sheet and the
 * callbacks.
 */
package cz.o2.smartbox.network.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceSheet
import cz.o2.smartbox.network.entity.ScheduleType

/**
 * Declared on ColumnScope so that align(Alignment.End) can place the close label at the right edge
 * of the caller's Column.
 */
@Composable
fun ColumnScope.NetworkDeviceSheets(
    sheet: NetworkDeviceSheet?,
    close: () -> Unit,
    updateAddress: (address: NetworkDeviceSheet.IpAddress, newValue: String) -> Unit,
    updateStatic: (address: NetworkDeviceSheet.IpAddress, newValue: Boolean) -> Unit,
    saveIp: (address: NetworkDeviceSheet.IpAddress) -> Unit,
    changeScheduleType: (schedule: NetworkDeviceSheet.InternetSchedule, type: ScheduleType) -> Unit,
    changeStartTime: (schedule: NetworkDeviceSheet.InternetSchedule, time: ScheduleTime) -> Unit,
    changeEndTime: (schedule: NetworkDeviceSheet.InternetSchedule, time: ScheduleTime) -> Unit,
    saveSchedule: (schedule: NetworkDeviceSheet.InternetSchedule) -> Unit,
    deleteSchedule: () -> Unit
) {
    val closeText = stringResource(R.string.general_button_close)
    // clickable comes before padding in the chain, so the 20dp padding is part of the tap target.
    Text(
        text = closeText,
        modifier = Modifier
            .align(Alignment.End)
            .clickable(onClick = close)
            .padding(20.dp),
        color = MaterialTheme.colors.primary,
        fontWeight = FontWeight.Bold
    )
    // Only this inner column scrolls, so the close label stays visible above long content.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The else branch covers both null and any subtype not matched above.
        when (sheet) {
            is NetworkDeviceSheet.IpAddress -> {
                // The callbacks take the sheet as their first argument, so the caller can tell
                // which IP-address state to change.
                IpAddressSheet(
                    sheet,
                    updateAddress,
                    updateStatic,
                    saveIp
                )
            }
            is NetworkDeviceSheet.InternetSchedule -> {
                // deleteSchedule takes no arguments, unlike the other schedule callbacks.
                InternetScheduleSheet(
                    sheet,
                    changeScheduleType,
                    changeStartTime,
                    changeEndTime,
                    saveSchedule,
                    deleteSchedule
                )
            }
            else -> {
                // No sheet content yet: show a loading indicator
                Box(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // A fixed 90dp spinner inside a full-width padded box keeps it centred.
                    SmartBoxLoading(Modifier.size(90.dp))
                }
            }
        }
    }
}
