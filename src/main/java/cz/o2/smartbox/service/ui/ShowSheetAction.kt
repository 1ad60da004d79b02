package cz.o2.smartbox.service.ui

import androidx.compose.material.k3_2
import com.google.android.gms.internal.firebase_auth_api.f
import ir.f0_2

/**
 * Holds the scope and sheet state so a single object can serve as a no-argument click handler.
 */
internal class ShowSheetAction(
    private val coroutineScope: f0_2,
    private val sheetState: k3_2,
) : () -> Unit {
    override fun invoke() {
        // The sheet call is wrapped in a block on the given scope rather than made directly.
        coroutineScope.f {
            sheetState.b()
        }
    }
}
