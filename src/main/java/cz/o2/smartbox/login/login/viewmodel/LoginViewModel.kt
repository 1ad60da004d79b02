/*
 * Drives the login screen: it keeps email and password input with their validation errors in a
 * Compose state, and turns sign-in attempts into state changes and one-shot navigation events.
 * Credential login, a Google token and the Facebook callback all end in signup, which registers
 * the auth entity and then either sends a view event opening the code or phone screen, or sets an
 * error dialog. The screen state goes to LOADING before network calls and back to CONTENT
 * afterwards. A dialog stays in state until dismissDialog clears it. On creation the view model
 * also checks for a newer app version and calls the captive dismiss use case.
 */
package cz.o2.smartbox.login.login.viewmodel

import android.content.Context
import android.util.Patterns
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.usecase.CaptiveUseCase
import cz.o2.smartbox.core.entity.AuthEntity
import cz.o2.smartbox.core.enums.AuthProvider
import cz.o2.smartbox.login.R
import cz.o2.smartbox.login.domain.O2LoginUseCase
import cz.o2.smartbox.login.domain.SignUpUseCase
import cz.o2.smartbox.update.AppUpdateUseCase
import cz.o2.smartbox.update.OpenStoreUseCase
import kotlinx.coroutines.launch

class LoginViewModel(
    private val signUpUseCase: SignUpUseCase.SignUp,
    private val o2LoginUseCase: O2LoginUseCase.Login,
    private val getAppUpdateState: AppUpdateUseCase.GetState,
    private val openStoreUseCase: OpenStoreUseCase.OpenStore,
    private val dismissCaptiveUseCase: CaptiveUseCase.Dismiss,
    private val _viewState: MutableState<LoginViewState> = mutableStateOf(LoginViewState())
) : BaseComposeViewModel<LoginViewEvent, LoginViewState>(viewState = _viewState) {

    init {
        viewModelScope.launch {
            // The flag is true only for NotifyNew; any other update result sets it to false.
            val showUpdate = getAppUpdateState() is AppUpdateUseCase.Result.NotifyNew
            _viewState.value = _viewState.value.copy(notifyNewerVersion = showUpdate)
            // Runs in the same coroutine, so it waits until the update check has returned.
            dismissCaptiveUseCase()
        }
    }

    fun updateEmail(email: String) {
        // Unchanged text returns early, so no new state copy is made.
        if (email == _viewState.value.email) return
        // Zero means no error, and validity is derived from it: "" gives the empty error, "abc"
        // (no @) gives the format error.
        val emailError = when {
            email.isEmpty() -> R.string.login_error_email_empty
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                R.string.login_error_email_format
            }
            else -> 0
        }
        _viewState.value = _viewState.value.copy(
            emailValid = emailError == 0,
            email = email,
            emailError = emailError
        )
    }

    fun updatePassword(password: String) {
        if (password == _viewState.value.password) return
        // The password is only checked for emptiness, not for format or length.
        val passwordError = when {
            password.isEmpty() -> R.string.login_error_password_empty
            else -> 0
        }
        _viewState.value = _viewState.value.copy(
            passwordValid = passwordError == 0,
            password = password,
            passwordError = passwordError
        )
    }

    fun login() {
        // A login attempt is dropped without feedback unless both fields passed validation.
        if (!viewState.value.passwordValid || !viewState.value.emailValid) return
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            val result = o2LoginUseCase(viewState.value.email, viewState.value.password)
            // On success the screen stays LOADING; signup sets LOADING again and is the one that
            // restores CONTENT.
            if (result is O2LoginUseCase.Result.Success) {
                // signup launches its own coroutine, so this branch does not wait for registration
                // to finish.
                signup(AuthEntity(result.jwt, AuthProvider.O2CAS))
            } else if (result == O2LoginUseCase.Result.Error.Authorization) {
                _viewState.value = _viewState.value.copy(
                    errorDialog = LoginErrorDialog.Error(R.string.login_error_o2_credentials),
                    screenState = ScreenState.CONTENT
                )
            } else if (result == O2LoginUseCase.Result.Error.Connection) {
                _viewState.value = _viewState.value.copy(
                    errorDialog = LoginErrorDialog.ConnectionError,
                    screenState = ScreenState.CONTENT
                )
            } else if (result == O2LoginUseCase.Result.Error.Server) {
                _viewState.value = _viewState.value.copy(
                    errorDialog = LoginErrorDialog.RequestError,
                    screenState = ScreenState.CONTENT
                )
            } else if (result == O2LoginUseCase.Result.Error.Unknown) {
                _viewState.value = _viewState.value.copy(
                    errorDialog = LoginErrorDialog.UnknownError,
                    screenState = ScreenState.CONTENT
                )
            }
        }
    }

    fun loginGoogle(token: String?) {
        viewModelScope.launch {
            // A null token does nothing: no dialog and no state change.
            token?.let { signup(AuthEntity(it, AuthProvider.GOOGLE)) }
        }
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(errorDialog = null)
    }

    fun openStore(context: Context) {
        // Only an Error result shows a dialog; success leaves the state untouched.
        if (openStoreUseCase(context) == OpenStoreUseCase.Result.Error) {
            _viewState.value = _viewState.value.copy(errorDialog = LoginErrorDialog.UnknownError)
        }
    }

    fun signup(authEntity: AuthEntity) {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            val result = signUpUseCase(authEntity)
            when (result) {
                is SignUpUseCase.Result.Success -> {
                    // The flag tells the next screen whether the login came through O2CAS
                    // credentials.
                    _viewEvent.send(LoginViewEvent.OpenCodeScreen(authEntity.authProvider == AuthProvider.O2CAS))
                }
                is SignUpUseCase.Result.Error.CredentialsExpired -> {
                    _viewState.value = _viewState.value.copy(
                        errorDialog = LoginErrorDialog.CredentialsError(result.authProvider)
                    )
                }
                SignUpUseCase.Result.Error.NoPhone -> {
                    _viewEvent.send(LoginViewEvent.OpenPhoneScreen(authEntity.authProvider == AuthProvider.O2CAS))
                }
                SignUpUseCase.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(errorDialog = LoginErrorDialog.ConnectionError)
                }
                else -> {
                    _viewState.value = _viewState.value.copy(errorDialog = LoginErrorDialog.UnknownError)
                }
            }
            // This runs after every branch, including success, so the screen leaves LOADING even
            // after a navigation event has been sent.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    val facebookCallback: FacebookCallback<LoginResult> =
        object : FacebookCallback<LoginResult> {
            // Cancelling leaves the state as it is and shows no dialog.
            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                viewModelScope.launch {
                    _viewState.value = _viewState.value.copy(
                        errorDialog = LoginErrorDialog.Error(R.string.login_error_facebook),
                        screenState = ScreenState.CONTENT
                    )
                }
            }

            override fun onSuccess(result: LoginResult) {
                // The token comes from the SDK's current access token rather than from the
                // LoginResult, with an empty-string fallback.
                signup(AuthEntity(AccessToken.getCurrentAccessToken()?.token ?: "", AuthProvider.FACEBOOK))
            }
        }
}
