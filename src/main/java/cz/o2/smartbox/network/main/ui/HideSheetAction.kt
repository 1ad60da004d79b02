package cz.o2.smartbox.network.main.ui

import androidx.compose.material.k3_2
import com.google.android.gms.internal.firebase_auth_api.m4_2
import ir.ApiCoroutineScope

/**
 * Runs the sheet close off the caller's stack, since the sheet call suspends and the action does
 * not.
 */
internal class HideSheetAction(private val coroutineScope: ApiCoroutineScope, private val sheetState: k3_2) : () -> Unit {
    override fun invoke() {
        // Closes the sheet in a new coroutine of the screen's scope
        m4_2.f(coroutineScope, null, null, {
            sheetState.b()
        }, 3)
    }
}
