/*
 * Zero-argument callback that opens the home network password sheet, with the sheet state chosen
 * by the smartWifi flag fixed at construction.
 */
package cz.o2.smartbox.network.main.ui

import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.network.main.viewmodel.PasswordSheetState
import kotlin.jvm.internal.Lambda

@Suppress("FunctionName")
internal class NetworkGridHomeWifiShowPassword(
    private val smartWifi: Boolean,
    private val showPasswordSheet: (PasswordSheetState) -> Unit,
    private val home24g: AccessPointModel,
    private val home5g: AccessPointModel,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // True passes only home24g as Smart, leaving home5g unused; false passes both as Split.
        if (smartWifi) {
            showPasswordSheet(PasswordSheetState.Smart(home24g))
        } else {
            showPasswordSheet(PasswordSheetState.Split(home24g, home5g))
        }
    }
}
