/*
 * Screen state holding the two legal text resource ids and the flag set when the sheet opens.
 */
package cz.o2.smartbox.menu.legal.viewmodel

import androidx.annotation.StringRes
import cz.o2.smartbox.menu.R

data class LegalInfoState(
    @StringRes
    val eulaTextId: Int = R.string.eula_text,
    @StringRes
    val marketingTextId: Int = R.string.eula_text_marketing,
    val sheetEula: Boolean = false
)
