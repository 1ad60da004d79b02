/*
 * Immutable screen state bundling status, number list, at most one dialog (null means none) and
 * sheet input, with defaults giving empty content.
 */
package cz.o2.smartbox.users.numbers.viewmodel

import cz.o2.smartbox.common.base.ScreenState

data class PhoneNumbersViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val numbers: List<String> = emptyList(),
    val dialog: PhoneNumbersDialog? = null,
    val sheet: PhoneNumbersSheet = PhoneNumbersSheet()
)
