/*
 * Renders the step of the phone-number change flow that makes the user log in again with the
 * provider stored in the view state. ConfirmLoginStep gets a Koin view model, collects its one-off
 * events to switch steps or commit autofill, and owns the Google and Facebook sign-in plumbing.
 * ConfirmLoginContent draws either a credential form or a single provider button, and
 * ConfirmLoginDialogs turns the state's dialog into an error dialog. User actions go to view model
 * methods, and results come back as a new viewState that recomposes the screen.
 */
package cz.o2.smartbox.phone.change.login.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.appcompat.app.AppCompatActivity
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.ErrorDialog
import cz.o2.smartbox.common.compose.dialog.RequestErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.ui.ButtonWithIcon
import cz.o2.smartbox.common.compose.ui.ErrorRow
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.extensions.markdownResource
import cz.o2.smartbox.core.enums.AuthProvider
import cz.o2.smartbox.login.R as LoginR
import cz.o2.smartbox.login.login.ui.EmailField
import cz.o2.smartbox.login.login.ui.GoogleLoginContract
import cz.o2.smartbox.login.login.ui.PasswordField
import cz.o2.smartbox.login.util.AutoFillWrapper
import cz.o2.smartbox.phone.change.ChangeNumberStep
import cz.o2.smartbox.phone.change.R
import cz.o2.smartbox.phone.change.login.viewmodel.ConfirmLoginDialog
import cz.o2.smartbox.phone.change.login.viewmodel.ConfirmLoginViewEvent
import cz.o2.smartbox.phone.change.login.viewmodel.ConfirmLoginViewModel
import cz.o2.smartbox.phone.change.login.viewmodel.ConfirmLoginViewState

import org.koin.androidx.compose.getViewModel

@Composable
fun ConfirmLoginStep(onBackClick: () -> Unit, changeStep: (ChangeNumberStep) -> Unit) {
    val viewModel: ConfirmLoginViewModel = getViewModel()
    // Reading .value during composition subscribes this function to the state, so each new
    // ConfirmLoginViewState re-runs it.
    val viewState = viewModel.viewState.value
    val context = LocalContext.current

    // Keyed on context, so the same wrapper survives recomposition and is rebuilt only for a new
    // context; commit() is called only when the view model emits CommitAutoFill.
    val autoFillWrapper = remember(context) { AutoFillWrapper(context) }
    // Keyed on the flow instance, so collection starts once, restarts only if the flow object
    // changes, and is cancelled when the step leaves composition; events other than the two
    // handled are ignored.
    LaunchedEffect(viewModel.viewEvent) {
        viewModel.viewEvent.collect { event ->
            when (event) {
                is ConfirmLoginViewEvent.ChangeStep -> changeStep.invoke(event.step)
                ConfirmLoginViewEvent.CommitAutoFill -> autoFillWrapper.commit()
                else -> Unit
            }
        }
    }

    // The launcher must be registered during composition; whatever the contract returns is passed
    // unchanged to loginGoogle.
    val googleLoginLauncher = rememberLauncherForActivityResult(GoogleLoginContract()) { token ->
        viewModel.loginGoogle(token)
    }
    // Built once with no key, using the context present at first composition.
    val googleLoginClient = remember {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("GOOGLE_SERVER_CLIENT_ID")
            .requestProfile()
            .requestEmail()
            .build()
        GoogleSignIn.getClient(context, gso)
    }
    // The same manager instance must be both registered below and passed to logIn, otherwise the
    // login result would reach a manager with no callback.
    val fbCallbackManager: CallbackManager = remember { CallbackManagerImpl() }

    // Keyed on Unit, so the callback is registered once on entering composition and unregistered
    // on leaving, which stops facebookCallback from firing after the step is gone.
    DisposableEffect(Unit) {
        LoginManager.getInstance().registerCallback(fbCallbackManager, viewModel.facebookCallback)
        onDispose { LoginManager.getInstance().unregisterCallback(fbCallbackManager) }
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
        ) {
            ConfirmLoginContent(
                uiState = viewState,
                onEmailChange = viewModel::updateEmail,
                onPasswordChange = viewModel::updatePassword,
                onO2LoginClick = viewModel::o2login,
                onFbLoginClick = {
                    (context as? AppCompatActivity)?.let {
                        // Drop any previous Facebook session so the user has to log in again
                        LoginManager.getInstance().logOut()
                        // Only the "email" permission is requested; the result arrives through the
                        // facebookCallback registered above.
                        LoginManager.getInstance().logIn(it, fbCallbackManager, listOf("email"))
                    }
                },
                onGoogleLoginClick = {
                    // Sign out first so the account picker is always shown
                    googleLoginClient.signOut().addOnCompleteListener {
                        // addOnCompleteListener runs whether signOut succeeds or fails, so the
                        // picker is launched in both cases.
                        googleLoginLauncher.launch(googleLoginClient.signInIntent)
                    }
                }
            )
        }
    }

    // Drawn in addition to the content and dialogs, not instead of them.
    if (viewState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }

    // Rendered independently of the loading state; dismissDialog is expected to clear
    // viewState.dialog so this shows nothing.
    ConfirmLoginDialogs(
        dialog = viewState.dialog,
        dismiss = viewModel::dismissDialog
    )
}

@Composable
fun ConfirmLoginContent(
    uiState: ConfirmLoginViewState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onO2LoginClick: () -> Unit,
    onFbLoginClick: () -> Unit,
    onGoogleLoginClick: () -> Unit
) {
    // O2CAS and O2SSO share the credential text, and every other provider gets the generic text.
    val text = when (uiState.authProvider) {
        AuthProvider.O2CAS, AuthProvider.O2SSO -> markdownResource(R.string.menu_user_phone_number_change_login_o2)
        else -> markdownResource(R.string.menu_user_phone_number_change_login_other)
    }
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(24.dp))

    when (uiState.authProvider) {
        AuthProvider.O2CAS, AuthProvider.O2SSO -> {
            RoundedBox {
                Column {
                    // The error fields use 0 to mean no error; any nonzero value is treated as a
                    // string resource id.
                    EmailField(uiState.email, uiState.emailError != 0, onEmailChange)
                    StyledDivider(modifier = Modifier.padding(horizontal = 16.dp))
                    PasswordField(uiState.password, onPasswordChange, onO2LoginClick)
                }
            }
            // For example, emailError = A and passwordError = 0 shows A; emailError = 0 and
            // passwordError = B shows B; if both are nonzero, only A is shown.
            if (uiState.emailError != 0 || uiState.passwordError != 0) {
                Spacer(modifier = Modifier.height(16.dp))
                // takeIf turns 0 into null, so the elvis falls back to the password error, which
                // is nonzero whenever this branch is entered with no email error.
                val message = uiState.emailError.takeIf { it != 0 }?.let { stringResource(it) }
                    ?: stringResource(uiState.passwordError)
                ErrorRow(text = message)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Enabled only when both validity flags are true; the error ids above do not affect
            // this.
            PrimaryButton(
                onClick = onO2LoginClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = uiState.passwordValid && uiState.emailValid,
                analyticsName = "O2Login"
            ) {
                Text(text = stringResource(LoginR.string.login_button_O2Login))
            }
        }

        // Facebook users get a single button whose click path is handled in ConfirmLoginStep.
        AuthProvider.FACEBOOK -> {
            ButtonWithIcon(
                text = stringResource(LoginR.string.login_button_fb),
                icon = painterResource(R.drawable.ic_facebook),
                onClick = onFbLoginClick,
                modifier = Modifier
                    .fillMaxWidth(),
                analyticsName = "FacebookLogin"
            )
        }

        // Google users get a single button, and each press signs out first so the account picker
        // appears.
        AuthProvider.GOOGLE -> {
            ButtonWithIcon(
                text = stringResource(LoginR.string.login_button_google),
                icon = painterResource(R.drawable.ic_google),
                onClick = onGoogleLoginClick,
                modifier = Modifier
                    .fillMaxWidth(),
                analyticsName = "GoogleLogin"
            )
        }

        else -> Unit
    }
}

@Composable
fun ConfirmLoginDialogs(dialog: ConfirmLoginDialog?, dismiss: () -> Unit) {
    // A null dialog, or any variant not listed, renders nothing.
    when (dialog) {
        is ConfirmLoginDialog.Error -> ErrorDialog(message = stringResource(dialog.stringId), onDismiss = dismiss)
        ConfirmLoginDialog.ConnectionError -> ConnectionErrorDialog(onDismiss = dismiss)
        ConfirmLoginDialog.RequestError -> RequestErrorDialog(onDismiss = dismiss)
        ConfirmLoginDialog.UnknownError -> UnknownErrorDialog(onDismiss = dismiss)
        null -> Unit
        else -> Unit
    }
}
