/*
 * Backs a phone sign-up screen: it holds one Compose state with the typed number, the chosen
 * country, the country search and any error dialog, and each public method replaces that state
 * with an updated copy. Edits to the number or country are checked again at once with
 * libphonenumber, and the result drives both the input state and whether the button is enabled.
 * signUp checks the number a final time, then hands the cleaned number to the sign-up use case in
 * a coroutine, which maps each result to a screen event or an error dialog.
 */
package cz.o2.smartbox.login.phone.viewmodel

import androidx.lifecycle.viewModelScope

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.i18n.phonenumbers.PhoneNumberUtil

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.InputState
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.login.CodeAndCountry
import cz.o2.smartbox.login.LoginConstants
import cz.o2.smartbox.login.domain.SignUpUseCase

import kotlinx.coroutines.launch

import java.util.Locale

class PhoneViewModel(
    private val signUpUseCase: SignUpUseCase.SignUpWithPhone,
    private val _viewState: MutableState<PhoneViewState> = mutableStateOf(PhoneViewState()),
) : BaseComposeViewModel<PhoneViewEvent, PhoneViewState>(
    viewState = _viewState
) {

    /**
     * Every validation in this class goes through this one shared libphonenumber instance.
     */
    val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    init {
        // Preselect the country matching the device locale, falling back to CZ
        _viewState.value = _viewState.value.copy(
            selectedCountry = LoginConstants.COUNTRY_DIALING_CODES.firstOrNull {
                it.countryCode.lowercase() == Locale.getDefault().country.lowercase()
            } ?: LoginConstants.COUNTRY_CZ
        )
    }

    /**
     * Runs asynchronously in viewModelScope, so signUp returns before the result arrives. Every
     * branch returns the screen to CONTENT. Only success clears the dialog and sends the event to
     * open the code screen, and any result not listed below falls through to RequestError.
     */
    private fun signup(phoneNumber: String) {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)

            when (val result = signUpUseCase(phoneNumber)) {
                is SignUpUseCase.Result.Success -> {
                    _viewEvent.send(PhoneViewEvent.OpenCodeScreen)
                    _viewState.value = _viewState.value.copy(
                        screenState = ScreenState.CONTENT,
                        phoneErrorDialog = null
                    )
                }

                is SignUpUseCase.Result.Error.CredentialsExpired ->
                    _viewState.value = _viewState.value.copy(
                        screenState = ScreenState.CONTENT,
                        phoneErrorDialog = PhoneErrorDialog.CredentialsError(result.authProvider)
                    )

                is SignUpUseCase.Result.Error.PhoneNumberRestricted ->
                    _viewState.value = _viewState.value.copy(
                        screenState = ScreenState.CONTENT,
                        phoneErrorDialog = PhoneErrorDialog.PhoneNumberRestricted
                    )

                is SignUpUseCase.Result.Error.Connection ->
                    _viewState.value = _viewState.value.copy(
                        screenState = ScreenState.CONTENT,
                        phoneErrorDialog = PhoneErrorDialog.ConnectionError
                    )

                else -> _viewState.value = _viewState.value.copy(
                    screenState = ScreenState.CONTENT,
                    phoneErrorDialog = PhoneErrorDialog.RequestError
                )
            }
        }
    }

    /**
     * Checks the number already typed against the new dialing code, so the button stays in step
     * when only the country changes.
     */
    fun changeCountry(country: CodeAndCountry) {
        val inputState =
            if (isNumberValid(country.phoneCode, _viewState.value.phoneNumber)) InputState.VALID
            else InputState.INVALID
        _viewState.value = _viewState.value.copy(
            inputState = inputState,
            buttonEnabled = inputState == InputState.VALID,
            selectedCountry = country
        )
    }

    fun clearSearchCode() = searchCode("")

    fun closeDialog() {
        _viewState.value = _viewState.value.copy(phoneErrorDialog = null)
    }

    /**
     * The code and number are joined and parsed with no default region, so the joined text must
     * carry its own international prefix. Any parse exception counts as invalid rather than
     * reaching the caller.
     */
    fun isNumberValid(phoneCode: String, number: String): Boolean = try {
        phoneNumberUtil.isValidNumber(phoneNumberUtil.parse("$phoneCode$number", null))
    } catch (e: Exception) {
        false
    }

    /**
     * Matches on the start of the dialing code. An empty search text matches every country, which
     * is how clearSearchCode restores the full list.
     */
    fun searchCode(searchText: String) {
        _viewState.value = _viewState.value.copy(
            filteredCountries = LoginConstants.COUNTRY_DIALING_CODES.filter {
                it.phoneCode.startsWith(searchText)
            },
            searchText = searchText
        )
    }

    fun signUp() {
        val phoneNumber = _viewState.value.phoneNumber
        val phoneCode = _viewState.value.selectedCountry.phoneCode
        // Loading is shown and any earlier error is cleared before checking, and the else branch
        // below undoes both.
        _viewState.value = _viewState.value.copy(
            screenState = ScreenState.LOADING,
            inputState = InputState.VALID
        )
        // Keeps only '+' and digits, so "+420" and "603 123 456" become "+420603123456".
        // Validation still gets the raw parts.
        val number = "$phoneCode$phoneNumber".replace(Regex("[^+0-9]"), "")
        if (isNumberValid(phoneCode, phoneNumber)) {
            signup(number)
        } else {
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.CONTENT,
                inputState = InputState.INVALID
            )
        }
    }

    fun updatePhoneNumber(number: String) {
        val inputState =
            if (isNumberValid(_viewState.value.selectedCountry.phoneCode, number)) InputState.VALID
            else InputState.INVALID
        _viewState.value = _viewState.value.copy(
            inputState = inputState,
            buttonEnabled = inputState == InputState.VALID,
            phoneNumber = number
        )
    }
}
