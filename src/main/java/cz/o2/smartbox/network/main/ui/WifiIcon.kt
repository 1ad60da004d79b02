/*
 * Draws Wi-Fi network icons with a small status dot, and builds a QR code image that encodes an
 * access point's join details. HomeWifiIcon and GuestWifiIcon differ only in the drawable they
 * pass to the private WifiIcon. WifiIcon stacks that icon and a ringed dot inside a Box.
 * accessPointQrBitmap turns an AccessPointModel into a qrgen Wifi scheme, maps its security mode
 * through toAuth, and renders a 250 by 250 bitmap.
 */
package cz.o2.smartbox.network.main.ui

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.network.R
import net.glxn.qrgen.android.QRCode
import net.glxn.qrgen.core.scheme.Wifi

@Composable
fun HomeWifiIcon(
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    WifiIcon(
        enabled = enabled,
        iconId = R.drawable.ic_wifi,
        modifier = modifier
    )
}

@Composable
fun GuestWifiIcon(
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    WifiIcon(
        enabled = enabled,
        iconId = R.drawable.ic_users,
        modifier = modifier
    )
}

/**
 * Shows enabled icons in the top row and disabled ones below; the suppression is needed because
 * the Scaffold content lambda ignores its padding parameter.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(showBackground = true)
@Composable
private fun IconPreview() {

    SmartboxTheme {
        Scaffold {
            Column(Modifier.padding(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    HomeWifiIcon(enabled = true)
                    Spacer(Modifier.width(8.dp))
                    GuestWifiIcon(enabled = true)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    HomeWifiIcon(enabled = false)
                    Spacer(Modifier.width(8.dp))
                    GuestWifiIcon(enabled = false)
                }
            }
        }
    }
}

@Composable
private fun WifiIcon(
    enabled: Boolean,
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {

        // The icon is 40 by 36 dp, and the Box aligns the 13 dp ring to BottomStart, so the ring
        // overlaps the icon's lower-left corner.
        PrimaryIcon(
            painterResource(iconId), Modifier
                .width(40.dp)
                .height(36.dp),
        )

        // state dot inside a ring in the corner of the icon
        Surface(
            modifier = Modifier
                .size(13.dp)
                .align(Alignment.BottomStart),
            shape = CircleShape,
            color = MaterialTheme.colors.surface
        ) {
            Box {
                // Animates the colour between Green and SteelSoft when enabled changes, rather
                // than switching instantly.
                val iconColor by animateColorAsState(if (enabled) Green else SteelSoft)

                // A 7 dp dot centred in the 13 dp surface-coloured circle leaves a 3 dp ring on
                // each side, which separates the dot from the icon beneath it.
                Surface(
                    modifier = Modifier
                        .size(7.dp)
                        .align(Alignment.Center),
                    shape = CircleShape,
                    color = iconColor
                ) {}
            }
        }
    }
}

@Composable
fun accessPointQrBitmap(accessPoint: AccessPointModel): ImageBitmap {
    // Keyed on accessPoint, so the QR encoding and bitmap rendering run again only when the key
    // changes; otherwise recompositions reuse the cached bitmap.
    return remember(accessPoint) {
        val wifi = Wifi()
            .withSsid(accessPoint.ssid)
            .withPsk(accessPoint.password?.clearText ?: "")
            .withHidden(!accessPoint.broadcastSsid)
            .withAuthentication(accessPoint.securityMode.toAuth())
        QRCode.from(wifi).withSize(250, 250).bitmap().asImageBitmap()
    }
}

/**
 * Matches by substring, checking WEP first: "WPA2-PSK" gives WPA, a string containing both WEP and
 * WPA gives WEP, and one containing neither gives nopass.
 */
private fun String.toAuth(): Wifi.Authentication =
    if (contains("WEP"))
        Wifi.Authentication.WEP
    else if (contains("WPA"))
        Wifi.Authentication.WPA
    else
        Wifi.Authentication.nopass
