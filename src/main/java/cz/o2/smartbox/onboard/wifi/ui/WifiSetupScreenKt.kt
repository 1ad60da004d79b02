/*
 * Compose UI for a Wi-Fi setup step in onboarding. It takes its state from a WifiSetupViewModel
 * supplied by Koin, draws a form with a network-name field, a password field and an icon picker,
 * and passes every edit and confirmation back to the model. WifiSetupScreen collects the model's
 * view events and navigates to the "onboard_wifi_success" route on Success. It shows a loading
 * screen while the state is LOADING and an error dialog when the state holds a WifiSetupDialog.
 * WifiSetupContent keeps no state of its own: it shows only the values it is given and reports
 * every change through callbacks.
 */
package cz.o2.smartbox.onboard.wifi.ui

import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.flowlayout.FlowRow
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.BoxIcon
import cz.o2.smartbox.common.compose.ui.ErrorRow
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.onboard.R
import cz.o2.smartbox.onboard.wifi.viewmodel.WifiSetupDialog
import cz.o2.smartbox.onboard.wifi.viewmodel.WifiSetupViewEvent
import cz.o2.smartbox.onboard.wifi.viewmodel.WifiSetupViewModel
import org.koin.androidx.compose.getViewModel

/**
 * A password input whose text is fully controlled by the caller. Its keyboard's Done action calls
 * onDone, which WifiSetupContent sets to confirmSetup, so pressing Done starts setup just as the
 * Continue button does.
 */
@Composable
fun PasswordField(
    text: String,
    isError: Boolean,
    onTextChange: (String) -> Unit,
    onDone: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_password),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives this Box the row width left after the 24dp icon and the 16dp spacer.
        // The Box stacks the placeholder and the text field on top of each other.
        Box(modifier = Modifier.weight(1f)) {
            // Placeholder shown while the field is empty
            if (text.isEmpty()) {
                // The placeholder is drawn under the BasicTextField in the same Box and is no
                // longer composed once the first character is typed.
                Text(
                    text = stringResource(R.string.onboarding_wifi_setup_password),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // isError only changes the text colour to the theme's error colour. The message itself
            // is shown by WifiSetupContent.
            BasicTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = if (isError) MaterialTheme.colors.error else MaterialTheme.colors.onBackground,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(onDone = { onDone() }),
                cursorBrush = SolidColor(MaterialTheme.colors.onSurface),
            )
        }
    }
}

/**
 * The network-name input. Its layout matches PasswordField, but its keyboard shows Next instead of
 * Done.
 */
@Composable
fun SsidField(
    text: String,
    isError: Boolean,
    onTextChange: (String) -> Unit,
) {
    // The focus manager is read during composition so the onNext lambda can use it later. Moving
    // focus Down goes from this field to the PasswordField below it in the same Column.
    val focusManager = LocalFocusManager.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_wifi_input),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(16.dp))
        Box(modifier = Modifier.weight(1f)) {
            // Placeholder shown while the field is empty
            if (text.isEmpty()) {
                Text(
                    text = stringResource(R.string.onboarding_wifi_setup_ssid),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            BasicTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = if (isError) MaterialTheme.colors.error else MaterialTheme.colors.onBackground,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                cursorBrush = SolidColor(MaterialTheme.colors.onSurface),
            )
        }
    }
}

/**
 * Error parameters are string resource ids, and 0 means no error. valid only enables or disables
 * the Continue button. The fields and icon picker always stay editable.
 */
@Composable
fun WifiSetupContent(
    name: String,
    nameError: Int,
    password: String,
    passwordError: Int,
    valid: Boolean,
    boxIcon: BoxIconType,
    updateName: (String) -> Unit,
    updatePassword: (String) -> Unit,
    confirmSetup: () -> Unit,
    selectIcon: (BoxIconType) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        PrimaryIcon(
            painterResource(R.drawable.ic_wifi_large),
            Modifier
                .size(64.dp)
                .align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.onboarding_wifi_setup_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.onboarding_wifi_setup_description),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(64.dp))
        Text(
            text = stringResource(R.string.onboarding_wifi_setup_input_title),
            style = MaterialTheme.typography.body2,
        )
        Spacer(modifier = Modifier.height(8.dp))
        RoundedBox {
            Column {
                // A non-zero resource id becomes the boolean isError, which turns the typed text
                // red.
                SsidField(name, nameError != 0, updateName)
                StyledDivider(Modifier.padding(horizontal = 16.dp))
                // confirmSetup goes to the password field as onDone, so the keyboard can start
                // setup as well as the button.
                PasswordField(password, passwordError != 0, updatePassword, confirmSetup)
            }
        }
        // The error row is composed only when at least one id is non-zero, and it shows one
        // message. For example, nameError = A and passwordError = B shows A; nameError = 0 and
        // passwordError = B shows B.
        if (passwordError != 0 || nameError != 0) {
            Spacer(modifier = Modifier.height(8.dp))
            // The name error takes precedence over the password error
            val errorText = nameError.takeIf { it != 0 }?.let { stringResource(it) }
                ?: stringResource(passwordError)
            ErrorRow(errorText)
            Spacer(modifier = Modifier.height(8.dp))
        }
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.onboarding_picture_title),
            style = MaterialTheme.typography.body2,
        )
        Spacer(modifier = Modifier.height(8.dp))
        FlowRow(
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp,
        ) {
            // One BoxIcon is drawn for each BoxIconType constant, in declaration order. Only the
            // constant equal to boxIcon is drawn as selected, and tapping an icon reports its type
            // through selectIcon.
            for (type in BoxIconType.values()) {
                BoxIcon(boxIcon == type, type) { selectIcon(type) }
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        // While valid is false the button is disabled. The analyticsName and the label use the
        // same literal text.
        PrimaryButton(
            onClick = confirmSetup,
            modifier = Modifier.fillMaxWidth(),
            enabled = valid,
            analyticsName = "Continue",
        ) {
            Text(text = "Continue")
        }
    }
}

/**
 * Renders WifiSetupContent inside SmartboxTheme with fixed sample values. It has no errors, valid
 * is true, the first BoxIconType is selected and all callbacks do nothing.
 */
@Composable
fun WifiSetupContentPreview() {
    SmartboxTheme {
        WifiSetupContent(
            name = "MyWifi",
            nameError = 0,
            password = "",
            passwordError = 0,
            valid = true,
            boxIcon = BoxIconType.values().first(),
            updateName = {},
            updatePassword = {},
            confirmSetup = {},
            selectIcon = {},
        )
    }
}

/**
 * Chooses which dialog to show for a WifiSetupDialog value. Both dialogs get the same dismiss and
 * retry callbacks, and any other value shows nothing.
 */
@Composable
fun WifiSetupError(
    wifiSetupDialog: WifiSetupDialog,
    dismissDialog: () -> Unit,
    retry: () -> Unit,
) {
    when (wifiSetupDialog) {
        WifiSetupDialog.ConnectionError -> ConnectionErrorDialog(dismissDialog, retry)
        WifiSetupDialog.UnknownError -> UnknownErrorDialog(dismissDialog, retry)
        else -> {}
    }
}

/**
 * The routed screen. It registers the "OnboardingWifi" tracker, gets the view model, and connects
 * the model's state and methods to WifiSetupContent, the loading screen and the error dialogs.
 */
@Composable
fun WifiSetupScreen(navController: NavController) {
    ScreenTracker("OnboardingWifi")
    val model = getViewModel<WifiSetupViewModel>()
    val eventFlow = model.viewEvent
    // The effect is keyed on the flow instance, so collection starts once and keeps running across
    // recompositions. It restarts only if viewEvent returns a different flow. Each Success event
    // that is collected causes one navigate call, and other events are ignored.
    LaunchedEffect(eventFlow) {
        eventFlow.collect { event ->
            if (event == WifiSetupViewEvent.Success) {
                navController.navigate("onboard_wifi_success")
            }
        }
    }
    // A single snapshot of the view state. The form, the loading check and the dialog check all
    // read from this same snapshot within one composition.
    val value = model.viewState.value
    Column {
        ScreenTitle(stringResource(R.string.onboarding_wifi_setup_screen_title))
        WifiSetupContent(
            name = value.name,
            nameError = value.nameError,
            password = value.password,
            passwordError = value.passwordError,
            valid = value.valid,
            boxIcon = value.icon,
            updateName = model::updateName,
            updatePassword = model::updatePassword,
            confirmSetup = model::runSetup,
            selectIcon = model::selectIcon,
        )
    }
    // The loading screen is added alongside the form rather than replacing it. The form stays
    // composed, so the values already entered stay on the screen.
    if (value.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }
    // Copying the property into a local val lets the null check smart-cast it to a non-null
    // WifiSetupDialog.
    val wifiSetupDialog = value.wifiSetupDialog
    if (wifiSetupDialog != null) {
        // Retry calls runSetup again, the same method the Continue button and the Done key use.
        WifiSetupError(
            wifiSetupDialog,
            model::dismissDialog,
            model::runSetup,
        )
    }
}
