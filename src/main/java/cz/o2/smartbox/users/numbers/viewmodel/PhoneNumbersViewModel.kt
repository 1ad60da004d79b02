/*
 * Drives a screen listing a user's secondary phone numbers, with a sheet for adding a number and
 * dialogs for removing one. Two collectors started at construction copy the user's numbers into
 * view state and track the gateway's country, which updateNumber uses to format typed input with
 * libphonenumber. addNumber and removeNumber switch the screen to loading, call their use case,
 * map each result to a sheet error, a dialog or a sheet-close event, and then return to content.
 * All UI state sits in one MutableState that is replaced with copies, while one-off UI actions go
 * out as view events.
 */
package cz.o2.smartbox.users.numbers.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.UserRepository
import cz.o2.smartbox.users.R
import cz.o2.smartbox.users.domain.PhoneNumbersUseCase
import kotlinx.coroutines.launch

class PhoneNumbersViewModel(
    private val userId: String,
    private val userRepository: UserRepository,
    private val gatewayRepository: GatewayRepository,
    private val removePhoneNumber: PhoneNumbersUseCase.Remove,
    private val addPhoneNumber: PhoneNumbersUseCase.Add,
    private val _viewState: MutableState<PhoneNumbersViewState> = mutableStateOf(PhoneNumbersViewState())
) : BaseComposeViewModel<PhoneNumbersViewEvent, PhoneNumbersViewState>(
    viewState = _viewState
) {
    /**
     * Stays "CZ" until the gateway collector sets it, and serves as the default region only for
     * input that does not start with '+'.
     */
    var gatewayCountry: String = "CZ"

    init {
        viewModelScope.launch {
            userRepository.observeUser(userId = userId).collect {
                // A null user or null phone list yields an empty list rather than keeping the old
                // numbers.
                _viewState.value = _viewState.value.copy(numbers = it?.secondaryPhones.orEmpty())
            }
        }
        viewModelScope.launch {
            gatewayRepository.observeGateway().collect {
                // A null gateway counts as not Slovak, so it falls back to "CZ".
                gatewayCountry = if (it?.isSlovakBox == true) "SK" else "CZ"
            }
        }
    }

    fun updateNumber(value: TextFieldValue) {
        val phoneUtil = PhoneNumberUtil.getInstance()
        val formatted = value.text.let {
            try {
                // With a leading '+', the region is null, so the country code must come from the
                // text itself.
                if (it.startsWith("+")) {
                    phoneUtil.format(
                        phoneUtil.parse(it, null),
                        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                    )
                } else {
                    phoneUtil.format(
                        phoneUtil.parse(it, gatewayCountry),
                        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                    )
                }
            } catch (e: NumberParseException) {
                // Unparseable or partial input is kept exactly as typed, so the user can keep
                // editing it.
                it
            }
        }
        // Move the cursor by the number of characters the formatting added or removed
        val diff = formatted.length - value.text.length
        // For example, if formatting turns 7 typed characters into 8 and the cursor was at 7, it
        // moves to 8, and any selection collapses to that single point.
        val position = value.selection.start + diff
        _viewState.value = _viewState.value.copy(
            sheet = viewState.value.sheet.copy(number = value.copy(text = formatted, selection = TextRange(position, position)))
        )
    }

    fun addNumber() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            // Keeps only '+' and digits, so "+420 123 456 789" becomes "+420123456789" before it
            // is sent.
            val number = viewState.value.sheet.number.text.replace("[^+0-9]".toRegex(), "")
            when (addPhoneNumber(userId = userId, number = number)) {
                // Only success closes the sheet; each error leaves it open and shows its string
                // resource inside it.
                PhoneNumbersUseCase.Add.Result.Success -> _viewEvent.send(PhoneNumbersViewEvent.CloseSheet)
                PhoneNumbersUseCase.Add.Result.Error.Connection -> _viewState.value = _viewState.value.copy(
                    sheet = viewState.value.sheet.copy(error = R.string.general_error_no_connection)
                )
                PhoneNumbersUseCase.Add.Result.Error.NotAllowed -> _viewState.value = _viewState.value.copy(
                    sheet = viewState.value.sheet.copy(error = R.string.menu_user_phone_numbers_not_allowed)
                )
                PhoneNumbersUseCase.Add.Result.Error.Request -> _viewState.value = _viewState.value.copy(
                    sheet = viewState.value.sheet.copy(error = R.string.general_error_request_title)
                )
                PhoneNumbersUseCase.Add.Result.Error.Unknown -> _viewState.value = _viewState.value.copy(
                    sheet = viewState.value.sheet.copy(error = R.string.general_error_unknown_title)
                )
                PhoneNumbersUseCase.Add.Result.Error.AlreadyUsed -> _viewState.value = _viewState.value.copy(
                    sheet = viewState.value.sheet.copy(error = R.string.menu_user_phone_numbers_already_used)
                )
            }
            // Runs after every result, so loading ends whether the add succeeded or failed.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun removeNumber(number: String) {
        viewModelScope.launch {
            // Clearing the dialog hides the remove confirmation while the request runs.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING, dialog = null)
            when (removePhoneNumber(userId = userId, number = number)) {
                // Success opens no dialog.
                PhoneNumbersUseCase.Remove.Result.Success -> Unit
                PhoneNumbersUseCase.Remove.Result.Error.Connection ->
                    _viewState.value = _viewState.value.copy(dialog = PhoneNumbersDialog.ConnectionError)
                // Forbidden shows the same dialog as a request error.
                PhoneNumbersUseCase.Remove.Result.Error.Forbidden ->
                    _viewState.value = _viewState.value.copy(dialog = PhoneNumbersDialog.RequestError)
                PhoneNumbersUseCase.Remove.Result.Error.Request ->
                    _viewState.value = _viewState.value.copy(dialog = PhoneNumbersDialog.RequestError)
                PhoneNumbersUseCase.Remove.Result.Error.Unknown ->
                    _viewState.value = _viewState.value.copy(dialog = PhoneNumbersDialog.UnknownError)
            }
            // Runs after every result, so loading ends whether the removal succeeded or failed.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun showAddNumberSheet() {
        viewModelScope.launch {
            // A fresh sheet discards earlier input and errors before the event opens it.
            _viewState.value = _viewState.value.copy(sheet = PhoneNumbersSheet())
            _viewEvent.send(PhoneNumbersViewEvent.ShowAddNumberSheet)
        }
    }

    fun closeSheet() {
        viewModelScope.launch {
            // Sheet contents stay as they are; they are reset only when the sheet is next shown.
            _viewEvent.send(PhoneNumbersViewEvent.CloseSheet)
        }
    }

    fun showRemoveConfirm(number: String) {
        viewModelScope.launch {
            // Storing the number in the dialog lets the confirmation pass it back to removeNumber.
            _viewState.value = _viewState.value.copy(dialog = PhoneNumbersDialog.RemoveConfirm(number))
        }
    }

    fun dismissDialog() {
        // Unlike the other actions, this updates state at once without launching a coroutine.
        _viewState.value = _viewState.value.copy(dialog = null)
    }
}
