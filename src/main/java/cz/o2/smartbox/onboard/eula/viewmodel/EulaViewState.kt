/*
 * Immutable state of the EULA screen. The texts are string resource IDs that default to the
 * non-Slovak versions, and a null dialog means none is shown.
 */
package cz.o2.smartbox.onboard.eula.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.onboard.R

data class EulaViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val isMarketingChecked: Boolean = false,
    val isEulaChecked: Boolean = false,
    val eulaText: Int = R.string.eula_text,
    val marketingText: Int = R.string.eula_text_marketing,
    val sheetText: Int = R.string.eula_text,
    val dialog: EulaDialog? = null,
)
