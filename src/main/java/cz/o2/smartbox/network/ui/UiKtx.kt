/*
 * Builds UI helpers: a sample access point with fixed defaults, and a composable label for how a
 * device connects, joining an optional booster name with localized band or LAN port text.
 */
package cz.o2.smartbox.network.ui

import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.Password
import cz.o2.smartbox.core.enums.NetworkType
import cz.o2.smartbox.network.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Only name, password and enabled vary; the type is always Wifi5, the interface "wl0" and the
 * security "WPA2".
 */
fun accessPoint(name: String = "test", password: String = "password", enabled: Boolean = true) =
  AccessPointModel(
    "",
    NetworkType.Wifi5,
    "wl0",
    name,
    true,
    enabled,
    true,
    "WPA2",
    Password(password)
  )

@Composable
internal fun NetworkDeviceModel.connectedVia(): String {
  val booster = boosterModel
  // Lan is matched with `is` because it carries a port number, so port 2 gives "LAN 2"; unlisted
  // types give an empty string.
  val freqString = when (val networkTypeEnum = networkTypeEnum) {
    is NetworkType.Lan -> "LAN %d".format(networkTypeEnum.ethNumber)
    NetworkType.Wifi24 -> stringResource(R.string.network_wifi_24ghz_freq)
    NetworkType.Wifi24Guest -> stringResource(R.string.network_wifi_24ghz_guest_freq)
    NetworkType.Wifi5 -> stringResource(R.string.network_wifi_5ghz_freq)
    NetworkType.Wifi5Guest -> stringResource(R.string.network_wifi_5ghz_guest_freq)
    else -> ""
  }
  // With a booster named "Hall", this gives "Hall (freq)"; without one, only the frequency text.
  return booster?.let { "${it.name} ($freqString)" } ?: freqString
}
