/*
 * Renders the one-time-code step of login in Jetpack Compose, driven by an OtpViewModel obtained
 * through Koin. OtpScreen reads the view model's state on each composition and passes user actions
 * back to it as calls. A LaunchedEffect collects one-off events and hands the navigation and
 * SMS-consent events to OtpEventCollector. Depending on the state, the screen shows either the
 * code-entry content, with switch and retry buttons, or a list of offline gateways; it overlays a
 * loading screen while loading and shows at most one dialog. For SMS delivery, a receiver for the
 * SMS Retriever consent broadcast is registered, and it is unregistered when the screen leaves
 * composition or the delivery method changes.
 */
package cz.o2.smartbox.login.otp.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.ErrorDialog
import cz.o2.smartbox.common.compose.dialog.InformationDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.ErrorRow
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.TimerAnimation
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.login.R
import cz.o2.smartbox.login.otp.viewmodel.DeliveryMethod
import cz.o2.smartbox.login.otp.viewmodel.LastAction
import cz.o2.smartbox.login.otp.viewmodel.OtpDialog
import cz.o2.smartbox.login.otp.viewmodel.OtpScreenState
import cz.o2.smartbox.login.otp.viewmodel.OtpViewEvent
import cz.o2.smartbox.login.otp.viewmodel.OtpViewModel
import cz.o2.smartbox.login.otp.viewmodel.OtpViewState
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

/**
 * Entry composable for the code step; it wires the view model, router and navigation into the
 * stateless composables below, which only receive values and lambdas.
 */
@Composable
fun OtpScreen(
    navController: NavController,
) {
    val viewModel: OtpViewModel = getViewModel()

    // The router is used both by the event collector and by the pair-new button of the gateway
    // failure screen.
    val featureRouter: FeatureRouter = get()
    // The launcher is registered with the activity-result registry during composition so that it
    // exists before an SmsRetrieverConsent event asks to launch it; whatever code the contract
    // yields goes straight to viewModel.codeReceived.
    val getSmsCodeContract =
        rememberLauncherForActivityResult(GetSMSCodeContract()) { receivedCode -> viewModel.codeReceived(receivedCode) }
    val state = viewModel.viewState.value
    val eventFlow = viewModel.viewEvent
    // Keyed on the flow instance: collection starts when the screen enters composition, stops when
    // it leaves, and restarts only if the view model exposes a different flow object.
    LaunchedEffect(eventFlow) {
        eventFlow.collect {
            when (it) {
                is OtpViewEvent.SmsRetrieverConsent, OtpViewEvent.OpenLogin, OtpViewEvent.OpenMain, OtpViewEvent.OpenPairing -> {
                    OtpEventCollector(navController, featureRouter, getSmsCodeContract).emit(it)
                }
            }
        }
    }

    // The receiver is only registered while the state says SMS; switching to voice or TOTP
    // disposes the effect and unregisters it.
    SmsBroadcastReceiver(
        broadcastReceiver = viewModel.smsVerificationReceiver,
        isSms = state.deliveryMethod == DeliveryMethod.SMS,
    )
    Column {
        ScreenTitle(
            title = stringResource(id = R.string.otp_title),
        )
        // The gateway-offline state replaces the code-entry content entirely; every other screen
        // state, including Loading, still draws the code-entry content.
        when (val screenState = state.screenState) {
            is OtpScreenState.AllGwOffline ->
                AllGatewaysFailScreen(
                    gateways = screenState.gateways,
                    logout = {
                        navController.navigate("login")
                    },
                    tryAgain = {
                        viewModel.register()
                    },
                    pairNew = {
                        featureRouter.openPair()
                    },
                )

            else ->
                OtpScreenContent(
                    uiState = state,
                    updateCode = {
                        viewModel.updateCode(it)
                    },
                    retrySignup = {
                        viewModel.retrySignup(it)
                    },
                )
        }
    }

    // Emitted after the column, so while loading the spinner is shown in addition to the content,
    // not instead of it.
    if (state.screenState is OtpScreenState.Loading) {
        LoadingScreen()
    }

    // Always composed; when state.dialog is null nothing is shown, and the retry lambdas are only
    // used by dialogs whose last action supports a retry.
    OtpDialogs(
        dialog = state.dialog,
        dismissDialog = { viewModel.dismissDialog() },
        partialSuccessOk = { viewModel.partialSuccessOk() },
        openLogin = { navController.navigate("login") },
        retryRegister = { viewModel.register() },
        retryLoadGateways = { viewModel.loadGateways() },
    )
}

/**
 * Ties the receiver's registration to the composition lifecycle so that it cannot outlive the
 * screen.
 */
@Composable
fun SmsBroadcastReceiver(
    broadcastReceiver: BroadcastReceiver,
    isSms: Boolean,
) {
    val context = LocalContext.current
    // When the context, the receiver or isSms changes, Compose runs the previous onDispose before
    // this block runs again, so unregistering always happens before the next registration.
    DisposableEffect(context, broadcastReceiver, isSms) {
        if (isSms) {
            val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            // Only senders holding the SmsRetriever send permission may deliver to this receiver,
            // so other apps cannot inject a fake SMS_RETRIEVED broadcast. The sender is Play
            // services, another app, so the receiver is exported (required from Android 14).
            ContextCompat.registerReceiver(context, broadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
            // A null sender lets the consent prompt match an SMS from any number; the completion
            // listener is empty, so the task's result has no effect here.
            SmsRetriever.getClient(context).startSmsUserConsent(null).addOnCompleteListener { }
        }
        onDispose {
            // The isSms captured by this effect instance is checked, so unregister is only called
            // for a receiver this same instance registered; calling it without a matching
            // registration would throw.
            if (isSms) {
                context.unregisterReceiver(broadcastReceiver)
            }
        }
    }
}

/**
 * Declared on ColumnScope because weight(1f) is only available inside a Column; the caller's title
 * stays fixed while this part takes the remaining height and scrolls.
 */
@Composable
fun ColumnScope.OtpScreenContent(
    uiState: OtpViewState,
    updateCode: (String) -> Unit,
    retrySignup: (DeliveryMethod) -> Unit,
) {
    // verticalScroll comes before padding, so the 20dp padding lies inside the scrolled area and
    // scrolls with the content.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(
                    rememberScrollState(),
                ).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement =
            Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // Voice and SMS show the phone number under the description in the error colour; TOTP has
        // no number to show.
        when (uiState.deliveryMethod) {
            DeliveryMethod.VOICE -> {
                Text(text = stringResource(id = R.string.otp_phone_code_description))
                Text(text = uiState.phoneNumber, color = MaterialTheme.colors.error, fontWeight = FontWeight.Bold)
            }

            DeliveryMethod.SMS -> {
                Text(text = stringResource(id = R.string.otp_sms_code_description))
                Text(text = uiState.phoneNumber, color = MaterialTheme.colors.error, fontWeight = FontWeight.Bold)
            }

            DeliveryMethod.TOTP -> {
                Text(text = stringResource(id = R.string.otp_totp_code_description))
            }
        }
        Spacer(modifier = Modifier.height(24.dp))

        // The field is fully controlled: it shows uiState.otpCode, and every keystroke goes
        // through updateCode to the view model, which decides the new value.
        OtpCodeField(uiState.otpCode, updateCode)
        val currentDeliveryMethod = uiState.deliveryMethod
        // These vals are declared without values and assigned in every branch of the exhaustive
        // when below, so adding a DeliveryMethod makes the compiler require all five values for
        // it.
        val switchMethod: DeliveryMethod
        val retryMethod: DeliveryMethod
        val switchButtonNotDeliveredDescription: String
        val textSwitch: String
        val textRetry: String
        // Switch and retry targets per method: VOICE switches to SMS and retries VOICE, SMS
        // switches to VOICE and retries SMS, TOTP switches to SMS and retries TOTP.
        when (currentDeliveryMethod) {
            DeliveryMethod.VOICE -> {
                switchMethod = DeliveryMethod.SMS
                retryMethod = DeliveryMethod.VOICE
                textRetry = stringResource(R.string.otp_retry_call)
                textSwitch = stringResource(id = R.string.otp_switch_to_sms)
                switchButtonNotDeliveredDescription = stringResource(id = R.string.otp_voice_not_delivered_description)
            }

            DeliveryMethod.SMS -> {
                switchMethod = DeliveryMethod.VOICE
                retryMethod = DeliveryMethod.SMS
                textRetry = stringResource(R.string.otp_retry)
                textSwitch = stringResource(id = R.string.otp_call_me)
                switchButtonNotDeliveredDescription = stringResource(id = R.string.otp_sms_not_delivered_description)
            }

            DeliveryMethod.TOTP -> {
                switchMethod = DeliveryMethod.SMS
                retryMethod = DeliveryMethod.TOTP
                textRetry = stringResource(R.string.otp_retry)
                textSwitch = stringResource(id = R.string.otp_switch_to_sms)
                switchButtonNotDeliveredDescription = stringResource(id = R.string.otp_totp_not_delivered_description)
            }
        }

        // A codeError of 0 means no error; any other value is used as a string resource id.
        if (uiState.codeError != 0) {
            Spacer(modifier = Modifier.height(8.dp))
            ErrorRow(text = stringResource(uiState.codeError))
        }
        // The countdown animation is shown only while the timer is nonzero.
        if (uiState.retryCoolDownTimer != 0) {
            Spacer(modifier = Modifier.height(32.dp))
            TimerAnimation(timer = uiState.retryCoolDownTimer)
        }
        // The not-delivered help and its buttons appear once the timer is at or below 40. With the
        // timer at 50 only the countdown shows, at 30 both show, and at 0 only the help and
        // buttons show.
        if (uiState.retryCoolDownTimer <= 40) {
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                stringResource(R.string.otp_code_not_delivered_title),
                color = MaterialTheme.colors.error,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = switchButtonNotDeliveredDescription,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Both buttons call the same retrySignup; the primary one passes the other delivery
            // method, and the secondary one passes the current one again.
            PrimaryButton(
                onClick = {
                    retrySignup(switchMethod)
                },
                modifier = Modifier.fillMaxWidth(),
                analyticsName = switchMethod.switchButtonName(),
            ) {
                Text(textSwitch)
            }

            Spacer(modifier = Modifier.height(8.dp))
            SecondaryButton(
                onClick = {
                    retrySignup(retryMethod)
                },
                modifier = Modifier.fillMaxWidth(),
                analyticsName = retryMethod.retryButtonName(),
            ) {
                Text(textRetry)
            }
        }
    }
}

/**
 * Shown instead of the code content when every gateway is offline; the three actions come from
 * OtpScreen as view model register, router openPair, and navigation to login.
 */
@Composable
fun ColumnScope.AllGatewaysFailScreen(
    gateways: List<String>,
    logout: () -> Unit,
    tryAgain: () -> Unit,
    pairNew: () -> Unit,
) {
    // Fills the space left under the title through weight(1f), which is why it is a ColumnScope
    // extension like OtpScreenContent.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(20.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Icon(
            painterResource(R.drawable.ic_warning_circle_large),
            null,
            modifier =
                Modifier
                    .size(64.dp)
                    .align(alignment = Alignment.CenterHorizontally),
            tint = MaterialTheme.colors.primaryVariant,
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            stringResource(R.string.otp_error_gateways_offline_title),
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            stringResource(R.string.otp_error_gateways_offline_label),
            fontWeight = FontWeight.SemiBold,
        )
        // Each gateway name becomes a bulleted row with 16dp above it; an empty list leaves only
        // the label, followed by the buttons.
        for (gateway in gateways) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    Icons.Filled.Circle,
                    null,
                    modifier =
                        Modifier
                            .size(6.dp),
                )
                Text(
                    gateway,
                    modifier =
                        Modifier
                            .padding(start = 12.dp),
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        // Analytics names here are fixed strings, unlike the code-entry buttons, which take theirs
        // from the delivery method.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = tryAgain,
            analyticsName = "RetryPair",
        ) {
            Text(stringResource(R.string.otp_error_gateways_offline_tryAgain))
        }
        Spacer(Modifier.height(8.dp))
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = pairNew,
            analyticsName = "PairNewBox",
        ) {
            Text(stringResource(R.string.otp_error_gateways_offline_pair))
        }
        Spacer(Modifier.height(8.dp))

        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = logout,
            analyticsName = "Logout",
        ) {
            Text(stringResource(R.string.otp_error_gateways_offline_signOut))
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Maps the single optional dialog in the state to a concrete dialog; every dialog apart from the
 * partial-success ones closes through dismissDialog.
 */
@Composable
fun OtpDialogs(
    dialog: OtpDialog?,
    dismissDialog: () -> Unit,
    partialSuccessOk: () -> Unit,
    openLogin: () -> Unit,
    retryRegister: () -> Unit,
    retryLoadGateways: () -> Unit,
) {
    when (dialog) {
        null -> {
            // no dialog to show
        }

        OtpDialog.KeyStoreInitError -> {
            InformationDialog(
                message = stringResource(id = R.string.general_error_init_keystore),
                onOkClick = dismissDialog,
            )
        }

        is OtpDialog.CredentialsError -> {
            // Dismissing clears the dialog first and then navigates to login, so the
            // expired-credentials dialog leads out of this screen; the message is formatted with
            // the provider's customName.
            ErrorDialog(
                message = stringResource(id = R.string.login_error_expired, dialog.authProvider.customName),
                onDismiss = {
                    dismissDialog()
                    openLogin()
                },
            )
        }

        is OtpDialog.ConnectionError -> {
            // The when over lastAction is used as a value, so it must cover every LastAction; the
            // same three-way mapping is repeated in the Error and UnknownError branches and must
            // be kept in step. SIGNUP passes no retry callback.
            ConnectionErrorDialog(
                onDismiss = dismissDialog,
                onRetry =
                    when (dialog.lastAction) {
                        LastAction.REGISTER -> retryRegister
                        LastAction.PAIRED_GATEWAYS -> retryLoadGateways
                        LastAction.SIGNUP -> null
                    },
            )
        }

        is OtpDialog.Error -> {
            // Here the message comes from the resource id carried by the dialog itself.
            ErrorDialog(
                message = stringResource(id = dialog.stringId),
                onDismiss = dismissDialog,
                onRetry =
                    when (dialog.lastAction) {
                        LastAction.REGISTER -> retryRegister
                        LastAction.PAIRED_GATEWAYS -> retryLoadGateways
                        LastAction.SIGNUP -> null
                    },
            )
        }

        is OtpDialog.UnknownError -> {
            UnknownErrorDialog(
                onDismiss = dismissDialog,
                onRetry =
                    when (dialog.lastAction) {
                        LastAction.REGISTER -> retryRegister
                        LastAction.PAIRED_GATEWAYS -> retryLoadGateways
                        LastAction.SIGNUP -> null
                    },
            )
        }

        is OtpDialog.PartialSuccessOneFail -> {
            // The partial-success dialogs confirm through partialSuccessOk rather than
            // dismissDialog, so the view model can continue after registration succeeded for some
            // gateways.
            InformationDialog(
                message = stringResource(R.string.register_error_gateway_single, dialog.failedGatewayName),
                onOkClick = partialSuccessOk,
            )
        }

        is OtpDialog.PartialSuccessMultiFail -> {
            // failedGatewayNames is passed as a single format argument into the multiple-gateway
            // message.
            InformationDialog(
                message = stringResource(R.string.register_error_gateway_multiple, dialog.failedGatewayNames),
                onOkClick = partialSuccessOk,
            )
        }
    }
}

/**
 * Analytics name for the retry button, taken from the method being retried; for example, from the
 * SMS screen retry passes SMS, giving "RetrySMS".
 */
fun DeliveryMethod.retryButtonName() =
    when (this) {
        DeliveryMethod.VOICE -> "RetryCall"
        DeliveryMethod.SMS -> "RetrySMS"
        DeliveryMethod.TOTP -> "RetryTOTP"
    }

/**
 * Analytics name for the switch button, taken from the target method; for example, on the voice
 * screen the target is SMS, giving "SwitchToSMS".
 */
fun DeliveryMethod.switchButtonName() =
    when (this) {
        DeliveryMethod.VOICE -> "SwitchToCall"
        DeliveryMethod.SMS -> "SwitchToSMS"
        DeliveryMethod.TOTP -> "SwitchToTOTP"
    }

/**
 * The Column wrapper supplies the ColumnScope that OtpScreenContent needs; a default OtpViewState
 * is used as the sample data.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun OtpContentPreview() {
    SmartboxTheme {
        Scaffold {
            Column {
                OtpScreenContent(
                    uiState = OtpViewState(),
                    updateCode = {},
                    retrySignup = {},
                )
            }
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun OtpFieldPreview() {
    SmartboxTheme {
        Scaffold { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                // Shows the field alone with an empty code and a no-op update.
                OtpCodeField("", {})
            }
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun AllGwsFailPreview() {
    SmartboxTheme {
        Scaffold {
            Column {
                // Two sample gateway names show how the bulleted list is laid out.
                AllGatewaysFailScreen(
                    gateways = listOf("Gateway 1", "Gateway 2"),
                    logout = {},
                    tryAgain = {},
                    pairNew = {},
                )
            }
        }
    }
}

/**
 * A single masked input for the code; it asks for a numeric password keyboard, and the password
 * transformation hides each typed character.
 */
@Composable
fun OtpCodeField(
    code: String,
    updateCode: (String) -> Unit,
) {
    // Remembered so that the same requester survives recomposition; both the tap handler and the
    // initial focus request go through it.
    val focusRequester = remember { FocusRequester() }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        RoundedBox(
            content = {
                ConstraintLayout {
                    BasicTextField(
                        modifier =
                            Modifier
                                .focusRequester(focusRequester)
                                .fillMaxSize(),
                        value = code,
                        onValueChange = updateCode,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        visualTransformation = PasswordVisualTransformation(),
                        decorationBox = { innerTextField ->
                            Row(
                                modifier = Modifier.fillMaxSize(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center,
                            ) {
                                // The text field takes its own width, and the transparent box
                                // after it fills the rest of the decoration row, so a tap anywhere
                                // in the rounded box focuses the field and opens the keyboard.
                                innerTextField()
                                Box(
                                    modifier =
                                        Modifier
                                            .clickable {
                                                focusRequester.requestFocus()
                                            }.fillMaxSize()
                                            .background(color = Color.Transparent),
                                )
                            }
                        },
                        cursorBrush = SolidColor(MaterialTheme.colors.onPrimary),
                    )
                    // Keyed on Unit, so it runs once when the field first enters composition. It
                    // runs after composition is applied, when the requester is already attached
                    // through the modifier above, so the field gets focus and the keyboard opens
                    // without a tap.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                    }
                }
            },
        )
    }
}
