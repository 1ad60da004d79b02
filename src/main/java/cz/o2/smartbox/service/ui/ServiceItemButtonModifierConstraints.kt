package cz.o2.smartbox.service.ui

import androidx.compose.ui.text.b_2
import com.google.android.gms.internal.firebase_auth_api.hd_2
import h2.g_2
import h2.h_2

/**
 * Places the element under descriptionRef, not under the icon, so it moves down when the
 * description grows.
 */
internal class ServiceItemButtonModifierConstraints(private val iconRef: h_2, private val descriptionRef: h_2) : Function1<g_2, Unit> {
    public override fun invoke(scope: g_2) {
        // Placed 16 after the icon and 16 below the description.
        b_2.a(scope.d, this@ServiceItemButtonModifierConstraints.iconRef.d, 16f, 4)
        hd_2.b(scope.e, this@ServiceItemButtonModifierConstraints.descriptionRef.e, 16f, 4)
    }
}
