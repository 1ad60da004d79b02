/*
 * Builds the Compose login screen. LoginScreen fetches a LoginViewModel through Koin and passes
 * its state down to the stateless LoginScreenContent, which sends user actions back up as lambdas.
 * Email and password are typed into inflated native EditTexts, and their trimmed text goes to the
 * view model's update methods through safeText. Facebook and Google sign-in start from the click
 * lambdas. Facebook results return through a CallbackManager that is registered while the screen
 * is composed, and Google results return through an activity-result launcher that hands the token
 * to loginGoogle. Navigation events are collected from the view model's event flow, and the
 * loading overlay and the LoginError dialog are drawn from the same state as the form.
 */
package cz.o2.smartbox.login.login.ui

import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.widget.EditText
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.NavController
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
import cz.o2.smartbox.common.compose.theme.Error
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.ButtonWithIcon
import cz.o2.smartbox.common.compose.ui.ErrorRow
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.compose.ui.UpdateAppRow
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.common.extensions.markdownResource
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.login.R
import cz.o2.smartbox.login.login.viewmodel.LoginErrorDialog
import cz.o2.smartbox.login.login.viewmodel.LoginViewEvent
import cz.o2.smartbox.login.login.viewmodel.LoginViewModel
import cz.o2.smartbox.login.login.viewmodel.LoginViewState
import cz.o2.smartbox.login.util.AutoFillWrapper
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

@Composable
internal fun LoginScreen(
    navController: NavController,
) {
    ScreenTracker("Login")
    // Resolved from Koin and used here only for the call action offered in the create-account
    // bottom sheet.
    val featureRouter = get<FeatureRouter>()
    val context = LocalContext.current
    // Keyed on context, so a new wrapper is built only when the Context changes. The same instance
    // is cancelled before Facebook or Google sign-in and is handed to the event collector.
    val autoFillWrapper = remember(context) { AutoFillWrapper(context) }

    // Koin's getViewModel ties the view model to the current ViewModelStoreOwner, so its state
    // outlives recomposition and configuration changes.
    val viewModel = getViewModel<LoginViewModel>()
    // The launcher must be registered during composition, as the activity-result API requires.
    // Whatever GoogleLoginContract yields for the sign-in result is passed straight to
    // viewModel.loginGoogle.
    val googleToken = rememberLauncherForActivityResult(GoogleLoginContract()) { token ->
        viewModel.loginGoogle(token)
    }
    // Built once and kept across recompositions. The options ask for an ID token, the basic
    // profile and the email on top of the default sign-in scope.
    val googleSignInClient = remember {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestProfile()
            .requestEmail()
            .build()
        GoogleSignIn.getClient(context, gso)
    }
    // One callback manager is kept across recompositions, so the instance registered below is the
    // same one passed to logInWithReadPermissions.
    val callbackManager = remember<CallbackManager> { CallbackManagerImpl() }
    // Keyed on Unit, so registration runs once when LoginScreen enters composition and is undone
    // in onDispose when it leaves. LoginManager is a process-wide singleton, so without the
    // unregister it would keep holding this callback manager after the screen is gone.
    DisposableEffect(Unit) {
        LoginManager.getInstance().registerCallback(
            callbackManager,
            viewModel.facebookCallback
        )
        onDispose {
            LoginManager.getInstance().unregisterCallback(callbackManager)
        }
    }
    val eventFlow = viewModel.viewEvent
    // Restarts only if the view model exposes a different flow instance. Only OpenCodeScreen and
    // OpenPhoneScreen are acted on, and every other event is ignored by this screen.
    LaunchedEffect(key1 = eventFlow) {
        eventFlow.collect { event ->
            when (event) {
                is LoginViewEvent.OpenCodeScreen, is LoginViewEvent.OpenPhoneScreen -> {
                    // A fresh collector is built for each event from the remembered autofill
                    // wrapper and the NavController.
                    LoginEventCollector(autoFillWrapper, navController).emit(event)
                }
                else -> {}
            }
        }
    }
    // The current LoginViewState is read once per composition and drives the form, the loading
    // overlay and the error dialog below.
    val state = viewModel.viewState.value
    // The Facebook and Google lambdas both cancel autofill first, then log out of the provider
    // before starting a new login, so an earlier provider session is dropped. Facebook asks only
    // for the email read permission, and the cast requires this screen to be hosted in an
    // AppCompatActivity.
    LoginScreenContent(
        uiState = state,
        onEmailChange = viewModel::updateEmail,
        onPasswordChange = viewModel::updatePassword,
        onO2LoginClick = {
            viewModel.login()
        },
        onFbLoginClick = {
            autoFillWrapper.cancel()
            LoginManager.getInstance().logOut()
            LoginManager.getInstance().logInWithReadPermissions(
                context as AppCompatActivity,
                callbackManager,
                listOf("email")
            )
        },
        onGoogleLoginClick = {
            autoFillWrapper.cancel()
            googleSignInClient.signOut().addOnCompleteListener {
                // Runs only once signOut has finished, and addOnCompleteListener fires whether the
                // sign-out succeeded or failed. Launching the intent before that could overlap
                // with the sign-out still in progress.
                googleToken.launch(googleSignInClient.signInIntent)
            }
        },
        onCallO2 = {
            featureRouter.callO2(context)
        },
        onUpdateApp = {
            viewModel.openStore(context)
        }
    )

    // The loading screen is added alongside the form rather than replacing it, so the form and its
    // native fields stay composed while a login is in progress.
    if (state.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }

    // A null errorDialog means no dialog is shown. Any other value is rendered by LoginError,
    // whose dismiss is routed to viewModel.dismissDialog.
    when (val dialog = state.errorDialog) {
        null -> {}
        else -> {
            LoginError(
                loginErrorDialog = dialog,
                dismissDialog = viewModel::dismissDialog,
            )
        }
    }
}

/**
 * Maps each LoginErrorDialog case to a concrete dialog, and every dialog shares the single dismiss
 * callback.
 */
@Composable
fun LoginError(
    loginErrorDialog: LoginErrorDialog,
    dismissDialog: () -> Unit,
) {
    // Error carries its own string resource id, while CredentialsError formats login_error_expired
    // with the provider's customName. The three object cases use ready-made dialogs, and any other
    // case shows nothing.
    when (loginErrorDialog) {
        is LoginErrorDialog.Error -> {
            ErrorDialog(
                message = stringResource(id = loginErrorDialog.stringId),
                onDismiss = dismissDialog
            )
        }
        is LoginErrorDialog.CredentialsError -> {
            ErrorDialog(
                message = stringResource(
                    id = R.string.login_error_expired,
                    loginErrorDialog.authProvider.customName
                ),
                onDismiss = dismissDialog
            )
        }
        LoginErrorDialog.ConnectionError -> {
            ConnectionErrorDialog(onDismiss = dismissDialog)
        }
        LoginErrorDialog.RequestError -> {
            RequestErrorDialog(onDismiss = dismissDialog)
        }
        LoginErrorDialog.UnknownError -> {
            UnknownErrorDialog(onDismiss = dismissDialog)
        }
        else -> {}
    }
}

/**
 * Holds no state of its own except the bottom sheet and scroll position. Everything else comes
 * from uiState and leaves through the callbacks, which is why LoginContentPreview can render it
 * with a default LoginViewState and empty lambdas.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoginScreenContent(
    uiState: LoginViewState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onO2LoginClick: () -> Unit,
    onFbLoginClick: () -> Unit,
    onGoogleLoginClick: () -> Unit,
    onCallO2: () -> Unit,
    onUpdateApp: () -> Unit,
) {
    // With skipHalfExpanded, show() goes straight from Hidden to fully expanded, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // show() and hide() are suspend functions, so click handlers launch them in this scope, which
    // is cancelled when the content leaves composition.
    val coroutineScope = rememberCoroutineScope()
    ModalSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            CreateO2IdBottomSheet(
                close = { coroutineScope.launch { sheetState.hide() } },
                callO2 = onCallO2
            )
        }
    ) {
        // The scroll sits on the full-size outer Box, so the whole form scrolls on short screens.
        // The inner Column is capped at 400dp wide and centred by TopCenter on wide ones.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(
                modifier = Modifier
                    .padding(20.dp)
                    .widthIn(min = 200.dp, max = 400.dp)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.login_screen_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.h3,
                )
                Spacer(modifier = Modifier.height(64.dp))
                PrimaryIcon(
                    painterResource(id = R.drawable.ic_o2),
                    Modifier.size(78.dp),
                )
                Spacer(modifier = Modifier.height(32.dp))
                RoundedBox {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // emailError is a string resource id where 0 means no error. Any nonzero
                        // id turns the email text red.
                        EmailField(
                            text = uiState.email,
                            isError = uiState.emailError != 0,
                            onTextChange = onEmailChange
                        )
                        StyledDivider(modifier = Modifier.padding(horizontal = 16.dp))
                        // PasswordField takes no error flag, so a password error shows only in the
                        // ErrorRow below.
                        PasswordField(
                            text = uiState.password,
                            onTextChange = onPasswordChange,
                            onDone = onO2LoginClick
                        )
                    }
                }
                // With no error the gap is 16dp. With an error, the row gets 8dp above and 8dp
                // below, keeping the button clear of it. The email error wins: if emailError is
                // set, only its message shows, and the password message shows only when emailError
                // is 0 and passwordError is nonzero.
                if (uiState.emailError == 0 && uiState.passwordError == 0) {
                    Spacer(modifier = Modifier.height(16.dp))
                } else {
                    Spacer(modifier = Modifier.height(8.dp))
                    ErrorRow(
                        text = uiState.emailError
                            .takeIf { it != 0 }
                            ?.let { stringResource(id = it) }
                            ?: stringResource(id = uiState.passwordError),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // Enabled only when the view model reports both fields valid. The same
                // onO2LoginClick also runs from the password keyboard action, which does not check
                // these flags.
                PrimaryButton(
                    onClick = onO2LoginClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = uiState.emailValid && uiState.passwordValid,
                    analyticsName = "O2Login",
                ) {
                    Text(text = stringResource(id = R.string.login_button_o2))
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The whole two-line column is the click target, and the padding sits inside
                // clickable so the touch area includes it. The click is wrapped by
                // clickWithAnalytics under CreateAccount and opens the sheet.
                Column(
                    modifier = Modifier
                        .clickable(
                            onClick = clickWithAnalytics("CreateAccount") {
                                coroutineScope.launch { sheetState.show() }
                            }
                        )
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(text = stringResource(id = R.string.login_hint_create_o2id))
                    Text(
                        text = stringResource(id = R.string.login_button_create_o2id),
                        color = MaterialTheme.colors.onSurface,
                        fontWeight = FontWeight.Bold,
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The two dividers carry equal weight, so they split the width left over by the
                // label evenly on either side.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    StyledDivider(modifier = Modifier.weight(1f))
                    Text(
                        text = stringResource(id = R.string.login_text_other_providers),
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                    StyledDivider(modifier = Modifier.weight(1f))
                }
                Spacer(modifier = Modifier.height(32.dp))
                ButtonWithIcon(
                    text = stringResource(id = R.string.login_button_fb),
                    icon = painterResource(id = R.drawable.ic_facebook),
                    onClick = onFbLoginClick,
                    modifier = Modifier.fillMaxWidth(),
                    analyticsName = "FacebookLogin",
                )
                Spacer(modifier = Modifier.height(8.dp))
                ButtonWithIcon(
                    text = stringResource(id = R.string.login_button_google),
                    icon = painterResource(id = R.drawable.ic_google),
                    onClick = onGoogleLoginClick,
                    modifier = Modifier.fillMaxWidth(),
                    analyticsName = "GoogleLogin",
                )
                // The update row and its spacer are composed only while the view model flags a
                // newer version.
                if (uiState.notifyNewerVersion) {
                    Spacer(modifier = Modifier.height(24.dp))
                    UpdateAppRow(onClick = onUpdateApp)
                }
            }
        }
    }
}

/**
 * Declared on ColumnScope because it is emitted directly into the sheet's column and uses align
 * for horizontal centring. Closing only calls the caller's lambda, which hides the sheet.
 */
@Composable
fun ColumnScope.CreateO2IdBottomSheet(
    close: () -> Unit,
    callO2: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
    ) {
        OutlinedButton(onClick = close) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
    Spacer(modifier = Modifier.height(32.dp))
    PrimaryIcon(
        painterResource(id = R.drawable.ic_user_large),
        Modifier
            .size(64.dp)
            .align(Alignment.CenterHorizontally),
    )
    Spacer(modifier = Modifier.height(32.dp))
    Text(
        text = stringResource(id = R.string.login_create_o2id_title),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.h2,
    )
    Text(
        text = markdownResource(R.string.login_create_o2id_description),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(32.dp),
        textAlign = TextAlign.Center,
    )
    Button(
        onClick = callO2,
        modifier = Modifier.align(Alignment.CenterHorizontally),
    ) {
        Text(text = stringResource(id = R.string.login_button_call_o2))
    }
    Spacer(modifier = Modifier.height(64.dp))
}

@Preview
@Composable
fun LoginContentPreview() {
    SmartboxTheme {
        LoginScreenContent(
            uiState = LoginViewState(),
            onEmailChange = {},
            onPasswordChange = {},
            onO2LoginClick = {},
            onFbLoginClick = {},
            onGoogleLoginClick = {},
            onCallO2 = {},
            onUpdateApp = {},
        )
    }
}

/**
 * The native EditText owns the typed text. The text parameter is used only to show the hint while
 * it is empty and is never written back into the view, and each edit is sent up trimmed through
 * safeText.
 */
@Composable
fun EmailField(
    text: String,
    isError: Boolean,
    onTextChange: (String) -> Unit
) {
    // Read outside remember because theme colours can only be read from composable code, and the
    // remember calculation is not composable.
    val defaultColor = MaterialTheme.colors.onBackground
    // ARGB colour handed to the native EditText
    val textColor = remember(isError) {
        if (isError) Error.toArgb() else defaultColor.toArgb()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_user),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The hint sits under the EditText in the same Box, because Box draws later children
            // on top. It disappears as soon as the reported text is non-empty.
            if (text.isEmpty()) {
                Text(
                    text = stringResource(id = R.string.login_hint_email),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // factory runs once per view, so the text listener is attached once. update runs on
            // first layout and again whenever textColor changes, reapplying the colour. If the
            // inflated root is not an EditText, no listener or colour is set.
            AndroidView(
                factory = { context ->
                    val view = LayoutInflater.from(context).inflate(R.layout.input_email, null)
                    (view as? EditText)?.let { editText ->
                        editText.doAfterTextChanged { onTextChange(editText.safeText) }
                    }
                    view
                },
                modifier = Modifier.fillMaxWidth(),
                update = { view ->
                    (view as? EditText)?.setTextColor(textColor)
                }
            )
        }
    }
}

@Composable
fun PasswordField(
    text: String,
    onTextChange: (String) -> Unit,
    onDone: () -> Unit
) {
    // rememberSaveable keeps the show or hide choice across configuration changes and process
    // recreation.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_password),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterStart,
        ) {
            if (text.isEmpty()) {
                Text(
                    text = stringResource(id = R.string.login_hint_password),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // A null transformation shows plain text. A new PasswordTransformationMethod is
            // created only when visibility flips.
            val transformation = remember(passwordVisible) {
                if (!passwordVisible) PasswordTransformationMethod() else null
            }
            AndroidView(
                factory = { context ->
                    val view = LayoutInflater.from(context).inflate(R.layout.input_password, null)
                    (view as? EditText)?.let { editText ->
                        editText.doAfterTextChanged { onTextChange(editText.safeText) }
                        // The listener ignores the action id, so any editor action triggers login,
                        // not only Done. Returning false leaves the action unconsumed, so the
                        // EditText's default handling still runs after onDone.
                        editText.setOnEditorActionListener { _, _, _ ->
                            onDone()
                            false
                        }
                    }
                    view
                },
                modifier = Modifier.fillMaxWidth()
            ) { view ->
                val editText = view as? EditText
                // keep the cursor where it was when the transformation changes
                val cursorPosition = editText?.selectionStart ?: 0
                // The swap runs on every update pass, and the selection is restored right after
                // it. For example, with five characters and the cursor at 3, toggling visibility
                // leaves the cursor at 3.
                editText?.transformationMethod = transformation
                editText?.setSelection(cursorPosition)
            }
        }
        // The same string is used both as the icon's content description and as the visible label
        // beside the button.
        val description = if (passwordVisible) {
            "Hide password"
        } else {
            "Show password"
        }
        IconButton(
            onClick = { passwordVisible = !passwordVisible },
            modifier = Modifier.size(24.dp)
        ) {
            // Crossfade blends the two icons over 200 ms on each toggle. When visible it shows
            // ic_clear, and when hidden it shows ic_visibility.
            Crossfade(
                targetState = passwordVisible,
                animationSpec = tween(200)
            ) { visible ->
                Icon(
                    modifier = Modifier.height(24.dp),
                    painter = painterResource(
                        id = if (visible) R.drawable.ic_clear else R.drawable.ic_visibility
                    ),
                    contentDescription = description
                )
            }
        }
        Text(description)
    }
}

/**
 * A null EditText or a missing editable yields an empty string, and leading and trailing
 * whitespace is always trimmed, so "  a b " becomes "a b".
 */
val EditText?.safeText: String
    get() = (this?.editableText?.toString() ?: "").trim()
