/*
 * Holds and updates the Compose state of a phone-number entry screen: the chosen country, the
 * typed number, its validity, and the dialog shown after a submit. Each input change rechecks
 * validity with libphonenumber against the currently selected country code. changePhoneNumber
 * checks again, strips the number down to '+' and digits, and only then launches the update use
 * case in viewModelScope. The result either sends a ChangeStep event carrying the submitted number
 * or sets an error dialog, and in both cases the screen then returns to CONTENT.
 */
package cz.o2.smartbox.phone.change.number.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.PhoneNumberUtil
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.entity.AuthEntity
import cz.o2.smartbox.login.CodeAndCountry
import cz.o2.smartbox.login.LoginConstants
import cz.o2.smartbox.phone.change.ChangeNumberStep
import cz.o2.smartbox.phone.change.R
import cz.o2.smartbox.phone.change.domain.PhoneNumberUseCase
import kotlinx.coroutines.launch

internal class PhoneNumberViewModel(
    private val authEntity: AuthEntity,
    private val updateNumber: PhoneNumberUseCase.Update,
    private val _viewState: MutableState<PhoneNumberViewState> = mutableStateOf(PhoneNumberViewState())
) : BaseComposeViewModel<PhoneNumberViewEvent, PhoneNumberViewState>(viewState = _viewState) {

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    fun changeCountry(country: CodeAndCountry) {
        // The typed number is revalidated against the new country's code, because the same digits
        // can be valid under one prefix and invalid under another.
        val validNumber = isNumberValid(country.phoneCode, _viewState.value.phoneNumber)
        _viewState.value = _viewState.value.copy(
            selectedCountry = country,
            numberValid = validNumber
        )
    }

    fun changePhoneNumber() {
        val phoneNumber = _viewState.value.phoneNumber
        val phoneCode = _viewState.value.selectedCountry.phoneCode
        // numberValid is forced to true while loading so that an earlier error flag disappears;
        // the invalid branch below sets it back to false.
        _viewState.value = _viewState.value.copy(
            numberValid = true,
            screenState = ScreenState.LOADING
        )
        val fullNumber = phoneCode + phoneNumber
        // Keeps only '+' and digits, so "+420" plus "123 456 789" becomes "+420123456789", the
        // form sent to the use case.
        val normalizedFullNumber = fullNumber.replace("""[^+\d]""".toRegex(), "")
        if(isNumberValid(phoneCode, phoneNumber)) {
            changePhoneNumber(normalizedFullNumber)
        } else {
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.CONTENT,
                numberValid = false
            )
        }
    }

    fun clearSearchCode() {
        searchCode("")
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    /**
     * Joins code and number before parsing, so the result depends on both parts together rather
     * than on the number alone.
     */
    fun isNumberValid(phoneCode: String, number: String): Boolean {
        val fullNumber = phoneCode + number
        return try {
            // With a null default region, libphonenumber accepts only numbers in international '+'
            // form and throws otherwise, which ends up as false.
            val phoneNumber = phoneNumberUtil.parse(fullNumber, null)
            phoneNumberUtil.isValidNumber(phoneNumber)
        } catch (e: Exception) {
            false
        }
    }

    fun searchCode(searchText: String) {
        val currentViewState = _viewState.value
        val filteredResults =
            LoginConstants.COUNTRY_DIALING_CODES.filter { it.phoneCode.startsWith(searchText) }
        _viewState.value = currentViewState.copy(
            filteredCountries = filteredResults,
            searchText = searchText
        )
    }

    fun updatePhoneNumber(number: String) {
        val validNumber = isNumberValid(_viewState.value.selectedCountry.phoneCode, number)
        _viewState.value = _viewState.value.copy(phoneNumber = number, numberValid = validNumber)
    }

    private fun changePhoneNumber(number: String) {
        viewModelScope.launch {
            // Results not listed fall to the else branch, which shows no dialog.
            when(updateNumber(number)) {
                PhoneNumberUseCase.Update.Result.Success -> {
                    _viewEvent.send(PhoneNumberViewEvent.ChangeStep(ChangeNumberStep.ConfirmChange(authEntity, number)))
                }
                PhoneNumberUseCase.Update.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(dialog = PhoneNumberDialog.ConnectionError)
                }
                PhoneNumberUseCase.Update.Result.Error.Request -> {
                    _viewState.value = _viewState.value.copy(dialog = PhoneNumberDialog.RequestError)
                }
                PhoneNumberUseCase.Update.Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(dialog = PhoneNumberDialog.UnknownError)
                }
                PhoneNumberUseCase.Update.Result.Error.AlreadyUsed -> {
                    _viewState.value = _viewState.value.copy(dialog = PhoneNumberDialog.Error(R.string.menu_user_phone_numbers_already_used))
                }
                PhoneNumberUseCase.Update.Result.Error.NotAllowed -> {
                    _viewState.value = _viewState.value.copy(dialog = PhoneNumberDialog.Error(R.string.menu_user_phone_numbers_not_allowed))
                }
                else -> {}
            }
            // Runs after every branch, including success, so the loading state is always cleared
            // once the request finishes.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }
}
