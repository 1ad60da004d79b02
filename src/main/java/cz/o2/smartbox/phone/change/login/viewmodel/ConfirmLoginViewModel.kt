/*
 * Validates email and password input held in Compose view state, then signs the user in with O2
 * credentials, a Google token or the Facebook callback. Each successful path wraps the token and
 * its provider in an AuthEntity and sends a ChangeStep event to ChangeNumberStep.PhoneNumber. Most
 * failures set screenState to CONTENT and put a ConfirmLoginDialog into the state, which
 * dismissDialog clears. Every state change replaces _viewState.value with a copy of the previous
 * value.
 */
package cz.o2.smartbox.phone.change.login.viewmodel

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
import cz.o2.smartbox.core.entity.AuthEntity
import cz.o2.smartbox.core.enums.AuthProvider
import cz.o2.smartbox.login.R
import cz.o2.smartbox.login.domain.O2LoginUseCase
import cz.o2.smartbox.login.domain.O2LoginUseCase.Result
import cz.o2.smartbox.phone.change.ChangeNumberStep
import cz.o2.smartbox.repo.CurrentUserRepository
import kotlinx.coroutines.launch

class ConfirmLoginViewModel(
    private val currentUserRepository: CurrentUserRepository,
    private val o2LoginUseCase: O2LoginUseCase.Login,
    private val _viewState: MutableState<ConfirmLoginViewState> =
        mutableStateOf(ConfirmLoginViewState()),
) : BaseComposeViewModel<ConfirmLoginViewEvent, ConfirmLoginViewState>(viewState = _viewState) {

    /**
     * A missing auth entity or a null provider falls back to O2CAS.
     */
    init {
        val provider = currentUserRepository.getAuthEntity()?.authProvider ?: AuthProvider.O2CAS
        _viewState.value = _viewState.value.copy(authProvider = provider)
    }

    fun updateEmail(email: String) {
        if (email != _viewState.value.email) {
            val error = when {
                email.isEmpty() -> R.string.login_error_email_empty
                // Zero means no error; emailValid is derived from that, so the resource id 0
                // must stay reserved.
                !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.login_error_email_format
                else -> 0
            }

            _viewState.value = _viewState.value.copy(
                email = email,
                emailError = error,
                emailValid = error == 0
            )
        }
    }

    /**
     * Only emptiness is checked, so any non-empty password gets error 0 and passwordValid true.
     */
    fun updatePassword(password: String) {
        if (password != _viewState.value.password) {
            val error = when {
                password.isEmpty() -> R.string.login_error_password_empty
                else -> 0
            }

            _viewState.value = _viewState.value.copy(
                passwordError = error,
                password = password,
                passwordValid = error == 0
            )
        }
    }

    fun o2login() {
        // Login runs only when both stored error ids are 0. A field never passed through its
        // update method keeps the state's default error value.
        if (viewState.value.emailError != 0 || viewState.value.passwordError != 0) return
        viewModelScope.launch {
            // The error branches below return to CONTENT with a dialog. The success branch only
            // sends events.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)

            // Credentials are read from the state when the coroutine runs, not when o2login is
            // called.
            when (val o2LoginResult =
                o2LoginUseCase(viewState.value.email, viewState.value.password)) {
                Result.Error.Authorization -> {
                    _viewState.value = _viewState.value.copy(
                        screenState = ScreenState.CONTENT,
                        dialog = ConfirmLoginDialog.Error(R.string.login_error_o2_credentials)
                    )
                }

                Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(
                        screenState = ScreenState.CONTENT,
                        dialog = ConfirmLoginDialog.ConnectionError
                    )
                }

                Result.Error.Server -> {
                    _viewState.value = _viewState.value.copy(
                        screenState = ScreenState.CONTENT,
                        dialog = ConfirmLoginDialog.RequestError
                    )
                }

                is Result.Success -> {
                    // Sent before ChangeStep, so autofill is committed ahead of the step change.
                    _viewEvent.send(ConfirmLoginViewEvent.CommitAutoFill)
                    // The JWT is stored under O2CAS whatever provider init read from the
                    // repository.
                    val authEntity = AuthEntity(
                        authToken = o2LoginResult.jwt,
                        authProvider = AuthProvider.O2CAS
                    )
                    val step = ChangeNumberStep.PhoneNumber(authEntity)
                    _viewEvent.send(ConfirmLoginViewEvent.ChangeStep(step))
                }

                Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(
                        screenState = ScreenState.CONTENT,
                        dialog = ConfirmLoginDialog.UnknownError
                    )
                }
            }
        }
    }

    /**
     * A null or empty token shows the Google error dialog at once. Otherwise a coroutine is
     * launched only because send is called inside one.
     */
    fun loginGoogle(token: String?) {
        if (token.isNullOrEmpty()) {
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.CONTENT,
                dialog = ConfirmLoginDialog.Error(R.string.login_error_google)
            )
        } else {
            viewModelScope.launch {
                val authEntity = AuthEntity(
                    authToken = token,
                    authProvider = AuthProvider.GOOGLE
                )
                val step = ChangeNumberStep.PhoneNumber(authEntity)
                _viewEvent.send(ConfirmLoginViewEvent.ChangeStep(step))
            }
        }
    }

    /**
     * Handed to the Facebook login flow. onCancel leaves the state unchanged, so no dialog is
     * shown.
     */
    val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onCancel() {
        }

        override fun onError(error: FacebookException) {
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.CONTENT,
                dialog = ConfirmLoginDialog.Error(R.string.login_error_facebook)
            )
        }

        override fun onSuccess(result: LoginResult) {
            // The token is taken from the SDK's current access token rather than from result. If
            // none exists it becomes "" and gets the same error dialog as onError.
            val accessToken = AccessToken.getCurrentAccessToken()?.token ?: ""
            if (accessToken.isEmpty()) {
                _viewState.value = _viewState.value.copy(
                    screenState = ScreenState.CONTENT,
                    dialog = ConfirmLoginDialog.Error(R.string.login_error_facebook)
                )
            } else {
                viewModelScope.launch {
                    val authEntity = AuthEntity(
                        authToken = accessToken,
                        authProvider = AuthProvider.FACEBOOK
                    )
                    val step = ChangeNumberStep.PhoneNumber(authEntity)
                    _viewEvent.send(ConfirmLoginViewEvent.ChangeStep(step))
                }
            }
        }
    }

    /**
     * Only the dialog is cleared. screenState stays as the failing branch left it.
     */
    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(
            dialog = null
        )
    }
}
