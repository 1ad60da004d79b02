/*
 * Holds the LTE backup screen state as one immutable snapshot, which the view model replaces with
 * copy on every change.
 */
package cz.o2.smartbox.network.lte.viewmodel

import cz.o2.smartbox.common.base.ScreenStateWithErrors
import cz.o2.smartbox.network.entity.LteBackupConfig

internal data class LteBackupViewState(
    val screenState: ScreenStateWithErrors = ScreenStateWithErrors.CONTENT,
    val lteBackupConfig: LteBackupConfig = LteBackupConfig(),
    val pin: String = "",
    val apn: String = "",
    val wrongPin: Boolean = false,
    val pinValid: Boolean = false,
    val dialog: LteBackupDialog? = null,
)
