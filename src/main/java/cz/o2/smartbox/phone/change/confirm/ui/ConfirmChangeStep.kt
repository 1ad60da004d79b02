/*
 * Shows the confirmation step of a phone-number change, where the user enters an SMS code sent to
 * the new number, either by typing it or by letting the SMS User Consent flow fill it in.
 * ConfirmChangeStep gets a view model built from the step's auth entity and phone number. It
 * passes the view model's one-off events either to the consent launcher or to the success
 * callback, and keeps the view model's SMS receiver registered while the screen is shown.
 * ConfirmChangeContent draws the view state as a code field, an optional error row, and either a
 * cool-down timer or the resend and change-number buttons. ConfirmChangeDialogs turns the state's
 * dialog value into a shared error dialog.
 */
package cz.o2.smartbox.phone.change.confirm.ui

import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.ErrorDialog
import cz.o2.smartbox.common.compose.dialog.RequestErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.ui.ErrorRow
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.TimerAnimation
import cz.o2.smartbox.common.extensions.markdownResource
import cz.o2.smartbox.login.otp.ui.GetSMSCodeContract
import cz.o2.smartbox.login.otp.ui.OtpCodeField
import cz.o2.smartbox.phone.change.ChangeNumberStep
import cz.o2.smartbox.phone.change.R
import cz.o2.smartbox.phone.change.confirm.viewmodel.ConfirmChangeDialog
import cz.o2.smartbox.phone.change.confirm.viewmodel.ConfirmChangeViewEvent
import cz.o2.smartbox.phone.change.confirm.viewmodel.ConfirmChangeViewModel
import cz.o2.smartbox.phone.change.confirm.viewmodel.ConfirmChangeViewState
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun ConfirmChangeStep(
    step: ChangeNumberStep.ConfirmChange,
    onBackClick: () -> Unit,
    changeStep: (ChangeNumberStep) -> Unit,
    success: (newPhoneNumber: String) -> Unit,
) {
    // Koin passes authEntity and phoneNumber, in that order, as the view model's parameters, so
    // the view model is tied to this step's number.
    val viewModel = getViewModel<ConfirmChangeViewModel>(
        parameters = { parametersOf(step.authEntity, step.phoneNumber) }
    )

    // The content, loading overlay and dialogs below all draw from this one read of the state.
    val viewState = viewModel.viewState.value
    val context = LocalContext.current
    // The consent screen's result goes to codeReceived. The launcher only runs when the view model
    // emits SmsRetrieverConsent.
    val getSmsCodeContract = rememberLauncherForActivityResult(GetSMSCodeContract()) { viewModel.codeReceived(it) }

    val eventFlow = viewModel.viewEvent
    // The flow is the key, so collecting restarts only if viewEvent returns a different flow.
    LaunchedEffect(eventFlow) {
        eventFlow.collect { event ->
            when (event) {
                is ConfirmChangeViewEvent.SmsRetrieverConsent -> getSmsCodeContract.launch(event.intent)
                is ConfirmChangeViewEvent.Success -> success(event.phoneNumber)
            }
        }
    }
    // setup broadcast receiver for sms
    DisposableEffect(context, viewModel.smsVerificationReceiver) {
        // SEND_PERMISSION admits only broadcasts from senders holding that permission. The null
        // handler delivers them on the main thread. The sender is Play services, another app, so
        // the receiver is exported (required from Android 14).
        ContextCompat.registerReceiver(
            context,
            viewModel.smsVerificationReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
        // the result arrives through smsVerificationReceiver
        SmsRetriever.getClient(context).startSmsUserConsent(null).addOnCompleteListener { }
        // Unregistering on dispose matches the registration above, so the receiver does not
        // outlive this composition.
        onDispose { context.unregisterReceiver(viewModel.smsVerificationReceiver) }
    }

    Column {
        ScreenTitle(
            title = stringResource(id = R.string.menu_user_phone_number_change_title),
            onBackClick = onBackClick
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Resend and code edits go straight to the view model. Changing the number returns to
            // the PhoneNumber step and carries only the auth entity, so the number entered earlier
            // is not reused.
            ConfirmChangeContent(
                uiState = viewState,
                updateCode = viewModel::updateCode,
                retry = viewModel::retryUpdate,
                changeNumber = {
                    changeStep(
                        ChangeNumberStep.PhoneNumber(
                            authEntity = step.authEntity
                        )
                    )
                }
            )
        }
    }

    // LoadingScreen is composed together with the content, not in place of it.
    if (viewState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }

    // Dialogs are composed last. Dismissing any of them calls dismissDialog on the view model.
    ConfirmChangeDialogs(viewState.dialog, viewModel::dismissDialog)
}

@Composable
fun ConfirmChangeContent(
    uiState: ConfirmChangeViewState,
    updateCode: (String) -> Unit,
    retry: () -> Unit,
    changeNumber: () -> Unit,
) {
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = markdownResource(R.string.menu_user_phone_number_change_code_text, uiState.phoneNumber),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )

    Spacer(modifier = Modifier.height(24.dp))

    OtpCodeField(uiState.smsCode, updateCode)
    // smsCodeError holds a string resource id, and 0 means no error. Only a non-zero id reaches
    // stringResource.
    if (uiState.smsCodeError != 0) {
        Spacer(modifier = Modifier.height(16.dp))
        ErrorRow(stringResource(id = uiState.smsCodeError))
    }

    // While the cool-down is non-zero, the timer replaces both buttons, so the user can neither
    // resend nor change the number. For example, a value of 30 shows the timer, and at 0 the
    // buttons return.
    if (uiState.retryCoolDownTimer != 0) {
        // The timer branch uses a taller gap (60dp) than the buttons branch (32dp).
        Spacer(modifier = Modifier.height(60.dp))
        TimerAnimation(uiState.retryCoolDownTimer)
    } else {
        Spacer(modifier = Modifier.height(32.dp))
        SecondaryButton(
            onClick = retry,
            modifier = Modifier.fillMaxWidth(),
            analyticsName = "RetrySMS"
        ) {
            Text(text = stringResource(id = R.string.menu_user_phone_number_change_resend))
        }

        Spacer(modifier = Modifier.height(16.dp))
        SecondaryButton(
            onClick = changeNumber,
            modifier = Modifier.fillMaxWidth(),
            analyticsName = "ChangePhoneNumber"
        ) {
            Text(text = stringResource(id = R.string.menu_user_phone_number_change_other_number))
        }
    }
}

@Composable
internal fun ConfirmChangeDialogs(
    dialog: ConfirmChangeDialog?,
    dismiss: () -> Unit,
) {
    when (dialog) {
        // The object cases are matched by equality. CredentialsError is a class, so it is matched
        // by type and its authProvider's customName is put into the expired-login message.
        ConfirmChangeDialog.ConnectionError -> ConnectionErrorDialog(dismiss)
        is ConfirmChangeDialog.CredentialsError -> ErrorDialog(
            message = stringResource(id = R.string.login_error_expired, dialog.authProvider.customName),
            onDismiss = dismiss
        )
        ConfirmChangeDialog.RequestError -> RequestErrorDialog(dismiss)
        ConfirmChangeDialog.UnknownError -> UnknownErrorDialog(dismiss)
        // A null dialog draws nothing. The else branch also draws nothing for any other
        // ConfirmChangeDialog value.
        null -> {}
        else -> {}
    }
}
