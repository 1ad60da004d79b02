/*
 * Shows the screen for a suspended gateway: a toolbar, a centred warning message and two buttons,
 * all wrapped in a modal bottom sheet that holds the OTP code. The screen composable gets its view
 * model from Koin and turns the view model's one-off events into showing or hiding the sheet.
 * Sheet callbacks either go back to the view model (reload), act locally (copy to clipboard with a
 * toast, hide), or open a URL through webViewLauncher. The layout of the body lives in
 * SuspendedGatewayContent, which takes plain lambdas so the preview can render it without a view
 * model.
 */
package cz.o2.smartbox.main.ui

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.util.rememberViewModelStoreOwner
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.main.viewmodel.SuspendedGatewayViewEvent
import cz.o2.smartbox.main.viewmodel.SuspendedGatewayViewModel
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.advanced.ui.OtpCodeSheet
import cz.o2.smartbox.toolbar.MainScreenToolbar
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SuspendedGateway() {
    val viewModel: SuspendedGatewayViewModel =
        getViewModel(viewModelStoreOwner = rememberViewModelStoreOwner("SuspendedBox"))
    val uiState = viewModel.viewState.value
    val context = LocalContext.current
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    val coroutineScope = rememberCoroutineScope()
    // With skipHalfExpanded set to true, show() moves the sheet straight from Hidden to Expanded,
    // with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    val eventFlow = viewModel.viewEvent
    // Keyed on the flow instance, the collector starts once and is cancelled when this composable
    // leaves the composition; it restarts only if viewEvent returns a different flow.
    LaunchedEffect(eventFlow) {
        eventFlow.collect {
            when (it) {
                SuspendedGatewayViewEvent.OpenOtpSheet -> {
                    // show() suspends until its animation ends, so it is launched separately;
                    // otherwise collect would not take the next event until the sheet had finished
                    // opening.
                    coroutineScope.launch {
                        sheetState.show()
                    }
                }
                SuspendedGatewayViewEvent.CloseOtpSheet -> {
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                }
            }
        }
    }

    Scaffold {
        ModalSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                OtpCodeSheet(
                    otpSheet = uiState.otpSheet,
                    sheetState = sheetState.currentValue,
                    close = {
                        coroutineScope.launch {
                            // Closing from inside the sheet hides it directly, without sending
                            // anything to the view model.
                            sheetState.hide()
                        }
                    },
                    reload = viewModel::reloadOtpSheet,
                    copyOtp = { text ->
                        clipboardManager.setText(AnnotatedString(text))
                        Toast.makeText(
                            context,
                            R.string.general_info_copied,
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                    openUrl = webViewLauncher(),
                )
            },
        ) {
            // The Column supplies the ColumnScope that SuspendedGatewayContent needs as its
            // receiver, so the content can use weight below the toolbar.
            Column {
                MainScreenToolbar(null, true)
                SuspendedGatewayContent(
                    openOtpSheet = viewModel::openOtpSheet,
                    openO2Web = webViewLauncher("https://www.operator.example/osobni/internet")
                )
            }
        }
    }
}

@Composable
fun ColumnScope.SuspendedGatewayContent(
    openOtpSheet: () -> Unit,
    openO2Web: () -> Unit,
) {
    // weight(1f) gives this column all the height left under the toolbar. verticalScroll lets the
    // content scroll when it is taller than that space, and Arrangement.Center centres it when it
    // is shorter.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .weight(1f)
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_warning_circle_large),
            contentDescription = null,
            modifier = Modifier.size(64.dp)
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.gateway_suspended_title),
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.gateway_suspended_text),
            style = MaterialTheme.typography.h3,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The primary action calls the openO2Web lambda, which the screen builds from
        // webViewLauncher with a fixed address. The test tag lets UI tests find the button.
        PrimaryButton(
            onClick = openO2Web,
            modifier = Modifier.fillMaxWidth()
                .testTag("OpenInternetOffers"),
        ) {
            Text(text = "Open Internet Offers")
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Despite its "Open web UI" label and tag, this button calls openOtpSheet.
        SecondaryButton(
            onClick = openOtpSheet,
            modifier = Modifier.fillMaxWidth()
                .testTag("OpenWebUI"),
        ) {
            Text(text = "Open web UI")
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Suppress("MagicNumber")
@Preview
@Composable
fun SuspendedGatewayPreview() {
    // The preview has no view model or bottom sheet. It passes empty lambdas and wraps the content
    // in a Column, which provides the ColumnScope receiver the content requires.
    SmartboxTheme {
        Scaffold {
            Column {
                SuspendedGatewayContent(
                    openOtpSheet = { },
                    openO2Web = { }
                )
            }
        }
    }
}
