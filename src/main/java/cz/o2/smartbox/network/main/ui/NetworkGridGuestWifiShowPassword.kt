/*
 * Zero-argument callback that opens the guest network password sheet, passing both stored access
 * points together in a single Split state.
 */
package cz.o2.smartbox.network.main.ui

import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.network.main.viewmodel.PasswordSheetState
import kotlin.jvm.internal.Lambda

@Suppress("FunctionName")
internal class NetworkGridGuestWifiShowPassword(
    private val showPasswordSheet: (PasswordSheetState) -> Unit,
    private val guest24g: AccessPointModel,
    private val guest5g: AccessPointModel,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Always Split, never Smart, unlike the home variant.
        showPasswordSheet(PasswordSheetState.Split(guest24g, guest5g))
    }
}
