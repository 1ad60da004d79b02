package cz.o2.smartbox.network.ui

import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.Password
import cz.o2.smartbox.core.enums.NetworkType
import cz.o2.smartbox.network.R
import k0.d0_2
import k0.i_2
import u.w_2

/**
 * Sample model: the type is always Wifi5 and the interface always "wl0"; only the name, password
 * and enabled flag vary.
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

internal fun NetworkDeviceModel.connectedVia(composer: i_2, changed: Int): String {
  composer.e(-741938868)
  d0_2.a_5
  val booster = boosterModel
  // Every branch, including else, pairs composer.e with composer.E under its own key, so each path
  // must close what it opens.
  val freqString = when (val networkTypeEnum = networkTypeEnum) {
    is NetworkType.Lan -> {
      composer.e(-1447010112)
      composer.E()
      "LAN %d".format(networkTypeEnum.ethNumber)
    }
    NetworkType.Wifi24 -> {
      composer.e(-1447010052)
      val text = w_2.c(R.string.network_wifi_24ghz_freq, composer)
      composer.E()
      text
    }
    NetworkType.Wifi24Guest -> {
      composer.e(-1447009963)
      val text = w_2.c(R.string.network_wifi_24ghz_guest_freq, composer)
      composer.E()
      text
    }
    NetworkType.Wifi5 -> {
      composer.e(-1447009874)
      val text = w_2.c(R.string.network_wifi_5ghz_freq, composer)
      composer.E()
      text
    }
    NetworkType.Wifi5Guest -> {
      composer.e(-1447009787)
      val text = w_2.c(R.string.network_wifi_5ghz_guest_freq, composer)
      composer.E()
      text
    }
    else -> {
      composer.e(-1907628112)
      composer.E()
      ""
    }
  }
  // A booster named "Box" gives "Box (frequency text)"; with no booster the text stands alone, and
  // it is empty for types not listed.
  val result = booster?.let { "${it.name} ($freqString)" } ?: freqString
  composer.E()
  return result
}
