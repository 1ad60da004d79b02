/*
 * Shows the onboarding screen that confirms a finished Wi-Fi setup and lists the network name and
 * password from the view model's state. WifiSuccessScreen gets the router, view model and crash
 * logger from Koin, then collects one-off view events. A TryToConnectToWifi event hands the access
 * point to tryToConnectWifi, which joins the network only on Android versions before 10. A
 * WifiConnected event opens the main screen. WifiSuccessContent is stateless: it draws the model
 * and reports taps through the lambdas it is given, which is how the preview can reuse it with the
 * sample model from accessPoint.
 */
package cz.o2.smartbox.onboard.success.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.db.model.Password
import cz.o2.smartbox.core.enums.NetworkType
import cz.o2.smartbox.onboard.R
import cz.o2.smartbox.onboard.success.viewmodel.WifiSuccessViewEvent
import cz.o2.smartbox.onboard.success.viewmodel.WifiSuccessViewModel

import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun WifiSuccessScreen() {
    ScreenTracker(screenName = "OnboardingSuccess")
    val router: FeatureRouter = get()
    val viewModel = koinViewModel<WifiSuccessViewModel>()
    val context = LocalContext.current
    val crashLogger: CrashLogger = get()
    // Keyed on the event flow itself, so collection survives recompositions and restarts only if
    // the view model hands out a different flow instance; it is cancelled when the screen leaves
    // composition.
    LaunchedEffect(viewModel.viewEvent) {
        viewModel.viewEvent.collect {
            when (it) {
                is WifiSuccessViewEvent.TryToConnectToWifi -> {
                    // On Android 10 and later tryToConnectWifi does nothing, so there this event
                    // has no visible effect and the user relies on the settings button instead.
                    tryToConnectWifi(context, crashLogger, it.accessPointModel)
                }
                WifiSuccessViewEvent.WifiConnected -> {
                    router.openMain()
                }
            }
        }
    }
    val clipboardManager = LocalClipboardManager.current
    // The model in this state may be null, in which case the content shows an empty SSID and
    // password rather than failing.
    val state = viewModel.viewState.value
    WifiSuccessContent(
        model = state.accessPointModel,
        done = router::openMain,
        openWifiSettings = { router.openWifiSettings(context) },
        copyPassword = {
            clipboardManager.setText(AnnotatedString(it))
            Toast.makeText(context, R.string.general_info_copied, Toast.LENGTH_SHORT).show()
        }
    )

    // Emitted in addition to the content, not instead of it, so the form stays composed underneath
    // while loading and keeps its scroll position.
    if (state.screenState == ScreenState.LOADING) LoadingScreen()
}

internal fun tryToConnectWifi(
    context: Context,
    crashLogger: CrashLogger,
    accessPointModel: AccessPointModel
) {
    // WifiConfiguration, addNetwork and enableNetwork are deprecated from Android 10 (Q) and no
    // longer work there for ordinary apps, so the whole connect attempt is limited to older
    // versions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        try {
            // A missing password becomes an empty string, so the pre-shared key is then a pair of
            // quotes with nothing between them.
            val password = accessPointModel.password?.clearText.orEmpty()
            val conf = WifiConfiguration().apply {
                // Please note the specific String format for SSID and password
                SSID = "\"${accessPointModel.ssid}\""
                // Wrapping in quotes marks the value as an ASCII passphrase rather than a hex key;
                // for ssid test and password secret the fields become "test" and "secret" with the
                // quotes included.
                preSharedKey = "\"$password\""
            }
            val wifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager

            // The id returned here names the new configuration; disconnecting, enabling it with
            // disableOthers set to true and then reconnecting makes the device drop its current
            // network and move to this one.
            val networkId = wifiManager.addNetwork(conf)
            wifiManager.disconnect()
            wifiManager.enableNetwork(networkId, true)
            wifiManager.reconnect()
        } catch (e: Exception) {
            // Any failure, such as a missing permission or an unexpected system service, is only
            // logged; the caller and the view model are not told that the attempt failed.
            crashLogger.addToLog(e)
        }
    }
}

@Composable
internal fun WifiSuccessContent(
    model: AccessPointModel?,
    done: () -> Unit,
    openWifiSettings: () -> Unit,
    copyPassword: (String) -> Unit
) {
    // The scroll modifier comes after the padding, so the 20 dp inset stays fixed while the
    // content scrolls inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Text(
                text = stringResource(id = R.string.onboarding_wifi_setup_screen_title),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h3,
            )
            Spacer(modifier = Modifier.height(52.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_wifi_done),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                colorFilter = ColorFilter.tint(Green)
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(id = R.string.onboarding_wifi_success_title),
                style = MaterialTheme.typography.h2,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.onboarding_wifi_success_text),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3,
            )
            Spacer(modifier = Modifier.height(32.dp))
            RoundedBox {
                // Two label and value rows, SSID then password, separated by a full-width divider.
                Column {
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(id = R.string.onboarding_wifi_setup_ssid),
                            modifier = Modifier
                                .padding(vertical = 20.dp),
                            fontWeight = FontWeight.Bold,
                        )
                        // The weighted spacer takes all free width in the row, pushing the value
                        // to the right edge opposite its label.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = model?.ssid.orEmpty(),
                            color = MaterialTheme.colors.onSurface
                        )
                    }
                    StyledDivider(modifier = Modifier.fillMaxWidth())
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(id = R.string.onboarding_wifi_setup_password),
                            modifier = Modifier
                                .padding(vertical = 20.dp),
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // Read once so the click handler copies exactly the text shown below; when
                        // the model or its password is null this is an empty string and tapping
                        // copies an empty string.
                        val password = model?.password?.clearText.orEmpty()
                        // Only the password value and its copy icon react to taps, not the label
                        // on the left.
                        Row(
                            modifier = Modifier
                                .clickable { copyPassword.invoke(password) },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Repeats the same null-safe lookup as the copied value, so the
                            // visible text and the clipboard text always match.
                            Text(
                                text = model?.password?.clearText.orEmpty(),
                                color = MaterialTheme.colors.onSurface
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // The copy icon sits 8 dp to the right of the password, inside the
                            // clickable row, so tapping it copies as well.
                            PrimaryIcon(
                                painterResource(id = R.drawable.ic_copy)
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
            Spacer(modifier = Modifier
                .weight(1f))
            PrimaryButton(
                onClick = openWifiSettings,
                modifier = Modifier.fillMaxWidth(),
                analyticsName = "ConnectToWifi"
            ) {
                // The button only delegates to openWifiSettings; on newer Android versions this is
                // the way for the user to join the network by hand.
                Text(
                    text = stringResource(id = R.string.onboarding_wifi_success_connect),
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            SecondaryButton(
                onClick = done,
                modifier = Modifier.fillMaxWidth(),
                analyticsName = "FinishSetup"
            ) {
                // Finishing calls the same router action as a WifiConnected event, so both paths
                // lead to the main screen.
                Text(
                    text = stringResource(id = R.string.onboarding_wifi_success_done),
                )
            }
        }
    )
}

/**
 * The preview ignores the padding Scaffold passes in, which the lint check would otherwise flag.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
@Preview
internal fun WifiSuccessContentPreview() {
    SmartboxTheme {
        Scaffold {
            // Uses the sample model with its default values, so the preview shows ssid test and
            // password password; the lambdas are empty so taps do nothing.
            WifiSuccessContent(model = accessPoint(), done = {}, openWifiSettings = {}, copyPassword = {})
        }
    }
}

/**
 * Builds a fixed sample access point in which only the SSID and password vary; for example
 * accessPoint(name = "home") gives ssid home with the default password, and every other field
 * keeps the values below.
 */
internal fun accessPoint(
    name: String = "test",
    password: String = "password"
): AccessPointModel {
    return AccessPointModel(
        gatewayId = "",
        type = NetworkType.Wifi5,
        name = "wl0",
        ssid = name,
        broadcastSsid = true,
        enabled = true,
        is5ghz = true,
        securityMode = "WPA2",
        password = Password(password)
    )
}
