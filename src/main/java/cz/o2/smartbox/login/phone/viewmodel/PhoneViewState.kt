/*
 * Holds the immutable state that PhoneViewModel replaces wholesale through copy, and the screen
 * renders it.
 */
package cz.o2.smartbox.login.phone.viewmodel

import cz.o2.smartbox.common.base.InputState
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.login.CodeAndCountry
import cz.o2.smartbox.login.LoginConstants

/**
 * The defaults show an empty field with no error and a disabled button, with the CZ country
 * selected and every country listed.
 */
data class PhoneViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val inputState: InputState = InputState.VALID,
    val buttonEnabled: Boolean = false,
    val phoneNumber: String = "",
    val selectedCountry: CodeAndCountry = LoginConstants.COUNTRY_CZ,
    val filteredCountries: List<CodeAndCountry> = LoginConstants.COUNTRY_DIALING_CODES,
    val searchText: String = "",
    val phoneErrorDialog: PhoneErrorDialog? = null
)
