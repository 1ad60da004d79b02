package cz.o2.smartbox.network.main.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.material.k3_2
import com.google.android.gms.internal.firebase_auth_api.m4_2
import cz.o2.smartbox.network.main.viewmodel.NetworkViewEvent
import ir.ApiCoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each network view event into a one-off UI effect; it must collect on the main thread
 * because it shows toasts and drives the sheet state.
 */
internal class NetworkEventCollector(private val context: Context, private val coroutineScope: ApiCoroutineScope, private val sheetState: k3_2) : FlowCollector<NetworkViewEvent> {
    override suspend fun emit(value: NetworkViewEvent) {
        when (value) {
            is NetworkViewEvent.Toast -> Toast.makeText(context, value.text, Toast.LENGTH_SHORT).show()
            // Opens the password sheet in a new coroutine of the screen's scope
            NetworkViewEvent.OpenPwSheet -> m4_2.f(coroutineScope, null, null, { sheetState.c() }, 3)
        }
    }
}
