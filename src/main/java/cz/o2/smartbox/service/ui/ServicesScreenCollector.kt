package cz.o2.smartbox.service.ui

import androidx.compose.material.k3_2
import com.google.android.gms.internal.firebase_auth_api.m4_2
import cz.o2.smartbox.service.viewmodel.ServicesViewEvent
import ir.f0_2
import kotlinx.coroutines.flow.FlowCollector

internal class ServicesScreenCollector(
	private val coroutineScope: f0_2,
	private val sheetState: k3_2,
) : FlowCollector<ServicesViewEvent> {
	/**
	 * Returns at once; the sheet animation runs later in coroutineScope, so emit does not wait for
	 * it.
	 */
	public override suspend fun emit(value: ServicesViewEvent) {
		// Launches the sheet hide (b) or show (c) in the given scope.
		when(value) {
			ServicesViewEvent.CloseSheet -> m4_2.f(coroutineScope, null, null, {
				this@ServicesScreenCollector.sheetState.b()
			}, 3)
			ServicesViewEvent.OpenSheet -> m4_2.f(coroutineScope, null, null, {
				this@ServicesScreenCollector.sheetState.c()
			}, 3)
			else -> Unit
		}
	}
}
