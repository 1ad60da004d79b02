/*
 * Add-number sheet input, starting empty, with an optional Int error that defaults to null.
 */
package cz.o2.smartbox.users.numbers.viewmodel

import androidx.compose.ui.text.input.TextFieldValue

data class PhoneNumbersSheet(
    val number: TextFieldValue = TextFieldValue(""),
    val error: Int? = null
)
