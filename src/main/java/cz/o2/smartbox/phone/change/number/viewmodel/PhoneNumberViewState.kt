/*
 * Immutable screen snapshot that the view model replaces through copy on each change. By default
 * the number is empty and invalid, COUNTRY_CZ is selected, and every country is listed.
 */
package cz.o2.smartbox.phone.change.number.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.login.CodeAndCountry
import cz.o2.smartbox.login.LoginConstants

data class PhoneNumberViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val dialog: PhoneNumberDialog? = null,
    val phoneNumber: String = "",
    val selectedCountry: CodeAndCountry = LoginConstants.COUNTRY_CZ,
    val filteredCountries: List<CodeAndCountry> = LoginConstants.COUNTRY_DIALING_CODES,
    val searchText: String = "",
    val numberValid: Boolean = false
)
