package cz.o2.smartbox.network.main.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.network.R

/**
 * Card of the home Wi-Fi on the network grid. Under Smart Wi-Fi one network stands for both bands,
 * so only the 2.4 GHz name is shown; a tap opens the detail, the lock opens the password sheet.
 */
@Composable
fun HomeWifi(
    home24g: AccessPointModel?,
    home5g: AccessPointModel?,
    smartWifi: Boolean,
    openDetail: () -> Unit,
    showPassword: () -> Unit,
) {
    // A missing band is left out of the names and counts as disabled. The icon is on when either
    // band is enabled.
    WifiCard(
        names = if (smartWifi) listOfNotNull(home24g?.ssid) else listOfNotNull(home24g?.ssid, home5g?.ssid),
        icon = { HomeWifiIcon(enabled = home24g?.enabled == true || home5g?.enabled == true) },
        openDetail = openDetail,
        showPassword = showPassword,
    )
}

/**
 * Card of the guest Wi-Fi on the network grid; both bands are listed.
 */
@Composable
fun GuestWifi(
    guest24g: AccessPointModel?,
    guest5g: AccessPointModel?,
    openDetail: () -> Unit,
    showPassword: () -> Unit,
) {
    // As for the home card: null bands drop out of the names, and the icon is on if either band is
    // enabled.
    WifiCard(
        names = listOfNotNull(guest24g?.ssid, guest5g?.ssid),
        icon = { GuestWifiIcon(enabled = guest24g?.enabled == true || guest5g?.enabled == true) },
        openDetail = openDetail,
        showPassword = showPassword,
    )
}

/**
 * An empty names list leaves the text column blank, but the card and both actions still show.
 */
@Composable
private fun WifiCard(
    names: List<String>,
    icon: @Composable () -> Unit,
    openDetail: () -> Unit,
    showPassword: () -> Unit,
) {
    RoundedBox {
        // clickable comes before padding, so the whole card, padding included, opens the detail.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = openDetail).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon()
            Spacer(Modifier.width(16.dp))
            // The weight takes the remaining width, so long names wrap while the password button
            // stays at the end edge.
            Column(Modifier.weight(1f)) {
                // Two bands with the same name are shown once
                names.distinct().forEach { Text(text = it, fontWeight = FontWeight.Bold) }
            }
            // The button handles its own taps, so the lock opens the password sheet without also
            // opening the detail.
            IconButton(onClick = showPassword) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PrimaryIcon(painterResource(R.drawable.ic_lock))
                    Text(stringResource(R.string.network_wifi_password))
                }
            }
        }
    }
}
