/*
 * Renders a sheet that shows a Wi-Fi access point's password as a title, SSID, QR image, a
 * tap-to-copy password row and a share button. AccessPointPwSheet picks what to draw from a
 * PasswordSheetState. Smart shows a single access point. Split adds a frequency switch that
 * chooses between the 2.4 GHz and 5 GHz models. Null shows a loading screen. Copying, sharing and
 * closing are handed back to the caller through lambdas. The sheet itself keeps only its scroll
 * position and the Split frequency choice.
 */
package cz.o2.smartbox.network.main.ui

import android.annotation.SuppressLint

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Steel
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.enums.NetworkType
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.entity.WifiFrequency
import cz.o2.smartbox.network.main.viewmodel.PasswordSheetState
import cz.o2.smartbox.network.ui.AccessPointSwitch

/**
 * This is declared on ColumnScope so its children can call align. When the model has no clear-text
 * password, the copy row is left out. The QR image and the share button still appear, and the
 * share text then gets an empty password.
 */
@Composable
fun ColumnScope.AccessPointPwContent(
    accessPointModel: AccessPointModel,
    isSmartWifi: Boolean,
    copyPassword: (String) -> Unit,
    share: (String) -> Unit
) {
    Spacer(modifier = Modifier.height(48.dp))

    PrimaryIcon(
        painterResource(id = R.drawable.ic_lock),
        Modifier
            .size(64.dp)
            .align(Alignment.CenterHorizontally)
    )
    Spacer(modifier = Modifier.height(32.dp))
    // isSmartWifi overrides the network type. Otherwise the type picks the title, and any type not
    // listed falls back to the smart-Wi-Fi title. For example, Wifi5Guest with isSmartWifi false
    // gives the 5 GHz guest title.
    Text(
        text = stringResource(
            id = if (isSmartWifi) {
                R.string.network_password_smart_wifi_title
            } else when (accessPointModel.type) {
                NetworkType.Wifi24 -> R.string.network_password_wifi_24_title
                NetworkType.Wifi5 -> R.string.network_password_wifi_5_title
                NetworkType.Wifi24Guest -> R.string.network_password_wifi_guest_24_title
                NetworkType.Wifi5Guest -> R.string.network_password_wifi_guest_5_title
                else -> R.string.network_password_smart_wifi_title
            }
        ),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.h2
    )
    Text(
        text = accessPointModel.ssid,
        modifier = Modifier.align(Alignment.CenterHorizontally),
        color = MaterialTheme.colors.primary,
        style = MaterialTheme.typography.h3
    )
    Spacer(modifier = Modifier.height(48.dp))
    // The password is read once so the copy row and the share text use the same value.
    val password = accessPointModel.password?.clearText
    Card(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        shape = RoundedCornerShape(24.dp),
        backgroundColor = Color.White,
        border = BorderStroke(1.dp, LocalExtraColors.current.borderColor)
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The QR image has a null contentDescription, so accessibility services skip it. It is
            // drawn at a fixed 220 dp whether or not a password exists.
            Image(
                bitmap = accessPointQrBitmap(accessPointModel),
                contentDescription = null,
                modifier = Modifier
                    .size(220.dp)
                    .align(Alignment.CenterHorizontally)
            )
            if (password != null) {
                // clickable comes before padding, so the 8 dp padding is part of the tap target.
                // The tap goes through clickWithAnalytics under the name CopyPassword, with a
                // lambda that passes the shown password to copyPassword.
                Row(
                    modifier = Modifier
                        .clickable(onClick = clickWithAnalytics("CopyPassword") { copyPassword(password) })
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = password,
                        color = Steel,
                        fontSize = 21.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    PrimaryIcon(painterResource(id = R.drawable.ic_copy))
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(28.dp))
    // The message is formatted during composition from the SSID and the password, or an empty
    // string when there is none. The button's onClick therefore only forwards a finished string to
    // share.
    val shareString = stringResource(
        id = R.string.network_password_share_text,
        accessPointModel.ssid,
        password ?: ""
    )
    PrimaryButton(
        onClick = { share(shareString) },
        modifier = Modifier.fillMaxWidth(),
        analyticsName = "ShareWifi"
    ) {
        Text(text = stringResource(id = R.string.network_password_share_button))
    }
    Spacer(modifier = Modifier.height(28.dp))
}

@Composable
fun ColumnScope.AccessPointPwSheet(
    state: PasswordSheetState?,
    copyPassword: (String) -> Unit,
    share: (String) -> Unit,
    close: () -> Unit
) {
    // Because clickable comes before the 20 dp padding, the whole padded area around the Close
    // label triggers close.
    Text(
        text = stringResource(id = R.string.general_button_close),
        modifier = Modifier
            .align(Alignment.End)
            .clickable(onClick = close)
            .padding(20.dp),
        color = MaterialTheme.colors.primary,
        fontWeight = FontWeight.Medium
    )
    // The content scrolls vertically so the tall password layout still fits on short screens.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // Any PasswordSheetState subtype other than Smart and Split falls to else and draws
        // nothing inside the scroll column.
        when (state) {
            is PasswordSheetState.Smart -> {
                AccessPointPwContent(
                    accessPointModel = state.accessPoint,
                    isSmartWifi = true,
                    copyPassword = copyPassword,
                    share = share
                )
            }
            is PasswordSheetState.Split -> {
                // This state is remembered inside the Split branch. If the sheet leaves Split and
                // later comes back, the choice starts again at 2.4 GHz.
                var switchState by remember { mutableStateOf(WifiFrequency.FREQ_24GHZ) }
                Spacer(modifier = Modifier.height(16.dp))
                // The switch receives both enabled flags and the current choice. Its callback
                // writes switchState, which recomposes this branch with the other access point.
                AccessPointSwitch(
                    state.accessPoint24g.enabled,
                    state.accessPoint5g.enabled,
                    switchState
                ) { switchState = it }
                AccessPointPwContent(
                    accessPointModel = when (switchState) {
                        WifiFrequency.FREQ_24GHZ -> state.accessPoint24g
                        WifiFrequency.FREQ_5GHZ -> state.accessPoint5g
                    },
                    isSmartWifi = false,
                    copyPassword = copyPassword,
                    share = share
                )
            }
            // A null state is treated as still loading and shows LoadingScreen instead of any
            // password content.
            null -> LoadingScreen()
            else -> {}
        }
    }
}

/**
 * The preview passes a null state, so it only shows the close label and the loading screen. The
 * Scaffold padding is ignored, which is why the lint warning is suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun PasswordSheetPreview() {
    SmartboxTheme {
        Scaffold {
            Column {
                AccessPointPwSheet(
                    state = null,
                    copyPassword = {},
                    share = {},
                    close = {}
                )
            }
        }
    }
}
