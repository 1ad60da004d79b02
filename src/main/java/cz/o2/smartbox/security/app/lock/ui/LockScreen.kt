/*
 * Shows the app lock screen, where the user unlocks with a PIN or with biometrics. LockScreen gets
 * a LockViewModel, builds the biometric prompt and passes state and callbacks down to the
 * stateless LockScreenContent. The view model is told to set up biometrics first, then any
 * OpenBiometric event it emits shows the prompt. A successful scan reports back through
 * biometricsOk.
 */
package cz.o2.smartbox.security.app.lock.ui

import android.annotation.SuppressLint
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.ErrorRow
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.extensions.markdownResource
import cz.o2.smartbox.common.compose.util.rememberViewModelStoreOwner
import cz.o2.smartbox.security.app.R
import cz.o2.smartbox.security.app.lock.viewmodel.LockViewEvent
import cz.o2.smartbox.security.app.lock.viewmodel.LockViewModel
import cz.o2.smartbox.security.app.lock.viewmodel.LockViewState
import cz.o2.smartbox.security.app.ui.PinField
import java.util.concurrent.Executors
import org.koin.androidx.compose.getViewModel

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun LockScreen() {
    // Koin resolves the view model against a store owner remembered under the "AppLock" key, not
    // the default owner.
    val viewModel = getViewModel<LockViewModel>(viewModelStoreOwner = rememberViewModelStoreOwner("AppLock"))

    // The cast is safe, so outside a FragmentActivity this is null, bioPrompt stays null and
    // openBiometric does nothing.
    val activity = LocalContext.current as? FragmentActivity

    // the prompt can only be shown from a fragment activity
    val bioPrompt = activity?.let {
        // The prompt is keyed on the activity, so it is rebuilt only when the activity changes.
        // Each rebuild creates a new single-thread executor.
        remember(it) {
            // Callbacks run on the executor's thread, so biometricsOk is called off the main
            // thread. Only success is overridden, and errors and failed scans keep the base class
            // defaults.
            BiometricPrompt(it, Executors.newSingleThreadExecutor(), object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    viewModel.biometricsOk()
                }
            })
        }
    }

    // The strings are read here because stringResource is composable and cannot be called inside
    // the remember block below.
    val title = stringResource(R.string.app_name)
    val subtitle = stringResource(R.string.app_locked_unlock_with_biometrics)
    val cancelText = stringResource(R.string.general_button_cancel)

    // With no keys, the prompt info is built once from the strings of the first composition. The
    // negative button text is needed because device credentials are not among the allowed
    // authenticators.
    val promptInfo = remember {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText(cancelText)
            .setAllowedAuthenticators(BIOMETRIC_WEAK)
            .build()
    }

    // Remembering on bioPrompt gives one lambda, which both the event collector and the button
    // share.
    val openBiometric: () -> Unit = remember(bioPrompt) {
        {
            bioPrompt?.authenticate(promptInfo)
        }
    }

    val context = LocalContext.current

    // Biometrics are initialised once for each context.
    LaunchedEffect(context) {
        viewModel.initBiometrics(context)
    }

    // The collection lasts as long as this flow instance. Events other than OpenBiometric are
    // ignored.
    LaunchedEffect(viewModel.viewEvent) {
        viewModel.viewEvent.collect {
            if (it is LockViewEvent.OpenBiometric) {
                openBiometric()
            }
        }
    }

    // there is no top bar or any other content than the pin field
    @Suppress("UnusedMaterialScaffoldPaddingParameter")
    Scaffold {
        LockScreenContent(
            uiState = viewModel.viewState.value,
            onPinChanged = viewModel::onPinChanged,
            openBiometric = openBiometric
        )
    }
}

@Composable
fun LockScreenContent(
    uiState: LockViewState,
    onPinChanged: (String) -> Unit,
    openBiometric: () -> Unit,
) {
    // The vertical scroll keeps all content reachable at large font scales, such as the 2x
    // preview.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        PrimaryIcon(
            painter = painterResource(R.drawable.ic_app_lock),
            modifier = Modifier.size(64.dp),
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = markdownResource(R.string.app_locked_unlock_with_pin),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.height(32.dp))
        PinField(
            code = uiState.pin,
            shouldBeFocused = !uiState.biometricsEnabled,
            updateCode = onPinChanged,
            hidePin = true
        )
        // The error row, with its spacing, appears only while pinError is set.
        if (uiState.pinError) {
            Spacer(modifier = Modifier.height(8.dp))
            ErrorRow(text = stringResource(R.string.app_locked_pin_error))
        }
        Spacer(modifier = Modifier.height(32.dp))
        // The button needs biometrics to be both enabled and available.
        if (uiState.biometricsEnabled && uiState.biometricsAvailable) {
            SecondaryButton(
                onClick = openBiometric,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.app_locked_unlock_with_biometrics))
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * There are three previews: the default, a Czech locale, and double font scale with a background.
 */
@Preview
@Preview(locale = "cs")
@Preview(fontScale = 2f, showBackground = true)
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun LockScreenPreview() {
    SmartboxTheme {
        // This renders the stateful LockScreen, so the view model lookup and biometric setup also
        // run in the preview.
        LockScreen()
    }
}
